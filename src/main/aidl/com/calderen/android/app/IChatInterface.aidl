// IChatInterface.aidl
package com.calderen.android.app;

import com.calderen.android.app.IChatCallbackInterface;
import com.calderen.android.app.IChatSetOfflineCallback;

// 聊天服务 ChatService 对外的接口, MainActivity 和 ChatActivity 绑定后调用
interface IChatInterface {
    // 登录 socket 时发送的登录信息 (json)
    void setLoginInfo(String params);
    // 聊天界面的回调
    void setChatCallack(IChatCallbackInterface params);
    // 离线状态 / 自动回复的回调
    void setOfflineCallack(IChatSetOfflineCallback params);
    // 发送消息 (json)
    void sendMsg(String message);
    // 断开后重新连接
    void reconnect();
    // 消息接收成功
    void receiveMsgSucc(String msgId);
    // socket 是否已连接
    boolean getConnectStatus();
    // 查询导购是否在线
    void checkOperOnlineState(String uid);
}
