/*
 * Tests the after-sales flow against the orders test server, reading and changing its JSON data
 * directly. The first test picks a goods row, chooses exchange, enters a reason, attaches a photo
 * and submits. It then checks the new entry in cancelOrders, finds the application under the
 * after-sales filter of my orders, and cancels it from the progress screen. The finally block
 * removes every added application and clears the fields the flow set on order 91604. The second
 * test checks the two price labels of discounted goods.
 */
package com.calderen.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.calderen.OrdersTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An after-sales application with a photo reaches the server, shows in progress and is closed there. */
public class SalesOrderActivityTest extends OrdersTestBase {

    @Test
    public void applicationReachesServerShowsInProgressAndCloses() {
        JsonArray apps = mall.getData().getAsJsonArray("cancelOrders");
        // The starting count serves both the one-entry check and the cleanup loop.
        int before = apps.size();
        try {
            SalesOrderActivity sales = launch(new Intent(androidContext(), SalesOrderActivity.class));
            waitFor(shows(sales, "迅能 充电宝 10000mAh"));
            ViewGroup list = sales.findViewById(R.id.sales_application_listview);
            tap(rowWith(list, "迅能 充电宝 10000mAh").findViewById(R.id.tv_sale_application));

            FillCauseSaleActivity fill = followNext();
            // The exchange choice is what makes the complete screen show 换货 and the server record
            // serviceType 2.
            tap(fill.changeGoodBtn);
            fill.editCancelReason.setText("充电很慢发热");
            tap(fill.btnTakePhoto);
            // The picked photo is uploaded, so the stored imgUrl1 points under the server's
            // /upload/ path.
            pickPhoto(fill);
            tap(fill.btnSubmit);

            SalesOrderApplicationCompleteActivity complete = followNext();
            assertTrue(visibleTexts(complete).contains("换货"));
            // The new application is taken to be the array's last element.
            JsonObject app = apps.get(apps.size() - 1).getAsJsonObject();
            assertEquals(before + 1, apps.size());
            assertEquals("95605", app.getAsJsonArray("orderDetailIds").get(0).getAsString());
            assertEquals(2, app.get("serviceType").getAsInt());
            assertEquals("充电很慢发热", app.get("cancelReason").getAsString());
            assertTrue(app.get("imgUrl1").getAsString().startsWith(mall.getBaseUrl() + "/upload/"));

            // my orders' after-sales tab lists the application; its row opens its order
            AllOrderActivity orders = open("xfq2c://user/order_list");
            // Before filtering, my orders shows four orders.
            waitFor(() -> orders.mRecyclerView.getAdapter().getItemCount() == 4);
            tap(orders.findViewById(R.id.showCondition));
            tap(orders.findViewById(R.id.applyForReturn));
            // Advancing the main looper by one virtual second lets delayed work posted by the
            // filter run before the list is counted.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // After filtering, only the order with the application remains.
            waitFor(() -> orders.mRecyclerView.getAdapter().getItemCount() == 1);
            tap(orders.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);
            OrderDetailActivity detail = followNext();
            waitFor(shows(detail, "XF2024062091604"));

            // The complete screen is still open underneath, so its progress button can be tapped
            // after visiting the orders.
            tap(complete.btViewProgress);
            SalesOrderActivity progress = followNext();
            waitFor(shows(progress, "待处理"));
            ViewGroup rows = progress.findViewById(R.id.view_progress_list);
            // The progress row is found by the application's own number, which the server
            // assigned.
            tap(rowWith(rows, app.get("cancelOrderNo").getAsString()).findViewById(R.id.tv_cancel_application));
            waitFor(shows(progress, "服务已取消"));
            // Cancelling the application sets its server status to 5.
            assertEquals(5, app.get("status").getAsInt());
        } finally {
            // Pops from the end until the count matches the start again, however many entries the
            // test added.
            while (apps.size() > before) {
                apps.remove(apps.size() - 1);
            }
            // Also clears the after-sales fields the flow left on the second detail line of order
            // 91604.
            JsonObject detail = order("91604").getAsJsonArray("details").get(1).getAsJsonObject();
            detail.remove("handleStatus");
            detail.remove("serviceType");
            detail.remove("status");
        }
    }

    @Test
    public void discountedGoodsShowTheirPriceAndDiscountUnderTheirOwnLabels() {
        SalesOrderActivity sales = launch(new Intent(androidContext(), SalesOrderActivity.class));
        waitFor(shows(sales, "米禾 Note 8 蓝色"));
        ViewGroup list = sales.findViewById(R.id.sales_application_listview);
        tap(rowWith(list, "米禾 Note 8 蓝色").findViewById(R.id.tv_sale_application));
        FillCauseSaleActivity fill = followNext();
        // The labels show the amount with two decimals after a fixed prefix, here 1599 as "售价:¥
        // 1599.00".
        assertEquals("售价:¥ 1599.00", fill.goodsOriginalPrice.getText().toString());
        assertEquals("折后:¥ 1499.00", fill.goodsDiscountPrice.getText().toString());
    }
}
