/*
 * Stand-in for the Alipay SDK's payment task (billing). No payment is possible: there is no
 * cashier page and no payment service, and every payment ends as "6001" (the user left without
 * paying). The answer has the keys the app's PayResult reads: resultStatus, result and memo.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Called off the main thread by the app; returns at once, always unpaid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
