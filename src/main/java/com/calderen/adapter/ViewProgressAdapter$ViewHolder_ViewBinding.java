/*
 * Resolves the 26 view fields of a ViewProgressAdapter.ViewHolder from an inflated row and
 * releases them again in unbind. The holder's constructor calls ButterKnife.bind, which reaches
 * this class through the matching binder, so every lookup here finishes before the holder scales
 * the row and attaches its click listener to tvCancelApplication. The target field is the state
 * the two methods share: the constructor sets it and unbind reads it and then clears it, so each
 * instance binds once and unbinds once.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class ViewProgressAdapter$ViewHolder_ViewBinding<T extends ViewProgressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the row view given to ButterKnife.bind, which the Finder searches by id. target is
   * stored first, so if a later lookup throws, the fields filled before it stay set on the holder.
   */
  public ViewProgressAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the row or the view found is not of
    // the given class; the quoted field name appears in that error.
    target.goodsImage = finder.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.cancelOrderStatue = finder.findRequiredViewAsType(source, R.id.cancel_order_statue, "field 'cancelOrderStatue'", TextView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOriginalPrice = finder.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvDiscountPrice = finder.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvApplicationTime = finder.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvServiceType = finder.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvCancelApplication = finder.findRequiredViewAsType(source, R.id.tv_cancel_application, "field 'tvCancelApplication'", TextView.class);
    target.tvSaleStatus = finder.findRequiredViewAsType(source, R.id.tv_sale_status, "field 'tvSaleStatus'", TextView.class);
    target.tvReviewTime = finder.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tvReviewTime'", TextView.class);
    target.tvRefundsAmount = finder.findRequiredViewAsType(source, R.id.tv_refunds_amount, "field 'tvRefundsAmount'", TextView.class);
    // Several ids differ from their field names, for example tv_refunds_type fills tvRefundType
    // and tv_refunds_message fills tvRefundeMssage. Renaming either side needs the matching change
    // here, in unbind and in the holder's @BindView.
    target.tvRefundType = finder.findRequiredViewAsType(source, R.id.tv_refunds_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundeMssage = finder.findRequiredViewAsType(source, R.id.tv_refunds_message, "field 'tvRefundeMssage'", TextView.class);
    target.tvCancelTime = finder.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.llReviewTime = finder.findRequiredViewAsType(source, R.id.ll_review_time, "field 'llReviewTime'", LinearLayout.class);
    target.llRefundsAmount = finder.findRequiredViewAsType(source, R.id.ll_refunds_amount, "field 'llRefundsAmount'", LinearLayout.class);
    target.llRefundsType = finder.findRequiredViewAsType(source, R.id.ll_refunds_type, "field 'llRefundsType'", LinearLayout.class);
    target.llRefundsMessage = finder.findRequiredViewAsType(source, R.id.ll_refunds_message, "field 'llRefundsMessage'", LinearLayout.class);
    target.llCancelTime = finder.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
    target.rlCancelApplication = finder.findRequiredViewAsType(source, R.id.rl_cancel_application, "field 'rlCancelApplication'", RelativeLayout.class);
    // The gift views follow another id pattern: gift_ll, gift_lable_tv, gift_desc_tv and
    // view_gift_ll fill llGift, tvGiftLable, tvGiftDesc and viewGiftLL.
    target.llGift = finder.findRequiredViewAsType(source, R.id.gift_ll, "field 'llGift'", LinearLayout.class);
    target.tvGiftLable = finder.findRequiredViewAsType(source, R.id.gift_lable_tv, "field 'tvGiftLable'", TextView.class);
    target.tvGiftDesc = finder.findRequiredViewAsType(source, R.id.gift_desc_tv, "field 'tvGiftDesc'", TextView.class);
    target.viewGiftLL = finder.findRequiredViewAsType(source, R.id.view_gift_ll, "field 'viewGiftLL'", RelativeLayout.class);
  }

  /**
   * Clears the same 26 fields the constructor set, so after unbinding the holder no longer refers
   * to the row's views.
   */
  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImage = null;
    target.tvOrderNumber = null;
    target.cancelOrderStatue = null;
    target.tvGoodsName = null;
    target.tvOriginalPrice = null;
    target.tvDiscountPrice = null;
    target.tvGoodsNum = null;
    target.tvApplicationTime = null;
    target.tvServiceType = null;
    target.tvCancelApplication = null;
    target.tvSaleStatus = null;
    target.tvReviewTime = null;
    target.tvRefundsAmount = null;
    target.tvRefundType = null;
    target.tvRefundeMssage = null;
    target.tvCancelTime = null;
    target.llReviewTime = null;
    target.llRefundsAmount = null;
    target.llRefundsType = null;
    target.llRefundsMessage = null;
    target.llCancelTime = null;
    target.rlCancelApplication = null;
    target.llGift = null;
    target.tvGiftLable = null;
    target.tvGiftDesc = null;
    target.viewGiftLL = null;

    // Clearing target last is what marks this binding as spent; the null check above depends on
    // it.
    this.target = null;
  }
}
