/*
 * Resets an account password by phone. The user enters a phone number, requests a verification
 * code, then submits a new password, its confirmation and the code. Two TextWatchers restyle the
 * code button and the reset button as the fields change, but that styling never blocks a click, so
 * getCode and resetPass each validate the input again before calling APIRequest. Both requests
 * parse the JSON reply into a BasicResult, where status 0 means success and any other status goes
 * to HandlerError.handleErrCode. Network failures go to HandlerError.handleVolleyErrCode.
 */
package com.calderen.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.android.toc.lib.style.ui.CountButton;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

public class PasswordResetActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = PasswordResetActivity.class.getSimpleName();

    @BindView(R.id.login_phone)
    ClearEditText clEditPhone;

    @BindView(R.id.login_pass)
    ClearEditText clEditPass;

    @BindView(R.id.login_confirm_pass)
    ClearEditText clEditConfirmPass;

    @BindView(R.id.login_code)
    ClearEditText clEditCode;

    @BindView(R.id.btn_reset_pass)
    TextView btnResetPass;

    @BindView(R.id.code_hint)
    CountButton btnCodeHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_pwd);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this,R.id.linearlayout_content);

        initView();

        clEditPhone.setFocusable(true);
        clEditPhone.requestFocus();
        clEditPhone.setFocusableInTouchMode(true);
        // Focuses the phone field and raises the keyboard at once. SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // keeps the keyboard shown whenever this window gains focus.
        InputMethodManager imm = (InputMethodManager) clEditPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    private void initView() {
        // These calls replace the debouncing listeners that ButterKnife.bind installed on the same
        // two views, so taps on them reach onClick directly. The back button keeps its bound
        // listener.
        btnResetPass.setOnClickListener(this);
        btnCodeHint.setOnClickListener(this);

       //设置EditTextView监听
        PasswordResetActivity.textChange1 t1 = new textChange1();
        // textChange2 watches only the phone field and restyles the code button; textChange1
        // watches all four fields and restyles the reset button.
        PasswordResetActivity.textChange2 t2 = new textChange2();
        clEditPhone.addTextChangedListener(t2);
        clEditPhone.addTextChangedListener(t1);
        clEditPass.addTextChangedListener(t1);
        clEditConfirmPass.addTextChangedListener(t1);
        clEditCode.addTextChangedListener(t1);

        setPageTitle("重置密码");
    }

    @Override
    @OnClick({R.id.btn_back,R.id.btn_reset_pass,R.id.code_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.code_hint:
                // The code button gets the same look textChange2 uses for an invalid number before
                // getCode validates anything. A rejected number therefore leaves it in that look
                // until the next edit of the phone field.
                btnCodeHint.setBackgroundResource(R.drawable.yanzhengma_bg);
                btnCodeHint.setTextColor(Color.BLACK);
                getCode();
                break;
            case R.id.btn_reset_pass:
                resetPass();
                break;
        }
    }

    private void getCode() {
        final String phoneNo = clEditPhone.getText().toString();
        // String.matches needs the whole string to match: 11 digits starting with 1. So
        // "13800138000" passes, while "1380013800" (10 digits) and "+8613800138000" fail.
        if (!phoneNo.matches("1[0-9]{10}")) {
            clEditPhone.setError("手机号格式错误，请重新输入");
            return;
        }
        APIRequest.getCode(phoneNo, 101, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                BasicResult data = GsonUtils.getGson().fromJson(json, BasicResult.class);
                // Status 0 starts the button's countdown for this phone number. Any other status
                // is passed with the server message to HandlerError.
                switch (data.getStatus()) {
                    case 0:
                        btnCodeHint.countDownStart(phoneNo,PasswordResetActivity.this,null);
                        break;
                    default:
                        HandlerError.handleErrCode(PasswordResetActivity.this, data.getStatus(), data
                                .getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    public void resetPass() {
        final String pass=clEditPass.getText().toString();
        final String phoneNo=clEditPhone.getText().toString();
        final String confirmPass= clEditConfirmPass.getText().toString();
        final String code =clEditCode.getText().toString();

        // The checks run in this fixed order and stop at the first failure, so only one field
        // shows an error at a time. For example, an empty password together with a malformed phone
        // reports only the password, because the phone format is checked after the password.
        if (StringUtils.isEmpty(phoneNo)){
            clEditPhone.setError("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(pass)){
            clEditPass.setError("密码不能为空");
            return;


        }else if (!pass.matches("^[0-9a-zA-Z_#]{6,16}$")){
            clEditPass.setError("请输入正确格式的密码");
            return;
        }
        else if (!phoneNo.matches("1[0-9]{10}")){
            clEditPhone.setError("手机号格式错误");
            return;
        }else if (StringUtils.isEmpty(confirmPass)){
            clEditConfirmPass.setError("请输入确认密码");
            return;

        }
        else if (StringUtils.isEmpty(code)){
            clEditCode.setError("请输入短信验证码");
            return;

        }
        else if (!pass.equals(confirmPass)){
            clEditConfirmPass.setError("两次输入的密码不一致");
            return;
        }else {
            // On status 0, shows a toast and finishes this screen. On any other status, the server
            // message is prefixed before HandlerError shows it.
            APIRequest.resetPass(phoneNo,pass, code, new ApiRequestCallback() {
                @Override
                public void callbackSuccess(String json) {
                    BasicResult data = GsonUtils.getGson().fromJson(json, BasicResult.class);
                    switch (data.getStatus()) {
                        case 0:
                            ToastUtil.showLongToast(PasswordResetActivity.this,"重置密码成功" );
                            finish();
                            break;
                        default:
                            HandlerError.handleErrCode(PasswordResetActivity.this, data.getStatus(), "重置密码失败："+data
                                    .getMessage());
                            break;
                    }
                }

                @Override
                public void callbackFail(VolleyError volleyError) {
                    HandlerError.handleVolleyErrCode(volleyError);
                }
            });
        }
    }

    //输入框状态监听
    class textChange1 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            // Runs after an edit to any of the four fields and rereads all of them, not just the
            // edited one. The phone must fully match the 11-digit pattern, while the other three
            // only need to be non-empty. So the reset button can look ready even when the password
            // is one that resetPass will still reject.
            boolean Sign1 = clEditPhone.getText().toString().matches("1[0-9]{10}");
            boolean Sign2 = clEditPass.getText().length() > 0;
            boolean Sign3 = clEditConfirmPass.getText().length() > 0;
            boolean Sign4 = clEditCode.getText().length() > 0;
            // The single & evaluates all four flags, and since they are plain booleans the result
            // equals that of &&.
            if (Sign1 & Sign2 & Sign3 & Sign4) {
                btnResetPass.setBackgroundResource(R.drawable.login_getcode_bt3);
            } else {
                btnResetPass.setBackgroundResource(R.drawable.login_getcode_bt);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }


    class textChange2 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            // The style changes only on a full 11-digit match. Typing the eleventh digit switches
            // to the active look, and deleting any digit switches back.
            boolean Sign1 = clEditPhone.getText().toString().matches("1[0-9]{10}");
            if (Sign1) {
                btnCodeHint.setBackgroundResource(R.drawable.yanzhengma_bg2);
                btnCodeHint.setTextColor(Color.WHITE);
            } else {
                btnCodeHint.setBackgroundResource(R.drawable.yanzhengma_bg);
                btnCodeHint.setTextColor(Color.BLACK);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
