package com.calderen.activity;

import android.view.View;

import com.calderen.OrdersTestBase;
import com.calderen.android.app.R;
import com.calderen.dialog.CallPhoneDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: my orders from the server, the detail with its goods, closing an unpaid order. */
public class AllOrderActivityTest extends OrdersTestBase {

    @Test
    public void listShowsOrdersAndDetailOpensWithGoods() {
        AllOrderActivity list = open("xfq2c://user/order_list");
        waitFor(shows(list, "迅能 充电宝 10000mAh"));
        // newest first: 91604 finished, 91603 on its way
        assertTrue(visibleTexts(list).containsAll(java.util.Arrays.asList("已完成", "待收货", "查看物流")));
        assertEquals(4, list.mRecyclerView.getAdapter().getItemCount());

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
            detail.btnLeft.performClick();
            CallPhoneDialog dialog = (CallPhoneDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btn_call_yes).performClick();
            waitFor(() -> detail.isFinishing());
            assertEquals(6, order("91601").get("orderStatus").getAsInt());
        } finally {
            order("91601").addProperty("orderStatus", 1);
        }
    }
}
