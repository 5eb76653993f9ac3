// IChatSetOfflineCallback.aidl
package com.calderen.android.app;

// ChatService 回调: 登录成功, 设置离线状态, 自动回复
interface IChatSetOfflineCallback {
    // 登录成功
    void onLoginSucc();
    // 设置离线状态完成
    void setOfflineStateFinish(String status, String msg, String msgid);
    // 设置自动回复的结果
    void setAutoReplyResult(String status, String msg, String msgid);
    // 查询自动回复状态成功 (json)
    void onQueryAutoReplyStateSucc(String json);
}
