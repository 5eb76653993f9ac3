/*
 * Opens the order screens by scheme link as the OrdersTestBase user and checks them against the
 * stub server's orders. The tests cover the list and a detail, the state tabs, search with its
 * kept history, closing an unpaid order, delivery reminders and logistics. The user has four
 * orders. The closing test puts order 91601's status back in a finally block, so the other tests
 * still see it unpaid.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderen.OrdersTestBase;
import com.calderen.android.app.R;
import com.calderen.db.beans.SearchOrderHistoryBean;
import com.calderen.db.utils.SearchOrderHistoryUtil;
import com.calderen.dialog.CallPhoneDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders from the server, the detail with its goods, closing an unpaid order. */
public class AllOrderActivityTest extends OrdersTestBase {

    @Test
    public void listShowsOrdersAndDetailOpensWithGoods() {
        AllOrderActivity list = open("xfq2c://user/order_list");
        waitFor(shows(list, "迅能 充电宝 10000mAh"));
        // newest first: 91604 finished, 91603 on its way
        assertTrue(visibleTexts(list).containsAll(java.util.Arrays.asList("已完成", "待收货", "查看物流")));
        // The user has four orders in all.
        assertEquals(4, list.mRecyclerView.getAdapter().getItemCount());

        // Position 1 is the second-newest order, 91603. Its detail screen shows its order number
        // and its goods.
        list.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        OrderDetailActivity detail = followNext();
        waitFor(shows(detail, "XF2024062891603"));
        assertTrue(visibleTexts(detail).contains("迅能 充电宝 10000mAh"));
    }

    @Test
    public void closingAnUnpaidOrderChangesItOnTheServer() {
        try {
            OrderDetailActivity detail = open("xfq2c://order/detail?id=91601");
            waitFor(shows(detail, "取消订单"));
            // For an unpaid order, the left button asks for confirmation in a dialog. Answering
            // yes makes the server set orderStatus to 6 and closes the detail screen.
            detail.btnLeft.performClick();
            CallPhoneDialog dialog = (CallPhoneDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btn_call_yes).performClick();
            waitFor(() -> detail.isFinishing());
            assertEquals(6, order("91601").get("orderStatus").getAsInt());
        } finally {
            // Status 1 is put back even when an assertion fails, so later tests find 91601 unpaid
            // again.
            order("91601").addProperty("orderStatus", 1);
        }
    }

    @Test
    public void tabFiltersByStateAndSearchKeepsHistory() {
        final AllOrderActivity list = open("xfq2c://user/order_list");
        // Waiting for all four rows first makes sure that the drop to one row comes from the tab's
        // own reload.
        waitFor(() -> list.mRecyclerView.getAdapter().getItemCount() == 4);
        tap(list.findViewById(R.id.finished));
        waitFor(() -> list.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("已完成", list.title.getText().toString());

        // the search keeps the tab's state: only the finished order has the power bank
        tap(list.findViewById(R.id.search));
        SearchOrderActivity search = followNext();
        // The search screen holds two fragments: the history one, where the keyword is typed, and
        // the results one. Their views are looked up once and reused.
        View history = search.mSearchOrderHistoryFragment.getView();
        final RecyclerView results = search.mSearchOrderActivityFragment.getView().findViewById(R.id.recyclerview_content);
        ((TextView) history.findViewById(R.id.tv_search_title_fake)).setText("充电宝");
        tap(history.findViewById(R.id.btn_tv_right));
        waitFor(() -> results.getAdapter().getItemCount() == 1);

        // back to the history: the keyword is kept; a search without match empties the list
        tap(search.mSearchOrderActivityFragment.getView().findViewById(R.id.btn_back));
        settle(100);
        assertTrue(visibleTexts(search).contains("充电宝"));
        ((TextView) history.findViewById(R.id.tv_search_title_fake)).setText("手机壳");
        tap(history.findViewById(R.id.btn_tv_right));
        waitFor(() -> results.getAdapter().getItemCount() == 0);
        // Both the matching keyword and the one with no match are stored in the local search
        // history.
        List<String> kept = new ArrayList<>();
        for (SearchOrderHistoryBean b : SearchOrderHistoryUtil.getInstance().getSearchOrderHistory()) {
            kept.add(b.getKeyWord());
        }
        assertTrue(kept.containsAll(Arrays.asList("充电宝", "手机壳")));
    }

    @Test
    public void remindsDeliveryAndShowsLogistics() {
        final AllOrderActivity list = open("xfq2c://user/order_list");
        waitFor(() -> list.mRecyclerView.getAdapter().getItemCount() == 4);
        // An order has no remindCount until it is first reminded, so the count starts from 0.
        int reminded = order("91602").has("remindCount") ? order("91602").get("remindCount").getAsInt() : 0;
        // Scrolling to the third row lays it out, so findViewHolderForAdapterPosition can return
        // its holder.
        list.mRecyclerView.scrollToPosition(2);
        settle(100);
        // On row 2, order 91602, this button reminds the seller to ship. The server adds one to
        // the order's remindCount.
        tap(list.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_order_charge_now));
        waitFor(() -> "亲，已帮您催促发货了，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reminded + 1, order("91602").get("remindCount").getAsInt());

        // On row 1, order 91603, which is on its way, the same button opens logistics with the
        // carrier, the waybill number and the trace steps.
        tap(list.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_order_charge_now));
        ViewLogisticsActivity logistics = followNext();
        assertTrue(visibleTexts(logistics).containsAll(Arrays.asList("顺丰速运", "SF1601000003", "快件已到达天河营业点", "商家已发货")));
    }
}
