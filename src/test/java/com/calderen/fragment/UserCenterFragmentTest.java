/*
 * Checks the "me" tab and the settings screens it opens against the test server's user record.
 * Screens are chained by hand: after a click, the started intent is fetched and launched, and
 * results are handed back with the shadow's receiveResult because each activity is built
 * separately. Changed fields are read back from the server record, and restoreNick resets that
 * record after every test so the tests do not depend on their order. One test has no asserts and
 * passes if replies that arrive at destroyed screens throw nothing. Another checks that logging
 * out hands its intent to the running single-task home, which then stops the chat service.
 */
package com.calderen.fragment;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.activity.MainActivity;
import com.calderen.activity.UserSetBirthdayActivity;
import com.calderen.activity.UserSetNickActivity;
import com.calderen.activity.UserSetSexActivity;
import com.calderen.activity.UserSettingActivity;
import com.calderen.android.app.R;
import com.calderen.lib.chat.service.ChatService;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab shows the server's user, level and stats; nickname, sex and birthday changes reach the server; logging out returns to the running home. */
public class UserCenterFragmentTest extends JobTestBase {

    /**
     * Most tests here use this one user, whose record restoreNick puts back.
     */
    private static final String PHONE = "13800000702";

    @After
    public void restoreNick() {
        // Every field the tests change is reset here, including headimgUrl, which an avatar upload
        // rewrites.
        mall.findUserByPhone(PHONE).addProperty("nickName", "资料用户");
        mall.findUserByPhone(PHONE).addProperty("headimgUrl", mall.getBaseUrl() + "/img/avatar.png");
        mall.findUserByPhone(PHONE).addProperty("sex", 2);
        mall.findUserByPhone(PHONE).addProperty("birthday", "1992-02-02");
    }

    @Test
    public void meTabShowsServerDataAndNicknameChangeReachesServer() {
        login(PHONE, "702702");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity host = controller.get();
        host.findViewById(R.id.rb_mine).performClick();
        // Idling the main looper runs what the tab click posted, so the tab's views exist before
        // they are looked up.
        shadowOf(getMainLooper()).idle();

        TextView nick = host.findViewById(R.id.tv_user_nickname);
        TextView level = host.findViewById(R.id.tv_curLevel_name);
        assertEquals("资料用户", nick.getText().toString());
        // The nickname is asserted at once, but the level is waited for, so the two are filled at
        // different times.
        waitFor(() -> "银卡会员".equals(level.getText().toString()));
        assertEquals("金卡会员", ((TextView) host.findViewById(R.id.tv_nextLevel_name)).getText().toString());
        assertTrue(((TextView) host.findViewById(R.id.tv_card_holder)).getText().toString().contains("资料用户"));
        assertEquals("手机号：" + PHONE, ((TextView) host.findViewById(R.id.tv_phone_number)).getText().toString());
        // the stats come in their own reply
        waitFor(() -> ((TextView) host.findViewById(R.id.buy_count)).getText().toString().contains("0"));

        host.findViewById(R.id.iv_user_pic).performClick();
        Intent settingIntent = waitForNextStarted();
        UserSettingActivity setting = launch(settingIntent);
        assertEquals(PHONE, ((TextView) setting.findViewById(R.id.userName)).getText().toString());
        setting.findViewById(R.id.setNickName).performClick();
        Intent nickIntent = waitForNextStarted();
        UserSetNickActivity setNick = launch(nickIntent);
        ((TextView) setNick.findViewById(R.id.nickName)).setText("改名用户");
        setNick.findViewById(R.id.save).performClick();
        // Once isFinishing is true after save, the server record must already hold the new name.
        waitFor(setNick::isFinishing);
        JsonObject user = mall.findUserByPhone(PHONE);
        assertEquals("改名用户", user.get("nickName").getAsString());

        // The nickname screen's result is handed to settings by hand, and settings then shows the
        // new name.
        shadowOf(setting).receiveResult(nickIntent, shadowOf(setNick).getResultCode(), shadowOf(setNick).getResultIntent());
        assertEquals("改名用户", ((TextView) setting.findViewById(R.id.nickName)).getText().toString());
        // the app fetches the user again and the tab shows the new name on return
        waitFor(() -> "改名用户".equals(UserUtils.getUserBean(host).getNickName()));
        // Pausing and resuming the host stands for the return to the tab, which shows the
        // refreshed stored name.
        controller.pause().resume();
        assertEquals("改名用户", nick.getText().toString());

        // a cropped avatar is uploaded and saved on the user, keeping the name changed in this visit
        setting.onImageCropComplete(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888), 1f);
        // An 8 by 8 bitmap is enough; the name check shows that saving the avatar did not send
        // back the old nickname.
        waitFor(() -> mall.findUserByPhone(PHONE).get("headimgUrl").getAsString().contains("/upload/"));
        assertEquals("改名用户", mall.findUserByPhone(PHONE).get("nickName").getAsString());
    }

    @Test
    public void repliesReachingClosedScreensAreDropped() {
        login(PHONE, "702702");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity host = controller.get();
        host.findViewById(R.id.rb_mine).performClick();
        shadowOf(getMainLooper()).idle();
        TextView level = host.findViewById(R.id.tv_curLevel_name);
        waitFor(() -> "银卡会员".equals(level.getText().toString()));
        // the tab asks for the level and the stats again, and the home closes before they arrive
        controller.pause().resume();
        // Destroying the host right after resume leaves the new level and stats requests
        // unanswered while the screen is gone.
        controller.pause().stop().destroy();

        // the settings screen closes while a new avatar is saved
        ActivityController<UserSettingActivity> setting = Robolectric.buildActivity(UserSettingActivity.class,
                SchemeManager.getInstance().getIntent(RuntimeEnvironment.getApplication(), "xfq2c://user/setting", null)).setup();
        setting.get().onImageCropComplete(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888), 1f);
        // Settings is closed and destroyed before the upload reply, yet the wait below shows the
        // server still saves the avatar.
        setting.get().findViewById(R.id.goBack).performClick();
        setting.pause().stop().destroy();
        waitFor(() -> mall.findUserByPhone(PHONE).get("headimgUrl").getAsString().contains("/upload/"));
        // One second of settling lets any late reply reach the destroyed screens; the test fails
        // only if something throws.
        settle(1000);
    }

    @Test
    public void meTabShowsLevelAndOrderBadgesUnderTheirLabels() {
        // 91601 waits for payment, 91603 is on its way, nothing waits for pick-up
        login("13800001601", "160100");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.rb_mine).performClick();
        shadowOf(getMainLooper()).idle();
        TextView level = host.findViewById(R.id.tv_curLevel_name);
        waitFor(() -> "普通会员".equals(level.getText().toString()));
        TextView toReceive = host.findViewById(R.id.tv_order_num_2);
        // The to-receive badge shows 1 for order 91603, and findText confirms that its label sits
        // in the same parent.
        waitFor(() -> toReceive.getVisibility() == android.view.View.VISIBLE);
        assertEquals("1", toReceive.getText().toString());
        assertNotNull(findText((android.view.View) toReceive.getParent(), "待收货"));
        TextView toPickUp = host.findViewById(R.id.tv_order_num_3);
        assertNotNull(findText((android.view.View) toPickUp.getParent(), "待自提"));
        // Nothing waits for pick-up, so that badge is GONE while its label still exists.
        assertEquals(android.view.View.GONE, toPickUp.getVisibility());
        // tv_order_num_1 shows the one order that waits for payment, 91601.
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_order_num_1)).getText().toString());
    }

    @Test
    public void sexAndBirthdayChangesReachServer() {
        login(PHONE, "702702");
        UserSettingActivity setting = open("xfq2c://user/setting");
        setting.findViewById(R.id.setSex).performClick();
        Intent sexIntent = waitForNextStarted();
        UserSetSexActivity setSex = launch(sexIntent);
        setSex.findViewById(R.id.man).performClick();
        shadowOf(getMainLooper()).idle(); // lets the binder's debounced click through again
        setSex.findViewById(R.id.save).performClick();
        waitFor(setSex::isFinishing);
        // Choosing man is saved as sex 1, and settings shows it once the result is handed back.
        assertEquals(1, mall.findUserByPhone(PHONE).get("sex").getAsInt());
        shadowOf(setting).receiveResult(sexIntent, shadowOf(setSex).getResultCode(), shadowOf(setSex).getResultIntent());
        assertEquals("男", ((TextView) setting.findViewById(R.id.sex)).getText().toString());

        // the birthday screen sends the stored user, which the app fetches again after the sex change
        waitFor(() -> UserUtils.getUserBean(setting).getSex() == 1);
        setting.findViewById(R.id.setBirthday).performClick();
        Intent birthdayIntent = waitForNextStarted();
        UserSetBirthdayActivity setBirthday = launch(birthdayIntent);
        TextView birthday = setBirthday.findViewById(R.id.birthday);
        // The birthday screen starts from 1992-02-02, which restoreNick keeps in the record.
        assertEquals("1992-02-02", birthday.getText().toString());
        birthday.setText("1990-05-01"); // what the date picker writes
        setBirthday.findViewById(R.id.save).performClick();
        waitFor(setBirthday::isFinishing);
        assertEquals("1990-05-01", mall.findUserByPhone(PHONE).get("birthday").getAsString());
        // Sex is still 1 after the birthday save, because the user sent with it was refreshed
        // after the sex change.
        assertEquals(1, mall.findUserByPhone(PHONE).get("sex").getAsInt());
        shadowOf(setting).receiveResult(birthdayIntent, shadowOf(setBirthday).getResultCode(), shadowOf(setBirthday).getResultIntent());
        assertEquals("1990-05-01", ((TextView) setting.findViewById(R.id.birthday)).getText().toString());
    }

    @Test
    public void logOutReturnsToTheRunningHomeWhichStopsTheChat() throws Exception {
        login(PHONE, "702702");
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class).create();
        ComponentName chatName = new ComponentName(app, ChatService.class);
        // The hand-built service's binder is registered for binds to ChatService, so the app's
        // bind reaches it.
        shadowOf(app).setComponentNameAndServiceForBindService(chatName, service.get().onBind(null));
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity host = controller.get();
            // the host starts the chat service the home asks for, and lists it as running
            Intent[] started = new Intent[1];
            // The one-element array carries the started intent out of the lambda, which can only
            // capture effectively final variables.
            waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
            service.withIntent(started[0]).startCommand(0, 1);
            ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
            running.service = chatName;
            // The service is listed as running through the shadowed ActivityManager.
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
            // The test waits until user c1702 shows online on the chat side before logging out.
            waitFor(() -> chat.isOnline("c1702"));

            host.findViewById(R.id.rb_mine).performClick();
            shadowOf(getMainLooper()).idle();
            host.findViewById(R.id.iv_user_pic).performClick();
            UserSettingActivity setting = followNext();
            setting.findViewById(R.id.doLogout).performClick();
            // Logout starts home at once, so the intent is read without waiting.
            Intent home = nextStarted();
            assertEquals("xfq2c://home", home.getDataString());
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // The manifest makes home single-task, so Android hands this intent to the running
            // instance instead of creating a new one.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);

            // the host's part for a single-task home that runs: close the screens above it, hand it the intent
            setting.finish();
            // newIntent delivers the logout intent to the existing host, which must select the
            // home tab, stop the chat service and leave exactly one unbound connection.
            controller.newIntent(home);
            assertTrue(((RadioButton) host.findViewById(R.id.rb_home)).isChecked());
            assertEquals(chatName, shadowOf(app).getNextStoppedService().getComponent());
            assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        } finally {
            // The hand-built service is destroyed even when an assertion fails.
            service.destroy();
        }
    }
}
