/*
 * Follows a cancel request for order 91602 through its screens: the goods, the submit screen with
 * a reason, a note and a photo, then the result, the list of cancellations and a cancellation's
 * detail. The test checks the new cancelOrders entry and that the order's handleStatus changed
 * from "0" to "1". It also checks that the uploaded photo can be read back from its stored URL. A
 * finally block removes the added requests and resets handleStatus. The second test shows that
 * without a chosen reason the order stays unchanged.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.calderen.OrdersTestBase;
import com.calderen.android.app.R;
import com.calderen.beans.OrderDetailBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A cancel request with a photo reaches the server and the result screen shows. */
public class CancelOrderSubmitActivityTest extends OrdersTestBase {

    @Test
    public void cancelRequestWithPhotoReachesServer() throws Exception {
        JsonArray apps = mall.getData().getAsJsonArray("cancelOrders");
        int before = apps.size();
        try {
            Bundle bundle = new Bundle();
            // The screen's order bean is built with Gson from the server's own JSON for 91602, so
            // the screens show the goods the server holds.
            bundle.putSerializable("order", new Gson().fromJson(order("91602"), OrderDetailBean.class));
            CancelOrderGoodsActivity goods = launch(SchemeManager.getInstance()
                    .getIntent(androidContext(), "xfq2c://order/cancel_goods", bundle));
            assertTrue(visibleTexts(goods).contains("声悦 无线耳机 A1"));
            tap(goods.findViewById(R.id.btn_submit));
            CancelOrderSubmitActivity submit = followNext();

            tap(submit.findViewById(R.id.cancel_reason));
            // Confirming the reason picker's default choice sets the reason to "质量问题".
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertEquals("质量问题", submit.tvCancelReason.getText().toString());
            submit.editCancelReason.setText("不想要了");
            tap(submit.btnTakePhoto);
            // pickPhoto answers the image picker that the take-photo button opened, returning the
            // stub avatar file.
            pickPhoto(submit);
            tap(submit.btnSubmit);

            CancelOrderResultActivity result = followNext();
            assertTrue(visibleTexts(result).contains("提交结果"));
            JsonObject app = apps.get(apps.size() - 1).getAsJsonObject();
            assertEquals(before + 1, apps.size());
            assertEquals("91602", app.get("orderId").getAsString());
            assertEquals("不想要了", app.get("cancelReason").getAsString());
            assertEquals("1", order("91602").get("handleStatus").getAsString());
            // imgUrl1 holds the address of the uploaded photo. Reading at least one byte from it
            // shows that the upload was stored and can be served.
            try (InputStream in = new URL(app.get("imgUrl1").getAsString()).openStream()) {
                assertTrue(in.read() >= 0);
            }

            // the list of cancellations shows it, and its detail the reason
            tap(result.findViewById(R.id.btn_cancel_list));
            final CancelOrderListActivity cancels = followNext();
            // The cancel-list button also starts the home link. The test takes that intent out of
            // the queue after the list.
            assertEquals("xfq2c://home", nextStarted().getDataString());
            final RecyclerView rows = cancels.findViewById(R.id.cancel_list);
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
            tap(rows.findViewHolderForAdapterPosition(0).itemView);
            CancelOrderDetailActivity detail = followNext();
            waitFor(shows(detail, "不想要了"));
        } finally {
            // Removes the requests added at the end of the array and puts handleStatus back to
            // "0".
            while (apps.size() > before) {
                apps.remove(apps.size() - 1);
            }
            order("91602").addProperty("handleStatus", "0");
        }
    }

    @Test
    public void withoutReasonNothingIsSent() {
        // Only the orderId is passed here, with no order bean.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "91602");
        CancelOrderSubmitActivity submit = launch(SchemeManager.getInstance()
                .getIntent(androidContext(), "xfq2c://order/cancel_submit", bundle));
        submit.editCancelReason.setText("不想要了");
        tap(submit.btnSubmit);
        settle(500);
        // The toast and the unchanged handleStatus "0" show that the request was refused before
        // anything reached the server.
        assertEquals("退货原因为选择", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order("91602").get("handleStatus").getAsString());
    }
}
