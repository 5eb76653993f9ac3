/*
 * Drives the fitting-reservation screens under Robolectric against the mall test server, whose
 * JSON data the tests read and change directly through mall.getData(). The first test goes from
 * the home grid cell to the form and picks a store in the store list, handing that screen's result
 * back to the form by hand. It then picks a date and the half-day, submits, finds the new record
 * in reserveOrders, and follows the success dialog to my reservations and the order detail. The
 * second test cancels the seeded order 97101 and writes its status back in finally.
 */
package com.calderen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reserve a fitting at a store from the home page, see it in my reservations, open it; cancel a reservation. */
public class ReservationFilmActicityTest extends GuidesTestBase {

    @Test
    public void reservesAtAStoreAndListsIt() {
        login("13800001201", "120100");
        // the home page's function cell links to the form
        MainActivity home = open("xfq2c://home");
        View grid = home.findViewById(R.id.gv_ablum_content);
        // The grid fills only after its data arrives, so findText returns null until then; the
        // click then goes to the label's parent, which is the whole cell.
        waitFor(() -> findText(grid, "预约贴膜") != null);
        ((View) findText(grid, "预约贴膜").getParent()).performClick();
        ReservationFilmActicity film = followNext();
        // The form starts with the logged-in user's phone number already filled in.
        assertEquals("13800001201", ((TextView) film.findViewById(R.id.phone_number)).getText().toString());

        film.findViewById(R.id.select_store).performClick();
        // The store list is started for a result; the test takes that request intent and launches
        // the screen itself.
        Intent pick = nextStarted();
        PhysicalStroeListAcitvity stores = launch(pick);
        final ListView list = stores.findViewById(R.id.physical_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The first row is built straight from the adapter rather than taken from laid-out
        // children, and the click goes to its inner layout.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_physical_store_list_linear).performClick();
        assertTrue(stores.isFinishing());
        // Robolectric does not hand the finished list's result to the form on its own, so it is
        // delivered here with the same request intent; the form then shows the chosen store's name
        // and address.
        shadowOf(film).receiveResult(pick, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        assertEquals("武林体验店", ((TextView) film.findViewById(R.id.select_store)).getText().toString());
        assertEquals("门店地址：杭州市下城区武林广场1号", ((TextView) film.findViewById(R.id.shop_address)).getText().toString());

        ((EditText) film.findViewById(R.id.tv_phone_model)).setText("测试机 X1");
        film.findViewById(R.id.reservation_time_data).performClick();
        // Confirming the dialog without changing it keeps the date it opened on.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once idle
        film.findViewById(R.id.reservation_time_noon).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once idle
        // The date is read back from the form, so the server check below does not depend on which
        // day the picker offered.
        String date = ((TextView) film.findViewById(R.id.reservation_time_data)).getText().toString();
        film.findViewById(R.id.submit_reservation).performClick();
        // The success dialog with its confirm button appears only after the submit request has
        // answered.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);

        JsonObject made = null;
        // Looks the record up by model name; if several match, the last one wins, and if none
        // match, made stays null and the next assertion fails.
        for (JsonElement e : mall.getData().getAsJsonArray("reserveOrders")) {
            JsonObject r = e.getAsJsonObject();
            if ("测试机 X1".equals(r.get("model").getAsString())) {
                made = r;
            }
        }
        assertNotNull(made);
        assertEquals("304", made.get("orgId").getAsString());
        // The server stores the date and the half-day label joined by one space, so a picked date
        // D is stored as "D 上午".
        assertEquals(date + " 上午", made.get("reserveDate").getAsString());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        MyReservationActivity mine = followNext();
        final RecyclerView recycler = mine.findViewById(R.id.my_reservate_recycler);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        row(recycler, 0).performClick();
        ReservationOrderDetailActivity detail = followNext();
        final TextView model = detail.findViewById(R.id.phone_model);
        // The detail screen fills after its own request, so the test waits for the model before it
        // checks the store.
        waitFor(() -> "测试机 X1".equals(model.getText().toString()));
        assertEquals("武林体验店", ((TextView) detail.findViewById(R.id.reservation_store)).getText().toString());
    }

    @Test
    public void cancelsABookedReservationAndHidesCancel() {
        login("13800001201", "120100");
        JsonObject order = null;
        for (JsonElement e : mall.getData().getAsJsonArray("reserveOrders")) {
            if ("97101".equals(e.getAsJsonObject().get("orderId").getAsString())) {
                order = e.getAsJsonObject();
            }
        }
        try {
            ReservationOrderDetailActivity detail = launch(new Intent(androidContext(), ReservationOrderDetailActivity.class)
                    .putExtra("orderId", "97101"));
            final View cancel = detail.findViewById(R.id.cancel_appointment);
            final TextView status = detail.findViewById(R.id.order_status);
            // The status text appears only once the order has loaded, and the cancel button is
            // checked only after that.
            waitFor(() -> "已预约".equals(status.getText().toString()));
            assertEquals(View.VISIBLE, cancel.getVisibility());
            cancel.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Cancelling asks for confirmation in a dialog first.
            dialog.findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> "已取消".equals(status.getText().toString()));
            // After confirmation, the server record's status is "3".
            assertEquals("3", order.get("status").getAsString());
            assertEquals(View.GONE, cancel.getVisibility());
        } finally {
            // Sets the status back to "1" because the test changed the server record in place.
            order.addProperty("status", "1");
        }
    }
}
