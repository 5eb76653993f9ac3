/*
 * Books a phone with a contract, from the product detail screen through to the success screen. The
 * contract screen is launched from the detail's started intent, and its result intent is passed
 * back to the detail. Adding to the basket then leads to the booking screen, where the test picks
 * the default arrival time and submits. The test checks the new entry in the server's bookings and
 * what the success screen shows. A finally block trims bookings back to its earlier size.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Book goods with a contract at the user's store; the server keeps the booking, the success screen shows it. */
public class BookingContractActivityTest extends GuidesTestBase {

    @Test
    public void booksGoodsWithAContractAtTheStore() {
        login("13800001201", "120100");
        // The size before booking is also the index where the new booking will land.
        JsonArray bookings = mall.getData().getAsJsonArray("bookings");
        int before = bookings.size();
        try {
            final ProdDetailActivity detail = ProdDetailActivityTest.openDetail("10001", "星耀 P10 手机 黑色 64G");
            // The contract screen is launched by hand, and its result intent is delivered to the
            // detail through receiveResult, as Android would deliver it.
            detail.findViewById(R.id.llyt_choose_contract).performClick();
            Intent pick = waitForNextStarted();
            ChooseContractActivity choose = launch(pick);
            assertEquals("每月100G流量，1000分钟通话，合约期24个月",
                    ((TextView) choose.findViewById(R.id.tv_contract_desc)).getText().toString());
            ((EditText) choose.findViewById(R.id.et_contract_phone)).setText("13800001201");
            choose.findViewById(R.id.btn_confirm).performClick();
            shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once idle

            // With a contract chosen, the add-to-basket button leads to the booking screen.
            detail.findViewById(R.id.btn_add_basket).performClick();
            final BookingContractActivity booking = followNext();
            final TextView shop = booking.findViewById(R.id.tv_shop_info);
            // the store list (the user's store, which the booking uses) and the store's managers both fill this line
            waitFor(() -> shop.getText().length() > 0);
            // Gives both fills of the store line time to land before the screen is read.
            settle(300);
            assertEquals("合约:畅享套餐 129元/月\n手机号:13800001201",
                    ((TextView) booking.findViewById(R.id.tv_contract_info)).getText().toString());
            booking.findViewById(R.id.tv_choose_time).performClick();
            // Confirms the time dialog's default choice. The text shown is then read back and used
            // as the expected arriveTime, so the test does not depend on the clock.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            shadowOf(Looper.getMainLooper()).idle();
            String time = ((TextView) booking.findViewById(R.id.tv_time_info)).getText().toString();
            booking.findViewById(R.id.btn_submit).performClick();
            BookingSuccActivity done = followNext();

            // The booking carries the product, the user's store 301, contract c1, the arrival
            // time, the contract phone and salesman 2001, and the success screen repeats the time,
            // phone and store name.
            assertEquals(before + 1, bookings.size());
            JsonObject made = bookings.get(before).getAsJsonObject();
            assertEquals("10001", made.get("onlineId").getAsString());
            assertEquals("301", made.get("orgId").getAsString());
            assertEquals("c1", made.get("contractId").getAsString());
            assertEquals(time, made.get("arriveTime").getAsString());
            assertEquals("13800001201", made.get("contractPhone").getAsString());
            assertEquals("2001", made.get("salesmanId").getAsString());
            assertEquals(time, ((TextView) done.findViewById(R.id.tv_booking_date)).getText().toString());
            assertEquals("13800001201", ((TextView) done.findViewById(R.id.tv_booking_phone)).getText().toString());
            assertEquals("天河体验店", ((TextView) done.findViewById(R.id.tv_booking_shop)).getText().toString());
        } finally {
            // Removes every booking this test added, even when an assertion failed.
            while (bookings.size() > before) {
                bookings.remove(before);
            }
        }
    }
}
