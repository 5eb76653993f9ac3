/*
 * Turns push broadcasts from the PushManager SDK into system notifications. For action 10001 it
 * acknowledges the message, decodes the payload as a PushBean and picks a notification style from
 * its payload mode. For action 10002 it only logs the client id. Notification ids come from a
 * counter kept as a string in SharePrefUtils. The counter is read on every broadcast and written
 * back after a payload is handled, so successive pushes get distinct ids instead of replacing each
 * other.
 */
package com.calderen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.trioly.utils.GsonUtils;
import com.calderen.beans.PushBean;
import com.calderen.beans.PushPayload;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.NotificationUtil;
import com.calderen.utils.SharePrefUtils;

public class XfqPushReceiver extends BroadcastReceiver
{
    private static final String TAG = XfqPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        // Integer.parseInt throws NumberFormatException if the stored id is not a decimal integer.
        // This runs before the switch, so such a value makes onReceive throw for every action.
        int notificationId = Integer.parseInt(SharePrefUtils.getShareNotificationId());
        switch (bundle.getInt("action"))
        {
            case 10001 :
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                CalderenLog.d(TAG, "第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null)
                {
                    // new String(payload) decodes the bytes with the platform default charset.
                    String data = new String(payload);
                    CalderenLog.d(TAG, data);
                    try
                    {
                        PushBean pushBean = GsonUtils.getGson().fromJson(data, PushBean.class);
                        // A missing payload object shows nothing, but the code still falls through
                        // and saves the unchanged counter.
                        if (pushBean.getPayload() != null)
                        {
                            PushPayload pushPayload = pushBean.getPayload();
                            NotificationUtil notification = NotificationUtil.getInstance();
                            //mode=0 纯文本
                            if (pushPayload.getMode().equals("0"))
                            {
                                notification.setNotificationUtilOption(context, pushBean.getTitle(),
                                        pushBean.getContent());
                                Intent pushIntent = new Intent();
                                // Mode 0 attaches an Intent with no action or data, unlike the
                                // other modes, which open the payload URL.
                                notification.showNotification(pushIntent, notificationId++);
                            }
                            else
                                //mode=1 点击并链接到网页
                                if (pushPayload.getMode().equals("1"))
                            {
                                notification.setNotificationUtilOption(context, pushBean.getTitle(),
                                        pushBean.getContent());
                                Intent pushIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushPayload.getUrl()));
                                notification.showNotification(pushIntent, notificationId++);
                            }
                            else
                                //mode=2 点击跳转到聊天界面
                                if (pushPayload.getMode().equals("2"))
                            {
                                // For mode 2 the content field is itself JSON for a ChatHistoryDB
                                // row. Only its sender id is used, and the notification shows a
                                // fixed unread-message text instead of the raw content.
                                ChatHistoryDB his = GsonUtils.getGson().fromJson(pushBean.getContent(),
                                        ChatHistoryDB.class);
                                //如果消息来自自己 不需要推送
                                if (!his.getFromid().equals(UserUtils.getUid(context)))
                                {
                                    notification.setNotificationUtilOption(context, pushBean.getTitle(), "您有一条新的未读消息");
                                    Intent pushIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushPayload.getUrl()));
                                    notification.showNotification(pushIntent, notificationId++);
                                }
                            }
                            //其他mode 点击并链接到网页
                            else
                            {
                                notification.setNotificationUtilOption(context, pushBean.getTitle(),
                                        pushBean.getContent());
                                Intent pushIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushPayload.getUrl()));
                                notification.showNotification(pushIntent, notificationId++);
                            }
                        }
                        // Example: if the stored value is "5" and one notification is shown, that
                        // notification uses id 5 and "6" is saved. An exception before this line,
                        // such as a null mode or malformed JSON, is caught below and leaves the
                        // stored counter as it was.
                        SharePrefUtils.setShareNotificationId("" + notificationId);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            // Action 10002 carries the client id assigned by the push service; it is only logged
            // here, not stored.
            case 10002 :
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                CalderenLog.d(TAG, "XfqPushReceiver client id : " + cid);
                break;
        }
    }
}
