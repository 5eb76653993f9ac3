package com.calderen;

import com.android.volley.VolleyError;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Tests of the account screens: logs a user in and stores what LoginActivity stores. */
public abstract class AccountTestBase extends JobTestBase {

    protected static UserBean login(String phone, String password) {
        final UserBean[] user = new UserBean[1];
        APIRequest.passLogin(phone, password, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String value) {
                BasicResult<UserBean> result = new Gson().fromJson(value, new TypeToken<BasicResult<UserBean>>() {
                }.getType());
                UserBean bean = result.getBody();
                UserUtils.setToken(androidContext(), bean.getToken());
                UserUtils.setUid(androidContext(), bean.getId());
                UserUtils.setUserBean(androidContext(), bean);
                user[0] = bean;
            }

            @Override
            public void callbackFail(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> user[0] != null);
        return user[0];
    }
}
