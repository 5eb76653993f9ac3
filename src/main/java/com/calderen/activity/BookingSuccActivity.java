/*
 * Shows the finished booking. It reads a BookingInfo from the extras under the data key, the same
 * key and type BookingContractActivity fills after a successful booking, and copies the product,
 * time, phone and store name into the bound views. The back button is disabled, and tapping the
 * order-state text opens the order list web page.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.BookingInfo;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.H5LoadPage;

public class BookingSuccActivity extends BaseActivity {

    @BindView(R.id.iv_prod_icon)
    ImageView ivProdIcon;

    @BindView(R.id.tv_prod_name)
    TextView tvProdName;

    @BindView(R.id.tv_prod_desc)
    TextView tvProdDesc;

    @BindView(R.id.tv_prod_price)
    TextView tvProdPrice;

    @BindView(R.id.tv_booking_date)
    TextView tvBookingDate;

    @BindView(R.id.tv_booking_phone)
    TextView tvBookingPhone;

    @BindView(R.id.tv_booking_shop)
    TextView tvBookingShop;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;
    @BindView(R.id.tv_check_order_state)
    TextView tvCheckOrderState;

    BookingInfo mBookingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_booking_succ);
        super.onCreate(savedInstanceState);
        disableBackBtn();
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        setPageTitle(R.string.txt_title_booking_complete);
        // getExtras is read without a check. A missing entry gives null, and initView then fills
        // nothing.
        mBookingInfo = (BookingInfo) getIntent().getExtras().getSerializable("com.calderen.toc.lib.base.data");
        initView();
        APIRequest.getCUserByToken();
    }

    /**
     * A null BookingInfo leaves every view as laid out. Otherwise each part is copied only when
     * set, and the store shows only its org name, without the address.
     */
    private void initView() {
        if (mBookingInfo != null) {
            btnTvRight.setTextColor(getResources().getColor(R.color.default_red_ff3c2f));
            if (mBookingInfo.prodDetailBeans != null) {
                tvProdName.setText(mBookingInfo.prodDetailBeans.goodsName);
                tvProdDesc.setText(mBookingInfo.prodDetailBeans.specs);
                tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(mBookingInfo.prodDetailBeans.salePrice.intValue()));
            }
            if (mBookingInfo.contractsBeans != null) {

            }
            if (mBookingInfo.bookingTime != null) {
                tvBookingDate.setText(mBookingInfo.bookingTime);
            }
            if (mBookingInfo.phone != null) {
                tvBookingPhone.setText(mBookingInfo.phone);
            }

            Glide.with(this)
                    .load(mBookingInfo.prodDetailBeans.imgUrl)
                    .centerCrop()
                    .dontAnimate()
                    .into(ivProdIcon);
            if (mBookingInfo.shopInfo != null) {
                tvBookingShop.setText(mBookingInfo.shopInfo.getOrgName());
            }
        }
    }

    @OnClick(R.id.tv_check_order_state)
    public void onClick() {
        // The page is opened without a request code, and no result is handled on this screen.
        new H5LoadPage("page/jingjiemall/personal/myorder.html", null);
    }
}
