/*
 * Persists one chat message as a row of chat_history through ORMLite and doubles as a multi-type
 * list item whose type is the sender kind held in msgSendType. Only fields marked @DatabaseField
 * are stored; the others live only in memory and come back null or zero after a query. The class
 * also gathers the message-type, sender, content-type, state and column-name constants, builds
 * message ids from the stored uid and the current time, and offers a field-by-field copy.
 */
package com.calderen.db.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calderen.XFQ2CAppApplication;
import com.calderen.toc.lib.base.utils.DateUtil;
import com.calderen.toc.lib.base.utils.UserUtils;

@DatabaseTable(tableName = "chat_history")
public class ChatHistoryDB extends MultiItemEntity {
    /**
     * Protocol message types; MSG_TYPE_LOGIN is the type sent in the chat login payload that
     * AppCommon builds.
     */
    public static final int MSG_TYPE_IM_REPLY = 0;
    public static final int MSG_TYPE_LOGIN = 1;
    public static final int MSG_TYPE_MSG_SEND = 2;
    public static final int MSG_TYPE_SET_OFFLINE_STATE = 3;
    public static final int MSG_TYPE_QUERY_ONLINE = 4;
    public static final int MSG_TYPE_NEW_CLIENT = 5;
    public static final int MSG_TYPE_AUTO_REPLY = 6;
    public static final int MSG_TYPE_CLIENT_CHANGE = 7;
    public static final int MSG_TYPE_QUERY_AUTO_REPLY = 8;

    /**
     * Sender kinds, also used as adapter item types through setMsgSendType and getItemType.
     */
    public static final int SEND_FROM_ME = 1;
    public static final int SEND_FROM_OTHER = 2;

    public static final int MSG_CONTENT_TYPE_NOTICE = 0;
    public static final int MSG_CONTENT_TYPE_TEXT = 1;
    public static final int MSG_CONTENT_TYPE_IMG = 2;
    public static final int MSG_CONTENT_TYPE_ACTIVITY = 3;//活动
    public static final int MSG_CONTENT_TYPE_PROD = 4;//商品
    public static final int MSG_CONTENT_TYPE_VOICE = 5;//语音
    public static final int MSG_CONTENT_TYPE_LOCATION = 6;//位置
    public static final int MSG_CONTENT_TYPE_CARD = 10;

    /**
     * These strings equal the field names below, which ORMLite uses as column names when no
     * columnName is given, so a renamed field no longer matches its constant.
     */
    public static final String COL_NAME_OPEN_USER_ID = "openUserId";
    public static final String COL_NAME_GROUPID = "groupid";
    public static final String COL_NAME_STATUS = "status";
    public static final String COL_NAME_FROM_ID = "fromid";
    public static final String COL_NAME_TO_ID = "toid";
    public static final String COL_NAME_MSG_ID = "msgid";

    public static final int CHAT_IS_GROUP = 1;
    public static final int CHAT_IS_COMPANY_GROUP = 2;
    public static final int CHAT_IS_GUIDE_TO_GUIDE = 3;

    /**
     * Local auto-increment key assigned on insert, separate from msgid.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private boolean isRead;
    @DatabaseField
    private String status;//消息状态-1 发送中 0发送成功 1发送失败
    @DatabaseField
    private String type;
    @DatabaseField
    private String fromid;//发消息的用户
    @DatabaseField
    private String msg;//消息内容
    //消息类型
    @DatabaseField
    private String msgtype;
    @DatabaseField
    private String toid;//收消息的用户
    @DatabaseField
    private String groupid;
    @DatabaseField
    private String localData;
    @DatabaseField
    private String sendTime;
    @DatabaseField
    private String openUserId;//对应的openUserId
    /**
     * Unique index: inserting a second row with the same msgid fails, so each stored message needs
     * its own id, for example one from generateMsgId.
     */
    @DatabaseField(uniqueIndex = true)
    private String msgid;
    @DatabaseField
    private int isgroupmsg; //1群聊消息 单聊消息
    private String custid;

    private String autoreplymsg;
    private String starttime;
    private String endtime;
    private String orgid;
    @DatabaseField
    private int msgSendType;//消息类型 1：自己发送 2：别人发送

    /**
     * String values of status, so compare them with equals rather than as numbers.
     */
    public static final String MSG_STATE_SEND_INPROGRESS = "-1";
    public static final String MSG_STATE_SEND_SUCCESS = "0";
    public static final String MSG_STATE_SEND_FAIL = "1";
    private String rootCode;

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getRootCode() {
        return rootCode;
    }

    public void setRootCode(String rootCode) {
        this.rootCode = rootCode;
    }
    @DatabaseField
    private String fromname;

    /**
     * Defaults to "1" and is not persisted, so a row read back always carries "1" here.
     */
    private String userType = "1";//1用户  2导购
    private int msg_property;  //1消息免打扰
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(String openUserId) {
        this.openUserId = openUserId;
    }

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public int getMsgSendType() {
        return msgSendType;
    }

    public void setMsgSendType(int msgSendType) {
        // Keeps the base class's item type in step with msgSendType; getItemType below reads
        // msgSendType anyway, so the two agree either way.
        setItemType(msgSendType);
        this.msgSendType = msgSendType;
    }


    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public int getIsgroupmsg() {
        return isgroupmsg;
    }

    public void setIsgroupmsg(int isgroupmsg) {
        this.isgroupmsg = isgroupmsg;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getAutoreplymsg() {
        return autoreplymsg;
    }

    public void setAutoreplymsg(String autoreplymsg) {
        this.autoreplymsg = autoreplymsg;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getLocalData() {
        return localData;
    }

    public void setLocalData(String localData) {
        this.localData = localData;
    }

    /**
     * 生成msgid
     *
     * @return msgId
     */
    public static final String generateMsgId() {
        // Builds "ANDROID" + stored uid + DateUtil.getNow(). Two ids for the same uid collide, and
        // then hit the msgid unique index, whenever getNow returns the same value for both calls.
        return "ANDROID" + UserUtils.getUid(XFQ2CAppApplication.getInstance()) + DateUtil.getNow();
    }

    public int getMsg_property() {
        return msg_property;
    }

    public void setMsg_property(int msg_property) {
        this.msg_property = msg_property;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    /**
     * Returns msgSendType, so a message from me (1) and one from another (2) pick different item
     * layouts, and a message never given a sender reports 0.
     */
    @Override
    public int getItemType() {
        return getMsgSendType();
    }

    /**
     * Copies most message fields by hand without Object.clone. id, isRead, localData, msgSendType,
     * autoreplymsg, starttime and endtime are not copied, so the copy has id 0, isRead false, item
     * type 0 and userType "1". The copy keeps the same msgid, so storing it beside the source row
     * fails the unique index.
     */
    @Override
    public ChatHistoryDB clone() {
        ChatHistoryDB bean = new ChatHistoryDB();
        bean.status = this.status;
        bean.type = this.type;
        bean.msg = this.msg;
        bean.fromid = this.fromid;
        bean.msgtype = this.msgtype;
        bean.sendTime = this.sendTime;
        bean.openUserId = this.openUserId;
        bean.toid = this.toid;
        bean.custid = this.custid;
        bean.msgid = this.msgid;
        bean.isgroupmsg = this.isgroupmsg;
        bean.groupid = this.groupid;
        bean.orgid = this.orgid;
        bean.rootCode = this.rootCode;
        bean.msg_property = this.msg_property;
        bean.fromname = this.fromname;
        return bean;
    }
}
