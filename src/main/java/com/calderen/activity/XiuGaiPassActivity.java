/*
 * Lets the user change their password: three input fields feed xiuGai, which checks the new
 * password locally and then sends the old and new values through APIRequest.UpdatePwd.
 * ButterKnife.bind fills the view fields in onCreate before initView and the focus code use them,
 * so that order must stay. A single textChange watcher shared by all three fields swaps the submit
 * button's background depending on whether every field has text. Clicks on the submit and back
 * buttons both arrive at onClick. A success status from the server closes the activity; any other
 * status or a network error only shows a toast.
 */
package com.calderen.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sina.weibo.sdk.utils.LogUtil;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.beans.XiuGaiPwd;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.ToastUtil;

public class XiuGaiPassActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = XiuGaiPassActivity.class.getSimpleName();

    //修改密码的输入框和按钮
    @BindView(R.id.old_pass)
    ClearEditText oldPass;
    @BindView(R.id.new_pass)
    ClearEditText newPass;
    @BindView(R.id.new_confirm_pass)
    ClearEditText newConfirmPass;
    @BindView(R.id.btn_xiugai_pass)
    TextView btnXiugaiPass;

    /**
     * Set to true in onCreate whenever the launching intent carries any extras at all, whatever
     * their content.
     */
    private boolean isNeedJumpIndex = false;

    /**
     * These are filled from the inputs on each submit; the request is sent only when the two new
     * passwords match.
     */
    String oldpass,newpass,newconfirmPass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiugai_pass);
        // Must run before initView and the focus calls below, which dereference the bound fields.
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this,R.id.xiugai);
        initView();
        //键盘自动弹出
        oldPass.setFocusable(true);
        oldPass.requestFocus();
        oldPass.setFocusableInTouchMode(true);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open; the
        // window mode set below is what keeps it visible.
        InputMethodManager manager = (InputMethodManager) oldPass.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        // 设置界面键盘始终显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (getIntent().getExtras() != null) {
            isNeedJumpIndex = true;
        }
    }

    private void initView() {
        // Replaces the debouncing listener that ButterKnife.bind installed on this button, so
        // submit clicks call onClick directly.
        btnXiugaiPass.setOnClickListener(this);
        // Starting background, kept only until the first text change, after which the watcher
        // picks one of two other drawables.
        btnXiugaiPass.setBackgroundResource(R.drawable.yanzhengma_bg);
        // One watcher instance can serve all three fields because it re-reads every field instead
        // of the changed text.
        textChange tc = new textChange();
        oldPass.addTextChangedListener(tc);
        newPass.addTextChangedListener(tc);
        newConfirmPass.addTextChangedListener(tc);
        setPageTitle("修改密码");
    }

    public void xiuGai(){
        oldpass = oldPass.getText().toString();
        newpass = newPass.getText().toString();
        newconfirmPass = newConfirmPass.getText().toString();

        // Allows 6 to 16 characters of digits, ASCII letters, underscore or '#': 'abc_12#' passes,
        // while 'abc12' (five characters) and 'abc-123' fail. Only the new password is checked;
        // the old one is sent as typed.
        if (!newpass.matches("^[0-9a-zA-Z_#]{6,16}$")) {
            ToastUtil.showShortToast(XiuGaiPassActivity.this,"密码格式不对");
            return;
        }

        // Runs after the format check, so a badly formatted password reports the format error even
        // when the two entries also differ.
        if (!TextUtils.equals(newpass, newconfirmPass)) {
            ToastUtil.showShortToast(XiuGaiPassActivity.this,"两次密码不对");
            return;
        }

        APIRequest.UpdatePwd(oldpass,newpass,new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String data) {
                LogUtil.e(TAG, "导购数据:" + data);
                XiuGaiPwd xiuGaiPwd = GsonUtils.getGson().fromJson(data, XiuGaiPwd.class);
                // Status 0 means success; 1 and every other value fall through to the same failure
                // toast.
                switch (xiuGaiPwd.getStatus()) {
                    case 0:
                        ToastUtil.showShortToast(XiuGaiPassActivity.this, "修改成功");
                        // Closing only on success leaves the typed values in place for another
                        // attempt after a failure.
                        finish();
                        break;
                    case 1:
                    default:
                        ToastUtil.showShortToast(XiuGaiPassActivity.this, "修改失败");
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                // Every transport failure gets the same generic toast; the error itself is not
                // inspected.
                ToastUtil.showShortToast(XiuGaiPassActivity.this, "未知错误");
            }
        });
    }

    @Override
    @OnClick({R.id.btn_xiugai_pass, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_xiugai_pass:
                xiuGai();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            default:break;
        }
    }

    class textChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isnickNameAvilibale = oldPass.getText().length() > 0;
            boolean isphoneAvilible = newPass.getText().length() > 0;
            boolean isconfirmAvilible = newConfirmPass.getText().length() > 0;

            // All three fields must be non-empty for login_getcode_bt3; clearing any one reverts
            // to login_getcode_bt. The button stays clickable either way, so xiuGai still does its
            // own checks.
            if(isnickNameAvilibale & isphoneAvilible &isconfirmAvilible){
                btnXiugaiPass.setBackgroundResource(R.drawable.login_getcode_bt3);
            } else {
                btnXiugaiPass.setBackgroundResource(R.drawable.login_getcode_bt);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
