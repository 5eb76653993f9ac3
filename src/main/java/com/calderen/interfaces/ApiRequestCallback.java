/*
 * Result hook for a Volley request, with one method for each outcome.
 */
package com.calderen.interfaces;

import com.android.volley.VolleyError;

/**
 * 接口请求回调：成功时拿到服务器返回的原始json，失败时拿到Volley的错误
 */
public interface ApiRequestCallback
{
    void callbackSuccess(String json);

    void callbackFail(VolleyError error);
}
