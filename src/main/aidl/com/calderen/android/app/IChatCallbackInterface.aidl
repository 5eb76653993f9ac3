// IChatCallbackInterface.aidl
package com.calderen.android.app;

// ChatService 回调聊天界面 (ChatActivity)
interface IChatCallbackInterface {
    // 连接成功
    void connectSucc();
    // 收到消息 (json)
    void receiveMsg(String msg);
    // 消息发送成功 (服务器回执 json)
    void messageSendSucc(String json);
    // 导购在线状态 (json)
    void operOnlineStateCallback(String json);
}
