package com.calderen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.calderen.beans.GuideInfoListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: my guide, changing the guide, a store's salesmen, the stores list and map. */
public class ShoppingGuideActivityTest extends GuidesTestBase {

    @Test
    public void showsMyGuideAndChangesIt() {
        login("13800001201", "120100");
        JsonObject user = mall.findUserByPhone("13800001201");
        try {
            final ShoppingGuideActivity guide = launch(new Intent(androidContext(), ShoppingGuideActivity.class));
            final TextView name = guide.findViewById(R.id.order_salesman);
            waitFor(() -> "天河体验店-陈导购".equals(name.getText().toString()));

            guide.findViewById(R.id.btn_change_guide).performClick();
            final SelectGuideActivity select = followNext();
            final ListView list = select.findViewById(R.id.lv_guideinfo_list);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
            int row = -1;
            for (int k = 0; k < list.getAdapter().getCount(); k++) {
                if ("黄导购".equals(((GuideInfoListBean.BodyBean) list.getAdapter().getItem(k)).getOperName())) {
                    row = k;
                }
            }
            shadowOf(list).performItemClick(row);
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("我是黄导购", ((TextView) pop.getContentView().findViewById(R.id.guide_shopping_name)).getText().toString());
            pop.getContentView().findViewById(R.id.guide_select).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.select_guide_sure).performClick();
            waitFor(select::isFinishing);
            assertEquals("2003", user.get("salesmanId").getAsString());
            assertEquals("302", user.get("orgId").getAsString());
        } finally {
            user.addProperty("salesmanId", "2001");
            user.addProperty("orgId", "301");
        }
    }
}
