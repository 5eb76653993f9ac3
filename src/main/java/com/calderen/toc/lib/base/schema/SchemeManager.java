package com.calderen.toc.lib.base.schema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.toc.lib.base.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * xfq2c:// 路由：按URI的host和path找到对应的界面并打开，URI本身作为intent的data
 * （界面从getData()读取查询参数），bundle作为extras；http(s)链接用网页界面打开
 */
public class SchemeManager {

    private static final String TAG = SchemeManager.class.getSimpleName();
    /**
     * route joins this prefix to each short name, so the map holds full class names.
     */
    private static final String ACTIVITY = "com.calderen.activity.";

    private static SchemeManager sInstance;

    /** host/path -> 界面类名 */
    private final Map<String, String> mRoutes = new HashMap<>();

    private SchemeManager() {
        // Several keys can lead to one screen; home, user/main and user/cart all open
        // MainActivity.
        route("home", "MainActivity");
        route("home/physicalStore", "PhysicalStroeListAcitvity");
        route("web", "WebActivity");
        route("local_url", "WebActivity");
        route("login", "LoginActivity");
        route("passReset", "PasswordResetActivity");
        route("message", "MessageCenterActivity");
        route("goods/classify", "ProdOverAllActivity");
        route("goods/search", "SearchActivity");
        route("goods/detail", "ProdDetailActivity");
        route("user/main", "MainActivity");
        route("user/setting", "UserSettingActivity");
        route("user/setBirthday", "UserSetBirthdayActivity");
        route("user/setNickName", "UserSetNickActivity");
        route("user/setSex", "UserSetSexActivity");
        route("user/addrMgr", "AddressManageActivity");
        route("user/addrEdit", "AddrMgrEditActivity");
        route("user/cart", "MainActivity");
        route("user/advice", "FeedBackActivity");
        route("user/sys_setting", "SysSettingActivity");
        route("user/aboutus", "SysAboutUsActivity");
        route("user/order_list", "AllOrderActivity");
        route("order/select_delivery", "SelectDeliveryActivity");
        route("order/select_delivery_new", "SelectDeliveryNewActivity");
        route("order/set_invoice", "SetInvoiceActivity");
        route("order/search", "SearchOrderActivity");
        route("order/detail", "OrderDetailActivity");
        route("order/confirm", "OrderConfirmActivity");
        route("order/created", "CashierActivity");
        route("order/complete", "OrderCompleteActivity");
        route("order/cancel_list", "CancelOrderListActivity");
        route("order/cancel_detail", "CancelOrderDetailActivity");
        route("order/cancel_submit", "CancelOrderSubmitActivity");
        route("order/cancel_goods", "CancelOrderGoodsActivity");
        route("chat/guide", "ChatActivity");
        route("card/center", "CardMgrActivity");
        route("card/select_card", "UseCouponActivity");
        route("contracts/choose", "ChooseContractActivity");
        route("contracts/confirm", "BookingContractActivity");
        route("contracts/complete", "BookingSuccActivity");
        route("reservation/film", "ReservationFilmActicity");
    }

    private void route(String hostPath, String activity) {
        // A repeated key replaces the earlier entry.
        mRoutes.put(hostPath, ACTIVITY + activity);
    }

    /**
     * Built lazily under the class lock; the table is filled once in the constructor and only read
     * afterwards.
     */
    public static synchronized SchemeManager getInstance() {
        if (sInstance == null) {
            sInstance = new SchemeManager();
        }
        return sInstance;
    }

    /** 拼接一个查询参数，如 assembleScheme("xfq2c://goods/detail", "id", "1") */
    public static String assembleScheme(String scheme, String key, String value) {
        // Only the value is URL-encoded, never the key.
        String encoded;
        try {
            encoded = URLEncoder.encode(StringUtils.parseEmpty(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = value;
        }
        return scheme + (scheme.contains("?") ? "&" : "?") + key + "=" + encoded;
    }

    /**
     * 把URI解析成打开界面的intent；http(s)链接转到网页界面，没有对应界面时返回null
     */
    public Intent getIntent(Context context, String url, Bundle bundle) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // The recursion ends after one step, because the wrapped link has the xfq2c scheme.
            return getIntent(context, assembleScheme("xfq2c://web", "url", url.trim()), bundle);
        }
        // Unlike the http check above, this comparison is case-sensitive.
        if (!"xfq2c".equals(scheme)) {
            CalderenLog.w(TAG, "not a scheme uri: " + url);
            return null;
        }
        String hostPath = StringUtils.parseEmpty(uri.getHost()) + StringUtils.parseEmpty(uri.getPath());
        if (hostPath.endsWith("/")) {
            hostPath = hostPath.substring(0, hostPath.length() - 1);
        }
        String className = mRoutes.get(hostPath);
        if (className == null) {
            CalderenLog.w(TAG, "no screen for " + url);
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The class is only named here; if it does not exist, startActivity fails later, not this
        // method.
        intent.setClassName(context, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as a service or the
            // application, requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public void naviActivity(Context context, String url, Bundle bundle) {
        Intent intent = getIntent(context, url, bundle);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** 打开界面并关掉它上面的界面（如回到首页） */
    public void naviActivityAndClearTop(Context context, String url, Bundle bundle) {
        Intent intent = getIntent(context, url, bundle);
        if (intent != null) {
            // If the screen is already in the task, the screens above it are finished and the
            // existing instance receives the intent through onNewIntent instead of being
            // recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    public void naviActivityForResult(Activity activity, String url, Bundle bundle, int requestCode) {
        // Passing an Activity means no new-task flag is added, which keeps the result deliverable
        // to requestCode.
        Intent intent = getIntent(activity, url, bundle);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
