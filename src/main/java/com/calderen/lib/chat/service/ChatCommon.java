package com.calderen.lib.chat.service;

/**
 * 聊天服务的公共状态
 */
public class ChatCommon {
    /**
     * socket 是否已连接 (已发送登录信息)
     */
    public static boolean socketIsConnect = false;
}
