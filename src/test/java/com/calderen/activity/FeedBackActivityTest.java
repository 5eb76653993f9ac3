/*
 * Tests the feedback form, the settings screen and logout against the mall test server, reading
 * back what the app posted from the server's live "feedbacks" array. Each test logs in first and
 * opens its screen by URI. The feedback test picks a photo through a chooser result, submits it,
 * and closes the thank-you dialog. The settings test clears the cache, opens the about screen,
 * then logs out and checks that the stored user data is cleared.
 */
package com.calderen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.calderen.GuidesTestBase;
import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with a photo; an empty text refused; settings clear the cache, open about; logout clears the user. */
public class FeedBackActivityTest extends GuidesTestBase {

    @Test
    public void sendsFeedbackWithAPhoto() throws Exception {
        login("13800001202", "120200");
        JsonArray feedbacks = mall.getData().getAsJsonArray("feedbacks");
        // The array is the one the server appends to, so its size before submitting tells which
        // entry is new.
        int count = feedbacks.size();
        FeedBackActivity feedback = open("xfq2c://user/advice");
        ((EditText) feedback.findViewById(R.id.feed_content)).setText("  门店导购很热情  ");
        feedback.findViewById(R.id.image1).performClick();
        // The photo slot starts a chooser, and its result is answered below with a file Uri.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File photo = new File(androidContext().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(feedback).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A picked photo makes the delete button for slot 1 visible.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.dele1).getVisibility());

        feedback.findViewById(R.id.commit).performClick();
        waitFor(() -> feedbacks.size() == count + 1);
        JsonObject sent = feedbacks.get(count).getAsJsonObject();
        assertEquals("门店导购很热情", sent.get("content").getAsString());
        assertEquals("1202", sent.get("uid").getAsString());
        // The uid is the logged-in user's, and one image goes along with the text.
        assertEquals(1, sent.getAsJsonArray("images").size());
        // Waits until the latest dialog is the one with a confirm button; confirming it finishes
        // the screen.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.btn_confirm).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        login("13800001202", "120200");
        int count = mall.getData().getAsJsonArray("feedbacks").size();
        FeedBackActivity feedback = open("xfq2c://user/advice");
        ((EditText) feedback.findViewById(R.id.feed_content)).setText("   ");
        feedback.findViewById(R.id.commit).performClick();
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, mall.getData().getAsJsonArray("feedbacks").size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void settingsClearCacheAndOpenAboutAndLogoutClearsTheUser() {
        login("13800001202", "120200");
        SysSettingActivity settings = open("xfq2c://user/sys_setting");
        settings.findViewById(R.id.clearCache).performClick();
        // After clearing, the cache size reads "0K" and a success toast is shown.
        assertEquals("0K", ((android.widget.TextView) settings.findViewById(R.id.tv_setting_cache)).getText().toString());
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once idle
        settings.findViewById(R.id.flyt_setting_about).performClick();
        SysAboutUsActivity about = followNext();
        assertFalse(about.isFinishing());

        UserSettingActivity user = open("xfq2c://user/setting");
        user.findViewById(R.id.doLogout).performClick();
        // Logout leaves no login, an empty token and no user bean.
        assertTrue(UserUtils.isNotLogin(androidContext()));
        assertEquals("", UserUtils.getToken(androidContext()));
        assertEquals(null, UserUtils.getUserBean(androidContext()));
    }
}
