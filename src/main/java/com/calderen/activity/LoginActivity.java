/*
 * Runs a phone-and-password login screen. onCreate binds the views, focuses the phone field with
 * the keyboard kept visible, and reads the curURI return target from the intent. A single text
 * watcher shared by both fields turns the login button blue only when the phone has eleven digits
 * starting with 1 and a password is entered. Tapping login validates the input in passLogin, and
 * on a status-0 reply stores the token, uid and user, then leaves through curURI or onBackPressed,
 * which also routes by curURI. checkUserPhone sets isGetCode from a server registration check.
 */
package com.calderen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.utils.LogUtil;
import com.trioly.utils.GsonUtils;
import com.umeng.analytics.MobclickAgent;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.beans.ResultCode;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.pass_login_phone)
    ClearEditText passLoginPhone;
    @BindView(R.id.pass_login)
    ClearEditText passLogin;
    @BindView(R.id.forget_pass)
    TextView forgetPass;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.quickRegister)
    TextView quickRegister;
    /**
     * Becomes true in onCreate when the starting intent carries any extras at all, including one
     * holding only curURI; otherwise it stays false.
     */
    private boolean isNeedJumpIndex = false;
    /**
     * Scheme URI from the curURI extra. It decides where back and a successful login lead, and it
     * is null when the extra is absent.
     */
    private String sourceHTML;
    /**
     * Written only by checkUserPhone: true for regFlag 2, false for regFlag 1 or a failed request,
     * and unchanged for any other flag.
     */
    private boolean isGetCode = false;
    /**
     * Holds the latest empty-phone dialog so that its button listener can dismiss it.
     */
    private AlertDialog myDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set first so that ButterKnife.bind below can resolve every bound id
        // against the inflated layout.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.login_activity_root_rl);
        initView();
        passLoginPhone.setFocusable(true);
        passLoginPhone.requestFocus();
        passLoginPhone.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager)passLoginPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        //语句作用:始终显示键盘
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (getIntent().getExtras() != null) {
            isNeedJumpIndex = true;
        }
        sourceHTML = getIntent().getStringExtra("curURI");
    }

    private void initView() {
        setPageTitle("登录");
        // One watcher instance serves both fields, because its check reads both fields again
        // rather than using the text that changed.
        textChange1 t1 = new textChange1();
        passLoginPhone.addTextChangedListener(t1);
        passLogin.addTextChangedListener(t1);
    }

    @Override
    @OnClick({R.id.btn_back, R.id.forget_pass, R.id.login, R.id.quickRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回按钮
                onBackPressed();
                break;
            case R.id.forget_pass://忘记密码
                SchemeManager.getInstance().naviActivity(this, "xfq2c://passReset", null);
                break;
            case R.id.login://登录
                // passLogin reads both fields again itself, so these values only fill its
                // parameters.
                String phoneNo = passLoginPhone.getText().toString();
                String pass = passLogin.getText().toString();
                passLogin(phoneNo, pass);
                break;
            case R.id.quickRegister://短信快速注册登录
            {
                Intent intent = new Intent(this, CodeRegisterActivity.class);
                startActivity(intent);
            }
            break;
        }


    }

    /**
     * Asks the server whether custPhone is registered; the answer arrives later in a callback and
     * is recorded in isGetCode.
     */
    private void checkUserPhone(final String custPhone) {

        APIRequest.PhoneCheck(custPhone, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String data) {
                LogUtil.e(TAG, "数据:" + data);
                Gson gson = new Gson();
                ResultCode resultCode = gson.fromJson(data, ResultCode.class);
                int code = resultCode.getBody().getRegFlag();
                // regFlag 1 means unregistered and shows a toast, 2 means registered, and any
                // other flag leaves isGetCode unchanged.
                switch (code) {
                    case 1:
                        ToastUtil.showShortToast(LoginActivity.this, "手机号码未注册");
                        isGetCode = false;
                        break;
                    case 2://已经注册
                        isGetCode = true;
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                ToastUtil.showShortToast( LoginActivity.this,R.string.error_new_hint);
                isGetCode = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With no return URI, the default back behaviour applies. A URI containing myGuide goes
        // home with an empty bundle, and any other URI is opened through the scheme manager. Both
        // of these branches finish this activity so that it leaves the back stack.
        if (!TextUtils.isEmpty(sourceHTML)) {
            if (sourceHTML.contains("myGuide")) {//跳转到主页
                SchemeManager.getInstance().naviActivity(this, "xfq2c://home", new Bundle());
                finish();
            } else {
                SchemeManager.getInstance().naviActivity(this, sourceHTML, null);
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks run in a fixed order: an empty phone shows a dialog, then an empty password sets a
     * field error, then a phone not matching 1 plus ten digits sets a phone error. Only when all
     * checks pass is the request sent. For example, 1381234567 (ten digits) fails the pattern,
     * while 13812345678 passes.
     */
    private void passLogin(String phone, String pwd) {
        String phoneNo = passLoginPhone.getText().toString();
        String pass = passLogin.getText().toString();
        if (StringUtils.isEmpty(phoneNo)) {
            // A new dialog is built on each empty-phone attempt. show() runs before the window
            // content is replaced, so the custom layout overrides the dialog's own.
            myDialog = new AlertDialog.Builder(LoginActivity.this).create();
            myDialog.show();
            myDialog.getWindow().setContentView(R.layout.dialog_phone_error);//添加布局文件
            myDialog.getWindow().findViewById(R.id.button_back_mydialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                }
            });
        } else if (StringUtils.isEmpty(pass)) {
            passLogin.setError("请输入密码");
        } else if (!phoneNo.matches("1[0-9]{10}")) {
            passLoginPhone.setError("手机号格式错误");
        } else {
            APIRequest.passLogin(phoneNo, pass, new ApiRequestCallback() {
                @Override
                public void callbackSuccess(String data) {
                    // The TypeToken keeps the generic argument, so the body is parsed as a
                    // UserBean and not as a generic map.
                    BasicResult<UserBean> result = GsonUtils.getGson().fromJson(data, new TypeToken<BasicResult<UserBean>>() {
                    }.getType());
                    // Status 0 means success. Any other status is passed with the server message
                    // to HandlerError.
                    switch (result.getStatus()) {
                        case 0:
                            UserBean bean = result.getBody();
                            bean.getPhoneNo();
                            CalderenLog.d(TAG, "登录数据=>>>> uid " + bean.getId());
                            // Token, uid and the full user bean are stored before navigating, and
                            // the sign-in is reported to the analytics SDK under the user id.
                            UserUtils.setToken(LoginActivity.this, bean.getToken());
                            UserUtils.setUid(LoginActivity.this, bean.getId());
                            UserUtils.setUserBean(LoginActivity.this, result.getBody());
                            MobclickAgent.onProfileSignIn(bean.getId());
                            ToastUtil.showLongToast(LoginActivity.this, "登录成功");
                            // With a return URI, the login screen is replaced by that target.
                            // Without one, onBackPressed runs and, since sourceHTML is empty,
                            // takes the default back path.
                            if (!TextUtils.isEmpty(sourceHTML)) {
                                SchemeManager.getInstance().naviActivity(LoginActivity.this, sourceHTML, null);
                                finish();
                            } else {
                                onBackPressed();
                            }
                            break;
                        default:
                            HandlerError.handleErrCode(LoginActivity.this, result.getStatus(), result.getMessage());
                            break;
                    }
                }

                @Override
                public void callbackFail(VolleyError error) {
                    // Network-level failures go to the shared Volley error handler.
                    HandlerError.handleVolleyErrCode(error);
                }


            });
        }
    }

    /**
     * Only onTextChanged does work. It rechecks both fields after every edit, so the button
     * reflects the pair whichever field changed.
     */
    class textChange1 implements android.text.TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, 13812345678 gives true, while 23812345678 or 1381234567 give false.
            boolean Sign1 = passLoginPhone.getText().toString().matches("1[0-9]{10}");
            boolean Sign2;
            if (passLogin.getText().length() > 0) {
                Sign2 = true;
            } else {
                Sign2 = false;
            }

            // Only the background changes here. The button stays clickable either way, and
            // passLogin still validates on each tap.
            if (Sign1 & Sign2) {

                login.setBackgroundResource(R.drawable.login_getcode_blue);
            } else {

                login.setBackgroundResource(R.drawable.login_getcode_bt);
            }
        }

    }
}
