/*
 * Keeps a websocket chat connection alive for bound clients and routes what arrives on it. A start
 * command runs run() on a new thread, which calls connectServer(). connectServer() fetches the
 * socket address over HTTP, writes it into NetworkConfig.SOCKET_URL and calls websocketLogin(),
 * which registers a ReceiveHandler and starts the network service. Incoming text goes to
 * handlerMsg(): "connect" sends the stored login info, and JSON messages are dispatched by their
 * type field to the AIDL callbacks and the chat database. Connectivity broadcasts and a 5-second
 * poll call reconnect(), which is gated by two pieces of shared state: the static taskManager's
 * TAG_CONNECTING entry and ChatCommon.socketIsConnect.
 */
package com.calderen.lib.chat.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.IChatCallbackInterface;
import com.calderen.android.app.IChatInterface;
import com.calderen.android.app.IChatSetOfflineCallback;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.db.utils.ChatListDBUtils;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.lib.bean.ChatConfig;
import com.calderen.lib.imwebsocket.NetworkManager;
import com.calderen.lib.imwebsocket.config.ConnectConfig;
import com.calderen.lib.imwebsocket.config.NetworkConfig;
import com.calderen.lib.imwebsocket.listener.NetworkServiceListener;
import com.calderen.lib.imwebsocket.protocol.ReceiveHandler;
import com.calderen.lib.utils.ChatAllUtil;
import com.calderen.lib.utils.ChatBeepManager;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 监听Network的状态变化,维持socket连接并处理收到的消息
 */
public class ChatService extends Service implements Runnable {
    private static final String TAG = ChatService.class.getSimpleName();
    private NetworkReceiver networkReceiver;
    /**
     * Shared singleton; websocketLogin() and connectServer() re-fetch it if the field is ever
     * null.
     */
    private NetworkManager mNetworkManager = NetworkManager.getInstance();
    private ChatBeepManager chatBeepManager;
    /**
     * Replaced on every websocketLogin(), and the previous instance is unregistered first, so one
     * handler from this service receives socket messages at a time.
     */
    private ReceiveHandler mReceiveHandler; //socket消息接收处理
    /**
     * Stays null until a client passes one through the binder; cases 2 and 4 of handlerMsg call it
     * inside try blocks that catch any exception.
     */
    private IChatCallbackInterface iChatCallbackInterface; //aidl 回调句柄
    private IChatSetOfflineCallback iChatSetOfflineCallback;
    /**
     * Runs the 300 ms login-success callback and the heartbeat runnable; it is bound to the looper
     * of the thread that constructs the service.
     */
    private Handler mHandler = new Handler();
    /**
     * Raw string sent unchanged over the socket after each "connect" message; it stays null until
     * setLoginInfo() is called.
     */
    private String mLoginInfo;
    /**
     * Key in taskManager that marks a connection attempt in progress: connectServer() adds it, and
     * it is cleared on "connect", on "disconnect", or by reconnect() while
     * ChatCommon.socketIsConnect is false.
     */
    private static final String TAG_CONNECTING = "connecting";
    /**
     * Static set of names shared by every instance; adding a name twice or finishing an absent one
     * changes nothing, so a name is simply present or absent, with no count.
     */
    static TaskManager taskManager = new TaskManager() {
        private Set<String> taskList = new HashSet<>();

        @Override
        public void addTask(String taskName) {
            if (!taskList.contains(taskName))
                taskList.add(taskName);
        }

        @Override
        public void taskFinish(String taskName) {
            if (taskList.contains(taskName))
                taskList.remove(taskName);
        }

        @Override
        public boolean taskIsRunning(String taskName) {
            return taskList.contains(taskName);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Listens for the system connectivity-change broadcast handled by NetworkReceiver.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkReceiver();
        registerReceiver(networkReceiver, filter);
        // The first status check runs CHECK_TIME (5000 ms) after creation, and checkStatusRunnable
        // reposts itself after each run.
        checkStatusHandler.postDelayed(checkStatusRunnable, CHECK_TIME);
        chatBeepManager = new ChatBeepManager(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CalderenLog.d(TAG, "onStartCommand");
        // Each start command spawns a new thread; repeated starts are held to one attempt by the
        // synchronized connectServer() and its TAG_CONNECTING check.
        new Thread(this).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        CalderenLog.d(TAG, "onDestroy");
        super.onDestroy();
        if (mNetworkManager != null) {
            // Unregisters the receive handler and, if connected, closes the socket before the
            // other resources are released.
            stopChatService();
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        if (chatBeepManager != null) {
            chatBeepManager.close();
        }
        // Without this removal the self-reposting status check would keep firing reconnect() after
        // the service is destroyed.
        checkStatusHandler.removeCallbacks(checkStatusRunnable);
    }

    /**
     * Maps the Wi-Fi and mobile states to an action: reconnect, stop, or nothing.
     */
    class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 检查网络连接, 如果无网络可用, 就不需要进行连网操作等
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // 设备可能没有对应的网络类型
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
            NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;

            // Wi-Fi down and mobile up means reconnect; both down means stop; Wi-Fi connected
            // means reconnect whatever mobile is. If one type is absent (null) and the other is
            // not connected, no branch matches: for example, with no mobile network and Wi-Fi
            // disconnected, nothing happens.
            if (wifi != null && mobile != null
                    && NetworkInfo.State.CONNECTED != wifi
                    && NetworkInfo.State.CONNECTED == mobile) {
                CalderenLog.d(TAG, "手机网络连接成功");
                showStatus();
                reconnect();
            } else if (wifi != null && mobile != null
                    && NetworkInfo.State.CONNECTED != wifi
                    && NetworkInfo.State.CONNECTED != mobile) {
                CalderenLog.d(TAG, "手机没有任何的网络");
                showStatus();
                stopChatService();
            } else if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {
                CalderenLog.d(TAG, "无线网络连接成功");
                showStatus();
                reconnect();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mChatBinder;
    }

    @Override
    public void run() {
        // Runs on the thread started in onStartCommand and only tries to connect when a network is
        // available.
        if (ChatAllUtil.isNetworkAvailable(this)) {
            connectServer();
        }
    }

    /**
     * aidl 服务器 {@link IChatInterface }
     */
    IChatInterface.Stub mChatBinder = new IChatInterface.Stub() {

        @Override
        public void setLoginInfo(String params) throws RemoteException {
            ChatService.this.setLoginInfo(params);
        }
        @Override
        public void setChatCallack(IChatCallbackInterface params) throws RemoteException {
            ChatService.this.setIChatCallback(params);
        }
        @Override
        public void setOfflineCallack(IChatSetOfflineCallback params) throws RemoteException {
            ChatService.this.setIChatSetOfflineCallback(params);
        }

        @Override
        public void sendMsg(String message) throws RemoteException {
            ChatService.this.sendMsg(message);
        }

        @Override
        public void reconnect() throws RemoteException {
            // 重新连接,先断开,然后再连接
            ChatService.this.mNetworkManager.disconnect();
            // reconnect() acts only while ChatCommon.socketIsConnect is false; if the flag is
            // still true after the disconnect, this call does nothing.
            ChatService.this.reconnect();
        }

        @Override
        public void receiveMsgSucc(String msgId) throws RemoteException {
        }

        @Override
        public boolean getConnectStatus() throws RemoteException {
            // The flag becomes true only after the login info has been sent, not when the socket
            // opens.
            return ChatCommon.socketIsConnect;
        }

        @Override
        public void checkOperOnlineState(String uid) throws RemoteException {
            // Builds a type-4 query carrying the target id; the server's type-4 reply is forwarded
            // by handlerMsg to operOnlineStateCallback.
            ChatHistoryDB chatHistoryDB = new ChatHistoryDB();
            chatHistoryDB.setToid(uid);
            chatHistoryDB.setType(String.valueOf(4));
            mNetworkManager.sendMsg(GsonUtils.getGson().toJson(chatHistoryDB));
        }
    };

    private void setIChatSetOfflineCallback(IChatSetOfflineCallback iChatSetOfflineCallback) {
        this.iChatSetOfflineCallback = iChatSetOfflineCallback;
    }

    private void setIChatCallback(IChatCallbackInterface iChatCallbackInterface) {
        this.iChatCallbackInterface = iChatCallbackInterface;
    }

    /**
     * 服务销毁或者断网时
     */
    private void stopChatService() {
        if (mReceiveHandler != null) {
            mNetworkManager.unRegisterNetworkReceive(mReceiveHandler);
        }
        // The socket is closed and the network service stopped only when currently connected; the
        // status is logged either way.
        if (mNetworkManager != null && mNetworkManager.isConnected()) {
            mNetworkManager.disconnect();
            mNetworkManager.stopNetworkService(this);
        }
        showStatus();
    }

    /**
     * 连接服务器
     */
    private synchronized void connectServer() {
        // Returns early when another attempt holds TAG_CONNECTING; otherwise it claims the key
        // before any asynchronous work starts.
        if (taskManager.taskIsRunning(TAG_CONNECTING)) {
            CalderenLog.d(TAG, "connectServer() >>>>>>>>>>>>>>>>>> " +
                    "taskManager.taskIsRunning(TAG_CONNECTING)");
            return;
        } else {
            CalderenLog.d(TAG, "run() >>>>>>>>>>>>>>>>>> addTask(TAG_CONNECTING)");
            taskManager.addTask(TAG_CONNECTING);
        }
        if (mNetworkManager == null) {
            mNetworkManager = NetworkManager.getInstance();
        }
        // Returning here leaves TAG_CONNECTING set; reconnect() clears it on its next run while
        // socketIsConnect is false.
        if (mNetworkManager.isConnected()) {
            CalderenLog.d(TAG, "connectServer mNetworkManager.isConnected()");
            return;
        }
        // Asynchronous address lookup; the service connects only in the success callback.
        APIRequest.getSocketAddress(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String successValue) {
                Type type = new TypeToken<BasicResult<ChatConfig>>() {
                }.getType();
                BasicResult<ChatConfig> data = GsonUtils.getGson().fromJson(successValue, type);
                switch (data.getStatus()) {
                    case 0:
                        ChatConfig chatConfig = data.getBody();
                        // SOCKET_URL is static, so once it is set, reconnect() skips the address
                        // lookup and goes straight to websocketLogin().
                        NetworkConfig.SOCKET_URL = "ws://" + chatConfig.ip + ":" + chatConfig.port + "/ws";
                        CalderenLog.d(TAG, "AAA>> 服务器接口NetworkConfig.SOCKET_URL " + NetworkConfig.SOCKET_URL);
                        websocketLogin();
                        break;
                    default:
                        HandlerError.handleErrCodeContext(ChatService.this, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError errorValue) {
                HandlerError.handleVolleyErrCode(errorValue);
            }
        });
    }

    private void websocketLogin() {
        if (mNetworkManager == null) {
            mNetworkManager = NetworkManager.getInstance();
        }
        if (mReceiveHandler != null) {
            mNetworkManager.unRegisterNetworkReceive(mReceiveHandler);
        }
        mReceiveHandler = new ReceiveHandler() {
            @Override
            public void receive(String msg) {
                ChatService.this.handlerMsg(msg);
            }
        };
        mNetworkManager.registerNetworkReceive(mReceiveHandler);

        // The service starts only when not already connected; a connected socket just gets the new
        // handler.
        if (!mNetworkManager.isConnected()) {
            mNetworkManager.startNetworkService(this, new NetworkServiceListener() {
                @Override
                public void serviceOnStar() {
                    CalderenLog.d(TAG, "mNetworkManager serviceOnStar");
                }

                @Override
                public void serviceOnStop() {
                    // Clearing the flag here lets the next 5-second poll reach reconnect()'s
                    // connect branch.
                    ChatCommon.socketIsConnect = false;
                }
            });
        }
    }

    private static final long CHECK_TIME = 5000l;
    private Handler checkStatusHandler = new Handler();
    /**
     * Repeats every CHECK_TIME ms from onCreate until onDestroy removes it.
     */
    private Runnable checkStatusRunnable = new Runnable() {

        @Override
        public void run() {
            checkStatus();
            // 每隔5秒
            checkStatusHandler.postDelayed(this, CHECK_TIME);
        }
    };

    /**
     * 定时检查socket连接
     */
    private void checkStatus() {
        // Checks whether this service class is listed as running; if so, it calls reconnect().
        boolean runService = ChatAllUtil.isServiceRunning(this, ChatService.class.getName());
        if (runService) {
            reconnect();
        }
    }

    /**
     * 重连服务器
     */
    private synchronized void reconnect() {

        // While not logged in, a leftover TAG_CONNECTING, such as one from a failed address
        // lookup, is dropped so it cannot block retries. When the flag is true, the final
        // condition fails, so the method acts only while the flag is false.
        if (!ChatCommon.socketIsConnect) {
            taskManager.taskFinish(TAG_CONNECTING);
            CalderenLog.d(TAG, "taskManager.taskIsRunning(TAG_CONNECTING)");
        }

        if (taskManager.taskIsRunning(TAG_CONNECTING)) {
            CalderenLog.d(TAG, "taskManager.taskIsRunning(TAG_CONNECTING)");
            return;
        }

        // 如果网络连通 socket 连接断开的时候 进行重新连接
        if (ChatAllUtil.isNetworkAvailable(this) && !ChatCommon.socketIsConnect) {
            // With no known URL, the full lookup runs through connectServer(); otherwise it
            // reconnects directly with the cached URL.
            if (ChatAllUtil.isEmpty(NetworkConfig.SOCKET_URL)) {
                connectServer();
            } else {
                websocketLogin();
            }
        }
    }

    public void setLoginInfo(String params) {
        CalderenLog.d(TAG, " setLoginInfo ============== setLoginInfo =============== setLoginInfo");
        // Only stored here; the value is sent on the next "connect" message from the socket.
        mLoginInfo = params;
    }

    private void sendLoginInfo() {
        if (mLoginInfo == null) {
            // 还没有登录信息(没有页面绑定过): 断开, 绑定后重连时再登录
            mNetworkManager.disconnect();
            return;
        }
        mNetworkManager.sendMsg(mLoginInfo);
        // Set right after sending, before any type-1 login reply arrives.
        ChatCommon.socketIsConnect = true;
    }

    private void handlerMsg(String msg) {
        CalderenLog.d(TAG, " handlerMsg : " + msg);
        // Plain control strings are checked first; any other JSON text is parsed as a
        // ChatHistoryDB and dispatched on its type.
        if (msg.equals("service_destory")) {
            return;
        }
        if (msg.equals("connect")) {
            taskManager.taskFinish(TAG_CONNECTING);
            CalderenLog.d(TAG, " sendLoginInfo ============================= sendLoginInfo");
            sendLoginInfo();
        }
        if (msg.equals("disconnect")) {
            taskManager.taskFinish(TAG_CONNECTING);
            mHandler.removeCallbacks(runnable);
            ChatCommon.socketIsConnect = false;
            CalderenLog.d(TAG, "STATUS_DISCONNECT");
        } else if (GsonUtils.isJson(msg)) {
            ChatHistoryDB chatHistory = GsonUtils.getGson().fromJson(msg, ChatHistoryDB.class);
            // The type must be a numeric string, because Integer.valueOf throws otherwise; type
            // values with no case are ignored.
            switch (Integer.valueOf(chatHistory.getType())) {
                case 1://登录
                    // Status "0" notifies the offline callback after 300 ms and starts the
                    // heartbeat.
                    if (chatHistory.getStatus().equals("0")) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (iChatSetOfflineCallback != null) {
                                    try {
                                        iChatSetOfflineCallback.onLoginSucc();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 300);
                        mHandler.postDelayed(runnable, ConnectConfig.SOCKET_HEART_BEAT_RATE);
                    }
                    //成功后,重新发送消息
                    if (!chatHistory.getStatus().equals("1")) {
                        List<ChatHistoryDB> resendData = ChatListDBUtils.getInstance().getAllSendFailMsg(UserUtils.getUid(XFQ2CAppApplication.getInstance()));
                        for (ChatHistoryDB chatHistoryDB : resendData) {
                            // For msgtype "1", a clone is edited so the stored record stays
                            // unchanged, and String.replace rewrites every occurrence of the two
                            // face codes into bracketed text labels.
                            if (chatHistoryDB.getMsgtype().equals(String.valueOf(1))) {
                                ChatHistoryDB currentItem = chatHistoryDB.clone();
                                if (currentItem.getMsg().contains("/::'|")) {
                                    String replaceContext = currentItem.getMsg().replace("/::'|", "[快哭了]");
                                    currentItem.setMsg(replaceContext);
                                }
                                if (currentItem.getMsg().contains("/::'(")) {
                                    String replaceContext = currentItem.getMsg().replace("/::'(", "[大哭]");
                                    currentItem.setMsg(replaceContext);
                                }
                                mNetworkManager.sendMsg(GsonUtils.getGson().toJson(currentItem));
                            } else {
                                // Other message types are resent as stored.
                                mNetworkManager.sendMsg(GsonUtils.getGson().toJson(chatHistoryDB));
                            }
                        }
                    }
                    break;

                // Server acknowledgement of a sent message: the client is told, and the local
                // record's send status is set to "0".
                case 0://发送信息
                    //成功后将 状态修改下
                    try {
                        if (iChatCallbackInterface != null) {
                            iChatCallbackInterface.messageSendSucc(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CalderenLog.d(TAG, "msg send SUCC : " + chatHistory.getMsgid());
                    ChatListDBUtils.getInstance().setMsgSendStatus(chatHistory.getMsgid(), "0");
                    break;

                case 2://接收信息
                    // Only messages with a sender id are forwarded, beeped, acknowledged to the
                    // server and added to the chat list.
                    if (!StringUtils.isEmpty(chatHistory.getFromid())) {
                        try {
                            iChatCallbackInterface.receiveMsg(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chatBeepManager.playBeepSound();

                        //回复服务器成功
                        receiveMsgSucc(chatHistory.getMsgid());
                        //更新聊天列表
                        ChatListDBUtils.getInstance().newMsgArrive(UserUtils.getUid(this), chatHistory);
                    }
                    break;
                // Result of a set-offline request, passed on as status, msg and msgid.
                case 3:
                    if (iChatSetOfflineCallback != null) {
                        try {
                            iChatSetOfflineCallback.setOfflineStateFinish(chatHistory.getStatus(), chatHistory.getMsg(), chatHistory.getMsgid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Result of an auto-reply setting request, in the same three fields as case 3.
                case 6:
                    if (iChatSetOfflineCallback != null) {
                        try {
                            iChatSetOfflineCallback.setAutoReplyResult(chatHistory.getStatus(), chatHistory.getMsg(), chatHistory.getMsgid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 7://删除客服聊天记录
                    ChatListDBUtils.getInstance().deleteConvercation(UserUtils.getUid(XFQ2CAppApplication.getInstance()), chatHistory.getOpenUserId());
                    break;
                // Reply to checkOperOnlineState(), forwarded as raw JSON.
                case 4:
                    try {
                        iChatCallbackInterface.operOnlineStateCallback(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 8: //查询自动回复状态
                    if (iChatSetOfflineCallback != null) {
                        try {
                            iChatSetOfflineCallback.onQueryAutoReplyStateSucc(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 消息接收成功
     * @param msgId
     */
    private void receiveMsgSucc(String msgId) {
        // Acknowledgement JSON; msgId "42" gives {"status": "0","type": "0","msgid": "42"}.
        String format = "{\"status\": \"0\",\"type\": \"0\",\"msgid\": \"%s\"}";
        String resultphoto = String.format(format, msgId);
        mNetworkManager.sendMsg(resultphoto);
    }
    /*
    * 每次发送心跳数据，查看是否需要重新连接服务器
    * */
    Runnable runnable = new Runnable() {
        //重复执行的方法
        @Override
        public void run() {
            // While connected and logged in, it sends "H" and reposts itself every
            // SOCKET_HEART_BEAT_RATE. While connected but not logged in, it stops without
            // reposting. When not connected, it clears the flag so the 5-second poll reconnects.
            if (mNetworkManager.isConnected()) {
                if (ChatCommon.socketIsConnect) {
                    mNetworkManager.sendMsg("H");
                    mHandler.postDelayed(runnable, ConnectConfig.SOCKET_HEART_BEAT_RATE);
                }
            } else {
                ChatCommon.socketIsConnect = false;
                mHandler.removeCallbacks(runnable);
            }
        }
    };

    /**
     * Only logs the manager's presence and connection state; it changes nothing.
     */
    private void showStatus() {
        if (mNetworkManager != null) {
            CalderenLog.d(TAG, "mNetworkManager != null");
            if (mNetworkManager.isConnected()) {
                CalderenLog.d(TAG, "mNetworkManager.isConnected()");
            } else {
                CalderenLog.d(TAG, "mNetworkManager.disconnected()");
            }
        } else {
            CalderenLog.d(TAG, "mNetworkManager == null");
        }
    }

    private void sendMsg(String message) {
        CalderenLog.d(TAG, "AIDL SEND MSG : " + message);
        // Passes the client's string to the socket without checking the login state.
        mNetworkManager.sendMsg(message);
    }

    /**
     * Name-based marker of running tasks; only TAG_CONNECTING is used, through the static
     * taskManager.
     */
    interface TaskManager {
        void addTask(String taskName);

        void taskFinish(String taskName);

        boolean taskIsRunning(String taskName);
    }
}
