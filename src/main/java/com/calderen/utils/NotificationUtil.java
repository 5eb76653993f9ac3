/*
 * Posts notifications from a singleton that keeps its settings between calls.
 * setNotificationUtilOption must run first: it supplies the context, creates the notification
 * manager and builder once, and sets icon, title and content. showNotification then builds from
 * those values and sets the tap action to an intent that SchemeManager resolves from the given
 * intent's data string.
 */
package com.calderen.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.schema.SchemeManager;

public class NotificationUtil {
    private static NotificationUtil instance;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private Context ctx;

    /**
     * Default small icon; only a positive value replaces it, so the two-argument overload, which
     * passes 0, keeps whatever icon was set last.
     */
    private int recIcon= R.mipmap.image_jinjielogo;
    private String title ="";
    private String content="";

    public static NotificationUtil getInstance(){
        if(instance==null)instance = new NotificationUtil();
        return instance;
    }

    public void setNotificationUtilOption(Context ctx, String title,String content){
        setNotificationUtilOption(ctx,0,title,content);
    }

    /**
     * Manager and builder come from the first context and are reused; later calls only change the
     * context, icon, title and content.
     */
    public void setNotificationUtilOption(Context ctx, int recIcon, String title, String content){
        this.ctx= ctx;

        if (mNotificationManager==null){
            mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (mBuilder==null) {
            mBuilder = new NotificationCompat.Builder(ctx);
        }

        if (recIcon>0)   this.recIcon = recIcon;

        this.title =title;
        this.content = content;
    }

    /**
     * Needs a prior setNotificationUtilOption call, since the builder and manager are null until
     * then; posting again with the same id replaces that notification.
     */
    public void showNotification(Intent notificationIntent,int id){
        // The shared builder is reused, so every field set here overwrites what the previous
        // notification used.
        mBuilder.setContentTitle(title)
                .setContentText(content)
                .setTicker(ctx.getString(com.pizidea.imagepicker.R.string.app_name)+"："+"新消息！")//第一次提示消息的时候显示在通知栏上
                .setContentIntent(getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT,notificationIntent))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)//设置该通知优先级
                .setDefaults(Notification.DEFAULT_VIBRATE )
                .setSmallIcon(recIcon)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(),R.mipmap.icon));
        Notification notification = mBuilder.build();
        // Assigning rather than OR-ing sets auto-cancel as the only flag, so the notification is
        // dismissed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(id, notification);
    }

    private PendingIntent getDefalutIntent(int flags,Intent notificationIntent){
        // 链接(xfq2c://)由SchemeManager解析成打开对应界面的intent
        Intent intent = SchemeManager.getInstance().getIntent(ctx, notificationIntent.getDataString(), null);
        // Falls back to the raw intent when SchemeManager cannot resolve it; with request code 100
        // and FLAG_UPDATE_CURRENT, notifications whose intents match (extras are not compared)
        // share one PendingIntent whose extras are updated.
        PendingIntent pendingIntent= PendingIntent.getActivity(ctx, 100, intent != null ? intent : notificationIntent, flags);
        return pendingIntent;
    }

}
