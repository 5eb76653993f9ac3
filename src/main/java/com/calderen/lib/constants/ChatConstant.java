/*
 * Holds string key constants for passing a chat target's id, name, avatar, group flag and share
 * flag, as their comments describe.
 */
package com.calderen.lib.constants;

public class ChatConstant {
    /**
     * 消息跳转
     */
    public static final String INTENT_CHAT_CONTACT_TO_ID = "toid";  //跳转用户ID
    public static final String INTENT_CHAT_CONTACT_TO_NAME = "toname";  //跳转用户NAME
    public static final String INTENT_CHAT_CONTACT_TO_AVATER = "userface";  //跳转用户头像
    public static final String INTENT_CHAT_CONTACT_IS_GROUP = "com.calderen.android.app.isGroup";  //是否为群
    public static final String INTENT_CHAT_CONTACT_TO_SHARE = "share";  //分享跳转
}
