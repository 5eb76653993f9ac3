package com.calderen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.OrderTestData;
import com.calderen.android.app.R;
import com.calderen.beans.PayModelBean;
import com.calderen.toc.lib.base.schema.SchemeManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Self pick-up on xfq2c://order/select_delivery (SelfPickUpFragment): goods that allow only
 * pick-up paid in the store open on the pick-up page, with the store of the user's guide
 * (toc.getTocStoreList) and a pick-up date; the answer for the order.
 */
public class SelectDeliveryActivityTest extends JobTestBase {

    @Test
    public void pickUpOnlyGoodsAnswerStoreAndPickUpDate() {
        OrderTestData.login();
        PayModelBean payModel = new PayModelBean();   // as the confirm screen makes it of opPayModel ["4"]
        payModel.delivery = new PayModelBean.DeliveryBean();
        payModel.gostore = new PayModelBean.GostoreBean();
        payModel.gostore.offline = "1";
        Bundle extras = new Bundle();
        extras.putSerializable("goodsPayModelBean", payModel);
        SelectDeliveryActivity host = launch(SchemeManager.getInstance().getIntent(
                RuntimeEnvironment.getApplication(), "xfq2c://order/select_delivery", extras));
        waitFor(() -> visibleTexts(host).contains("天河体验店"));
        assertFalse(host.findViewById(R.id.rb_shop_delivery).isEnabled());
        assertFalse(host.findViewById(R.id.on_line_selfpick_pay).isEnabled());

        host.findViewById(R.id.btn_submit).performClick();   // no date yet: the picker opens
        Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), "确定");
        settle(50);
        String date = ((TextView) host.findViewById(R.id.tv_time_info)).getText().toString();
        assertTrue(date.length() > 0);

        host.findViewById(R.id.btn_submit).performClick();
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        Intent answer = shadowOf(host).getResultIntent();
        assertEquals("301", answer.getStringExtra("storeId"));
        assertEquals(date, answer.getStringExtra("INTENT_EXTRA_ARG2"));
        assertEquals("到店支付", answer.getStringExtra("payWay"));
        assertEquals("2001", answer.getStringExtra("guideId"));
    }
}
