/*
 * Lets a user register or sign in with a phone number and a verification code. Tapping the
 * get-code button checks the number's format, asks the server whether it is registered, and only
 * for an unregistered number requests a code and starts the button's countdown. Tapping next sends
 * the number and code, stores the returned token, uid and user bean, and opens ShopperActivity
 * only if a code was issued in this screen. Two text watchers restyle the buttons as the fields
 * change. The phoneNo field is rewritten on every get-code or next tap and read later by getCode's
 * request and countdown.
 */
package com.calderen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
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
import com.calderen.android.toc.lib.style.ui.CountButton;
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
import com.calderen.utils.ClickListener;
import com.calderen.utils.HandlerError;
import com.calderen.utils.TextColorUtil;
import com.calderen.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 验证码注册
 */
public class CodeRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by the PhoneCheck and codeLogin success callbacks.
     */
    private static final String TAG = CodeRegisterActivity.class.getSimpleName();
    /**
     * Set to true in onCreate whenever the launching intent carries any extras.
     */
    private boolean isNeedJumpIndex = false;
    private boolean isRegister = false;
    /**
     * Phone text captured at the last get-code or next tap; the async requests read this copy, not
     * the live field.
     */
    private String phoneNo = "";
    /**
     * These three lists are index-aligned, one entry per text segment, and are filled in setData
     * for TextColorUtil.
     */
    private ArrayList<String> str_list;
    private ArrayList<Integer> color_list;
    private ArrayList<Float> text_size_list;
    private AlertDialog myDialog = null;
    /**
     * Becomes true only when getCode gets status 0; a later successful login opens ShopperActivity
     * only while it is true.
     */
    private boolean loginNext = false;
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate through
     * CodeRegisterActivity_ViewBinding and are cleared again on unbind.
     */
    @BindView(R.id.yangzhenma_phone)
    ClearEditText yangzhenmaPhone;
    @BindView(R.id.yanzhengma_code)
    ClearEditText yanzhengmaCode;
    @BindView(R.id.yanzhengma_hint)
    CountButton yanzhengmaHint;
    @BindView(R.id.user_deal)
    TextView userDeal;
    @BindView(R.id.jinru_next)
    TextView jinruNext;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code_register);
        // Must follow setContentView, because the binding looks up the views by id in the layout
        // just set.
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.codeRegister);
        // Runs after bind, since setData and the text watchers use the bound views.
        initView();
         /*   默认弹出键盘*/
        yangzhenmaPhone.setFocusable(true);
        yangzhenmaPhone.requestFocus();
        yangzhenmaPhone.setFocusableInTouchMode(true);
        //默认弹出手机号码的软键盘
        InputMethodManager imm = (InputMethodManager) yangzhenmaPhone.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE); //强制显示键盘
        // toggleSoftInput flips the keyboard's visibility, and the window mode on the next line
        // also asks for it to stay visible when the screen gains focus.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    /*    增加一个用于判断是否需要在登录之后跳转*/
        if (null != getIntent().getExtras()) {
            isNeedJumpIndex = true;
        }
    }

    private void initView() {
        // Builds the agreement hint text before the watchers are attached.
        setData();
        setPageTitle("注册");
        // t1 restyles the get-code button from the phone field. t2 is attached to both fields, so
        // the next button restyles on phone and code edits.
        textChange1 t1 = new textChange1();
        textChange2 t2 = new textChange2();
        yangzhenmaPhone.addTextChangedListener(t1);
        yangzhenmaPhone.addTextChangedListener(t2);
        yanzhengmaCode.addTextChangedListener(t2);
    }


    @Override
    @OnClick({R.id.yanzhengma_hint, R.id.user_deal, R.id.jinru_next,R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Opens LoginActivity without finishing this activity, so this screen stays on the
                // back stack.
                Intent intentBackLogin = new Intent(this,LoginActivity.class);
                startActivity(intentBackLogin);
                break;

            case R.id.yanzhengma_hint:
                /* 点击获取验证码 先进行手机号码验证是否已被注册*/
                phoneNo = yangzhenmaPhone.getText().toString();
                // The button is reset to black text on coderegister_bg before validation, even for
                // an invalid number; the next edit of the phone field restyles it through
                // textChange1.
                yanzhengmaHint.setBackgroundResource(R.drawable.coderegister_bg);
                yanzhengmaHint.setTextColor(Color.BLACK);
                // matches() needs the whole string to fit: "13912345678" passes, while
                // "1391234567" (10 digits) or "+8613912345678" fail. On failure the tap does
                // nothing and shows no message.
                boolean mobilePhoto = phoneNo.matches("1[0-9]{10}");
                if (mobilePhoto) {
                    checkUserPhone(phoneNo);
                }
                break;
            case R.id.user_deal:
                // Opens the user agreement page through the app's scheme router.
                SchemeManager.getInstance().naviActivity(this, "xfq2c://web?url=http%3A%2F%2Fwww.shop.example%2Fagreement.html", null);
                break;
            case R.id.jinru_next:
                phoneNo = yangzhenmaPhone.getText().toString();
                boolean phone = phoneNo.matches("1[0-9]{10}");
                // Both operands are evaluated because & does not short-circuit. A valid number
                // goes to login(), which checks for an empty code itself; anything else only shows
                // the error toast.
                if (isRegister == false & phone == true) {
                    login();
                } else {
                    ToastUtil.showShortToast(this, "手机号码或者验证码错误");
                }
                break;
        }
    }

    /**
     * Asks the server about custPhone; a code is requested only when regFlag is 1.
     */
    private void checkUserPhone(String custPhone) {
        APIRequest.PhoneCheck(custPhone, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                LogUtil.e(TAG, "数据:" + json);

                Gson gson = new Gson();
                ResultCode resultCode = gson.fromJson(json, ResultCode.class);
                // regFlag 1 means unregistered and 2 means registered; any other value falls
                // through the switch and shows nothing.
                int code = resultCode.getBody().getRegFlag();
                switch (code) {
                    case 1:   //手机未注册
                        yanzhengmaHint.setBackgroundResource(R.drawable.coderegister_bg);
                        getCode();
                        break;
                    case 2:
                        ToastUtil.showShortToast(CodeRegisterActivity.this, "已经注册");
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                ToastUtil.showShortToast(CodeRegisterActivity.this, R.string.error_new_hint);
            }
        });
    }

    private void getCode() {
        // getCode sends the phoneNo field, so an edit made to the phone field after the tap does
        // not change the number used.
        APIRequest.getCode(phoneNo, 100, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                BasicResult data = GsonUtils.getGson().fromJson(json, BasicResult.class);
                switch (data.getStatus()) {
                    // Status 0 starts the countdown on the get-code button and allows the
                    // ShopperActivity jump after login; any other status goes to HandlerError with
                    // the server message.
                    case 0:
                        yanzhengmaHint.countDownStart(phoneNo, CodeRegisterActivity.this, null);
                        loginNext = true;
                        break;
                    default:
                        HandlerError.handleErrCode(CodeRegisterActivity.this, data.getStatus(), data.getMessage());
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    /**
     * An empty code only marks the code field and sends no request. Otherwise codeLogin runs with
     * the phoneNo field captured by the next tap.
     */
    private void login() {
        String code = yanzhengmaCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            yanzhengmaCode.setError("请输入验证码");
        } else {
            APIRequest.codeLogin(phoneNo, code, new ApiRequestCallback() {
                @Override
                public void callbackSuccess(String json) {

                    // The TypeToken keeps the generic argument, so Gson builds the body as a
                    // UserBean rather than a generic map.
                    BasicResult<UserBean> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<UserBean>>() {
                    }.getType());

                    switch (data.getStatus()) {
                        case 0:
                            UserBean userBean = data.getBody();

                            userBean.getPhoneNo();
                            CalderenLog.d(TAG, "登录数据=>>>> uid=" + userBean.getId());
                            //保存
                            UserUtils.setToken(CodeRegisterActivity.this, userBean.getToken());
                            UserUtils.setUid(CodeRegisterActivity.this, userBean.getId());
                            UserUtils.setUserBean(CodeRegisterActivity.this, data.getBody());
                            MobclickAgent.onProfileSignIn(userBean.getId());
                            ToastUtil.showLongToast(CodeRegisterActivity.this, "登录成功");
                            // Without an issued code in this activity, a successful login only
                            // shows the toast and stays on this screen.
                            if (loginNext == true) {
                                Intent it = new Intent(CodeRegisterActivity.this, ShopperActivity.class);
                                startActivity(it);
                            }
                            break;
                        default:
                            // The server message is shown on the code field and focus moves there,
                            // in addition to HandlerError's handling.
                            yanzhengmaCode.setError(data.getMessage());
                            yanzhengmaCode.requestFocus();
                            HandlerError.handleErrCode(CodeRegisterActivity.this, data.getStatus(), data.getMessage());
                            break;
                    }
                }

                @Override
                public void callbackFail(VolleyError error) {
                    HandlerError.handleVolleyErrCode(error);
                }
            });
        }
    }

    // 拼接用户协议提示文字
    private void setData() {
        // Segment 0 is the black prompt and segment 1 the blue agreement title, both at size 12.
        str_list = new ArrayList<String>();
        color_list = new ArrayList<Integer>();
        text_size_list = new ArrayList<Float>();

        str_list.add("温馨提示:点击下一步可以进行注册，且代表您同意");
        str_list.add("《示例商城用户协议》");
        color_list.add(0xFF000000);
        color_list.add(0xFF0000FF);
        text_size_list.add(12f);
        text_size_list.add(12f);

        // The per-segment click callback ignores its position; taps on userDeal are handled in
        // onClick.
        TextColorUtil.setText(this, userDeal, str_list, color_list, text_size_list, new ClickListener() {
            @Override
            public void click(int position) {
            }
        });

    }


    //验证码输入后改变颜色
    class textChange2 implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        /**
         * Reads both fields rather than cs, so one instance can serve both fields. Phone
         * "13912345678" with code "1" gives login_getcode_bt3, and clearing the code reverts to
         * login_getcode_bt.
         */
        @Override
        public void onTextChanged(CharSequence cs, int start, int before,
                                  int count) {
            boolean Sign1 = yangzhenmaPhone.getText().toString().matches("1[0-9]{10}");
            boolean Sign2;
            if (yanzhengmaCode.getText().length() > 0) {
                Sign2 = true;
            } else {
                Sign2 = false;
            }
            if (Sign1 & Sign2) {
                jinruNext.setBackgroundResource(R.drawable.login_getcode_bt3);
            } else {
                jinruNext.setBackgroundResource(R.drawable.login_getcode_bt);
            }
        }

    }


    //验证码颜色改变
    class textChange1 implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before,
                                  int count) {
            // Valid format gives yanzhengma_bg2 with white text; anything else gives yanzhengma_bg
            // with black text.
            boolean Sign1 = yangzhenmaPhone.getText().toString().matches("1[0-9]{10}");
            if (Sign1) {
                yanzhengmaHint.setBackgroundResource(R.drawable.yanzhengma_bg2);
                yanzhengmaHint.setTextColor(Color.WHITE); // 设置白色字体颜色
            } else {
                yanzhengmaHint.setBackgroundResource(R.drawable.yanzhengma_bg);
                yanzhengmaHint.setTextColor(Color.BLACK); //设置黑色字体颜色
            }
        }
    }



}
