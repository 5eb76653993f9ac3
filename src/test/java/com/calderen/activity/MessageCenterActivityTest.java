package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: message types with unread marks, a type's messages, a message's page; listed messages become read. */
public class MessageCenterActivityTest extends GuidesTestBase {

    @Test
    public void showsTypesThenMessagesThenThePage() {
        login("13800001202", "120200");
        JsonObject msg = null;
        for (JsonElement e : mall.getData().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 6101) {
                msg = e.getAsJsonObject();
            }
        }
        try {
            MessageCenterActivity center = open("xfq2c://message");
            final RecyclerView types = center.findViewById(R.id.message_list);
            waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
            View orders = row(types, 0);
            assertEquals("订单消息", ((TextView) orders.findViewById(R.id.message_title)).getText().toString());
            assertEquals(View.VISIBLE, orders.findViewById(R.id.message_corner).getVisibility());
            assertEquals(View.GONE, row(types, 1).findViewById(R.id.message_corner).getVisibility());

            orders.performClick();
            MessageListActivity list = followNext();
            final RecyclerView messages = list.findViewById(R.id.message_list);
            waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
            View first = row(messages, 0);
            assertEquals("测试订单消息", ((TextView) first.findViewById(R.id.message_detail)).getText().toString());
            assertTrue(msg.get("read").getAsBoolean());

            first.performClick();
            assertEquals("com.calderen.activity.SysAboutUsActivity", waitForNextStarted().getComponent().getClassName());

            MessageCenterActivity again = open("xfq2c://message");
            final RecyclerView types2 = again.findViewById(R.id.message_list);
            waitFor(() -> types2.getAdapter() != null && types2.getAdapter().getItemCount() == 3);
            assertEquals(View.GONE, row(types2, 0).findViewById(R.id.message_corner).getVisibility());
        } finally {
            msg.addProperty("read", false);
        }
    }
}
