/*
 * Shows the shopping cart: rows load from the local cart store into mDatas, are enriched with
 * promotion and gift data fetched from the server, and drive the total price, the settle button
 * label and a goods count kept in shared preferences. Quantity buttons, the adapter's edit
 * callbacks, row check boxes and select-all each change mDatas, write the change back through
 * CartBeanUtil, then recompute totals. When the cart is empty the adapter shows an inflated empty
 * view whose two-column grid lists suggested products from the server. Settling requires login,
 * then asks the server which checked items are offline, removes those from the store and reloads.
 */
package com.calderen.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.CartAdapter;
import com.calderen.adapter.SuggestProdAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.BadOnlineProdBeans;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.beans.PromotionsBean;
import com.calderen.beans.SearchHistoryBeans;
import com.calderen.beans.ShoppingCartGoodsBean;
import com.calderen.common.AppCommon;
import com.calderen.db.beans.CartBean;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.dialog.CallPhoneDialog;
import com.calderen.dialog.ConfirmDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.UpdateCartNum;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ToastUtil;
import com.calderen.utils.ViewUtils;
import com.calderen.view.ItemDecorationAlbumColumns;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车
 */

public class CartFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener,
        CompoundButton.OnCheckedChangeListener, UpdateCartNum, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    private static final String TAG = CartFragment.class.getSimpleName();
    @BindView(R.id.recyclerview_content)
    RecyclerView recyclerviewContent;
    @BindView(R.id.llyt_cart_bottom)
    LinearLayout mLinearLayoutBottom;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_cart_total)
    TextView tvCartTotal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_iv_right)
    ImageView btnRight;
    /**
     * Rows shown by the cart adapter; the adapter is built over this same list in onViewCreated,
     * so every reload clears and refills it in place instead of replacing it.
     */
    private List<CartBean> mDatas;
    /**
     * Goods info from the server for the current cart rows, replaced by each successful
     * getShoppingCartGood response.
     */
    private List<ShoppingCartGoodsBean.BodyBean> mNewDatas;
    /**
     * Read from the fragment arguments in onCreate; when false, onCreateView hides the back
     * button.
     */
    private boolean mShowBackBtn;
    /**
     * Index from online id to cart row, rebuilt on each initDatas and used by checkBadProd to find
     * the rows named in a server reply; with duplicate ids the last row wins.
     */
    private HashMap<String, CartBean> mCart = new HashMap<>();
    /**
     * Row being edited through updateNum, held until refreshItem commits it and resets this to
     * null.
     */
    private CartBean editCartBean;
    private CartEmptyViewHolder mCartEmptyViewHolder;
    /**
     * Suggested products for the empty view; the suggestion adapter wraps this list, so refills
     * are done in place.
     */
    private ArrayList<ProdDetailBeans> mSuggestProd = new ArrayList<>();

    /**
     * Created on the first fillEmptyView that finds the holder ready; later calls only notify it.
     */
    SuggestProdAdapter mSuggestProdAdapter;

    public static CartFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag goes into the arguments bundle so it survives fragment recreation; onCreate reads
     * it back under the same key.
     */
    public static CartFragment newInstance(boolean showBackBtn) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putBoolean("com.calderen.toc.lib.base.value", showBackBtn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShowBackBtn = getArguments().getBoolean("com.calderen.toc.lib.base.value");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_cart, container, false);
        ViewUtil.scaleContentView(mView, R.id.layout_root);
        // Binding must happen before btnRight is touched below, or the field would still be null.
        ButterKnife.bind(this, mView);
        if (!mShowBackBtn) {
            disableBackBtn();
        }
        setPageTitle(R.string.txt_title_cart);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundResource(R.mipmap.ic_news_black);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cbSelectAll.setOnCheckedChangeListener(this);
        recyclerviewContent.setLayoutManager(new LinearLayoutManager(
                mBaseActivity));
        mDatas = new ArrayList<>();
        mNewDatas = new ArrayList<>();
        // The adapter gets mDatas itself, so later edits to that list appear after a notify
        // without handing over a new list.
        mAdapter = new CartAdapter(mDatas, this);
        mAdapter.setOnRecyclerViewItemChildClickListener(this);
        initEmptyView();
        recyclerviewContent.setAdapter(mAdapter);
        // Run once on the still-empty list so the total and settle label show zero state before
        // any load.
        countPrice();
    }


    /**
     * 初始化购物车为空时的显示
     */
    private void initEmptyView() {
        // mCartEmptyViewHolder stays null until this runnable has set it, and fillEmptyView skips
        // its work until then.
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View emptyView = View.inflate(mBaseActivity, R.layout.view_cart_empty, null);
                mCartEmptyViewHolder = new CartEmptyViewHolder(emptyView);

                mCartEmptyViewHolder.lookAround.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeManager.getInstance().naviActivity(mBaseActivity, "xfq2c://home", new Bundle());
                    }
                });

                // The empty view is inflated without a parent, so its params are set by hand: -1
                // is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                emptyView.setLayoutParams(params);
                mAdapter.setEmptyView(emptyView);
                // Suggestions are requested only after the holder exists, so fillEmptyView can use
                // it when the reply arrives.
                loadEmptyViewData();
            }
        });
    }

    /**
     * 重新计算价格
     **/
    private void countPrice() {
        // Sums quantity times price over checked rows that have a non-empty price, parsing the
        // price as an integer; for example checked rows of 3 at "150" and 1 at "40" give 490, and
        // unchecked rows add nothing.
        float price = 0;
        for (CartBean cartBean : mDatas) {
            if (cartBean.isChecked() && !StringUtils.isEmpty(cartBean.getPrice())) {
                price += cartBean.getNum() * Integer.valueOf(cartBean.getPrice());
            }
        }
        String str = getString(R.string.txt_total_html);
        // The float total is cut to an int and formatted with the money symbol into the HTML
        // template string.
        tvCartTotal.setText(Html.fromHtml(String.format(str, NumberUtils.formatMoneyWithSymbol(new BigDecimal(price).intValue()))));
        // Chaining countNum here keeps the settle label and stored count in step with every price
        // recompute.
        countNum();
    }

    /**
     * 重新计算数量
     **/
    private void countNum() {
        // num counts units in checked rows and goodsNum units in unchecked rows; their sum, every
        // unit in the cart, is written to shared preferences.
        int num = 0;
        int goodsNum = 0;
        for (CartBean cartBean : mDatas) {
            if (cartBean.isChecked()) {
                num += cartBean.getNum();
            } else {
                goodsNum += cartBean.getNum();
            }
        }
        SharePrefUtils.setShareShopcartGoodsNum(num + goodsNum);
        // With nothing checked the plain settle label shows; otherwise the checked unit count is
        // formatted in, e.g. 5 checked units give the numbered label with 5.
        if (num == 0) {
            btnSubmit.setText(getString(R.string.txt_cart_settle));
        } else {
            btnSubmit.setText(String.format(getString(R.string.txt_cart_settle_num), "" + num));
        }
    }

    /**
     * 底部是否可见 **/
    private void showBottom() {
        // The bottom bar with total and settle button is hidden whenever the cart has no rows.
        if (mDatas.isEmpty()) {
            mLinearLayoutBottom.setVisibility(View.GONE);
        } else {
            mLinearLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the cart from the store and refreshes the suggestions.
        if (!hidden) {
            resetData();
            loadEmptyViewData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the rows from the local store, picking up changes made on other
        // screens.
        resetData();
    }

    /**
     * 重新加载
     */
    private void resetData() {
        initDatas();
    }

    /**
     * 初始化数据
     **/
    private void initDatas() {
        // Both the index and the list are cleared first so rows from the previous load don't
        // linger.
        mCart.clear();
        mDatas.clear();
        mDatas.addAll(CartBeanUtil.getInstance().getMyCartInfo());
        // An empty cart needs no server lookup, so totals and views refresh at once; with rows,
        // the refresh is done by the getShoppingCartGood success callback instead.
        if (mDatas.size() == 0) {
            refreshData();
        } else {
            getShoppingCartGood();
        }
        // Indexes the freshly loaded rows by online id for checkBadProd.
        for (CartBean item : mDatas) {
            mCart.put(item.getProdOnlineId(), item);
        }
    }

    /**
     * 刷新购物车中的数据
     */
    private void refreshData() {
        // Recomputes price and count, shows or hides the bottom bar, then redraws the list.
        countPrice();
        showBottom();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CalderenLog.d(TAG, "onItemChildClick : " + position);
        CartBean cartBean;
        switch (view.getId()) {
            case R.id.iv_prod_icon:
                SchemeManager.getInstance().naviActivity(mBaseActivity, SchemeManager.assembleScheme("xfq2c://goods/detail", "id", mDatas.get(position).getProdOnlineId()), null);
                break;
            case R.id.tv_prod_num_cut:
                cartBean = mDatas.get(position);
                CalderenLog.d(TAG, "onItemChildClick : tv_prod_num_cut : " + cartBean.getNum());
                // Quantity floor is 1 here; a row is dropped only through the delete icon or by
                // editing the number to 0.
                if (cartBean.getNum() == 1) {
                    ToastUtil.show500Toast(mBaseActivity, "不能再减少了");
                } else {
                    cartBean.setNum(cartBean.getNum() - 1);
                    // The stored goods count moves by one in step with the row, then the row is
                    // saved and totals recompute.
                    int nowGoodsNum = Integer.valueOf(SharePrefUtils.getShareShopcartGoodsNum());
                    SharePrefUtils.setShareShopcartGoodsNum(nowGoodsNum - 1);
                    mDatas.set(position, cartBean);
                    mAdapter.notifyDataSetChanged();
                    CartBeanUtil.getInstance().updateNum(cartBean);
                    countPrice();
                }
                break;
            case R.id.tv_prod_num_plus:
                cartBean = mDatas.get(position);
                CalderenLog.d(TAG, "onItemChildClick : tv_prod_num_plus : " + cartBean.getNum());
                // Ceiling is 99 units per row; further taps only show a toast.
                if (cartBean.getNum() == 99) {
                    ToastUtil.show500Toast(mBaseActivity, "没有更多了");
                } else {
                    cartBean.setNum(cartBean.getNum() + 1);
                    int nowGoodsNum = Integer.valueOf(SharePrefUtils.getShareShopcartGoodsNum());
                    SharePrefUtils.setShareShopcartGoodsNum(nowGoodsNum + 1);
                    mDatas.set(position, cartBean);
                    adapter.notifyDataSetChanged();
                    CartBeanUtil.getInstance().updateNum(cartBean);
                    countPrice();
                }
                break;
            case R.id.iv_delete_item:
                // Deletion asks for confirmation first.
                showDialog(position, mDatas.get(position));
                break;
            default:
                break;
        }
    }

    /**
     * On confirm, subtracts the row's whole quantity from the stored count, removes the row from
     * the store and from mDatas at the position captured when the dialog opened, then refreshes;
     * cancel only dismisses.
     */
    private void showDialog(final int position, final CartBean cartBean) {
        final CallPhoneDialog dialog = new CallPhoneDialog(getActivity());
        dialog.setMessage("您确定删除该商品吗？");
        dialog.setYesOnclickListener("确定", new CallPhoneDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                int nowGoodsNum = Integer.valueOf(SharePrefUtils.getShareShopcartGoodsNum());
                SharePrefUtils.setShareShopcartGoodsNum(nowGoodsNum - cartBean.getNum());
                dialog.dismiss();
                CartBeanUtil.getInstance().removeCartItem(cartBean);
                mDatas.remove(position);
                refreshData();

            }
        });
        dialog.setNoOnclickListener("取消", new CallPhoneDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < mDatas.size(); i++) {
            CartBean cartBean = mDatas.get(i);
            cartBean.setChecked(isChecked);
            mDatas.set(i, cartBean);
        }
        CartBeanUtil.getInstance().updateCart(mDatas);
        refreshData();
    }

    @Override
    public void updateNum(int index, Editable s) {
        CalderenLog.d(TAG, "updateNum : " + index);
        CartBean cartBeanTemp = mDatas.get(index);
        editCartBean = cartBeanTemp;
        if (s.length() == 0) {
            cartBeanTemp.setNum(0);
        } else {
            cartBeanTemp.setNum(Integer.valueOf(s.toString()));
        }
    }

    @Override
    public void refreshItem(int index) {
        if (editCartBean != null) {
            if (editCartBean.getNum() == 0) {
                mDatas.remove(index);
                mAdapter.notifyDataSetChanged();
            } else {
                mDatas.set(index, editCartBean);
                mAdapter.notifyDataSetChanged();
                CartBeanUtil.getInstance().updateNum(editCartBean);
            }
            countPrice();
            editCartBean = null;
        }
    }

    @Override
    public void itemCheckedChanged(int index, boolean isChecked) {
        CartBean item = mDatas.get(index);
        if (item != null) {
            item.setChecked(isChecked);
            mDatas.set(index, item);
            // The notify is posted to a Handler rather than called directly, so it runs on a later
            // looper pass after this check-change callback has returned.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    //更新界面
                    mAdapter.notifyDataSetChanged();
                }
            };
            handler.post(r);
            // Saving and recounting happen immediately, before the posted redraw runs.
            CartBeanUtil.getInstance().updateNum(item);
            countPrice();
        }
    }

    /**
     * Holds the empty view's suggestion grid and browse button; fields are bound first, then the
     * view is scaled under its layout_root.
     */
    static class CartEmptyViewHolder {
        @BindView(R.id.gridlayout_content)
        RecyclerView gridlayoutContent;
        @BindView(R.id.btn_look_around)
        Button lookAround;

        CartEmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.layout_root);
        }
    }

    static class SuggestItemViewHolder {
        @BindView(R.id.iv_prod_icon)
        ImageView ivProdIcon;
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        SuggestItemViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Scaling is applied only to views without a tag.
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }

    /**
     * 加载空View时候的数据
     */
    private void loadEmptyViewData() {
        // Requests suggested goods; status 0 replaces mSuggestProd and fills the grid, other
        // statuses and network failures go to HandlerError. Called from initEmptyView and whenever
        // the fragment is shown again.
        APIRequest.adviceGoods(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String jsonStr) {

                BasicResult<SearchHistoryBeans> data = GsonUtils.getGson().fromJson(jsonStr,
                        new TypeToken<BasicResult<SearchHistoryBeans>>() {
                        }.getType());

                switch (data.getStatus()) {
                    case 0:
                        // Cleared and refilled in place so the suggestion adapter keeps working on
                        // the same list.
                        mSuggestProd.clear();
                        mSuggestProd.addAll(data.getBody().adviceList);
                        fillEmptyView();
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }


    /**
     * 购物车为空时推荐商品
     **/
    private void fillEmptyView() {
        // Skips until initEmptyView's runnable has made the holder. The first call sets a
        // two-column grid with spacing scaled from 10 and routes item clicks to this fragment;
        // later calls only notify the adapter of the refilled list.
        if (mCartEmptyViewHolder != null) {
            if (mSuggestProdAdapter == null) {
                mSuggestProdAdapter = new SuggestProdAdapter(R.layout.view_suggest_item, mSuggestProd);
                mCartEmptyViewHolder.gridlayoutContent.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
                mCartEmptyViewHolder.gridlayoutContent.addItemDecoration(new ItemDecorationAlbumColumns(ViewUtil.scaleValue(mBaseActivity, 10), 2));
                mSuggestProdAdapter.setOnRecyclerViewItemClickListener(this);
                mCartEmptyViewHolder.gridlayoutContent.setAdapter(mSuggestProdAdapter);
            } else {
                mSuggestProdAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        final String onlineId;

        // The position is read from mSuggestProd when the cart is empty and from mDatas otherwise;
        // either id then opens the goods detail page.
        if (mDatas.isEmpty()) {
            onlineId = String.valueOf(mSuggestProd.get(position).onlineId);
        } else {
            onlineId = String.valueOf(mDatas.get(position).getProdOnlineId());
        }

        SchemeManager.getInstance().naviActivity(mBaseActivity, SchemeManager.assembleScheme("xfq2c://goods/detail", "id", onlineId), null);
    }


    @OnClick({2131558419, 2131558408, 2131558421, 2131558416})
    public void onClick(View view) {
        // Back finishes the host activity, the right icon opens the message screen, and submit
        // requires a logged-in user, otherwise the login screen opens and nothing is checked.
        switch (view.getId()) {
            case R.id.btn_back:
                mBaseActivity.finish();
                break;
            case R.id.btn_iv_right:
                ViewUtils.switchView(getActivity(), "xfq2c://message", null);
                break;
            case R.id.btn_submit:
                //提交前登录判断
                if (UserUtils.isNotLogin(mBaseActivity)) {
                    AppCommon.jumpToLogin(mBaseActivity);
                    return;
                }
                checkItemAvaliable();
                break;
        }
    }

    /**
     * 结算前校验
     **/
    private void checkItemAvaliable() {
        // Joins the checked rows' ids with commas, e.g. ids 12 and 30 give "12,30"; with nothing
        // checked an empty string is sent.
        StringBuffer stringBuffer = new StringBuffer();
        for (CartBean cartBean : mDatas) {
            if (cartBean.isChecked()) {
                stringBuffer.append(cartBean.getProdOnlineId());
                stringBuffer.append(",");
            }
        }

        // Drops the trailing separator left by the loop.
        if (stringBuffer.toString().endsWith(",")) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        APIRequest.checkOnlineGoods(stringBuffer.toString(), new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String jsonStr) {

                BasicResult<BadOnlineProdBeans> data = GsonUtils.getGson().fromJson(jsonStr,
                        new TypeToken<BasicResult<BadOnlineProdBeans>>() {
                        }.getType());

                switch (data.getStatus()) {
                    case 0:
                        // Status 0 with an empty badOnlines means every checked item is still on
                        // sale, so the order confirm page opens; otherwise the offline items'
                        // names are shown in a dialog.
                        if (data.getBody() != null) {
                            BadOnlineProdBeans badOnlineProdBeans = data.getBody();
                            if (StringUtils.isEmpty(badOnlineProdBeans.badOnlines)) {
                                //没有下架的商品，去结算
                                SchemeManager.getInstance().naviActivity(mBaseActivity, "xfq2c://order/confirm", null);
                            } else {
                                String tips = "对不起，%s已下架，无法结算";
                                // checkBadProd runs while the message is built, so the offline
                                // rows are already gone from the store before the dialog shows.
                                ConfirmDialog confirmCancelDialog = new ConfirmDialog(mBaseActivity, String.format(tips, checkBadProd(badOnlineProdBeans.badOnlines)),
                                        new ConfirmDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                confirmCancelDialog
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {

                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {

                                                // Closing the dialog reloads mDatas from the store,
                                                // so the removed rows leave the list and totals.
                                                resetData();
                                            }
                                        });
                                confirmCancelDialog.show();
                            }
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    /**
     * 从购物车中移除校验失败的商品
     *
     * @param ids 校验失败的id
     * @return 校验失败商品的名称，以逗号分隔
     */
    private String checkBadProd(String ids) {
        // Ids not in mCart are skipped. For each known id the row's stored product JSON is parsed
        // for its name and the row is deleted from the store; e.g. "12,30" with both in the cart
        // gives the two names joined by a comma.
        String[] idArry = ids.split(",");
        StringBuffer badProdName = new StringBuffer();

        for (String id : idArry) {
            if (mCart.containsKey(id)) {
                ProdDetailBeans prodDetailBeans = GsonUtils.getGson().fromJson(mCart.get(id).getProd(), ProdDetailBeans.class);
                CartBeanUtil.getInstance().removeCartItem(mCart.get(id));
                badProdName.append(StringUtils.parseEmpty(prodDetailBeans.goodsName));
                badProdName.append(",");
            }
        }

        // Drops the trailing comma; with no matches an empty string is returned.
        if (badProdName.toString().endsWith(",")) {
            badProdName.deleteCharAt(badProdName.length() - 1);
        }
        return badProdName.toString();
    }

    //////////////获取购物车中各个商品的优惠信息

    private void getShoppingCartGood() {
        // Joins every row's online id with semicolons, e.g. "12;30", to request promotion and gift
        // data.
        StringBuffer stringBuffer = new StringBuffer();
        for (CartBean cartBean : mDatas) {
            stringBuffer.append(cartBean.getProdOnlineId());
            stringBuffer.append(";");
        }
        if (stringBuffer.toString().endsWith(";")) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        APIRequest.getCartGoods(stringBuffer.toString(), new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                Gson gson = new Gson();
                ShoppingCartGoodsBean shoppingCartGoodsBean = gson.fromJson(json, ShoppingCartGoodsBean.class);
                switch (shoppingCartGoodsBean.getStatus()) {
                    case 0:
                        // Rows are matched by comparing the returned online id, turned into text,
                        // with each row's online id.
                        mNewDatas = shoppingCartGoodsBean.getBody();
                        if (null != mNewDatas) {
                            for (int i = 0; i < mNewDatas.size(); i++) {
                                if (null != mNewDatas.get(i)) {
                                    if (mDatas.size() > 0) {
                                        for (int j = 0; j < mDatas.size(); j++) {
                                            if ((mNewDatas.get(i).getOnlineId() + "").equals(mDatas.get(j).getProdOnlineId())) {
                                                if (mNewDatas.get(i).getPromotions() != null && mNewDatas.get(i).getPromotions().size() > 0) {
                                                    mDatas.get(j).setPromotions(mNewDatas.get(i).getPromotions());
                                                } else {
                                                    // Rows whose goods carry no promotions get a single
                                                    // placeholder of blank strings with linkType -1.
                                                    PromotionsBean promotionsBean = new PromotionsBean();
                                                    promotionsBean.setName(" ");
                                                    promotionsBean.setContent(" ");
                                                    promotionsBean.setLink(" ");
                                                    promotionsBean.setLinkType(-1);
                                                    List<PromotionsBean> promotionsBeanList = new ArrayList<>();
                                                    promotionsBeanList.add(promotionsBean);
                                                    mDatas.get(j).setPromotions(promotionsBeanList);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Second pass over the same goods entry copies its gift onto
                                // matching rows, using a single space when the gift is null.
                                if (null != mNewDatas.get(i)) {
                                    if (mDatas.size() > 0) {
                                        for (int j = 0; j < mDatas.size(); j++) {
                                            if ((mNewDatas.get(i).getOnlineId() + "").equals(mDatas.get(j).getProdOnlineId())) {
                                                if (mNewDatas.get(i).getGift() != null) {
                                                    mDatas.get(j).setGift(mNewDatas.get(i).getGift());
                                                } else {
                                                    mDatas.get(j).setGift(" ");
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            //更新数据库
                            CartBeanUtil.getInstance().updateCart(mDatas);
                            // Rows are saved with their new promotions and gifts, then totals,
                            // bottom bar and list refresh.
                            refreshData();
                        }
                        break;
                    default:
                        // Non-zero status is passed to HandlerError with the server message,
                        // leaving mDatas without new promotion data.
                        HandlerError.handleErrCode(mBaseActivity, shoppingCartGoodsBean.getStatus(), shoppingCartGoodsBean.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

}
