package com.calderen.lib.bean;

/**
 * 聊天服务器地址 (tob.getSocketAddress 的 body), 组成 ws://ip:port/ws
 */
public class ChatConfig {
    public String ip;
    public String port;
}
