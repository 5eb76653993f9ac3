/*
 * Checks three member screens against the test server's data: taking a card in the card centre,
 * the points balance with its record, and the user's coupons split into unused, used and expired
 * tabs. The card test changes shared server data, so in finally it puts back a deep copy of the
 * user cards list and resets the first card's remaining count. Each test waits on the screen's own
 * text or item count before asserting.
 */
package com.calderen.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderen.GuidesTestBase;
import com.calderen.activity.BalanceIntegralActivity;
import com.calderen.activity.CardMgrActivity;
import com.calderen.android.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The card centre gets a card once (kept by the server); my coupons by state; the points and their record. */
public class DiscoveryNewFragmentTest extends GuidesTestBase {

    @Test
    public void getsACardOnceAndItIsKept() {
        login("13800001202", "120200");
        JsonArray custCards = mall.getData().getAsJsonArray("custCards");
        // A deep copy is needed because custCards itself grows when the card is taken, and a plain
        // reference would restore nothing.
        JsonArray before = custCards.deepCopy();
        // card801 is the first entry of cards, and finally sets its activityRemain back to 60.
        JsonObject card801 = mall.getData().getAsJsonArray("cards").get(0).getAsJsonObject();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DiscoveryNewFragment.newInstance()).commitNow();
            final RecyclerView cards = host.findViewById(R.id.card_recyclerview);
            // Four cards are listed: row 0 is not yet taken and row 1 is already taken.
            waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 4);
            View first = row(cards, 0);
            assertEquals("满1000减100", ((TextView) first.findViewById(R.id.coupon_name)).getText().toString());
            assertEquals(View.VISIBLE, first.findViewById(R.id.coupon_not_rabbed_ll).getVisibility());
            assertEquals(View.VISIBLE, row(cards, 1).findViewById(R.id.coupon_rabbed_ll).getVisibility());

            first.findViewById(R.id.coupon_click_receive).performClick();
            waitFor(() -> "领券成功".equals(ShadowToast.getTextOfLatestToast()));
            // Exactly one record is appended, for user 1202 and card 801, as the last entry.
            assertEquals(before.size() + 1, custCards.size());
            JsonObject got = custCards.get(custCards.size() - 1).getAsJsonObject();
            assertEquals("1202", got.get("custId").getAsString());
            assertEquals(801, got.get("cardId").getAsInt());
            // Row 0 is looked up again instead of reusing first, because the wait is on whatever
            // view is now bound at position 0.
            waitFor(() -> cards.getAdapter().getItemCount() == 4
                    && row(cards, 0).findViewById(R.id.coupon_rabbed_ll).getVisibility() == View.VISIBLE);

            // twice, or a card none are left of: the server refuses and the screen shows why
            row(cards, 0).findViewById(R.id.coupon_click_receive).performClick();
            waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
            row(cards, 2).findViewById(R.id.coupon_click_receive).performClick();
            waitFor(() -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
            // Neither refused attempt adds a record, so the count stays one above the starting
            // size.
            assertEquals(before.size() + 1, custCards.size());
        } finally {
            mall.getData().add("custCards", before);
            card801.addProperty("activityRemain", 60);
        }
    }

    @Test
    public void showsPointsAndTheirRecord() {
        login("13800001202", "120200");
        BalanceIntegralActivity points = launch(new Intent(androidContext(), BalanceIntegralActivity.class));
        final TextView available = points.findViewById(R.id.tv_available_points);
        final RecyclerView record = points.findViewById(R.id.balance_integral_recyclerView);
        // The test waits on both conditions so that neither the balance nor the record list is
        // read before it is set.
        waitFor(() -> "700".equals(available.getText().toString()) && record.getAdapter() != null);
        assertEquals(1, record.getAdapter().getItemCount());
        View line = row(record, 0);
        assertEquals("+700", ((TextView) line.findViewById(R.id.tv_balance_integral_num)).getText().toString());
        // The single record is +700 for one order, which matches the 700 balance above.
        assertEquals("订单：XF2024070190201", ((TextView) line.findViewById(R.id.tv_order_num)).getText().toString());
    }

    @Test
    public void myCouponsShowByState() {
        login("13800001201", "120100");
        final CardMgrActivity mine = open("xfq2c://card/center");
        final RecyclerView list = mine.findViewById(R.id.recyclerview_content);
        // The row(list, 0) check ensures a row is bound before the texts are read.
        waitFor(() -> row(list, 0) != null && visibleTexts(mine).contains("满1000元使用"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(mine).containsAll(Arrays.asList("¥", "100.0", "抵扣券", "有效期: 2024-01-01—2030-12-31")));

        // The used tab shows a different single coupon, and the unused one is gone.
        mine.findViewById(R.id.used).performClick();
        waitFor(() -> row(list, 0) != null && visibleTexts(mine).contains("流量券 1G"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(visibleTexts(mine).contains("满1000元使用"));

        mine.findViewById(R.id.expire).performClick();
        // The expired tab shows its empty message, and the used coupon no longer appears.
        waitFor(() -> row(list, 0) != null && visibleTexts(mine).contains("您还没有过期的卡券"));
        assertFalse(visibleTexts(mine).contains("流量券 1G"));
    }
}
