/*
 * Checks the store list and both store maps against the test server's store data. The first test
 * checks the five stores, with the nearest store first and a distance shown, then opens one store
 * on the single-store map to check its marker, the navigation end point and the call dialog. The
 * second test opens the stores map with a marker per store, switches the shown store by clicking a
 * marker, and checks that a store without a phone only raises a toast. The third test cuts the
 * server's stores to three and restores the full list in finally.
 */
package com.calderen.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stores nearest first, a store on the map with navigation and a call, the stores map. */
public class PhysicalStroeListAcitvityTest extends GuidesTestBase {

    @Test
    public void listsStoresAndShowsOneOnTheMap() {
        PhysicalStroeListAcitvity stores = open("xfq2c://home/physicalStore");
        final ListView list = stores.findViewById(R.id.physical_list);
        // The adapter is null until the stores arrive; five rows are expected from the unchanged
        // test data.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // Builds the first row straight from the adapter rather than reading a laid-out child of
        // the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("武林体验店", ((TextView) row.findViewById(R.id.store_name)).getText().toString());
        // Only the distance's leading text is checked, so the exact figure does not matter.
        assertTrue(((TextView) row.findViewById(R.id.store_distance)).getText().toString().startsWith("约"));

        row.findViewById(R.id.item_physical_store_list_linear).performClick();
        BaiduMapActivity map = followNext();
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals(1, baiduMap.getMarkers().size());
        // The single marker sits at the first store's latitude, compared within 1e-6.
        assertEquals(30.2760, baiduMap.getMarkers().get(0).getPosition().latitude, 1e-6);
        map.findViewById(R.id.linear_navigation_btn).performClick();
        // Navigation ends at the same store's longitude, read from the last web navigation the map
        // library recorded.
        assertEquals(120.1650, BaiduMapNavigation.getLastWebNavi().getEndPoint().longitude, 1e-6);
        map.findViewById(R.id.linear_right_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        // The call dialog shows the store's phone number before any call is made.
        assertEquals("0571-88880004", ((TextView) call.findViewById(R.id.tv_call_message)).getText().toString());
    }

    @Test
    public void storesMapSwitchesStoreByMarkerAndStoreWithoutPhoneOnlyToasts() {
        PhysicalStroeListAcitvity stores = open("xfq2c://home/physicalStore");
        final ListView list = stores.findViewById(R.id.physical_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        stores.findViewById(R.id.btn_iv_right).performClick();
        ListMapActivity map = followNext();
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals(5, baiduMap.getMarkers().size());
        TextView name = map.findViewById(R.id.store_name_tv);
        assertEquals("武林体验店", name.getText().toString());
        // Clicking the second marker switches the shown store from the first to the second.
        baiduMap.clickMarker(baiduMap.getMarkers().get(1));
        assertEquals("西湖体验店", name.getText().toString());
        map.findViewById(R.id.linear_navigation_btn).performClick();
        // Navigation now targets the second store: longitude 120.1300 instead of the first store's
        // 120.1650.
        assertEquals(120.1300, BaiduMapNavigation.getLastWebNavi().getEndPoint().longitude, 1e-6);
        map.findViewById(R.id.store_phone_iv).performClick();
        // This store has no phone, so the phone button raises a toast instead of a call dialog.
        assertEquals("暂无此门店电话！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storesMapShowsTheStoresFoundWhenThereAreFewerThanFive() {
        JsonArray stores = mall.getData().getAsJsonArray("stores");
        // Keeps a deep copy of every store so the shared array can be restored afterwards.
        JsonArray all = stores.deepCopy();
        // Removes index 3 until three stores remain; for example 5 stores go to 4, then 3.
        while (stores.size() > 3) {
            stores.remove(3);
        }
        try {
            PhysicalStroeListAcitvity list = open("xfq2c://home/physicalStore");
            final ListView rows = list.findViewById(R.id.physical_list);
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
            list.findViewById(R.id.btn_iv_right).performClick();
            ListMapActivity map = followNext();
            // The map shows three markers, one for each store found, not a fixed five.
            assertEquals(3, ((MapView) map.findViewById(R.id.bmapView)).getMap().getMarkers().size());
        } finally {
            // Empties and refills the same array object instead of replacing it, so the shared
            // server data keeps pointing at it.
            while (stores.size() > 0) {
                stores.remove(0);
            }
            stores.addAll(all);
        }
    }
}
