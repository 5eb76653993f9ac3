/*
 * Tests the shopping-guide screens against the guides test server, whose user record the flows
 * change and the tests restore in finally. One test reads the current guide, opens the guide list,
 * picks a guide through its popup and a confirm dialog, and checks the user's new guide and store
 * ids. Another drives the guide screen's lifecycle by hand so that a guide reply arrives after the
 * screen is destroyed. A third picks a guide by province, city and district wheels that the
 * collect helper gathers from the picker dialog.
 */
package com.calderen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.calderen.beans.GuideInfoListBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My guide, changing the guide, choosing a guide by region, a store's salesmen, the stores list and map. */
public class ShoppingGuideActivityTest extends GuidesTestBase {

    @Test
    public void showsMyGuideAndChangesIt() {
        login("13800001201", "120100");
        // This is the server's own JSON record for the user, so the changes made by the flow show
        // up in it directly.
        JsonObject user = mall.findUserByPhone("13800001201");
        try {
            final ShoppingGuideActivity guide = launch(new Intent(androidContext(), ShoppingGuideActivity.class));
            final TextView name = guide.findViewById(R.id.order_salesman);
            // The screen shows the current guide as store name, a dash, then guide name once its
            // request answers.
            waitFor(() -> "天河体验店-陈导购".equals(name.getText().toString()));

            guide.findViewById(R.id.btn_change_guide).performClick();
            final SelectGuideActivity select = followNext();
            final ListView list = select.findViewById(R.id.lv_guideinfo_list);
            // The list holds four guides once loaded.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
            // Finds the row by guide name; the last match wins, and row stays -1 if no guide
            // matches.
            int row = -1;
            for (int k = 0; k < list.getAdapter().getCount(); k++) {
                if ("黄导购".equals(((GuideInfoListBean.BodyBean) list.getAdapter().getItem(k)).getOperName())) {
                    row = k;
                }
            }
            // The click goes through the list's item listener, which opens a popup for that guide.
            shadowOf(list).performItemClick(row);
            // The popup is read from the application shadow, since it is not part of the list's
            // view tree.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("我是黄导购", ((TextView) pop.getContentView().findViewById(R.id.guide_shopping_name)).getText().toString());
            pop.getContentView().findViewById(R.id.guide_select).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.select_guide_sure).performClick();
            // The select screen closes only after the server has accepted the new guide.
            waitFor(select::isFinishing);
            assertEquals("2003", user.get("salesmanId").getAsString());
            assertEquals("302", user.get("orgId").getAsString());
        } finally {
            // Puts the original guide and store ids back on the server record.
            user.addProperty("salesmanId", "2001");
            user.addProperty("orgId", "301");
        }
    }

    @Test
    public void leavingBeforeTheGuideArrivesDropsTheReply() {
        login("13800001201", "120100");
        ActivityController<ShoppingGuideActivity> guide = Robolectric.buildActivity(ShoppingGuideActivity.class,
                new Intent(androidContext(), ShoppingGuideActivity.class)).setup();
        final TextView name = guide.get().findViewById(R.id.order_salesman);
        waitFor(() -> "天河体验店-陈导购".equals(name.getText().toString()));
        // back from a screen above: the guide is asked for again, and the user leaves before it arrives
        guide.pause().resume();
        guide.get().findViewById(R.id.btn_back).performClick();
        guide.pause().stop().destroy();
        // The test has no assertion: it passes if the late reply reaches the destroyed screen
        // without an exception.
        settle(1500); // the guide's reply, with a photo to load, reaches the closed screen
    }

    @Test
    public void choosesAGuideByRegion() {
        login("13800001201", "120100");
        JsonObject user = mall.findUserByPhone("13800001201");
        try {
            ShopperActivity shopper = launch(new Intent(androidContext(), ShopperActivity.class));
            shopper.findViewById(R.id.button).performClick();
            // The region picker shows as a dialog after the click, not necessarily at once.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            List<NumberPicker> wheels = new ArrayList<>();
            // The collect helper walks the views depth-first, so the wheels come back as province,
            // city, district.
            collect(picker, wheels);
            assertEquals(Arrays.asList("广东省"), Arrays.asList(wheels.get(0).getDisplayedValues()));
            assertEquals(Arrays.asList("广州市", "深圳市"), Arrays.asList(wheels.get(1).getDisplayedValues()));
            assertEquals(Arrays.asList("天河区", "越秀区"), Arrays.asList(wheels.get(2).getDisplayedValues()));
            // Value 1 selects the second district in the list shown above.
            wheels.get(2).setValue(1);
            clickText(picker, "确定");
            // Confirming fills the field with the phone number of the guide for that district.
            assertEquals("13900000003", ((EditText) shopper.findViewById(R.id.editText2)).getText().toString());

            shopper.findViewById(R.id.sure).performClick();
            // Confirming the guide starts the main screen.
            Intent main = waitForNextStarted();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals("2003", user.get("salesmanId").getAsString());
            assertEquals("302", user.get("orgId").getAsString());
            // The user kept on the device is updated as well as the server record.
            assertEquals("2003", UserUtils.getUserBean(androidContext()).getSalesmanId());
        } finally {
            user.addProperty("salesmanId", "2001");
            user.addProperty("orgId", "301");
        }
    }

    /**
     * NumberPicker is itself a ViewGroup, so it is matched first and its own children are not
     * searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                collect(((ViewGroup) view).getChildAt(k), wheels);
            }
        }
    }
}
