/*
 * Stand-in for the Getui push SDK: there is no push server or push service. initialize records the
 * app's context; turnOnPush/turnOffPush switch delivery on and off; getClientid gives a fixed id for
 * this app. A test delivers a pass-through message with deliverPayload, which sends the broadcast
 * the app's push receiver reads: action ACTION_MESSAGE, limited to the app's package, with the
 * extras "action" = 10001 (a message), "payload" (the bytes), "taskid" and "messageid".
 * The app's receiver must be registered for ACTION_MESSAGE (manifest intent-filter).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.UUID;

public class PushManager {

    /**
     * Broadcast action of a delivered message.
     */
    public static final String ACTION_MESSAGE = "com.igexin.sdk.standin.MESSAGE";

    /**
     * Value of the "action" extra for a pass-through message.
     */
    private static final int ACTION_MESSAGE_DATA = 10001;

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private boolean pushOn = true;
    private int messageCount;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records the app's context. A new application (a new app process, or a new test) starts with
     * push switched on.
     */
    public synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (this.context != appContext) {
            this.context = appContext;
            this.pushOn = true;
            this.messageCount = 0;
        }
    }

    /**
     * A fixed id made from the app's package name, or null before initialize.
     */
    public synchronized String getClientid(Context context) {
        if (this.context == null) {
            return null;
        }
        return UUID.nameUUIDFromBytes(this.context.getPackageName().getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "");
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = true;
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
    }

    public synchronized boolean isPushTurnedOn() {
        return pushOn;
    }

    /**
     * There is no push server to receive the receipt; it is accepted as sent.
     */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return true;
    }

    /**
     * Delivers a pass-through message to the app as the push service would. Returns false, and
     * sends nothing, before initialize or while push is turned off. The broadcast is handled on the
     * main looper.
     */
    public boolean deliverPayload(Context context, byte[] payload) {
        int n;
        synchronized (this) {
            if (this.context == null || !pushOn) {
                return false;
            }
            n = ++messageCount;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", ACTION_MESSAGE_DATA);
        bundle.putByteArray("payload", payload);
        bundle.putString("taskid", "standin-task-" + n);
        bundle.putString("messageid", "standin-message-" + n);
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
        return true;
    }
}
