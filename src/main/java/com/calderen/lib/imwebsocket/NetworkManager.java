/*
 * Singleton that owns one WebSocket client at a time and passes its events to the registered
 * ReceiveHandlers. startNetworkService opens a client when none is live. sendMsg writes only while
 * that client is open, and disconnect or stopNetworkService close it and clear mServiceStarted.
 * Client callbacks are posted to the main looper and ignored unless that client is still mClient,
 * so a stale connection cannot report into a new one. After a close, while mServiceStarted is set,
 * one reconnect is scheduled ConnectConfig.NET_CONNECT_INTERVAL later.
 */
package com.calderen.lib.imwebsocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calderen.lib.imwebsocket.config.ConnectConfig;
import com.calderen.lib.imwebsocket.config.NetworkConfig;
import com.calderen.lib.imwebsocket.listener.NetworkListener;
import com.calderen.lib.imwebsocket.listener.NetworkServiceListener;
import com.calderen.lib.imwebsocket.protocol.ReceiveHandler;
import com.calderen.toc.lib.base.utils.CalderenLog;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理 websocket 连接 (NetworkConfig.SOCKET_URL): 连接, 发送, 断开, 连接断开后按 ConnectConfig.NET_CONNECT_INTERVAL 重连.
 * 收到的文本和 "connect" / "disconnect" / "service_destory" 状态都在主线程交给注册的 ReceiveHandler.
 */
public class NetworkManager {
    private static final String TAG = NetworkManager.class.getSimpleName();
    private static NetworkManager mInstance;

    /**
     * Copy-on-write, so a handler can register or unregister inside receive without breaking the
     * dispatch loop and without locking.
     */
    private final List<ReceiveHandler> mReceiveHandlers = new CopyOnWriteArrayList<>();
    /**
     * Main-looper handler; every posted socket event and every reconnect attempt runs on the main
     * thread through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by this object's lock and replaced on each reconnect; its identity is what
     * Client.isCurrent compares against.
     */
    private WebSocketClient mClient;
    private NetworkServiceListener mServiceListener;
    /**
     * startNetworkService 之后为 true; disconnect / stopNetworkService 之后为 false, 这时连接断开不再自动重连
     */
    private boolean mServiceStarted;

    /**
     * 把连接状态和消息转成 ReceiveHandler 的文本
     */
    private final NetworkListener mNetworkListener = new NetworkListener() {
        @Override
        public void msgCallback(String msg) {
            dispatch(msg);
        }

        @Override
        public void disconnect() {
            dispatch(ReceiveHandler.STATUS_DISCONNECT);
        }

        @Override
        public void connect() {
            dispatch(ReceiveHandler.STATUS_CONNECT);
        }

        @Override
        public void serviceDestroy() {
            dispatch(ReceiveHandler.STATUS_SERVICE_DESTROY);
        }
    };

    private NetworkManager() {
    }

    /**
     * Created lazily under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized NetworkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkManager();
        }
        return mInstance;
    }

    public synchronized boolean isConnected() {
        return mClient != null && mClient.isOpen();
    }

    /**
     * Duplicates are ignored, so one handler never receives the same event twice.
     */
    public void registerNetworkReceive(ReceiveHandler receiveHandler) {
        if (!mReceiveHandlers.contains(receiveHandler)) {
            mReceiveHandlers.add(receiveHandler);
        }
    }

    public void unRegisterNetworkReceive(ReceiveHandler receiveHandler) {
        mReceiveHandlers.remove(receiveHandler);
    }

    /**
     * 连接 NetworkConfig.SOCKET_URL. 已有未关闭的连接 (正在连接或已连接) 时不再新建
     */
    public synchronized void startNetworkService(Context context, NetworkServiceListener listener) {
        // The flag is set before opening, so a close that happens right away still schedules a
        // reconnect.
        mServiceListener = listener;
        mServiceStarted = true;
        // Example: a client that is still connecting is neither null nor closed, so a second call
        // keeps it instead of opening another.
        if (mClient == null || mClient.isClosed()) {
            openClient();
        }
        if (listener != null) {
            listener.serviceOnStar();
        }
    }

    /**
     * 断开连接并停止服务, handler 收到 "service_destory"
     */
    public void stopNetworkService(Context context) {
        // The listener is read and cleared under the lock but called outside it, so its callback
        // does not run while this manager's lock is held.
        NetworkServiceListener listener;
        synchronized (this) {
            mServiceStarted = false;
            mHandler.removeCallbacks(reconnectRunnable);
            if (mClient != null) {
                mClient.close();
            }
            listener = mServiceListener;
            mServiceListener = null;
        }
        // Runs on the caller's thread, unlike socket events, which are posted to the main thread.
        mNetworkListener.serviceDestroy();
        if (listener != null) {
            listener.serviceOnStop();
        }
    }

    /**
     * 主动断开, 不自动重连; 断开后 handler 收到 "disconnect"
     */
    public synchronized void disconnect() {
        // The flag and any pending reconnect are cleared first, so the close that follows only
        // reports disconnect and does not start a new connection.
        mServiceStarted = false;
        mHandler.removeCallbacks(reconnectRunnable);
        if (mClient != null) {
            mClient.close();
        }
    }

    /**
     * 发送文本, 未连接时丢弃
     */
    public synchronized void sendMsg(String msg) {
        // Both the check and the send happen under the same lock, so mClient cannot be swapped
        // between them.
        if (isConnected()) {
            mClient.send(msg);
        } else {
            CalderenLog.d(TAG, "sendMsg not connected : " + msg);
        }
    }

    private void openClient() {
        CalderenLog.d(TAG, "connect " + NetworkConfig.SOCKET_URL);
        // A fresh Client replaces the old reference, and late callbacks from the old one fail
        // isCurrent and are dropped.
        mClient = new Client(URI.create(NetworkConfig.SOCKET_URL));
        // connect returns at once and the handshake runs on the client's own thread; the outcome
        // arrives in onOpen or onClose.
        mClient.connect();
    }

    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (NetworkManager.this) {
                // Checked again when the runnable runs: a disconnect, a stop, or a client opened
                // in the meantime cancels the attempt.
                if (mServiceStarted && (mClient == null || mClient.isClosed())) {
                    openClient();
                }
            }
        }
    };

    /**
     * Server messages and status texts share this one path, so handlers tell them apart by value.
     */
    private void dispatch(String msg) {
        for (ReceiveHandler receiveHandler : mReceiveHandlers) {
            receiveHandler.receive(msg);
        }
    }

    /**
     * websocket 客户端, 回调在它自己的线程; 转到主线程, 且只转发当前连接的事件
     */
    private class Client extends WebSocketClient {

        Client(URI uri) {
            // No extensions are offered, and NetworkConfig.SOCKET_FRAME_PAYLOAD is passed as the
            // draft's size limit.
            super(uri, new Draft_6455(Collections.<IExtension>emptyList(), NetworkConfig.SOCKET_FRAME_PAYLOAD));
        }

        /**
         * Checked on the main thread when a posted event runs, not when it was posted, so a client
         * replaced in between is already stale.
         */
        private boolean isCurrent() {
            synchronized (NetworkManager.this) {
                return mClient == this;
            }
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent()) {
                        mNetworkListener.connect();
                    }
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            // message is final so the posted runnable can carry it to the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent()) {
                        mNetworkListener.msgCallback(message);
                    }
                }
            });
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            CalderenLog.d(TAG, "onClose " + code + " " + reason);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the current client may schedule a reconnect, so closing an old client
                    // after a reconnect does not trigger another one.
                    if (isCurrent()) {
                        mNetworkListener.disconnect();
                        synchronized (NetworkManager.this) {
                            if (mServiceStarted) {
                                // Removing first keeps at most one reconnect pending, even if
                                // several closes arrive.
                                mHandler.removeCallbacks(reconnectRunnable);
                                mHandler.postDelayed(reconnectRunnable, ConnectConfig.NET_CONNECT_INTERVAL);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onError(Exception ex) {
            // Errors are only logged; reconnection is driven only by onClose.
            CalderenLog.e(TAG, "onError " + ex);
        }
    }
}
