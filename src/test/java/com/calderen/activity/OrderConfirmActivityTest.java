package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calderen.JobTestBase;
import com.calderen.OrderTestData;
import com.calderen.android.app.R;
import com.calderen.beans.CardTicketBean;
import com.calderen.beans.CoupPriceTotal;
import com.calderen.beans.CustomerDeliverAddr;
import com.calderen.beans.Details;
import com.calderen.beans.GetOfferMoney;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: confirm and create an order from the selected cart goods. */
public class OrderConfirmActivityTest extends JobTestBase {

    private OrderConfirmActivity confirm;
    private int ordersBefore;

    @Before
    public void setUp() {
        OrderTestData.login();
        CartBeanUtil.getInstance().clearCart(CartBeanUtil.getInstance().getMyCartInfo());
        OrderTestData.addToCart("10031", 1);
        OrderTestData.selectAll();
        ordersBefore = mall.getOrdersOf(OrderTestData.PHONE).size();
        confirm = open("xfq2c://order/confirm");
        // the freight of toc.goodsExpressPrice and the coupons of tob.queryGoodsUserCard
        waitFor(() -> text(R.id.tv_order_confirm_delivery_price).equals("+ ¥ 8.00")
                && text(R.id.tv_custom_coupon).equals("1张可用优惠券"));
    }

    private String text(int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    /** The delivery screen's answer for home delivery to the user's own address (addrId 7501). */
    private void chooseAddress(String payWay) {
        confirm.findViewById(R.id.tv_order_confirm_select_delivery).performClick();
        Intent asked = nextStarted();
        assertEquals("com.calderen.activity.SelectDeliveryNewActivity", asked.getComponent().getClassName());
        JsonObject addr = null;
        for (JsonElement e : mall.getData().getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("addrId").getAsInt() == 7501) {
                addr = e.getAsJsonObject();
            }
        }
        Intent data = new Intent();
        data.putExtra("com.calderen.toc.lib.base.data", new Gson().fromJson(addr, CustomerDeliverAddr.class));
        data.putExtra("payWay", payWay);
        shadowOf(confirm).receiveResult(asked, Activity.RESULT_OK, data);
        settle(50);   // ButterKnife takes clicks again once the main looper ran
    }

    private JsonObject newOrder() {
        waitFor(() -> mall.getOrdersOf(OrderTestData.PHONE).size() > ordersBefore);
        List<JsonObject> orders = mall.getOrdersOf(OrderTestData.PHONE);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void createsOrderWithAddressAndGoesToCashier() {
        assertEquals("实付款：¥ 107.00", text(R.id.tv_order_confirm_total_price));
        chooseAddress("线上支付");
        assertEquals("新港中路5号", text(R.id.tv_custom_address).replace("广东省广州市海珠区", ""));
        confirm.findViewById(R.id.btn_submit).performClick();

        Intent next = waitForNextStarted();
        JsonObject order = newOrder();
        assertEquals(2, order.get("shippingModel").getAsInt());
        assertEquals(10700, order.get("realPay").getAsInt());
        assertTrue(order.get("expressAddress").getAsString().contains("新港中路5号"));
        assertEquals(CashierActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(CartBeanUtil.getInstance().getMyCartInfo().isEmpty());
        CashierActivity cashier = launch(next);
        assertTrue(visibleTexts(cashier).contains("¥ 107.00"));
    }

    @Test
    public void createsSelfPickUpOrderPaidInStore() {
        confirm.findViewById(R.id.rlyt_deliver_info).performClick();
        Intent asked = nextStarted();
        Intent data = new Intent();   // as SelectDeliveryNewActivity answers for the store 302
        data.putExtra("INTENT_EXTRA_ARG1", "广州市越秀区北京路200号");
        data.putExtra("INTENT_EXTRA_ARG2", "2030-01-02 上午");
        data.putExtra("INTENT_EXTRA_ARG3", "越秀体验店");
        data.putExtra("com.calderen.toc.lib.base.value", "302");
        data.putExtra("storeId", "302");
        data.putExtra("payWay", "到店支付");
        data.putExtra("guideId", "skip");
        shadowOf(confirm).receiveResult(asked, Activity.RESULT_OK, data);
        settle(50);   // ButterKnife takes clicks again once the main looper ran
        confirm.findViewById(R.id.btn_submit).performClick();

        Intent next = waitForNextStarted();
        JsonObject order = newOrder();
        assertEquals(3, order.get("shippingModel").getAsInt());
        assertEquals("302", order.get("orgId").getAsString());
        assertEquals("2030-01-02 上午", order.get("pickupTime").getAsString());
        assertEquals(9900, order.get("realPay").getAsInt());
        assertEquals(SubmitSuccessActivity.class.getName(), next.getComponent().getClassName());
        SubmitSuccessActivity done = launch(next);
        assertTrue(visibleTexts(done).contains(order.get("orderNo").getAsString()));
    }

    @Test
    public void couponLowersTheTotalAndTheOrder() {
        JsonObject entity = null;
        for (JsonElement e : mall.getData().getAsJsonArray("custCards")) {
            if (e.getAsJsonObject().get("cardEntityId").getAsInt() == 8501) {
                entity = e.getAsJsonObject();
            }
        }
        try {
            confirm.findViewById(R.id.llyt_custom_coupon).performClick();
            Intent asked = nextStarted();
            assertEquals("com.calderen.activity.UseCouponActivity", asked.getComponent().getClassName());
            // what UseCouponActivity answers for the card 8501 (9折) priced by toc.getCoupMoney
            GetOfferMoney offer = new GetOfferMoney();
            offer.cardEntityId = 8501;
            offer.details = new ArrayList<>();
            Details d = new Details();
            d.onlineId = 10031L;
            d.proNum = 1;
            offer.details.add(d);
            final String[] reply = new String[1];
            APIRequest.GetCoupMoney(offer, new ApiRequestCallback() {
                @Override
                public void callbackSuccess(String json) {
                    reply[0] = json;
                }

                @Override
                public void callbackFail(VolleyError volleyError) {
                }
            });
            waitFor(() -> reply[0] != null);
            Intent data = new Intent();
            data.putExtra("com.calderen.toc.lib.base.data", new Gson().fromJson("{\"cardEntityId\":8501}", CardTicketBean.class));
            data.putExtra("coupTotalPrice", new Gson().fromJson(reply[0], CoupPriceTotal.class).getBody().getCoupPriceTotal());
            shadowOf(confirm).receiveResult(asked, Activity.RESULT_OK, data);
        settle(50);   // ButterKnife takes clicks again once the main looper ran
            assertEquals("- ¥ 9.90", text(R.id.tv_order_confirm_vouchers_offset));
            assertEquals("实付款：¥ 97.10", text(R.id.tv_order_confirm_total_price));

            chooseAddress("线上支付");
            confirm.findViewById(R.id.btn_submit).performClick();
            JsonObject order = newOrder();
            assertEquals("990", order.get("cardPrice").getAsString());
            assertEquals(9710, order.get("realPay").getAsInt());
        } finally {
            entity.addProperty("status", "1");
        }
    }

    @Test
    public void noDeliveryChosenCreatesNoOrder() {
        confirm.findViewById(R.id.btn_submit).performClick();
        settle(300);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(ordersBefore, mall.getOrdersOf(OrderTestData.PHONE).size());
        assertNull(nextStarted());
    }
}
