/*
 * Screen for editing the signed-in user's nickname. init shows the title passed in the intent and
 * the stored nickname. save rejects a blank name or one longer than 12 characters, sets the name
 * on the user bean and sends the whole bean to the server. On success it refreshes the user by
 * token, returns the name with result code 100 and closes. One click handler both clears the text
 * box and closes the screen.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.trioly.utils.StringUtils;
import com.calderen.android.app.R;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.ToastUtil;

/**
 * 用户【设置用户名】页面
 */
public class UserSetNickActivity extends BaseActivity {

    @BindView(R.id.goBack)
    TextView goBack;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.nickName)
    EditText nickName;

    private UserBean user;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // The caller passes the screen title under this extra key.
        String t = intent.getStringExtra("INTENT_EXTRA_TITLE");
        this.title.setText(t);

        // When no user is stored, the field stays empty and save does nothing after its input
        // checks.
        this.user = UserUtils.getUserBean(this);
        if (this.user != null) {
            String n = this.user.getNickName();
            if (StringUtils.isNotBlank(n)) {
                this.nickName.setText(n);
            }
        }
    }

    /**
     * 保存用户名称
     */
    @OnClick(R.id.save)
    void save(View view) {
        String nick = this.nickName.getText().toString();
        if(StringUtils.isBlank(nick)) {
            ToastUtil.show500Toast(this, "还没有填写昵称!");
            return;
        }

        // length counts UTF-16 chars, so 12 Chinese characters pass and a 13th is rejected.
        if(nick.length() > 12) {
            ToastUtil.show500Toast(this, "不能超过12个字!");
            return;
        }

        if (user == null) {
            return;
        }
        // updateUser takes the whole bean, so the new name is set on it before the request.
        user.setNickName(nick);
        final Activity activity = this;
        APIRequest.updateUser(user, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String message) {
                BasicResult result = JsonUtil.fromJson(message, BasicResult.class);
                switch (result.getStatus()) {
                    // Status 0 is success. Any other status goes to HandlerError with the server's
                    // message.
                    case 0:
                        APIRequest.getCUserByToken();
                        ToastUtil.show500Toast(activity, "信息变更成功!");
                        Intent intent = new Intent();
                        if (null != user.getNickName()) {
                            intent.putExtra("nickname", user.getNickName());
                        }
                        // Result code 100 tells the caller the nickname changed, and the new value
                        // is under the "nickname" extra.
                        setResult(100, intent);
                        activity.finish();
                        break;
                    default:
                        HandlerError.handleErrCode(UserSetNickActivity.this, result.getStatus(), result.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    /**
     * Both ids share this handler, and it branches on the clicked view's id.
     */
    @OnClick({R.id.clearText, R.id.goBack})
    void clear(View v) {
        switch (v.getId()) {
            case R.id.clearText:
                // Passing null empties the EditText.
                this.nickName.setText(null);
                break;
            case R.id.goBack:
                finish();
                break;
            default:
                break;
        }
    }
}
