/*
 * A single hook for passing an unread message count to the main screen.
 */
package com.calderen.interfaces;

/**
 * 首页通知主页面未读消息数
 */
public interface MainActivityInterface {

    void setMsgNum(int num);
}
