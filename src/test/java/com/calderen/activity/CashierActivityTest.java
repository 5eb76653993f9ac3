/*
 * Pays orders at the cashier. Before each test, setUp creates a fresh unpaid order through the
 * order-creation API, so every test pays its own order. Each test opens the cashier with that
 * order and a shipping model, then checks the payment outcome on the server's stored copy of the
 * order. In one test, Alipay's PayTask runs as it does under Robolectric and payment fails. In
 * another, PaidPayTask replaces it, marks the order paid on the server and reports success. Paying
 * in cash, and the cash option being hidden for shipping model 3, are checked as well.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.JobTestBase;
import com.calderen.OrderTestData;
import com.calderen.android.app.R;
import com.calderen.beans.NewOrderCreateBean;
import com.calderen.beans.NewOrderRequestBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BaseRequestBean;
import com.calderen.request.BasicResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Pay an order at the cashier. */
public class CashierActivityTest extends JobTestBase {

    /**
     * The order setUp created. Its id ties together the cashier link, the server lookups and
     * PaidPayTask.
     */
    private NewOrderCreateBean created;

    /** For the paid path only: Alipay answers "9000" once the provider has marked the order paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static and set in setUp, because Robolectric creates the shadow instance itself and
         * passes no test state to it.
         */
        static String orderId;

        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // The order is marked paid before the success answer is returned, so the server
            // already shows it paid when the app goes on.
            mall.markOrderPaid(orderId);
            Map<String, String> result = new HashMap<>();
            // The app treats resultStatus "9000" as success. The other fields are left empty.
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    /** An order waiting to be paid, created as the order confirm screen creates it. */
    @Before
    public void setUp() {
        OrderTestData.login();
        // One unit of product 10031, shipping model 2, delivery 7501, pay method 1, and a personal
        // invoice.
        BaseRequestBean request = new BaseRequestBean();
        request.details = new ArrayList<>();
        NewOrderRequestBean item = new NewOrderRequestBean();
        item.onlineId = 10031L;
        item.proNum = 1;
        request.details.add(item);
        request.shippingModel = 2;
        request.expressId = 7501L;
        request.payMethod = 1;
        request.invoiceName = "个人";
        final String[] reply = new String[1];
        APIRequest.tocAppCreateOrder(request, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                reply[0] = json;
            }

            // A failure leaves reply[0] null, so a failed call never ends the wait below.
            @Override
            public void callbackFail(VolleyError volleyError) {
            }
        });
        waitFor(() -> reply[0] != null);
        BasicResult<NewOrderCreateBean> result = GsonUtils.getGson().fromJson(reply[0], new TypeToken<BasicResult<NewOrderCreateBean>>() {
        }.getType());
        created = result.getBody();
        // setUp runs before each test, so every test gets and pays its own new order.
        PaidPayTask.orderId = String.valueOf(created.getId());
    }

    private CashierActivity openCashier(int shippingModel) {
        Bundle bundle = new Bundle();
        // The cashier reads the created order, the shipping model and the pay way from these
        // extras. The link carries the order id as well.
        bundle.putSerializable("com.calderen.toc.lib.base.data", created);
        bundle.putSerializable("INTENT_EXTRA_ARG1", shippingModel);
        bundle.putString("PayWay", "线上支付");
        Intent intent = com.calderen.toc.lib.base.schema.SchemeManager.getInstance().getIntent(androidContext(),
                "xfq2c://order/created?id=" + created.getId(), bundle);
        return launch(intent);
    }

    /**
     * The server's stored copy of the created order, or null if the server has none.
     */
    private JsonObject order() {
        for (JsonObject o : mall.getOrdersOf(OrderTestData.PHONE)) {
            if (o.get("id").getAsString().equals(String.valueOf(created.getId()))) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void alipayStandInLeavesTheOrderUnpaid() {
        // Shipping model 2, with ¥ 107.00 shown as the amount due.
        CashierActivity cashier = openCashier(2);
        assertTrue(visibleTexts(cashier).contains("¥ 107.00"));
        // Without PaidPayTask, the payment ends in the "支付失败" toast: payStatus stays "0", the
        // cashier stays open and no screen is started.
        cashier.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        settle(200);
        assertEquals("0", order().get("payStatus").getAsString());
        assertFalse(cashier.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayGoesToOrderComplete() {
        CashierActivity cashier = openCashier(2);
        cashier.findViewById(R.id.btn_submit).performClick();
        // A successful payment starts OrderCompleteActivity, finishes the cashier and leaves
        // orderStatus 2 on the server.
        Intent next = waitForNextStarted();
        assertEquals(OrderCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(cashier.isFinishing());
        assertEquals(2, order().get("orderStatus").getAsInt());
        OrderCompleteActivity complete = launch(next);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // it asks tob.orderPay after a second
        // The complete screen shows the order number once its request has been answered.
        waitFor(() -> visibleTexts(complete).contains(created.getOrderNo()));
    }

    @Test
    public void cashPaymentFinishesTheOrder() {
        CashierActivity cashier = openCashier(2);
        // Choosing cash and submitting goes straight to the complete screen, with payModel 1 and
        // payStatus "1" on the server.
        cashier.findViewById(R.id.rb_pay_way_cash).performClick();
        cashier.findViewById(R.id.btn_submit).performClick();
        Intent next = waitForNextStarted();
        assertEquals(OrderCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, order().get("payModel").getAsInt());
        assertEquals("1", order().get("payStatus").getAsString());
    }

    @Test
    public void selfPickUpCannotBePaidInCash() {
        // With shipping model 3 the cash option is hidden.
        CashierActivity cashier = openCashier(3);
        assertEquals(View.GONE, cashier.findViewById(R.id.rb_pay_way_cash).getVisibility());
    }
}
