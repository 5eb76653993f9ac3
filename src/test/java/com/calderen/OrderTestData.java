package com.calderen;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.db.beans.CartBean;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;

/** The cart/order tests' own user (13800001501 of mall-data.json) and cart, set up as the app does. */
public final class OrderTestData {

    public static final String PHONE = "13800001501";

    private OrderTestData() {
    }

    public static void login() {
        JobTestBase.login(PHONE, "150101");
    }

    /**
     * Puts goods into the cart as the goods screens do (the detail from the server, kept in the
     * DB), without their toast: Robolectric's text toasts have no view for showPicToast to add to.
     */
    public static void addToCart(String onlineId, int num) {
        final String[] reply = new String[1];
        APIRequest.getGoodsDetail(onlineId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                reply[0] = json;
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                reply[0] = "";
            }
        });
        JobTestBase.waitFor(() -> reply[0] != null);
        BasicResult<ProdDetailBeans> result = GsonUtils.getGson().fromJson(reply[0], new TypeToken<BasicResult<ProdDetailBeans>>() {
        }.getType());
        CartBeanUtil.getInstance().updateNum(CartBean.generateCartBean(result.getBody(), num));
    }

    /** Marks every stored cart row of the user selected (as "select all" does). */
    public static void selectAll() {
        for (CartBean cartBean : CartBeanUtil.getInstance().getMyCartInfo()) {
            cartBean.setChecked(true);
            CartBeanUtil.getInstance().updateNum(cartBean);
        }
    }
}
