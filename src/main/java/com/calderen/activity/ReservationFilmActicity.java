/*
 * Drives a screen for booking an in-store appointment. On creation it sends logged-out users to
 * login; otherwise it fills the title and the user's phone number. A store is picked from a
 * separate store list whose answer comes back under request code 1002, which sets orgId and fills
 * the shop address, phone and hours. Date and half-day choices come from a ReservationDateView and
 * are written back into two text views. Submitting checks the store, model and date text, posts
 * the order through APIRequest and, on status 0, shows a modal dialog that leads to
 * MyReservationActivity.
 */
package com.calderen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.android.app.R;
import com.calderen.beans.BasicBean;
import com.calderen.beans.PhysicatStoreBean;
import com.calderen.common.AppCommon;
import com.calderen.dialog.ShareDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SUtils;
import com.calderen.utils.ToastUtil;
import com.calderen.view.OptionsPickerViewCust;
import com.calderen.view.ReservationDateView;

import java.util.Calendar;

public class ReservationFilmActicity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.select_store)
    TextView selectStore;
    @BindView(R.id.tv_phone_model)
    EditText tvPhoneModel;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.reservation_time_data)
    TextView reservationTimeData;
    @BindView(R.id.reservation_time_noon)
    TextView reservationTimeNoon;
    @BindView(R.id.remarks_description)
    EditText remarksDescription;
    @BindView(R.id.submit_reservation)
    TextView submitReservation;
    @BindView(R.id.reservation_film_ll)
    LinearLayout reservationFilmLl;
    @BindView(R.id.show_shop_info_ll)
    LinearLayout showShopInfoLL;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.shop_phone)
    TextView shopPhone;
    @BindView(R.id.shop_time)
    TextView shopTime;
    /**
     * Set only in onActivityResult from the chosen store, so it is null until a store has been
     * returned; it is sent as is with the order.
     */
    private String orgId;
    @BindView(R.id.btn_share)
    TextView btnShare;
    /**
     * Replaced on every date or half-day tap; the select listener reads this field, so it uses
     * whichever picker is current when a choice is made.
     */
    private ReservationDateView pvTime;
    /**
     * Kept as a field so the confirm button's listener can dismiss it.
     */
    private Dialog passWordWrongDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_reservation_film);
        super.onCreate(savedInstanceState);
        // Must come after setContentView, because the binder looks up every required view in the
        // inflated layout and throws when one is missing.
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.reservation_film_ll);

        // A logged-out user never sees the form: the activity finishes, login opens, and
        // initTitle/initView are skipped.
        if (UserUtils.isNotLogin(this)) {
            finish();
            AppCommon.jumpToLogin(this);
        } else {
            initTitle();
            initView();
        }
    }

    private void initView() {
        UserBean userBean = UserUtils.getUserBean(this);
        if (userBean != null) {
            phoneNumber.setText(userBean.getPhoneNo());
        }
    }

    private void initTitle() {
        tvMainTitle.setVisibility(View.VISIBLE);
        tvMainTitle.setTextColor(ContextCompat.getColor(this, R.color.default_black_title_333333));
        tvMainTitle.setText(R.string.txt_reservation_film);
        btnShare.setText(R.string.txt_share);
    }

    @OnClick({R.id.btn_back, R.id.reservation_time_data, R.id.reservation_time_noon, R.id.select_store, R.id.submit_reservation, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                new ShareDialog(this, view, ShareDialog.ShareType.SHARE_TYPE_PRODUCT, "5");
                break;
            case R.id.select_store:
                // The extras tell the store list where it was opened from; its result returns
                // through onActivityResult under the same 1002 request code.
                Intent intent = new Intent(this, PhysicalStroeListAcitvity.class);
                intent.putExtra("from", "ReservationFilmActivity");
                intent.putExtra("differentTitle", "NearStoreTitle");
                startActivityForResult(intent, 1002);
                break;
            case R.id.reservation_time_data:
                // judgmentTime() is evaluated at tap time, so the flag handed to the picker
                // reflects the clock when the picker opens, not when the screen opened.
                pvTime = new ReservationDateView(this, "", judgmentTime(), "data");
                chooseTime("data");
                break;
            case R.id.reservation_time_noon:
                pvTime = new ReservationDateView(this, "", judgmentTime(), "noon");
                chooseTime("noon");
                break;
            // Checks run in the order store, model, date and stop at the first empty one with a
            // toast; only then are date and half-day joined with one space, so date text D and
            // half-day text N give "D N".
            case R.id.submit_reservation:
                String selectStoreString = selectStore.getText().toString();
                if (TextUtils.isEmpty(selectStoreString)) {
                    ToastUtil.show500Toast(this, "请选择预约门店");
                    break;
                } else {
                    String tvPhoneModelString = tvPhoneModel.getText().toString();
                    if (TextUtils.isEmpty(tvPhoneModelString)) {
                        ToastUtil.show500Toast(this, "请选择预约机型");
                        break;
                    } else {
                        String reservationTimeString = reservationTimeData.getText().toString();
                        if (TextUtils.isEmpty(reservationTimeString)) {
                            ToastUtil.show500Toast(this, "请选择预约时间");
                            break;
                        } else {
                            String data = reservationTimeData.getText().toString() + " " + reservationTimeNoon.getText().toString();
                            // orgId comes from the last store returned to onActivityResult; phone,
                            // model and remark are sent as their current text.
                            createReserveOrder(orgId, phoneNumber.getText().toString(), tvPhoneModel.getText().toString(),
                                    data, remarksDescription.getText().toString());
                        }
                    }
                }
                break;
        }

    }

    /**
     * dataDiff is final so the anonymous listener can read it; "data" writes the first column's
     * text into the date view, and any other value writes the first two columns into the half-day
     * view.
     */
    private void chooseTime(final String dataDiff) {
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnoptionsSelectListener(new OptionsPickerViewCust.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if ("data".equals(dataDiff)) {
                    reservationTimeData.setText(pvTime.getText(options1));
                } else {
                    reservationTimeNoon.setText(pvTime.getText(options1, option2));
                }
            }
        });
        pvTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1002 is handled and resultCode is not checked; the store is
            // applied whenever the returned intent carries a non-null orgInfo extra.
            case 1002:
                if (data != null) {
                    PhysicatStoreBean.BodyBean mShopInfo = (PhysicatStoreBean.BodyBean) data.getSerializableExtra("orgInfo");
                    if (mShopInfo != null) {
                        selectStore.setVisibility(View.VISIBLE);
                        selectStore.setText(SUtils.parseEmpty(mShopInfo.getOrgName()));
                        orgId = mShopInfo.getOrgId();
                        shopAddress.setText(String.format(getResources().getString(R.string.shop_address), SUtils.parseEmpty(mShopInfo.getAddress())));
                        shopPhone.setText(String.format(getResources().getString(R.string.shop_phone), SUtils.parseEmpty(mShopInfo.getPhoneNo())));
                        shopTime.setText(String.format(getResources().getString(R.string.shop_time), SUtils.parseEmpty(mShopInfo.getShopHour())));
                    }
                }
                break;
        }
    }

    /**
     * The reply is parsed as BasicBean: status 0 means the order was created and opens the
     * confirmation dialog, any other status goes to HandlerError with the server message, and
     * network failures go to handleVolleyErrCode.
     */
    private void createReserveOrder(String orgId, String custPhone, String model, String reserveDate, String remark) {
        APIRequest.getCreatReserveOrder(orgId, custPhone, model, reserveDate, remark, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                Gson gson = new Gson();
                BasicBean basicBean = gson.fromJson(json, BasicBean.class);
                switch (basicBean.getStatus()) {
                    case 0:
                        showViewMyReservationDialog();
                        break;
                    default:
                        HandlerError.handleErrCode(ReservationFilmActicity.this, basicBean.getStatus(), basicBean.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from the store list, onActivityResult runs before onResume, so the shop
        // panel appears right after a store is picked; it stays hidden while the store text is
        // empty.
        String shopAddress = selectStore.getText().toString();
        if (shopAddress.isEmpty()) {
            showShopInfoLL.setVisibility(View.GONE);
        } else {
            showShopInfoLL.setVisibility(View.VISIBLE);
        }
    }

    private void showViewMyReservationDialog() {
        passWordWrongDialog = new Dialog(this, R.style.testDialog);
        passWordWrongDialog.setContentView(R.layout.dialog_view_my_reservation);
        // Back presses and outside touches are ignored, so the confirm button is the way out, and
        // it finishes this screen before opening MyReservationActivity.
        passWordWrongDialog.setCanceledOnTouchOutside(false);
        passWordWrongDialog.setCancelable(false);

        Window window = passWordWrongDialog.getWindow();
        ViewUtil.scaleContentView((LinearLayout) passWordWrongDialog.findViewById(R.id.password_wrong_ll_dialog));
        // The dialog is shown only when it has a window; otherwise nothing appears and the user
        // stays on the form.
        if (window != null) {
            Button confirm = (Button) window.findViewById(R.id.btn_confirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    passWordWrongDialog.dismiss();
                    finish();
                    Intent intent = new Intent(ReservationFilmActicity.this, MyReservationActivity.class);
                    startActivity(intent);
                }
            });
            WindowManager.LayoutParams p = window.getAttributes();
            // Multiplying before the integer division keeps the fraction from truncating to zero;
            // a 1080-pixel screen width gives 810 wide and 1080*169/270 = 676 high.
            p.width = getScreenWidth(this) * 3 / 4;
            p.height = getScreenWidth(this) * 169 / 270;
            window.setAttributes(p);
            passWordWrongDialog.show();
        }
    }

    /**
     * Compares minutes since midnight with 1200, so it is true before 20:00 local time: 19:59
     * gives 1199 (true) and 20:00 gives 1200 (false).
     */
    private boolean judgmentTime() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int time = hour * 60 + minute;
        return time < 1200 ? true : false;
    }
}
