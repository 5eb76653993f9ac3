package com.calderen.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.OrderTestData;
import com.calderen.android.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 self pick-up: the store of the user's guide (toc.getTocStoreList), a pick-up date, the answer for the order. */
public class SelfPickUpFragmentTest extends JobTestBase {

    @Test
    public void answersStoreAndPickUpDate() {
        OrderTestData.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelfPickUpFragment pickUp = SelfPickUpFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pickUp).commitNow();
        waitFor(() -> visibleTexts(host).contains("天河体验店"));

        pickUp.getView().findViewById(R.id.btn_submit).performClick();   // no date yet: the picker opens
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "确定");
        settle(50);
        String date = ((TextView) pickUp.getView().findViewById(R.id.tv_time_info)).getText().toString();
        assertTrue(date.length() > 0);

        pickUp.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        Intent answer = shadowOf(host).getResultIntent();
        assertEquals("301", answer.getStringExtra("storeId"));
        assertEquals(date, answer.getStringExtra("INTENT_EXTRA_ARG2"));
        assertEquals("2001", answer.getStringExtra("guideId"));
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
