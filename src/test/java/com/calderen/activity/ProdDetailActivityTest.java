/*
 * Checks the goods detail screen against the server's goods, and the local cart it fills. Before
 * each test a user from the server data is stored as logged in through UserUtils. After each test
 * the main looper is drained and the local cart is emptied, so every test starts with an empty
 * cart. Tests open the detail by its goods-id link, wait for the goods name, and pick models and
 * counts in the model dialog. The static helpers are package-visible; the order confirm test uses
 * listing. Changes to server goods (on-shelf flag, stock) are put back in finally blocks.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.calderen.db.beans.CartBean;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail shows the server's goods; a model and a count go into the local cart. */
public class ProdDetailActivityTest extends JobTestBase {

    @Before
    public void logIn() {
        // Looks the user up by phone in the server data and stores both the id and the full JSON,
        // so the screens treat this user as logged in.
        JsonObject user = mall.findUserByPhone("13800000003");
        UserUtils.setUid(androidContext(), user.get("id").getAsString());
        UserUtils.setUserBean(androidContext(), user.toString());
    }

    /** Runs what the last clicks posted (ButterKnife re-enables clicks by a posted runnable), empties the cart. */
    @After
    public void emptyCart() {
        // Runs what the last clicks posted before emptying the cart, so nothing left over acts
        // after the cart is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        for (CartBean bean : CartBeanUtil.getInstance().getMyCartInfo()) {
            CartBeanUtil.getInstance().removeCartItem(bean);
        }
    }

    /**
     * Waits until the goods name is among the visible texts, which shows the server's reply has
     * been drawn.
     */
    static ProdDetailActivity openDetail(String id, final String name) {
        final ProdDetailActivity detail = open("xfq2c://goods/detail?id=" + id);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(detail).contains(name);
            }
        });
        return detail;
    }

    static View openModelDialog(final ProdDetailActivity detail, int button) {
        detail.findViewById(button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // mSelectModelDialog stays null until a button first opens it, so the null check
                // comes before isShowing.
                return detail.mSelectModelDialog != null && detail.mSelectModelDialog.isShowing();
            }
        });
        // Returns the popup's content view so callers look up options and buttons inside the
        // dialog rather than the screen.
        return detail.mSelectModelDialog.getContentView();
    }

    static RadioButton option(View dialog, String value) {
        // Finds the view that shows the given text and casts it, so the text must belong to a
        // RadioButton.
        return (RadioButton) findText(dialog, value);
    }

    @Test
    public void showsServerGoodsAndAddsChosenModelAndCountToCart() {
        ProdDetailActivity detail = openDetail("10001", "星耀 P10 手机 黑色 64G");
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("¥ 2999.00") && texts.contains("¥ 3299.00")
                && texts.contains("购机赠送声悦无线耳机一副") && texts.contains("已选：黑色 64G"));

        final View dialog = openModelDialog(detail, R.id.btn_add_basket);
        // The plus button raises the count from 1 to 2 before the model changes.
        dialog.findViewById(R.id.tv_prod_num_plus).performClick();
        option(dialog, "128G").performClick();
        // Picking 128G reloads the model, and the test waits until the dialog's name shows the new
        // model.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "星耀 P10 手机 黑色 128G".equals(((TextView) dialog.findViewById(R.id.tv_prod_name)).getText().toString());
            }
        });
        dialog.findViewById(R.id.btn_add_basket).performClick();
        assertFalse(detail.mSelectModelDialog.isShowing());

        List<CartBean> cart = CartBeanUtil.getInstance().getMyCartInfo();
        assertEquals(1, cart.size());
        // The 128G model is online id 10002, and the count of 2 picked in the dialog goes into the
        // cart and onto the badge.
        assertEquals("10002", cart.get(0).getProdOnlineId());
        assertEquals(2, cart.get(0).getNum());
        assertEquals("已成功加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) detail.findViewById(R.id.id_showcart_goodsNum)).getText().toString());
        // the page now shows the chosen model
        settle(100);
        assertTrue(visibleTexts(detail).contains("星耀 P10 手机 黑色 128G"));
    }

    static JsonObject listing(String onlineId) {
        for (JsonElement g : mall.getData().getAsJsonArray("goods")) {
            if (onlineId.equals(g.getAsJsonObject().get("onlineId").getAsString())) {
                return g.getAsJsonObject();
            }
        }
        // Fails the test with the missing id as its message when the goods are not in the server
        // data.
        throw new AssertionError(onlineId);
    }

    @Test
    public void buyNowRefusesGoodsTakenOffSaleAndOtherwiseGoesToConfirm() {
        ProdDetailActivity detail = openDetail("10031", "迅能 充电宝 10000mAh");
        View dialog = openModelDialog(detail, R.id.btn_immediately_buy);
        // the 20000mAh model is off sale: it cannot be picked
        assertFalse(option(dialog, "20000mAh").isEnabled());

        // Takes the goods off shelf on the server after the dialog opened, so the check happens
        // when buying.
        listing("10031").addProperty("onShelf", false);
        try {
            dialog.findViewById(R.id.btn_add_basket).performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
                }
            });
            assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "对不起，迅能 充电宝 10000mAh已下架，无法结算"));
            // The refusal dialog appears and no screen is started.
            assertNull(nextStarted());
        } finally {
            listing("10031").addProperty("onShelf", true);
        }
        // Closes the refusal after the shelf flag is restored, so the second try goes through to
        // the confirm screen.
        ShadowDialog.getLatestDialog().dismiss();
        dialog.findViewById(R.id.btn_add_basket).performClick();
        Intent confirm = waitForNextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // Buying now passes the count of 1 in the intent and leaves the local cart empty.
        assertEquals(1, confirm.getIntExtra("num", 0));
        assertTrue(CartBeanUtil.getInstance().getMyCartInfo().isEmpty());
    }

    @Test
    public void buyNowWithTheCountClearedAsksForACountAndOpensNothing() {
        ProdDetailActivity detail = openDetail("10031", "迅能 充电宝 10000mAh");
        View dialog = openModelDialog(detail, R.id.btn_immediately_buy);
        ((EditText) dialog.findViewById(R.id.et_prod_num)).setText("");
        dialog.findViewById(R.id.btn_add_basket).performClick();
        waitFor(() -> "数量不可为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void modelOutOfStockDisablesAdding() {
        ProdDetailActivity detail = openDetail("10001", "星耀 P10 手机 黑色 64G");
        final View dialog = openModelDialog(detail, R.id.btn_add_basket);
        // Sets the stock of model 10003 to 0 before the option is picked, so the server reports no
        // stock for it.
        listing("10003").addProperty("stock", 0);
        try {
            option(dialog, "白色").performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !dialog.findViewById(R.id.btn_add_basket).isEnabled();
                }
            });
        } finally {
            listing("10003").addProperty("stock", 100);
        }
        // The out-of-stock toast is still the latest one after the stock is restored.
        assertEquals("所选商品无货，非常抱歉！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginPicturesAndDetailsShowButAddingAsksToLogIn() {
        // An empty uid makes the screen treat the user as logged out.
        UserUtils.setUid(androidContext(), "");
        ProdDetailActivity detail = openDetail("10001", "星耀 P10 手机 黑色 64G");

        ((ViewPager) detail.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        Intent photos = nextStarted();
        assertEquals(LargePhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, photos.getStringArrayListExtra("INTENT_EXTRA_CONTENT").size());

        detail.findViewById(R.id.tv_slide_to_details).performClick();
        // Runs the main looper one second ahead, so work posted with a delay in that time also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("图文详情", ((TextView) detail.findViewById(R.id.tv_main_title)).getText().toString());
        // The web view is the first child of the content container.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.wv_web_content)).getChildAt(0);
        // The description is checked in the last HTML handed to loadDataWithBaseURL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("星耀 P10，轻薄旗舰。"));

        detail.findViewById(R.id.btn_add_basket).performClick();
        // Adding to the basket while logged out starts the login link instead of changing the
        // cart.
        assertEquals("xfq2c://login", nextStarted().getDataString());
    }
}
