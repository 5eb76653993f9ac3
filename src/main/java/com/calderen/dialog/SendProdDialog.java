/*
 * Shows a centred, wrap-content popup that previews one product: its image, name, specs and sale
 * price, with a send button. The constructor inflates and shows the window, then fills the views,
 * so the popup appears as soon as it is built. Pressing send hands the popup to the registered
 * OnClickListener, or dismisses it when no listener is set.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SendProdDialog extends PopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private View mParent;
    private View mView;
    private ProdDetailBeans mProdDetailBeans;

    ImageView ivProdIcon;
    TextView tvProdName;
    TextView tvProdDesc;
    TextView tvProdPrice;
    Button btnPostSend;

    /**
     * The handler receives the popup itself, so it decides whether to dismiss it after handling
     * the click.
     */
    public interface OnClickListener {
        public void onPopupWindowConfirmClick(PopupWindow dialog, View v);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SendProdDialog(Activity context,
            View parent,ProdDetailBeans prodDetailBeans) {
        super(context);

        this.mActivity = context;
        this.mParent = parent;
        this.mProdDetailBeans = prodDetailBeans;

        mView = View.inflate(mActivity, R.layout.dialog_share_prod,
            null);
        ViewUtil.scaleContentView(mView,R.id.dialog_root);

        ivProdIcon = (ImageView) mView.findViewById(R.id.iv_prod_icon);
        tvProdName = (TextView) mView.findViewById(R.id.tv_prod_name);
        tvProdDesc = (TextView) mView.findViewById(R.id.tv_prod_desc);
        tvProdPrice = (TextView) mView.findViewById(R.id.tv_prod_price);
        btnPostSend = (Button) mView.findViewById(R.id.btn_post_send);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个透明的ColorDrawable
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setFocusable(true);
        // With focus and a non-null background set, a touch outside the popup dismisses it.
        setOutsideTouchable(true);

        setContentView(mView);


        // The popup is shown before its texts and image are set. Those views already belong to the
        // content view, so they update in place.
        showAtLocation(parent, Gravity.CENTER, 0, 0);

        setOutsideTouchable(true);

        tvProdName.setText(mProdDetailBeans.goodsName);
        tvProdDesc.setText(mProdDetailBeans.specs);
        // The image URL goes through parseEmpty and is trimmed before loading, so a missing imgUrl
        // is turned into a string before Glide loads it.
        Glide.with(mActivity)
                .load(StringUtils.parseEmpty(mProdDetailBeans.imgUrl).trim())
                .dontAnimate().centerCrop().into(ivProdIcon);
        tvProdPrice.setText(NumberUtils
                        .formatMoneyWithSymbol(mProdDetailBeans.salePrice.intValue())
        );
        btnPostSend.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_post_send:
                // With no listener set, send only closes the popup.
                if (onClickListener == null) {
                    dismiss();
                } else {
                    onClickListener.onPopupWindowConfirmClick(this, v);
                }
                break;
            default:
                break;
        }
    }

}
