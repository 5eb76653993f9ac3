/*
 * Tests the home screen MainActivity against the mall test server: its tabs, the data it loads,
 * prices, the unread badge, the seckill countdown, the double-back exit and the update check.
 * openHome opens a URI and waits for a marquee text from the server, so each test starts with the
 * home data loaded. Tests that edit server data in place (a news title, messages, prices, the
 * update record) restore it in a finally block. The @After waits for late replies and clears uid
 * and token. The exit is observed through a security manager that turns System.exit into an
 * exception.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.calderen.dialog.UpdateTipsDialog;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.utils.SharePrefUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home and its tabs, and the update check. */
public class MainActivityTest extends JobTestBase {

    @After
    public void logout() {
        settle(500); // replies still on their way belong to this test's screens
        // Some tests log in; clearing uid and token keeps that login from reaching the next test.
        UserUtils.setUid(androidContext(), "");
        UserUtils.setToken(androidContext(), "");
    }

    private static MainActivity openHome(String uri) {
        final MainActivity main = open(uri);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A marquee text from the server's index data; once it shows, the home data has
                // loaded.
                return visibleTexts(main).contains("门店周末会员日，到店享双倍积分");
            }
        });
        return main;
    }

    @Test
    public void homeShowsIndexDataAndTabsSwitch() {
        final MainActivity main = openHome("xfq2c://home");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> texts = visibleTexts(main);
                return texts.contains("限时秒杀") && texts.contains("米禾 Note 8 蓝色");
            }
        });
        List<String> texts = visibleTexts(main);
        // function grid, showcases, news marquee, seckill goods
        assertTrue(texts.containsAll(java.util.Arrays.asList("附近门店", "领券中心", "新品推荐", "爆款热卖",
                "星耀 P10 手机", "新品手机到店体验，预约贴膜免费", "迅能 充电宝")));
        // The scroll pager has two pages.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.scroll_pager))
                .getAdapter().getCount());

        // taps open their screens through the scheme router
        ((android.view.ViewGroup) main.findViewById(R.id.gv_ablum_content)).getChildAt(2).performClick();
        // The third grid item opens the coupon centre URI; the tap is read back as the started
        // intent's data string.
        assertEquals("xfq2c://card/center", nextStarted().getDataString());
        android.widget.GridView seckill = main.findViewById(R.id.id_gridview_horizontal);
        // The second seckill item opens the goods detail URI for its id.
        seckill.performItemClick(seckill.getChildAt(1), 1, 0);
        assertEquals("xfq2c://goods/detail?id=10031", nextStarted().getDataString());

        main.findViewById(R.id.rb_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching tabs shows one fragment and hides the other.
        assertTrue(main.mDiscoveryNewFragment.isVisible());
        assertTrue(main.mIndexFragment.isHidden());

        main.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mIndexFragment.isVisible());
        assertTrue(main.mDiscoveryNewFragment.isHidden());
    }

    @Test
    public void pullToRefreshShowsNewServerData() throws Exception {
        final MainActivity main = openHome("xfq2c://home");
        // Changes the first news title on the server, so the refreshed screen must show the new
        // title.
        JsonObject news = mall.getData().getAsJsonArray("news").get(0).getAsJsonObject();
        String title = news.get("title").getAsString();
        news.addProperty("title", "首页刷新后的快报");
        try {
            // Reads SwipeRefreshLayout's private listener through reflection and calls onRefresh,
            // doing what a pull would do without a gesture.
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(main.mIndexFragment.getView())).onRefresh();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return visibleTexts(main).contains("首页刷新后的快报");
                }
            });
        } finally {
            // Puts the title back even if the wait fails.
            news.addProperty("title", title);
        }
    }

    @Test
    public void launchExtrasAndUriChooseTheTab() {
        // The "fragment" extra set to 2 opens the discovery tab.
        Intent discovery = new Intent(androidContext(), MainActivity.class).putExtra("fragment", 2);
        MainActivity main = launch(discovery);
        assertTrue(main.mDiscoveryNewFragment.isVisible());
        assertTrue(main.mIndexFragment.isHidden());

        // The cart URI opens the home on the cart tab.
        MainActivity cart = open("xfq2c://user/cart");
        assertTrue(cart.mCartFragment.isVisible());
        assertTrue(cart.mIndexFragment.isHidden());

        // the mine tab asks a logged-out user to log in
        cart.findViewById(R.id.rb_mine).performClick();
        assertEquals("com.calderen.activity.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void doubleBackExits() {
        MainActivity main = open("xfq2c://home");
        // The first back press only shows the quit toast and keeps the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.toast_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the second press calls System.exit: a security manager turns it into the exception the code catches
        SecurityManager old = System.getSecurityManager();
        setSecurityManager(new SecurityManager() {
            // Allows every other permission check, including setting the old manager back in the
            // finally block.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } finally {
            setSecurityManager(old);
        }
        // After the caught exit, the screen is finishing.
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreadBadgeShowsCountAndCapsAt99() {
        login("13800000009", "999999");
        JsonArray messages = mall.getData().getAsJsonArray("messages");
        // A deep copy, so the original messages can be put back after both additions.
        JsonArray saved = messages.deepCopy();
        try {
            // Three unread messages for user 1009 make the badge show "3".
            addUnread(messages, 3);
            final MainActivity main = openHome("xfq2c://home");
            final TextView badge = main.findViewById(R.id.msg_center_corner);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return badge.isShown() && "3".equals(badge.getText().toString());
                }
            });

            // 3 + 97 = 100 unread messages, over the cap, so a new home shows "99+".
            addUnread(messages, 97);
            final MainActivity second = openHome("xfq2c://home");
            final TextView badge2 = second.findViewById(R.id.msg_center_corner);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return badge2.isShown() && "99+".equals(badge2.getText().toString());
                }
            });
        } finally {
            // Replaces the edited array with the saved copy.
            mall.getData().add("messages", saved);
        }
    }

    @Test
    public void seckillGoodsPricedUnderTenCentsStillShow() {
        JsonObject powerBank = mall.getData().getAsJsonObject("seckill").getAsJsonArray("goodsList").get(1).getAsJsonObject();
        // A seckill price of 5 cents must show as ¥0.05 (5 / 100), not be dropped.
        powerBank.addProperty("seckillPrice", 5);
        try {
            final MainActivity main = openHome("xfq2c://home");
            waitFor(() -> visibleTexts(main).contains("迅能 充电宝"));
            assertTrue(visibleTexts(main).contains("¥0.05"));
        } finally {
            powerBank.addProperty("seckillPrice", 5900);
        }
    }

    @Test
    public void hotGoodsPricedUnderTenCentsStillShow() {
        JsonObject earphone = mall.getData().getAsJsonObject("index").getAsJsonArray("showcase").get(2).getAsJsonObject()
                .getAsJsonArray("items").get(2).getAsJsonObject();
        // Same check for a showcase item, whose price is a string of cents.
        earphone.addProperty("price", "5");
        try {
            final MainActivity main = openHome("xfq2c://home");
            waitFor(() -> visibleTexts(main).contains("¥0.05"));
        } finally {
            earphone.addProperty("price", "39900");
        }
    }

    @Test
    public void seckillCountdownShowsTwoDigits() {
        final MainActivity main = openHome("xfq2c://home");
        final TextView h = main.findViewById(R.id.id_miaosha_time_h);
        final TextView m = main.findViewById(R.id.id_miaosha_time_m);
        final TextView s = main.findViewById(R.id.id_miaosha_time_s);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "距离结束还有".equals(((TextView) main.findViewById(R.id.id_miaosha_state)).getText().toString());
            }
        });
        // Advances one second of simulated time, so the countdown ticks at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // the seed's sale ends 7200 s after the server started: under two hours are left
        assertEquals("01", h.getText().toString());
        // Minutes and seconds are always two digits from 00 to 59.
        assertTrue(m.getText().toString().matches("[0-5][0-9]"));
        assertTrue(s.getText().toString().matches("[0-5][0-9]"));
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsIt() throws Exception {
        final MainActivity main = openHome("xfq2c://home");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        UpdateTipsDialog tips = (UpdateTipsDialog) ShadowDialog.getLatestDialog();
        TextView note = tips.findViewById(R.id.tv_content);
        assertTrue(note.getText().toString().contains("优化首页加载速度"));
        // The update check also records that a newer version exists.
        assertTrue(SharePrefUtils.isHasNewVersion());

        tips.findViewById(R.id.btn_confirm).performClick();
        final Intent[] install = new Intent[1];
        // Takes started intents one at a time until a VIEW intent appears; any others are dropped.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = nextStarted();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                return install[0] != null;
            }
        });
        // The install intent carries the APK MIME type and points at the downloaded file.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        HttpURLConnection c = (HttpURLConnection) new URL(mall.getBaseUrl() + "/download/app-update.apk").openConnection();
        // The downloaded file's length must equal the length the server reports for the same APK.
        assertEquals(c.getContentLength(), apk.length());
        // Starting the install finishes the home.
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedOrCancelledUpdateInstallsNothingAndKeepsTheHome() {
        JsonObject update = mall.getData().getAsJsonObject("update");
        String url = update.get("url").getAsString();
        // Points the update at a file the server does not serve, so the download fails.
        update.addProperty("url", url.replace("app-update.apk", "missing.apk"));
        try {
            MainActivity main = openHome("xfq2c://home");
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            // A failed download starts no install and keeps the home open.
            assertNoInstall(main);
        } finally {
            update.addProperty("url", url);
        }

        // an optional update the user cancels while it downloads
        MainActivity main = openHome("xfq2c://home");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Cancels the dialog that is showing after the confirm tap, stopping the download.
        ShadowDialog.getLatestDialog().cancel();
        settle(1500);
        assertNoInstall(main);
    }

    private static void assertNoInstall(MainActivity main) {
        // Drains every started intent and checks that none is a VIEW intent.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void sameVersionShowsNoUpdate() {
        JsonObject update = mall.getData().getAsJsonObject("update");
        int offered = update.get("versionCode").getAsInt();
        update.addProperty("versionCode", 117);
        try {
            openHome("xfq2c://home");
            settle(500);
            // With the offered version code set to 117, no update dialog is shown.
            assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);
        } finally {
            update.addProperty("versionCode", offered);
        }
    }

    private static void setSecurityManager(SecurityManager sm) {
        try {
            System.setSecurityManager(sm);
        } catch (UnsupportedOperationException e) {
            org.junit.Assume.assumeNoException(e);
        }
    }

    private static void addUnread(JsonArray messages, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject msg = new JsonObject();
            // Ids start at 69000 plus the array size, so each added message gets a new id: with 10
            // messages the next ids are 69010, 69011 and so on.
            msg.addProperty("id", 69000 + messages.size());
            msg.addProperty("uid", "1009");
            msg.addProperty("typeId", 1);
            msg.addProperty("title", "home " + i);
            msg.addProperty("createTime", "2024-06-20 10:00:00");
            // Each added message is unread and belongs to user 1009, so it counts toward that
            // user's badge.
            msg.addProperty("read", false);
            messages.add(msg);
        }
    }

}
