/*
 * Checks the cart tab against goods put in the local cart store and the test server's replies. It
 * covers listing with gifts, selecting and settling, count changes, deletion, goods no longer on
 * sale, and suggestions for an empty cart. Every test starts logged in with an emptied store and
 * fills it before openCart attaches a fresh CartFragment to a bare FragmentActivity. Totals are
 * compared as displayed text, so the checks cover the formatting as well as the sum.
 */
package com.calderen.fragment;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.OrderTestData;
import com.calderen.activity.OrderConfirmActivity;
import com.calderen.adapter.SuggestProdAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.db.beans.CartBean;
import com.calderen.db.utils.CartBeanUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart tab (CartFragment) with the goods kept in the app's DB and the server's word on them. */
public class CartFragmentTest extends JobTestBase {

    /**
     * Both fields are set by openCart, and every test calls openCart before it uses either one.
     */
    private FragmentActivity host;
    private CartFragment cart;

    @Before
    public void setUp() {
        OrderTestData.login();
        // The goods live in the app's DB rather than in the test instance, so any goods left by a
        // previous test are removed here.
        CartBeanUtil.getInstance().clearCart(CartBeanUtil.getInstance().getMyCartInfo());
    }

    /** The cart tab, as the main screen shows it. */
    private void openCart() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        cart = CartFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists when openCart returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
    }

    private String total() {
        return ((TextView) cart.getView().findViewById(R.id.tv_cart_total)).getText().toString();
    }

    /** Clicks a child view of the cart row at that position. */
    private void clickInRow(int position, int id) {
        RecyclerView list = (RecyclerView) cart.getView().findViewById(R.id.recyclerview_content);
        // The list is measured and laid out by hand at 1080 by 4000 pixels so that its rows are
        // bound; without this, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // This lets the click's effects run before the caller reads the total.
        settle(100);
    }

    @Test
    public void listsStoredGoodsWithServerInfoAndSettlesSelection() {
        OrderTestData.addToCart("10001", 1);
        OrderTestData.addToCart("10031", 2);
        openCart();
        // the gift and the promotion come from toc.shoppingCartGoods
        waitFor(() -> visibleTexts(host).contains("购机赠送声悦无线耳机一副"));
        List<String> texts = visibleTexts(host);
        assertTrue(texts.toString(), texts.contains("星耀 P10 手机 黑色 64G"));
        assertTrue(texts.contains("迅能 充电宝 10000mAh"));
        assertTrue(texts.contains("声悦 无线耳机 A1"));

        cart.getView().findViewById(R.id.cb_select_all).performClick();
        settle(100);
        // With 10031 at 99.00 (derived in the next test), 3197.00 is 10001 at 2999.00 plus 2 ×
        // 99.00.
        assertEquals("合计：¥ 3197.00", total());

        cart.getView().findViewById(R.id.btn_submit).performClick();
        Intent next = waitForNextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Both goods remain selected in the store after submit.
        assertEquals(2, CartBeanUtil.getInstance().getSelectCartInfo().size());
    }

    @Test
    public void countChangeAndDeleteUpdateTotalAndDb() {
        OrderTestData.addToCart("10031", 1);
        OrderTestData.addToCart("10021", 1);
        OrderTestData.selectAll();
        openCart();
        // 498.00 is one 10031 at 99.00 plus one 10021 at 399.00.
        waitFor(() -> total().equals("合计：¥ 498.00"));

        // Row 0 is 10031, since deleting row 0 later leaves 10021, so one more adds 99.00: 498.00
        // + 99.00 = 597.00.
        clickInRow(0, R.id.tv_prod_num_plus);
        assertEquals("合计：¥ 597.00", total());
        clickInRow(0, R.id.tv_prod_num_cut);
        clickInRow(0, R.id.tv_prod_num_cut);   // 1 is the least: stays
        // The first cut brings the count from 2 to 1, and the second stops at 1, so the total is
        // back at 498.00 rather than 399.00.
        assertEquals("合计：¥ 498.00", total());

        clickInRow(0, R.id.iv_delete_item);
        // The delete click first opens a confirmation dialog, and the row is removed only after
        // its yes button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_call_yes).performClick();
        settle(100);
        // Only 10021 at 399.00 remains, both on screen and in the store.
        assertEquals("合计：¥ 399.00", total());
        List<CartBean> left = CartBeanUtil.getInstance().getMyCartInfo();
        assertEquals(1, left.size());
        assertEquals("10021", left.get(0).getProdOnlineId());
    }

    @Test
    public void offSaleGoodsAreBlockedAndDropped() {
        OrderTestData.addToCart("10031", 1);
        // kept in the cart from when it was still on sale (the server now refuses its detail)
        ProdDetailBeans gone = new ProdDetailBeans();
        gone.onlineId = 10032L;
        gone.goodsName = "迅能 充电宝 20000mAh";
        gone.salePrice = 15900;
        // updateNum with a count of 1 writes the row straight into the cart store, so the item is
        // in the cart without any server call.
        CartBeanUtil.getInstance().updateNum(CartBean.generateCartBean(gone, 1));
        OrderTestData.selectAll();
        openCart();
        // A fixed wait lets the cart load before submit is clicked.
        settle(300);
        cart.getView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        List<String> texts = new ArrayList<>();
        // The dialog is not part of the host's layout, so its texts are gathered from its own
        // window's view tree.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("对不起，迅能 充电宝 20000mAh已下架，无法结算"));
        assertNull(nextStarted());
        // The store held two goods before submit and holds one now.
        assertEquals(1, CartBeanUtil.getInstance().getMyCartInfo().size());
    }

    @Test
    public void emptyCartShowsEachSuggestionOnce() {
        openCart();
        waitFor(() -> {
            RecyclerView grid = (RecyclerView) cart.getView().findViewById(R.id.gridlayout_content);
            // The null checks cover the time before the grid or its adapter exists.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        // The extra wait after the first suggestions appear means that rows added later are
        // counted too.
        settle(300);
        RecyclerView grid = (RecyclerView) cart.getView().findViewById(R.id.gridlayout_content);
        SuggestProdAdapter shown = (SuggestProdAdapter) grid.getAdapter();
        Set<Long> distinct = new HashSet<>();
        for (int i = 0; i < shown.getItemCount(); i++) {
            distinct.add(shown.getItem(i).onlineId);
        }
        // The set of onlineIds is as large as the item count only if no id repeats; for example, 6
        // items with one repeated id give a set of 5.
        assertEquals(distinct.size(), shown.getItemCount());
    }

    /**
     * A depth-first walk that records the text of every TextView, including subclasses such as
     * buttons, in view-tree order.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
