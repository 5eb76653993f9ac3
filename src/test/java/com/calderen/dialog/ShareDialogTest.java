/*
 * Checks that both share dialogs hand the share SDK the right platform, title, text and link. One
 * case is a product share built from the server's goods record, and the other is a web page share
 * built from the JSON that a page passes to the JavaScript bridge. Each test clears the SDK's last
 * recorded share, opens the dialog and clicks a platform button in the newest window. It then
 * waits for both a recorded share and the success toast before comparing fields.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.calderen.JobTestBase;
import com.calderen.activity.WebActivity;
import com.calderen.activity.WebActivityTest;
import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing a product (ShareDialog) or a web page (NewShareDialog) through the share SDK. */
public class ShareDialogTest extends JobTestBase {

    /** The newest popup window's content, as shown on the screen. */
    private static View topWindow() {
        // The last view in the global window list is taken as the newest window, which is the
        // dialog's popup only as long as nothing opens a window after it.
        ArrayList<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    private static ShareAction.Shared waitForShare() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold, because a recorded share alone does not show that the
                // success toast has appeared.
                return ShareAction.getLastShared() != null && "分享成功啦".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return ShareAction.getLastShared();
    }

    @Test
    public void sharingAProductSendsTheServersShareData() {
        // This clears any share left by an earlier test, so waitForShare cannot return a stale
        // one.
        ShareAction.clearLastShared();
        UserUtils.setUid(androidContext(), "1001");
        Activity product = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(product);
        product.setContentView(button);
        // as the product screen's share button does
        new ShareDialog(product, button, ShareDialog.ShareType.SHARE_TYPE_PRODUCT, "10001");
        topWindow().findViewById(R.id.tv_share_wechat_friend).performClick();

        ShareAction.Shared shared = waitForShare();
        JsonObject goods = null;
        // Goods 10001 is looked up in the server data so that the expected title and text follow
        // that data; if it is missing, goods stays null and the asserts below throw.
        for (com.google.gson.JsonElement g : mall.getData().getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("onlineId").getAsLong() == 10001) {
                goods = g.getAsJsonObject();
            }
        }
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals(goods.get("goodsName").getAsString(), shared.title);
        assertEquals(goods.get("remark").getAsString(), shared.text);
        // Only the path and id are checked, and the full URL is the failure message.
        assertTrue(shared.targetUrl, shared.targetUrl.endsWith("/web/share.html?id=10001"));
    }

    @Test
    public void aPageSharesWhatItHandsTheBridge() throws Exception {
        ShareAction.clearLastShared();
        // The page URL is percent-encoded in UTF-8 because it travels as the url query parameter
        // of the scheme link.
        WebActivity web = open("xfq2c://web?url=" + URLEncoder.encode(mall.getBaseUrl() + "/web/share.html", "UTF-8"));
        // Android.sharedWX(json), as the discovery pages do
        WebActivityTest.callBridge(web, "Android", "sharedWX",
                "{\"shareTitle\":\"发现\",\"shareContent\":\"领券\",\"shareUrl\":\"http://page.example/x.html\",\"sharePic\":\"\"}");
        // This gives the bridge call time to open the dialog before the newest window is read.
        settle(100);
        topWindow().findViewById(R.id.tv_share_wechat_timeline).performClick();

        ShareAction.Shared shared = waitForShare();
        // The timeline button maps to WEIXIN_CIRCLE, while the friend button in the product test
        // maps to WEIXIN.
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.platform);
        assertEquals("发现", shared.title);
        assertEquals("领券", shared.text);
        // The page's shareUrl arrives unchanged, unlike the product link, which is built from the
        // goods id.
        assertEquals("http://page.example/x.html", shared.targetUrl);
    }
}
