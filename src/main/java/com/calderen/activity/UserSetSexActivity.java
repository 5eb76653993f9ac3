/*
 * Screen for choosing the signed-in user's sex, coded 1 for man and 2 for woman. onCreate marks
 * the stored choice. A tap on either option calls chooseOne, which shows only that option's marker
 * and records the code. save sends the user bean with the new code through UpdateUserCallback. On
 * success that callback returns the label with result code 102; on failure it restores the
 * previous value on the bean.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

/**
 * 用户【设置性别】页面
 */
public class UserSetSexActivity extends Activity {

    @BindView(R.id.chooseMan)
    TextView chooseMan;
    @BindView(R.id.chooseWoman)
    TextView chooseWoman;

    public static final String PARAM_SEX = "sex";

    /**
     * The current selection. It stays 0 until chooseOne gets 1 or 2.
     */
    private int sex;

    public static int MAN = 1;
    public static int WOMAN = 2;

    private UserBean user;
    /**
     * Holds the bean's value from before save, so the callback can restore it on failure.
     */
    private Integer oldSex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sex);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        user = UserUtils.getUserBean(this);
        if (user != null) {
            Integer s = user.getSex();
            this.chooseOne(s);
        }
    }

    @OnClick(R.id.goBack)
    void goBack(final View view) {
        finish();
    }

    @OnClick({R.id.man, R.id.woman})
    void setSex(final View v) {
        if (v.getId() == R.id.man) {
            chooseOne(MAN);
        } else if (v.getId() == R.id.woman) {
            chooseOne(WOMAN);
        }
    }

    @OnClick(R.id.save)
    void save(final View v) {
        if (user == null) {
            return;
        }
        // A null stored sex always counts as a change, so save goes ahead even while the selection
        // is still 0.
        if (user.getSex() != null && sex == user.getSex()) {
            ToastUtil.show500Toast(v.getContext(), "性别没有变更");
            return;
        }
        oldSex = user.getSex();
        user.setSex(sex);
        APIRequest.updateUser(user, new UpdateUserCallback(this, sex));
    }


    /**
     * An inner class, so it can reach user, oldSex and setResult of the enclosing activity.
     */
    class UpdateUserCallback implements ApiRequestCallback {

        private Activity context;

        private int sex;

        public UpdateUserCallback(Activity context, int sex) {
            this.context = context;
            this.sex = sex;
        }

        @Override
        public void callbackSuccess(String json) {
            // Status 0 is success, and the user is then fetched again by token.
            BasicResult result = GsonUtils.getGson().fromJson(json, BasicResult.class);
            switch (result.getStatus()) {
                case 0:
                    APIRequest.getCUserByToken();
                    ToastUtil.show500Toast(context, "信息变更成功!");

                    Intent intent = new Intent();
                    // Only 1 and 2 get a label. Any other code returns the intent with no "sex"
                    // extra.
                    if (this.sex == 1) {  // 男
                        intent.putExtra(PARAM_SEX, "男");
                    }
                    if (this.sex == 2) {  // 女
                        intent.putExtra(PARAM_SEX, "女");
                    }
                    setResult(102, intent);

                    context.finish();
                    break;
                default:
                    user.setSex(oldSex);
                    HandlerError.handleErrCode(UserSetSexActivity.this, result.getStatus(), result.getMessage());
                    break;
            }
        }

        @Override
        public void callbackFail(VolleyError error) {
            user.setSex(oldSex);
            HandlerError.handleVolleyErrCode(error);
        }
    }



    void chooseOne(Integer sex) {
        if (sex != null) {
            // Comparing with the int codes unboxes sex. A non-null value other than 1 or 2 changes
            // no visibility but is still stored in the field.
            if (MAN == sex) {
                chooseWoman.setVisibility(View.GONE);
                chooseMan.setVisibility(View.VISIBLE);
            } else if (WOMAN == sex) {
                chooseMan.setVisibility(View.GONE);
                chooseWoman.setVisibility(View.VISIBLE);
            }
            this.sex = sex;
        }
    }
}
