/*
 * Hosts the app's tabbed main screen: a radio group of tabs drives onCheckedChanged, which creates
 * or reuses the home, cart, discovery or user-center fragment and passes it to switchContent,
 * which hides all other fragments in one container. The "fragment" intent extra and a "/cart" data
 * path pick the starting tab, and buttonMap remembers the last chosen tab so onResume can reselect
 * it. On start it also checks for an app update, starts and binds a chat service for logged-in
 * users, and may start a location service. onNewIntent repeats the login-dependent chat and
 * location steps, and onStop unbinds the chat service.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.IChatInterface;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.NestRadioGroup;
import com.calderen.beans.UpdateInfoBean;
import com.calderen.common.AppCommon;
import com.calderen.dialog.UpdateTipsDialog;
import com.calderen.fragment.CartFragment;
import com.calderen.fragment.DiscoveryNewFragment;
import com.calderen.fragment.IndexFragment;
import com.calderen.fragment.UserCenterFragment;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.MainActivityInterface;
import com.calderen.lib.chat.service.ChatService;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.service.GetLocationService;
import com.calderen.toc.lib.base.utils.PermissionRequest;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.APPUtil;
import com.calderen.utils.H5FileUtils;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: APP主界面
 */

public class MainActivity extends BaseActivity implements NestRadioGroup.OnCheckedChangeListener, MainActivityInterface {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Tab fragments are created on first selection and kept for reuse; the index fragment is also
     * created up front in initView, so it is non-null after onCreate.
     */
    protected IndexFragment mIndexFragment;
    protected CartFragment mCartFragment;
    protected DiscoveryNewFragment mDiscoveryNewFragment;
    @BindView(R.id.rg_main)
    NestRadioGroup rgMain;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_discovery)
    RadioButton rbDiscovery;

    private UpdateTipsDialog mUpdateTipsDialog;

    /**
     * Value of the "fragment" intent extra, or -1 when it is absent; 2 selects the discovery tab
     * and also turns off the fade animations in switchContent.
     */
    private int fragment;

    WebPage mWebPage;

    /**
     * Timer thread used only to reset isQuit two seconds after the first back press.
     */
    Timer mTimer = new Timer();


    /**
     * True during the two-second window after a back press, in which a second press exits.
     */
    private boolean isQuit = false;
    /**
     * Holds bindService's result and guards the unbindService calls in onStop and onNewIntent.
     */
    private boolean isBind = false;

    private IChatInterface iChatInterface;
    /**
     * Holds the id of the last selected tab under the single key "radioButton"; rb_mine is
     * recorded only when the user is logged in.
     */
    private Map<String, Integer> buttonMap = new HashMap<String, Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        initView();
        // Extra 2 selects discovery; otherwise an intent whose data path is "/cart" selects the
        // cart tab, and with neither, onResume falls back to home.
        fragment = getIntent().getIntExtra("fragment", -1);
        if (fragment == 2) {//打开发现界面
            rbDiscovery.setChecked(true);
        } else if (getIntent().getData() != null && "/cart".equals(getIntent().getData().getPath())) {
            ((RadioButton) findViewById(R.id.rb_cart)).setChecked(true);
        }


        // The chat Intent has to exist before startChatService runs and before the stop and unbind
        // paths in onNewIntent use it.
        mChatService = new Intent(MainActivity.this, ChatService.class);
        startChatService();
        checkUpdate();

        APIRequest.getCUserByToken();
        startLocationService();

    }


    /**
     * 开启定位服务
     */
    private void startLocationService() {
        if (PermissionRequest.hasLocationPermission(MainActivity.this)) {
            CalderenLog.d(TAG, " NOT  NOT  NOT  NOT  NOT hasLocationPermission");
        } else {
            CalderenLog.d(TAG, "hasLocationPermission");
            // The Handler is tied to the main looper here, so the service start is deferred to a
            // later message instead of running inside the current lifecycle call.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent collectIntent = new Intent(MainActivity.this,
                            GetLocationService.class);
                    startService(collectIntent);
                }
            });
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CalderenLog.d(TAG, "onNewIntent");
        // Overwriting the field makes later switchContent calls follow the new intent's choice
        // about animations.
        fragment = intent.getIntExtra("fragment", -1);
        if (fragment == 2) {
            //打开发现界面
            rbDiscovery.setChecked(true);
        } else {
            if (intent.getExtras() != null) {
                // Any other intent with extras sends the user back to the home tab; when logged
                // out, the discovery fragment reference is dropped, so the next discovery
                // selection builds a fresh one.
                rbHome.toggle();
                if (UserUtils.isNotLogin(this)) {  //退出登录，清空关于用户登录的信息
                    if (mDiscoveryNewFragment != null) {
                        mDiscoveryNewFragment = null;
                    }
                }
            }
            // When logged out, the chat service is unbound first (only if bound) and then stopped;
            // when logged in, it is started and bound again.
            if (UserUtils.isNotLogin(this)) {
                if (APPUtil.isServiceRunning(this, ChatService.class.getName())) {
                    if (isBind) {
                        unbindService(mChatServiceConnection);
                        isBind = false;
                    }
                    stopService(mChatService);
                }
            } else {
                startChatService();
            }
            startLocationService();
        }

    }

    private void checkUpdate() {
        APIRequest.checkUpdate(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                final BasicResult<UpdateInfoBean> updateInfoBeanBasicResult = GsonUtils.getGson()
                        .fromJson(json, new TypeToken<BasicResult<UpdateInfoBean>>() {
                        }.getType());

                // Status 0 means success; any other status goes to HandlerError with the server
                // message.
                switch (updateInfoBeanBasicResult.getStatus()) {
                    case 0: {
                        if (updateInfoBeanBasicResult.getBody() != null) {
                            // A single click listener serves the dialog: it dismisses the dialog
                            // and also finishes the activity when mustUpdate is "1".
                            mUpdateTipsDialog = new UpdateTipsDialog(MainActivity.this, updateInfoBeanBasicResult.getBody(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mUpdateTipsDialog != null && mUpdateTipsDialog.isShowing()) {
                                        mUpdateTipsDialog.dismiss();
                                    }
                                    if (!StringUtils.isEmpty(updateInfoBeanBasicResult.getBody().getMustUpdate()) && updateInfoBeanBasicResult.getBody().getMustUpdate().equals("1")) {
                                        finish();
                                    }
                                }
                            });
                            // A mandatory update also finishes the activity when the dialog is
                            // cancelled; otherwise needUpdate "1" only records that a newer
                            // version exists. Example: mustUpdate "0", needUpdate "1" and an empty
                            // note store the flag but show no dialog.
                            if (!StringUtils.isEmpty(updateInfoBeanBasicResult.getBody().getMustUpdate()) && updateInfoBeanBasicResult.getBody().getMustUpdate().equals("1")) {
                                mUpdateTipsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        mUpdateTipsDialog.dismiss();
                                        finish();
                                    }
                                });
                            } else if (!StringUtils.isEmpty(updateInfoBeanBasicResult.getBody().getNeedUpdate()) && updateInfoBeanBasicResult.getBody().getNeedUpdate().equals("1")) {
                                SharePrefUtils.updateHasNewVersion(true);
                            }
                            // The dialog is shown only when the note is non-empty, so a mandatory
                            // update with an empty note shows nothing.
                            if (!StringUtils.isEmpty(updateInfoBeanBasicResult.getBody().getNote())) {
                                mUpdateTipsDialog.show();
                            }
                        }
                    }
                    break;

                    default:
                        HandlerError.handleErrCode(MainActivity.this, updateInfoBeanBasicResult.getStatus(), updateInfoBeanBasicResult.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding does not stop the service, because it was also started with startService.
        if (isBind) {
            unbindService(mChatServiceConnection);
            isBind = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows the toast and sets isQuit, and the timer clears it after
            // 2000 ms. Only a second press inside that window reaches finish and System.exit.
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getBaseContext(), R.string.toast_quit,
                        Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                mTimer.schedule(task, 2000);
            } else {
                finish();
                try {
                    System.exit(0);
                } catch (RuntimeException e) {

                }
            }
        }
        // Returns false for every key, including back, so the event is reported as not consumed.
        return false;
    }


    private ServiceConnection mChatServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CalderenLog.d(TAG, "onServiceConnected");
            // asInterface wraps the binder in the AIDL proxy. Login info is sent right after
            // connecting, and any failure there is only logged.
            iChatInterface = IChatInterface.Stub.asInterface(service);
            try {
                iChatInterface.setLoginInfo(AppCommon.getChatLoginInfo());
            } catch (Exception e) {
                CalderenLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that no further calls go to a disconnected service.
            iChatInterface = null;
        }
    };

    private void startChatService() {
        // The login check, startService and bindService run on a new background thread, and isBind
        // is written from that thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (!UserUtils.isNotLogin(MainActivity.this)) {
                    startService(mChatService);
                    isBind = bindService(mChatService, mChatServiceConnection, BIND_AUTO_CREATE);
                }
            }
        }.start();
    }

    private Intent mChatService;

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                // Every tab except a logged-out rb_mine records itself here, so onResume can
                // reselect it.
                buttonMap.put("radioButton", checkedId);
                if (mIndexFragment == null) {
                    mIndexFragment = IndexFragment.newInstance();
                }
                switchContent(mIndexFragment);
                break;
            case R.id.rb_cart: {
                buttonMap.put("radioButton", checkedId);
                if (mCartFragment == null) {
                    mCartFragment = CartFragment.newInstance();
                }
                switchContent(mCartFragment);
            }
            break;
            case R.id.rb_mine: {
                // A logged-out tap on the user tab opens the login screen without touching
                // buttonMap, so on return onResume re-checks the previously recorded tab.
                if (UserUtils.isNotLogin(this)) {
                    //未登录跳转到登录页面
                    needLogin();
                } else {
                    buttonMap.put("radioButton", checkedId);
                    try {
                        // The user center gets a new instance on every selection instead of a
                        // cached one.
                        showView(UserCenterFragment.class);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case R.id.rb_discovery:
                buttonMap.put("radioButton", checkedId);
                if (mDiscoveryNewFragment == null) {
                    mDiscoveryNewFragment = new DiscoveryNewFragment();
                }
                switchContent(mDiscoveryNewFragment);
                break;
            default:
                break;
        }
    }


    private void needLogin() {
        Bundle bundle = new Bundle();
        AppCommon.jumpToLogin(this, bundle);
    }

    private Fragment showView(Class<? extends Fragment> fc) throws IllegalAccessException, InstantiationException {

        Fragment f;
        // Class.newInstance needs an accessible no-argument constructor; if it fails, the declared
        // exceptions reach the caller, which only prints them.
        f = fc.newInstance();
        Bundle bundle = new Bundle();

        f.setArguments(bundle);
        switchContent(f);
        return f;
    }

    private void initView() {
        // executePendingTransactions runs the add right away, so the index fragment is already in
        // the manager and the first switchContent shows it instead of adding it again.
        rgMain.setOnCheckedChangeListener(this);
        mIndexFragment = IndexFragment.newInstance();
        // Only this index fragment, created up front, is given the activity as its
        // MainActivityInterface.
        mIndexFragment.setmMainActivityInterface(this);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        transaction.add(R.id.framelayout_content, mIndexFragment);
        transaction.commitAllowingStateLoss();
        mFragmentMan.executePendingTransactions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] paramArrayOfInt) {
        // Only request code 0 is handled. If any permission was denied, the dialog is shown and
        // isNeedCheck is cleared, so onResume stops asking for as long as this activity lives.
        if (requestCode == 0) {
            if (!PermissionRequest.verifyPermissions(paramArrayOfInt)) {
                PermissionRequest.showMissingPermissionDialog(this);
                isNeedCheck = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reselects the remembered tab; if none is recorded yet, toggling the unchecked home
        // button checks it. Example: after the user picks cart, returning from another screen
        // re-checks rb_cart.
        Integer buttonid = buttonMap.get("radioButton");
        if (buttonid != null) {
            RadioButton rb = (RadioButton) findViewById(buttonid);
            rb.setChecked(true);
        } else {
            rbHome.toggle();
        }
        //动态权限申请
        if (isNeedCheck) {
            // Runs on every resume until a denial clears isNeedCheck.
            PermissionRequest.checkPermissions(this, PermissionRequest.needPermissions);
        }
    }

    private boolean isNeedCheck = true;

    protected void switchContent(Fragment to) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // Fade animations are skipped while the last intent asked for the discovery tab (fragment
        // == 2).
        if (fragment != 2) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        }
        // Every fragment the manager holds is hidden first, so only the target is left visible
        // after the commit.
        List<Fragment> fragmentList = mFragmentMan.getFragments();
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);

        }
        // The target is added with tag "a" on first use and shown on later uses.
        // commitAllowingStateLoss lets this run even after state is saved, but that change is then
        // lost on restore.
        if (!to.isAdded()) {
            transaction.add(R.id.framelayout_content, to, "a").commitAllowingStateLoss();
        } else {
            transaction.show(to).commitAllowingStateLoss();
        }
    }

    /**
     * Also hides the progress bar; reached from WebPage.exeNext once the H5 page exists.
     */
    private void openDiscovery() {
        if (mDiscoveryNewFragment == null) {
            mDiscoveryNewFragment = new DiscoveryNewFragment();
        }
        dismissProgressBar();
        switchContent(mDiscoveryNewFragment);
    }

    /**
     * Callback that opens the discovery tab once a specific H5 page exists under the H5 root.
     */
    class WebPage implements H5FileUtils.H5FileCallback {
        private Activity context;

        WebPage(Activity context) {
            this.context = context;
        }

        @Override
        public void exeNext() {
            String path = StorageUtils.getH5RootPath(context) + "page/jingjiemall/faxian/coupon.html";
            File file = new File(path);
            // If the page is missing, a fresh WebPage is passed to H5FileUtils.reset as its
            // callback, so this check runs again each time that callback fires.
            if (file.exists()) {
                dismissProgressBar();
                MainActivity.this.openDiscovery();
            } else {
                H5FileUtils.getInstance().reset(context, new WebPage(context));
            }
        }
    }

    /**
     * The count is dropped when the discovery fragment has not been created yet.
     */
    @Override
    public void setMsgNum(int num) {
        if (mDiscoveryNewFragment != null) {
            mDiscoveryNewFragment.setMsgNum(num);
        }
    }

}
