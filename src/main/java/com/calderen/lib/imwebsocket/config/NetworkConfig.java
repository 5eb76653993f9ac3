package com.calderen.lib.imwebsocket.config;

/**
 * @description 网络框架配置文件类
 */
public class NetworkConfig {
    /**
     * websocket 连接地址
     */
    public static String SOCKET_URL = "";
    /**
     * @Description: websocket Frame的最大长度
     */
    public static final int SOCKET_FRAME_PAYLOAD = 1024 * 4096;
    /**
     * 数据流最大长度，4MByte
     */
    public static final int SOCKET_MSG_PAYLOAD = 1024 * 4096;


}
