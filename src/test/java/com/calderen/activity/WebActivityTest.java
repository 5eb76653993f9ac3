/*
 * Tests WebActivity under Robolectric: local pages from the unzipped H5 bundle, remote pages from
 * the test server, and the JavaScript bridges the pages call. The webOf helper reaches the
 * platform WebView inside the screen's own web view. The callBridge helper invokes a registered
 * bridge method by reflection, as page script would. The openLocal helper unzips the bundle, lets
 * H5LoadPage start the screen, and launches it. The tests check the loaded URLs, titles, new
 * intents and scheme links, and the screens or results that bridge calls produce.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.utils.H5FileUtils;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.H5PageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local H5 pages and remote pages in WebActivity, and the JS bridge the pages call. */
public class WebActivityTest extends JobTestBase {

    /** The android.webkit.WebView inside the screen's XFQWebView. */
    public static ShadowWebView webOf(WebActivity activity) {
        ViewGroup x5 = activity.findViewById(R.id.wv_web_content);
        // The first child of the content container must be the platform WebView, or the cast
        // fails.
        return shadowOf((android.webkit.WebView) x5.getChildAt(0));
    }

    /** Calls a bridge method the way a page's script does: bridge.method(args). */
    public static void callBridge(WebActivity activity, String bridge, String method, String... args) throws Exception {
        // Looks up the object the screen registered under that bridge name.
        Object target = webOf(activity).getJavascriptInterface(bridge);
        // Every parameter is taken as String, one per argument, so goToPage with two arguments
        // resolves goToPage(String, String).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = target.getClass().getMethod(method, types);
        // This allows the call when the bridge's class is not public.
        m.setAccessible(true);
        // The cast makes the string array the argument list itself instead of a single argument.
        m.invoke(target, (Object[]) args);
    }

    /** Opens a local page as the screens do (H5LoadPage) and starts the screen it asks for. */
    static WebActivity openLocal(String page) {
        // The page file exists only after the bundle is unzipped.
        H5FileUtils.unzipFile(androidContext()); // as the start screen does (initWeb)
        // Creating the loader starts the web screen itself; the object is not kept.
        new H5LoadPage(page, null);
        Intent intent = waitForNextStarted();
        assertEquals("com.calderen.activity.WebActivity", intent.getComponent().getClassName());
        return launch(intent);
    }

    @Test
    public void localPageOpensFromTheUnzippedBundle() throws Exception {
        WebActivity web = openLocal(H5PageUtils.PAGE_PATH_MY_GUIDE);
        String root = StorageUtils.getH5RootPath(XFQ2CAppApplication.getInstance());
        File page = new File(root + H5PageUtils.PAGE_PATH_MY_GUIDE);
        assertTrue(page.exists());
        // The unzipped page contains the bridge call, showing that the real bundle was unpacked.
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("Android.callPhone()"));
        String loaded = webOf(web).getLastLoadedUrl();
        // The local file is loaded with a query string added after the page path, and that query
        // carries cust_id.
        assertTrue(loaded, loaded.startsWith("file://" + root + H5PageUtils.PAGE_PATH_MY_GUIDE + "?"));
        assertTrue(loaded, loaded.contains("cust_id="));
    }

    @Test
    public void remotePageLoadsAndShowsItsTitle() throws Exception {
        String url = mall.getBaseUrl() + "/web/share.html";
        WebActivity web = open("xfq2c://web?url=" + URLEncoder.encode(url, "UTF-8"));
        ShadowWebView shadow = webOf(web);
        // The screen adds its own query to the remote URL too.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(url + "?"));
        android.webkit.WebView inner = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.wv_web_content)).getChildAt(0);
        // The shadow never calls the chrome client, so the title and the final progress are sent
        // by hand; progress 100 hides the bar.
        shadow.getWebChromeClient().onReceivedTitle(inner, "好物分享");
        shadow.getWebChromeClient().onProgressChanged(inner, 100);
        assertEquals("好物分享", ((TextView) web.findViewById(R.id.tv_main_title)).getText().toString());
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aNewIntentLoadsItsOwnPage() throws Exception {
        String first = mall.getBaseUrl() + "/web/share.html";
        String second = first + "?from=push";
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, webIntent(first)).setup();
        // The same screen instance gets the second intent and must load that URL instead of
        // keeping the first.
        web.newIntent(webIntent(second));
        String loaded = webOf(web.get()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(second));
    }

    /**
     * The page URL is encoded so that its own query, such as from=push, survives inside the
     * scheme's url parameter.
     */
    private static Intent webIntent(String url) throws Exception {
        return SchemeManager.getInstance().getIntent(androidContext(),
                "xfq2c://web?url=" + URLEncoder.encode(url, "UTF-8"), null);
    }

    @Test
    public void bridgeOpensTheOrderListAndChat() throws Exception {
        WebActivity web = openLocal(H5PageUtils.PAGE_PATH_MY_ORDER);
        callBridge(web, "Android", "gotoOrder");
        Intent orders = nextStarted();
        assertEquals("com.calderen.activity.AllOrderActivity", orders.getComponent().getClassName());
        // The order list is opened with type -1 in its URI.
        assertEquals("-1", orders.getData().getQueryParameter("type"));
        // goToPage takes a scheme URI and a second argument, here empty, and opens the matching
        // screen.
        callBridge(web, "NativeAccess", "goToPage", "xfq2c://chat/guide", "");
        assertEquals("com.calderen.activity.ChatActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void pageLinksLoginAndStoreChoice() throws Exception {
        WebActivity web = openLocal(H5PageUtils.PAGE_PATH_SHOP);
        ShadowWebView shadow = webOf(web);
        android.webkit.WebView inner = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.wv_web_content)).getChildAt(0);
        // a scheme link in the page opens its screen; a web link stays in the page
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(inner, "xfq2c://user/order_list?type=3"));
        assertEquals("com.calderen.activity.AllOrderActivity", nextStarted().getComponent().getClassName());
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(inner, "http://page.example/a.html"));
        // ShopMgr.sendShopInfo(json) hands the store back to the screen that asked
        callBridge(web, "ShopMgr", "sendShopInfo", "{\"orgId\":\"3001\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("{\"orgId\":\"3001\"}", shadowOf(web).getResultIntent().getStringExtra("com.calderen.toc.lib.base.value"));

        // NativeAccess.needLogin(): log in, then come back to this page
        WebActivity guide = openLocal(H5PageUtils.PAGE_PATH_MY_GUIDE);
        callBridge(guide, "NativeAccess", "needLogin");
        Intent login = nextStarted();
        assertEquals("com.calderen.activity.LoginActivity", login.getComponent().getClassName());
        // The login screen gets the page's own URI as curURI so it can return there, and the page
        // screen finishes.
        assertEquals(guide.getIntent().getDataString(), login.getStringExtra("curURI"));
        assertTrue(guide.isFinishing());
    }
}
