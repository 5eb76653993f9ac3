/*
 * Each test starts with the fixed test user logged in, a local cart holding one piece of goods
 * 10031 with all items selected, and a confirm screen that has loaded its freight and coupon
 * lines. Sub-screens for the invoice, the delivery and the coupon are launched from the intent the
 * confirm screen asked for. When one finishes, its result is handed back through answer, in the
 * way the system delivers activity results. New orders are found on the test server by comparing
 * the user's order count with ordersBefore. Tests that change server data (a coupon's status, an
 * extra card, a promotion price) put it back in finally.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.calderen.JobTestBase;
import com.calderen.OrderTestData;
import com.calderen.android.app.R;
import com.calderen.db.utils.CartBeanUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirm and create an order from the selected cart goods, choosing the invoice, the delivery
 * and the coupon on the screens that the confirm screen opens.
 */
public class OrderConfirmActivityTest extends JobTestBase {

    /**
     * The confirm screen opened in setUp; the helpers click on it and deliver results to it.
     */
    private OrderConfirmActivity confirm;
    /**
     * The last intent started from the confirm screen, kept so answer can hand it back as the
     * request the result belongs to.
     */
    private Intent asked;
    /**
     * The user's order count before the test; newOrder waits for it to grow, and the no-delivery
     * test checks it is unchanged.
     */
    private int ordersBefore;

    @Before
    public void setUp() {
        OrderTestData.login();
        // Empties the local cart first so the order holds only the one item added next.
        CartBeanUtil.getInstance().clearCart(CartBeanUtil.getInstance().getMyCartInfo());
        OrderTestData.addToCart("10031", 1);
        OrderTestData.selectAll();
        ordersBefore = mall.getOrdersOf(OrderTestData.PHONE).size();
        confirm = open("xfq2c://order/confirm");
        // the freight of toc.goodsExpressPrice and the coupons of tob.queryGoodsUserCard
        waitFor(() -> text(confirm, R.id.tv_order_confirm_delivery_price).equals("+ ¥ 8.00")
                && text(confirm, R.id.tv_custom_coupon).equals("1张可用优惠券"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the confirm screen and starts the screen it asks for. */
    private <T extends Activity> T openFromConfirm(int id, Class<T> expected) {
        confirm.findViewById(id).performClick();
        asked = nextStarted();
        assertEquals(expected.getName(), asked.getComponent().getClassName());
        // Builds the asked-for screen from the very intent the confirm screen started, with its
        // extras.
        return launch(asked);
    }

    /** Hands the answer of a finished screen back to the confirm screen, as the system does. */
    private void answer(Activity screen) {
        // Waits until the screen has finished itself before reading its result code and result
        // intent.
        waitFor(screen::isFinishing);
        // Passes the original request intent so Robolectric can match the result to the request
        // code the confirm screen used.
        shadowOf(confirm).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the posted work of the main looper run, which the code's own comment notes is
        // needed before later clicks on the confirm screen take effect.
        settle(50);   // ButterKnife takes clicks again once the main looper ran
    }

    /** Chooses home delivery to the user's own address (addrId 7501) on the delivery screen. */
    private void chooseAddress() {
        SelectDeliveryNewActivity delivery = openFromConfirm(R.id.tv_order_confirm_select_delivery, SelectDeliveryNewActivity.class);
        // The address rows load asynchronously, so the test waits for the address text before
        // clicking the first row.
        waitFor(() -> visibleTexts(delivery).contains("广东省广州市海珠区新港中路5号"));
        RecyclerView list = delivery.findViewById(R.id.recyclerview_content);
        list.getChildAt(0).performClick();
        settle(50);
        delivery.findViewById(R.id.btn_confirm).performClick();
        answer(delivery);
    }

    private JsonObject newOrder() {
        // Waits until the server holds more orders for the user than before; the newest order is
        // the last one in the list.
        waitFor(() -> mall.getOrdersOf(OrderTestData.PHONE).size() > ordersBefore);
        List<JsonObject> orders = mall.getOrdersOf(OrderTestData.PHONE);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void createsOrderWithAddressAndInvoiceAndGoesToCashier() {
        // Worked total: goods 99.00 plus freight 8.00 makes 107.00; the server stores it in cents
        // as 10700.
        assertEquals("实付款：¥ 107.00", text(confirm, R.id.tv_order_confirm_total_price));
        SetInvoiceActivity invoice = openFromConfirm(R.id.rlyt_invoice_info, SetInvoiceActivity.class);
        invoice.findViewById(R.id.rb_invoice_company).performClick();
        ((EditText) invoice.findViewById(R.id.et_invoice_content)).setText("广州某某有限公司");
        invoice.findViewById(R.id.btn_confirm).performClick();
        answer(invoice);
        assertEquals("广州某某有限公司", text(confirm, R.id.tv_custom_invoice_title));
        chooseAddress();
        // Drops the province and city prefix so only the street part is compared, whatever the
        // screen puts before it.
        assertEquals("新港中路5号", text(confirm, R.id.tv_custom_address).replace("广东省广州市海珠区", ""));
        assertEquals("线上支付", text(confirm, R.id.tv_deliver_pay_way));
        confirm.findViewById(R.id.btn_submit).performClick();

        // Waits for the next screen to be asked for before reading the order from the server.
        Intent next = waitForNextStarted();
        JsonObject order = newOrder();
        // Home delivery is stored as shippingModel 2; the self pick-up test expects 3.
        assertEquals(2, order.get("shippingModel").getAsInt());
        assertEquals(10700, order.get("realPay").getAsInt());
        assertEquals("广州某某有限公司", order.get("invoiceName").getAsString());
        assertTrue(order.get("expressAddress").getAsString().contains("新港中路5号"));
        assertEquals(CashierActivity.class.getName(), next.getComponent().getClassName());
        // Submitting the order empties the local cart of the goods that were ordered.
        assertTrue(CartBeanUtil.getInstance().getMyCartInfo().isEmpty());
        CashierActivity cashier = launch(next);
        assertTrue(visibleTexts(cashier).contains("¥ 107.00"));
    }

    @Test
    public void createsSelfPickUpOrderPaidInStore() {
        SelectDeliveryNewActivity delivery = openFromConfirm(R.id.tv_order_confirm_select_delivery, SelectDeliveryNewActivity.class);
        delivery.findViewById(R.id.rb_shop_pick_up).performClick();
        // the store of the user's guide (toc.getTocStoreList)
        waitFor(() -> text(delivery, R.id.tv_shop_info).equals("天河体验店"));
        delivery.findViewById(R.id.cash_on_delivery_selfpick_pay).performClick();
        settle(50);
        delivery.findViewById(R.id.btn_confirm).performClick();   // no date yet: the picker opens
        // Confirms the date picker by clicking its button text in the latest dialog's view tree.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle(50);
        String date = text(delivery, R.id.tv_time_info);
        // The confirmed picker has filled in a date, and the order's pickupTime must equal that
        // exact text.
        assertTrue(date.length() > 0);
        delivery.findViewById(R.id.btn_confirm).performClick();
        answer(delivery);
        assertEquals("到店支付", text(confirm, R.id.tv_deliver_pay_way));
        assertEquals("天河体验店", text(confirm, R.id.tv_custom_name_mobile));
        confirm.findViewById(R.id.btn_submit).performClick();

        Intent next = waitForNextStarted();
        JsonObject order = newOrder();
        assertEquals(3, order.get("shippingModel").getAsInt());
        // orgId and operId are the store and the guide that come from the test user's data.
        assertEquals("301", order.get("orgId").getAsString());
        assertEquals("2001", order.get("operId").getAsString());
        assertEquals(date, order.get("pickupTime").getAsString());
        // Self pick-up adds no freight: realPay is the goods' 99.00 alone, 9900 in cents.
        assertEquals(9900, order.get("realPay").getAsInt());
        assertEquals(SubmitSuccessActivity.class.getName(), next.getComponent().getClassName());
        SubmitSuccessActivity done = launch(next);
        // The success screen shows the new order's number.
        assertTrue(visibleTexts(done).contains(order.get("orderNo").getAsString()));
    }

    @Test
    public void couponLowersTheTotalAndTheOrder() {
        try {
            UseCouponActivity coupons = openFromConfirm(R.id.llyt_custom_coupon, UseCouponActivity.class);
            RecyclerView list = coupons.findViewById(R.id.recyclerview_content);
            // Waits until the coupon rows are laid out, so getChildAt(0) is not null.
            waitFor(() -> list.getChildCount() > 0);
            settle(1000);   // the confirm screen's own replies may still be on their way
            list.getChildAt(0).performClick();   // the card 8501 (9折)
            settle(50);
            coupons.findViewById(R.id.btn_confirm).performClick();   // priced by toc.getCoupMoney
            answer(coupons);
            // Worked discount: the card takes off 10% of 99.00 goods, which is 9.90, and 107.00 -
            // 9.90 = 97.10.
            assertEquals("- ¥ 9.90", text(confirm, R.id.tv_order_confirm_vouchers_offset));
            assertEquals("实付款：¥ 97.10", text(confirm, R.id.tv_order_confirm_total_price));

            chooseAddress();
            confirm.findViewById(R.id.btn_submit).performClick();
            JsonObject order = newOrder();
            assertEquals(8501, order.get("cardEntityId").getAsInt());
            // cardPrice is the 9.90 discount in cents, stored as a string, and realPay is 9710
            // cents.
            assertEquals("990", order.get("cardPrice").getAsString());
            assertEquals(9710, order.get("realPay").getAsInt());
        } finally {
            // Sets card 8501's status back to "1" after the order used it, so other tests can pick
            // the coupon again.
            for (com.google.gson.JsonElement e : mall.getData().getAsJsonArray("custCards")) {
                if (e.getAsJsonObject().get("cardEntityId").getAsInt() == 8501) {
                    e.getAsJsonObject().addProperty("status", "1");
                }
            }
        }
    }

    @Test
    public void unusableCouponsStayListedAfterSwitchingTabsBackAndForth() {
        // Adds card 8502 for card 801 to the server's cards for the same customer; its threshold
        // is above this order's goods, so it belongs in the unusable tab.
        JsonObject unfit = new JsonObject();   // 满1000减100: more than this order's goods
        unfit.addProperty("cardEntityId", 8502);
        unfit.addProperty("cardId", 801);
        unfit.addProperty("custId", "1501");
        unfit.addProperty("status", "1");
        mall.getData().getAsJsonArray("custCards").add(unfit);
        try {
            UseCouponActivity coupons = openFromConfirm(R.id.llyt_custom_coupon, UseCouponActivity.class);
            waitFor(() -> visibleTexts(coupons).contains("折扣券"));   // the usable card 8501
            // Switches tabs twice, checking each time that the unusable card is listed again after
            // coming back from the usable tab.
            for (int round = 0; round < 2; round++) {
                coupons.findViewById(R.id.rb_coupon_unavailable).performClick();
                waitFor(() -> visibleTexts(coupons).contains("满1000元使用"));
                coupons.findViewById(R.id.rb_coupon_available).performClick();
                settle(50);
            }
        } finally {
            // Takes the added card out of the shared server data so other tests see the original
            // list.
            mall.getData().getAsJsonArray("custCards").remove(unfit);
        }
    }

    @Test
    public void promotionDiscountIsTakenOffTheTotal() {
        // Puts a 10.00 promotion, 1000 in cents, on the goods in the shared server data.
        JsonObject goods = ProdDetailActivityTest.listing("10031");
        goods.addProperty("promPrice", 1000);
        try {
            // Refills the cart and opens a new confirm screen, because the one from setUp loaded
            // its figures before the price change.
            CartBeanUtil.getInstance().clearCart(CartBeanUtil.getInstance().getMyCartInfo());
            OrderTestData.addToCart("10031", 1);
            OrderTestData.selectAll();
            OrderConfirmActivity promoted = open("xfq2c://order/confirm");
            waitFor(() -> text(promoted, R.id.tv_order_confirm_delivery_price).equals("+ ¥ 8.00"));
            assertEquals("- ¥ 10.00", text(promoted, R.id.tv_order_confirm_promotion_sub));
            // Worked total: 99.00 + 8.00 freight - 10.00 promotion = 97.00.
            assertEquals("实付款：¥ 97.00", text(promoted, R.id.tv_order_confirm_total_price));
        } finally {
            // Sets promPrice back to 0 so later tests see no promotion.
            goods.addProperty("promPrice", 0);
        }
    }

    @Test
    public void noDeliveryChosenCreatesNoOrder() {
        confirm.findViewById(R.id.btn_submit).performClick();
        // Gives the click time to show its toast before the order count and started intents are
        // checked.
        settle(300);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(ordersBefore, mall.getOrdersOf(OrderTestData.PHONE).size());
        // Neither an order nor a next screen is created without a delivery choice.
        assertNull(nextStarted());
    }
}
