/*
 * Holds websocket timing in milliseconds: reconnect delay, heartbeat interval, and the heartbeat
 * message text.
 */
package com.calderen.lib.imwebsocket.config;

/**
 * 网络连接配置类
 */
public class ConnectConfig {
    //这个是当网络连接失败后，5秒后再次尝试连接网络
    public static long NET_CONNECT_INTERVAL=5000;//5000；
    //这个是间隔一定时间发送心跳，告诉服务器这边还连着
    public static long SOCKET_HEART_BEAT_RATE=25000;//25s发送一次；
    public static final String SOCKET_HEART_BEAT_MSG="~#QK#~";
}
