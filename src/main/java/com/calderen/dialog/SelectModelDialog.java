/*
 * Shows a full-screen popup where the user picks one option per model group, sets a quantity, and
 * then either adds the product to the cart or buys it at once. The constructor fills the header
 * through bindData and builds one radio group per model through showAllModel, then shows itself at
 * the top of the parent. Choices are kept in mSelectedModel, keyed by model. Once every group has
 * an entry, picking an option that carries an online id calls getProdInfo, which reloads both the
 * model list and the product detail and redraws the popup. mShowDifferentDialog picks the button's
 * path: the cart path through SelectModelCallback, or an availability check followed by
 * OrderConfirmActivity.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.activity.OrderConfirmActivity;
import com.calderen.android.app.R;
import com.calderen.beans.BadOnlineProdBeans;
import com.calderen.beans.ModelListBean;
import com.calderen.beans.NewModelBeans;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.OnNewModelProdDetail;
import com.calderen.interfaces.SelectModelCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ToastUtil;
import com.calderen.view.MyRadioGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own dismiss listener and its own click listener; the constructor wires up both.
 */
public class SelectModelDialog extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context mContext;
    NewModelBeans.BodyBean mModelBeans;
    int mShowDifferentDialog;//1 = 加入购物车，其他 = 立即购买
    ProdDetailBeans mProdDetailBeans;
    View mView;
    ImageView ivProdIcon;
    TextView tvProdPrice;
    TextView tvProdPriceOld;
    TextView tvProdName;
    LinearLayout llytModelContent;
    TextView tvProdNumCut;
    EditText etProdNum;
    TextView tvProdNumPlus;
    Button mButtonAddBasket;
    /**
     * Holds the last model row inflated by showAllModel; it is reassigned for each group.
     */
    private View view;
    private RadioButton radioBtn;
    /**
     * Scratch holder for the online id of the option being built in showAllModel; it is
     * overwritten on every option.
     */
    private String onLineId;
    private long modelId;
    OnNewModelProdDetail mOnNewModelProdDetail;
    SelectModelCallback mSelectModelCallback;//加入购物车的回调
    private static final String TAG = SelectModelDialog.class.getSimpleName();
    /**
     * Scratch holder for the current option's flag in showAllModel; a value of 1 makes that option
     * start out checked.
     */
    private int flag = 100;

    /**
     * Replaced by each group's option list inside showAllModel, so after the loop it holds the
     * options of the last group.
     */
    private List<NewModelBeans.BodyBean.ModelListBean.ModelOptionsListBean> mList = new ArrayList<NewModelBeans.BodyBean.ModelListBean.ModelOptionsListBean>();
    /**
     * Keys are the model values of the groups, so the number of entries equals the number of
     * groups once every group has a choice; getProdInfo and getProdInfoWithToast rely on this
     * count.
     */
    private LinkedHashMap<String, String> mSelectedModel = new LinkedHashMap<String, String>();//已选择的各项规格

    /**
     * Builds the popup and shows it at once. The listeners are set after construction, so every
     * use of them checks for null.
     */
    public SelectModelDialog(final Context context, View parent,
                             ProdDetailBeans prodDetailBeans, NewModelBeans modelBeans, int showDifferentDialog) {
        super(context);
        this.mContext = context;
        this.mModelBeans = modelBeans.getBody();
        this.mShowDifferentDialog = showDifferentDialog;
        this.mProdDetailBeans = prodDetailBeans;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mView = View.inflate(context, R.layout.dialog_pick_model, null);
        ViewUtil.scaleContentView(mView, R.id.linearlayout_content);

        ivProdIcon = (ImageView) mView.findViewById(R.id.iv_prod_icon);
        tvProdPrice = (TextView) mView
                .findViewById(R.id.tv_prod_price);
        tvProdPriceOld = (TextView) mView
                .findViewById(R.id.tv_prod_price_old);
        tvProdName = (TextView) mView
                .findViewById(R.id.tv_prod_name);
        llytModelContent = (LinearLayout) mView
                .findViewById(R.id.llyt_model_content);
        tvProdNumCut = (TextView) mView
                .findViewById(R.id.tv_prod_num_cut);
        etProdNum = (EditText) mView
                .findViewById(R.id.et_prod_num);
        tvProdNumPlus = (TextView) mView
                .findViewById(R.id.tv_prod_num_plus);
        mButtonAddBasket = (Button) mView
                .findViewById(R.id.btn_add_basket);

        // Mode 1 gets the yellow add-to-cart button; any other value gets the red buy-now button.
        // makeRequest later restores the same colours.
        if (mShowDifferentDialog == 1) {
            mButtonAddBasket.setBackgroundColor(mContext
                    .getResources().getColor(R.color.yellow_f7910b));
            mButtonAddBasket.setText(R.string.txt_btn_add_basket);
        } else {
            mButtonAddBasket.setBackgroundColor(mContext
                    .getResources().getColor(R.color.default_red_ff3c2f));
            mButtonAddBasket.setText(R.string.txt_btn_immediately);
        }

        // The close, minus, plus and action buttons all route to onClick, which tells them apart
        // by view id.
        mView.findViewById(R.id.btn_close).setOnClickListener(this);
        mView.findViewById(R.id.tv_prod_num_cut).setOnClickListener(this);
        mView.findViewById(R.id.tv_prod_num_plus).setOnClickListener(this);
        mView.findViewById(R.id.btn_add_basket).setOnClickListener(this);

        // Both bindData and showAllModel read mProdDetailBeans. showAllModel also pre-fills
        // mSelectedModel before any user click.
        bindData();
        setOnDismissListener(this);
        showAllModel();
        setContentView(mView);
        setFocusable(true);
        // Together with the MATCH_PARENT size and the transparent background, anchoring at TOP
        // makes the popup cover the whole window.
        showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public void setOnNewModelProdDetail(OnNewModelProdDetail onNewModelProdDetail) {
        this.mOnNewModelProdDetail = onNewModelProdDetail;
    }

    public void setSelectModelCallback(SelectModelCallback selectModelCallback) {
        this.mSelectModelCallback = selectModelCallback;
    }


    /**
     * Fills the header from mProdDetailBeans. imgUrl is read without its own null check; a missing
     * salePrice shows as 0.
     */
    private void bindData() {
        CalderenLog.d(TAG, mProdDetailBeans.imgUrl);
        if (!mProdDetailBeans.imgUrl.isEmpty()) {
            Glide.with(mContext).load(mProdDetailBeans.imgUrl).centerCrop().dontAnimate()
                    .into(ivProdIcon);
        }
        tvProdPrice.setText(NumberUtils
                .formatMoneyWithSymbol(mProdDetailBeans.salePrice == null ? 0 : mProdDetailBeans.salePrice.intValue()));
        int nowprice = 0, oldprice = 0;
        if (mProdDetailBeans.salePrice != null) {
            nowprice = mProdDetailBeans.salePrice;
        }
        if (mProdDetailBeans.officialPrice != null) {
            oldprice = mProdDetailBeans.officialPrice;
        }
        // The struck-through old price shows only when it is strictly above the sale price. For
        // example, sale 80 and official 100 shows both prices, while sale 100 and official 100
        // hides the old one. A missing officialPrice counts as 0, so it is always hidden.
        if (nowprice >= oldprice) {
            tvProdPriceOld.setVisibility(View.INVISIBLE);
        } else {
            tvProdPriceOld.setVisibility(View.VISIBLE);
            tvProdPriceOld.setText(NumberUtils
                    .formatMoneyWithSymbol(mProdDetailBeans.officialPrice.intValue()));
            tvProdPriceOld.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        tvProdName.setText(mProdDetailBeans.goodsName);
    }

    /**
     * Adds one row per group in mModelBeans, each with a label and a radio group of its options.
     * It also records as selected any option whose text equals the current product's value for
     * that model.
     */
    private void showAllModel() {
        // Maps each model to the current product's value for it. If two entries share a model, the
        // later value wins.
        List<ModelListBean> modelList = mProdDetailBeans.modelList;
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (ModelListBean item : modelList) {
            map.put(item.model, item.modelValue);
        }

        for (int modelIndex = 0; modelIndex < mModelBeans.getModelList().size(); modelIndex++) {
            final NewModelBeans.BodyBean.ModelListBean modelListBean = mModelBeans.getModelList().get(modelIndex);
            view = View.inflate(mContext, R.layout.view_model_item, null);
            final ViewHolder viewHolder = new ViewHolder(view);
            // Each group starts empty and unchecked before its options are added.
            viewHolder.rgModelDetail.removeAllViews();
            viewHolder.rgModelDetail.clearCheck();

            viewHolder.tvModelName.setText(modelListBean.getModelName());

            final List<NewModelBeans.BodyBean.ModelListBean.ModelOptionsListBean> modelArgs = modelListBean.getModelOptionsList();
            mList = modelArgs;
            for (int i = 0; i < modelArgs.size(); i++) {
                final String str = modelArgs.get(i).getValue();
                radioBtn = (RadioButton) View.inflate(mContext, R.layout.view_model_detail_item, null);
                radioBtn.setText(str);
                ViewUtil.scaleView(radioBtn);
                viewHolder.rgModelDetail.addView(radioBtn);
                viewHolder.rgModelDetail.setHorizontalSpacing(15);
                viewHolder.rgModelDetail.setVerticalSpacing(12);


                onLineId = modelArgs.get(i).getOnlineId();

                flag = modelArgs.get(i).getFlag();
                // Each option takes one of three states. Flag 1 is enabled and checked, with no
                // tag. An option with an online id is enabled and tagged. Anything else is
                // disabled and greyed. The toggle runs before the group's listener is attached
                // below, so the initial check does not trigger onCheckedChanged.
                if (flag == 1) {
                    radioBtn.setEnabled(true);
                    radioBtn.setClickable(true);
                    radioBtn.toggle();
                } else if (onLineId != null) {
                    radioBtn.setEnabled(true);
                    radioBtn.setClickable(true);
                    // The tag is value and online id separated by one space. The listener splits
                    // at the last space, so for "L 88" tags[1] is "88" even when the value itself
                    // contains a space.
                    radioBtn.setTag(str + " " + onLineId);
                } else {
                    radioBtn.setClickable(false);
                    radioBtn.setEnabled(false);
                    radioBtn.setTextColor(Color.GRAY);
                }

                // Remove-then-put moves the model to the end of mSelectedModel's insertion order.
                // The value stored is the matching option text, for example "L" when the product's
                // value for that model is "L".
                if (map.get(modelListBean.getModel()) != null && map.get(modelListBean.getModel()).equals(str)) {
                    if (mSelectedModel.get(modelListBean.getModel()) != null)
                        mSelectedModel.remove(modelListBean.getModel());
                    mSelectedModel.put(modelListBean.getModel(), str);
                }
            }

            //监听事件,点击后与开始的属性相互覆盖
            viewHolder.rgModelDetail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup arg0, int arg1) {
                    if (mSelectedModel.get(modelListBean.getModel()) != null) {
                        mSelectedModel.remove(modelListBean.getModel());
                    }

                    // The regex splits at a space that has no further spaces after it, which is
                    // the last space. For a button with no tag, String.valueOf gives "null". That
                    // text has no space, so only tags[0] exists and no reload happens.
                    String[] tags = String.valueOf(arg0.findViewById(viewHolder.rgModelDetail.getCheckedRadioButtonId())
                            .getTag()).split(" (?=[^ ]*$)");
                    mSelectedModel.put(modelListBean.getModel(), tags[0]);
                    if (tags.length > 1) {
                        getProdInfo(tags[1]);
                    }
                }
            });
            // The row is appended to the content area; makeRequest clears this area before it
            // calls showAllModel again.
            llytModelContent.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close://点击关闭按钮
                dismiss();
                break;
            case R.id.tv_prod_num_cut://点击减
                // Stepping stops at 1 and 99. The text is read on every click, and empty or
                // unreadable text counts as 0.
                if (readProdNum() <= 1) {
                    break;
                }
                int value = readProdNum() - 1;
                etProdNum.setText(String.valueOf(value));
                // Moves the cursor to the end of the new number.
                etProdNum.setSelection(String.valueOf(value).length());
                break;
            case R.id.tv_prod_num_plus://点击加
                // Plus stops at 99 and shows a toast instead of stepping. For example, 98 becomes
                // 99, and 99 stays at 99.
                if (readProdNum() >= 99) {
                    ToastUtil.show500Toast(mContext, "没有更多了");
                    break;
                }
                value = readProdNum() + 1;
                etProdNum.setText(String.valueOf(value));
                etProdNum.setSelection(String.valueOf(value).length());
                break;
            case R.id.btn_add_basket://加入购物车，或者立即购买
                // Mode 1 goes straight to the cart path. Any other mode first asks the server
                // whether the product is still on sale.
                if (mShowDifferentDialog == 1) {
                    getProdInfoWithToast();
                } else {
                    checkItemAvaliable();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the trimmed quantity text. Any text that Integer.valueOf rejects, including empty
     * text or a value beyond the int range, yields 0.
     */
    private int readProdNum() {
        try {
            return Integer.valueOf(etProdNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDismiss() {
        if (mOnNewModelProdDetail != null) {
            mOnNewModelProdDetail.onNewProdModelGet(mProdDetailBeans);
        }
    }

    //加入购物车专用获取商品信息
    private void getProdInfoWithToast() {


        // Checks run in order: first the quantity must be non-empty and non-zero, then every group
        // must have a choice. Only after both pass is the cart updated.
        if (etProdNum.getText().length() == 0 || Integer.valueOf(etProdNum.getText().toString().trim()) == 0) {
            ToastUtil.show500Toast(mContext, "数量不可为空");
        } else if (mSelectedModel.size() < mModelBeans.getModelList().size()) {
            for (NewModelBeans.BodyBean.ModelListBean modelListBean : mModelBeans.getModelList()) {
                if (mSelectedModel.get(modelListBean.getModel()) == null) {
                    ToastUtil.show500Toast(mContext, "请选择" + modelListBean.getModelName());
                    return;
                }
            }
        } else {
            // The stored cart count is read as a string, increased by the quantity, then saved and
            // reported. For example, a stored "3" with a quantity of 2 gives 5.
            if (mSelectModelCallback != null) {
                String num = SharePrefUtils.getShareShopcartGoodsNum();
                int myNum = Integer.valueOf(num);
                if (StringUtils.isEmpty(etProdNum.getText().toString())) {
                    mSelectModelCallback.addToCart(1);
                    SharePrefUtils.setShareShopcartGoodsNum(myNum + 1);
                    mSelectModelCallback.changeGoodsNum(myNum + 1);
                } else {
                    int i = Integer.valueOf(etProdNum.getText().toString());
                    mSelectModelCallback.addToCart(i);
                    SharePrefUtils.setShareShopcartGoodsNum(myNum + i);
                    mSelectModelCallback.changeGoodsNum(myNum + i);
                }
            }
            // Dismisses even when no callback is set. Dismissing runs onDismiss, which passes on
            // the product detail.
            dismiss();
        }
    }

    //各项规格都已选择时，请求网络获取该款商品的详情并刷新
    private void getProdInfo(String mOnLineId) {
        // A reload happens only when every group has an entry; until then, choosing an option just
        // updates mSelectedModel.
        if (mSelectedModel.size() >= mModelBeans.getModelList().size()) {
            makeRequest(mOnLineId);
        }
    }

    //发起网络请求
    private void makeRequest(String mOnLineId) {
        // Sends two independent requests with the chosen online id. Their callbacks can arrive in
        // either order, and each one redraws only its own part.
        APIRequest.getAllGoodsModelsByGoodsId(mOnLineId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {

                Gson gson = new Gson();
                NewModelBeans data = gson.fromJson(json, NewModelBeans.class);
                switch (data.getStatus()) {
                    case 0:
                        if (data.getBody() == null) {
                            break;
                        }
                        // A status of 0 with a body replaces the model groups. Any other status,
                        // or an empty body, leaves the popup as it is.
                        mModelBeans = data.getBody();
                        if (mModelBeans != null) {
                            bindData();
                        }
                        // The old rows are removed first, or the rebuilt groups would be added
                        // below them. mSelectedModel is not cleared. Pre-selection uses whatever
                        // mProdDetailBeans holds at this moment, which may still be the previous
                        // product if the detail request has not returned yet.
                        llytModelContent.removeAllViews();
                        showAllModel();
                        setContentView(mView);
                        setFocusable(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });

        APIRequest.getGoodsDetail(mOnLineId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                BasicResult<ProdDetailBeans> data = GsonUtils
                        .getGson().fromJson(json,
                                new TypeToken<BasicResult<ProdDetailBeans>>() {
                                }.getType());
                // A status of 0 with a body swaps in the new product, redraws the header, notifies
                // the listener and re-enables the button in its mode's colour. Any other status
                // disables the button, greys it and shows an out-of-stock toast. A status of 0
                // without a body changes nothing.
                if (data != null) {
                    switch (data.getStatus()) {
                        case 0:
                            if (data.getBody() != null) {
                                mProdDetailBeans = data.getBody();
                                bindData();
                                if (mOnNewModelProdDetail != null) {
                                    mOnNewModelProdDetail
                                            .onNewProdModelGet(mProdDetailBeans);
                                }
                                mButtonAddBasket.setEnabled(true);
                                if (mShowDifferentDialog == 1) {
                                    mButtonAddBasket
                                            .setBackgroundColor(mContext
                                                    .getResources()
                                                    .getColor(R.color.yellow_f7910b));
                                } else {
                                    mButtonAddBasket
                                            .setBackgroundColor(mContext
                                                    .getResources()
                                                    .getColor(R.color.default_red_ff3c2f));
                                }
                            }
                            break;
                        default:
                            mButtonAddBasket.setEnabled(false);
                            mButtonAddBasket
                                    .setBackgroundColor(mContext
                                            .getResources()
                                            .getColor(
                                                    R.color.default_btn_disable));
                            ToastUtil.show500Toast(mContext, "所选商品无货，非常抱歉！");
                            break;
                    }
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    //检查商品是否可用
    private void checkItemAvaliable() {
        // The comma appended here is removed straight away, so the request carries only the
        // current onlineId.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(mProdDetailBeans.onlineId);
        stringBuffer.append(",");
        if (stringBuffer.toString().endsWith(",")) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        APIRequest.checkOnlineGoods(stringBuffer.toString(),
                new ApiRequestCallback() {
                    @Override
                    public void callbackSuccess(String json) {
                        BasicResult<BadOnlineProdBeans> data = GsonUtils
                                .getGson().fromJson(
                                        json,
                                        new TypeToken<BasicResult<BadOnlineProdBeans>>() {
                                        }.getType());
                        // The quantity is checked only after the server reports no off-shelf ids.
                        // An empty or zero quantity then gives a toast instead of opening the
                        // order screen. An error status goes to handleErrCode, which needs
                        // mContext to be an Activity.
                        switch (data.getStatus()) {
                            case 0:
                                if (data.getBody() != null) {
                                    BadOnlineProdBeans badOnlineProdBeans = data.getBody();
                                    if (StringUtils
                                            .isEmpty(badOnlineProdBeans.badOnlines)) {
                                        int num = readProdNum();
                                        if (num <= 0) {
                                            ToastUtil.show500Toast(mContext, "数量不可为空");
                                            break;
                                        }
                                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                                        // The order screen receives the whole product detail under
                                        // "immediatelyBuy" and the quantity under "num".
                                        intent.putExtra("immediatelyBuy",mProdDetailBeans);
                                        intent.putExtra("num", Integer.valueOf(num));
                                        mContext.startActivity(intent);
                                    } else {
                                        String tips = "对不起，%s已下架，无法结算";
                                        ConfirmDialog confirmCancelDialog = new ConfirmDialog(
                                                mContext, String.format(tips,
                                                checkBadProd(badOnlineProdBeans.badOnlines)),
                                                new ConfirmDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            Dialog dialog, View v) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                        );
                                        confirmCancelDialog
                                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(
                                                            DialogInterface dialog) {
                                                        return;
                                                    }
                                                });
                                        confirmCancelDialog.show();
                                    }
                                }
                                break;
                            default:
                                HandlerError.handleErrCode((Activity) mContext,
                                        data.getStatus(), data.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void callbackFail(VolleyError error) {
                        HandlerError.handleVolleyErrCode(error);
                    }
                });
    }

    //拼接已下架商品的名称
    private String checkBadProd(String ids) {
        // Appends the current product's name once for each comma-separated entry and joins them
        // with commas. For example, "a,b" with the name "Tea" gives "Tea,Tea". A missing name
        // becomes whatever parseEmpty returns.
        String[] idArry = ids.split(",");
        StringBuffer badProdName = new StringBuffer();
        for (String anIdArry : idArry) {
            ProdDetailBeans prodDetailBeans = mProdDetailBeans;
            badProdName.append(StringUtils
                    .parseEmpty(prodDetailBeans.goodsName));
            badProdName.append(",");
        }
        if (badProdName.toString().endsWith(",")) {
            badProdName.deleteCharAt(badProdName.length() - 1);
        }
        return badProdName.toString();
    }

    /**
     * Holds the name label and the option group of one inflated model row, and scales that row.
     */
    static class ViewHolder {
        TextView tvModelName;
        MyRadioGroup rgModelDetail;

        ViewHolder(View view) {
            tvModelName = (TextView) view.findViewById(R.id.tv_model_name);
            rgModelDetail = (MyRadioGroup) view
                    .findViewById(R.id.rg_model_detail);
            ViewUtil.scaleContentView(view, R.id.layout_item);
        }
    }

}
