/*
 * Drives the push receiver end to end. Each test builds a push bean as JSON, with a title, content
 * and a payload holding mode and url, and hands its UTF-8 bytes to PushManager.deliverPayload. It
 * then waits and reads the newest notification from Robolectric's shadow notification manager. The
 * notification's content intent shows which screen a tap would start, covering mode 1 (linked
 * page), mode 0 (plain text) and mode 2 (chat).
 */
package com.calderen.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calderen.JobTestBase;
import com.calderen.activity.WebActivity;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message shows a notification that opens the screen of its xfq2c:// link. */
public class XfqPushReceiverTest extends JobTestBase {

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) androidContext().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Delivers a push payload as the push service would and lets the receiver run. */
    private static void push(String title, String content, String mode, String url) {
        JsonObject payload = new JsonObject();
        payload.addProperty("mode", mode);
        payload.addProperty("url", url);
        JsonObject bean = new JsonObject();
        bean.addProperty("title", title);
        bean.addProperty("content", content);
        bean.add("payload", payload);
        // Delivery must report true, so a rejected payload fails the test here rather than later
        // on a missing notification.
        assertTrue(PushManager.getInstance().deliverPayload(androidContext(), bean.toString().getBytes(StandardCharsets.UTF_8)));
        // Gives the receiver 200 ms to build and post the notification before the caller reads it.
        settle(200);
    }

    private static Notification last() {
        List<Notification> all = notifications().getAllNotifications();
        // The newest notification is the last in the list; with none posted this throws
        // IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    @Test
    public void pushOpensItsLinkedScreen() throws Exception {
        String page = mall.getBaseUrl() + "/web/share.html";
        // The page is URL-encoded into the link's url parameter, so getQueryParameter must decode
        // it back to exactly page for the final assertion.
        push("新品上市", "星耀 P10 到店了", "1", "xfq2c://web?url=" + URLEncoder.encode(page, "UTF-8"));
        Notification n = last();
        assertEquals("新品上市", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("星耀 P10 到店了", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        WebActivity web = launch(tap);
        assertEquals(page, web.getIntent().getData().getQueryParameter("url"));
    }

    @Test
    public void modesTextAndChat() {
        // Uid 1003 matches the fromid of the third push, which is what keeps that message from
        // being announced.
        UserUtils.setUid(androidContext(), "1003");
        // mode 0: plain text, nothing to open
        push("通知", "今天店休", "0", null);
        assertEquals(1, notifications().size());
        // A mode 0 notification still has a tap intent, but one naming no component, so no screen
        // opens.
        assertNull(shadowOf(last().contentIntent).getSavedIntent().getComponent());
        // mode 2: a chat message from someone else is announced, one from oneself is not
        push("导购小李", "{\"fromid\":\"2001\",\"msg\":\"在吗\"}", "2", "xfq2c://chat/guide");
        assertEquals(2, notifications().size());
        assertEquals("您有一条新的未读消息", last().extras.getString(Notification.EXTRA_TEXT));
        assertEquals("com.calderen.activity.ChatActivity",
                shadowOf(last().contentIntent).getSavedIntent().getComponent().getClassName());
        push("我", "{\"fromid\":\"1003\",\"msg\":\"好的\"}", "2", "xfq2c://chat/guide");
        assertEquals(2, notifications().size());
    }
}
