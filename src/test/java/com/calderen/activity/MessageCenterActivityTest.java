/*
 * Drives the message center against the test server's data after logging one user in. The first
 * test opens the type list, checks which rows carry the unread corner, follows the first type to
 * its messages and one message to its page, then reopens the center to see the corner gone.
 * Listing a message is what marks it read. The second test follows the second type to a paged list
 * and fakes upward drags on the pull frame to load page 2 and then an empty page 3. The first test
 * changes message 6101 in the shared server data and sets its read flag back to false in a finally
 * block.
 */
package com.calderen.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Message types with unread marks, a type's messages, a message's page; listed messages become read. */
public class MessageCenterActivityTest extends GuidesTestBase {

    @Test
    public void showsTypesThenMessagesThenThePage() {
        login("13800001202", "120200");
        // Holds message 6101 from the server data so the test can check the read flag that the
        // listing sets, and so the finally block can reset it.
        JsonObject msg = null;
        for (JsonElement e : mall.getData().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 6101) {
                msg = e.getAsJsonObject();
            }
        }
        try {
            MessageCenterActivity center = open("xfq2c://message");
            final RecyclerView types = center.findViewById(R.id.message_list);
            // The adapter is null until the types arrive, so the wait checks for a non-null
            // adapter before it checks for exactly three rows.
            waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
            View orders = row(types, 0);
            assertEquals("订单消息", ((TextView) orders.findViewById(R.id.message_title)).getText().toString());
            // The first type shows the corner and the second does not, so the corner follows each
            // type's own unread messages.
            assertEquals(View.VISIBLE, orders.findViewById(R.id.message_corner).getVisibility());
            assertEquals(View.GONE, row(types, 1).findViewById(R.id.message_corner).getVisibility());

            orders.performClick();
            MessageListActivity list = followNext();
            final RecyclerView messages = list.findViewById(R.id.message_list);
            waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
            View first = row(messages, 0);
            assertEquals("测试订单消息", ((TextView) first.findViewById(R.id.message_detail)).getText().toString());
            // The message was only listed here, never opened, yet its server copy is already
            // marked read.
            assertTrue(msg.get("read").getAsBoolean());

            first.performClick();
            // Only the class name of the started intent is checked; that screen is never launched.
            assertEquals("com.calderen.activity.SysAboutUsActivity", waitForNextStarted().getComponent().getClassName());

            MessageCenterActivity again = open("xfq2c://message");
            final RecyclerView types2 = again.findViewById(R.id.message_list);
            waitFor(() -> types2.getAdapter() != null && types2.getAdapter().getItemCount() == 3);
            // The corner on the first type is now gone because its one unread message was read by
            // the listing.
            assertEquals(View.GONE, row(types2, 0).findViewById(R.id.message_corner).getVisibility());
        } finally {
            // Sets the shared server record back to unread so later tests see the same data.
            msg.addProperty("read", false);
        }
    }

    /** Pulling up at the end of a type's list appends the next page; an empty page adds nothing. */
    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() throws Exception {
        login("13800001202", "120200");
        MessageCenterActivity center = open("xfq2c://message");
        final RecyclerView types = center.findViewById(R.id.message_list);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        row(types, 1).performClick();
        MessageListActivity list = followNext();
        final RecyclerView messages = list.findViewById(R.id.message_list);
        // The first page of this type holds ten messages.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 10);

        View frame = list.findViewById(R.id.store_house_ptr_frame);
        pullUp(messages, frame);
        // The second page adds two rows: 10 + 2 = 12.
        waitFor(() -> messages.getAdapter().getItemCount() == 12);
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so row
        // 11 is scrolled into view and laid out first.
        messages.scrollToPosition(11);
        settle(100);
        assertEquals("系统公告11", ((TextView) messages.findViewHolderForAdapterPosition(11).itemView
                .findViewById(R.id.message_detail)).getText().toString());

        // page 3 is empty: the screen keeps its rows and stays on the page it asked for
        pullUp(messages, frame);
        settle(500);
        assertEquals(12, messages.getAdapter().getItemCount());
        // pageNo is private, so reflection reads it; it is 3 after the empty third page rather
        // than going back to 2.
        java.lang.reflect.Field pageNo = MessageListActivity.class.getDeclaredField("pageNo");
        pageNo.setAccessible(true);
        assertEquals(3, pageNo.getInt(list));
    }

    /** Scrolls the list to its end and moves a finger up over the frame. */
    private static void pullUp(RecyclerView list, View frame) {
        // Starts the drag with the last row showing, because loading more is tested at the end of
        // the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        long down = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        // Worked drag: the finger goes down at 80% of the frame height and moves up 40 px every 10
        // ms for five steps (y-40 … y-200). It is lifted at y-200 after 60 ms. Every event shares
        // the same down time.
        float y = frame.getHeight() * 0.8f;
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
    }
}
