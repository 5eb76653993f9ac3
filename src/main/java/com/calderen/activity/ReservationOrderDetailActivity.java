/*
 * Shows one reservation order, lets the user call the store, and lets them cancel the order when
 * the server marks it as cancellable. onCreate binds the views and calls initData. On success,
 * initData hands the parsed bean to initView and stores the store phone in phoneNum for the
 * contact dialog. Tapping cancel opens showCancelDialog, whose confirm button calls
 * cancelReserveOrder; on success that calls initData again, so the page is redrawn with the
 * server's new status. Both requests use the same orderId, and error statuses or network failures
 * are passed to HandlerError.
 */
package com.calderen.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.android.app.R;
import com.calderen.beans.BasicBean;
import com.calderen.beans.ReserveOrderDetailBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SUtils;

public class ReservationOrderDetailActivity extends BaseActivity {

    /**
     * Read from the "orderId" intent extra in onCreate before initData runs; the detail request
     * and the cancel request both send it.
     */
    private String orderId;

    /**
     * Store phone copied from a successful detail response. It stays null until then, and onClick
     * ignores the contact tap while it is null or empty, so no dialog appears before data arrives.
     */
    private String phoneNum;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.reservation_store)
    TextView reservationStore;
    @BindView(R.id.contact_store)
    TextView contactStore;
    @BindView(R.id.reservation_address)
    TextView reservationAddress;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.phone_model)
    TextView phoneModel;
    @BindView(R.id.reservation_time_to_shop)
    TextView reservationTimeToShop;
    @BindView(R.id.experience_number)
    TextView experienceNumber;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.cancel_appointment)
    TextView cancelAppointment;
    @BindView(R.id.remarks_description)
    TextView remarksDescription;
    /**
     * Container of the cancel text. initView toggles it together with cancelAppointment, so the
     * whole row disappears, not just the text.
     */
    @BindView(R.id.cancel_appointment_rl)
    RelativeLayout cancelAppointmentRL;

    /**
     * Holds the dialog from the latest showCancelDialog call; each call replaces it, and the
     * dialog's button listeners dismiss it through this field.
     */
    private Dialog cancelDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_reservation_order_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        orderId = getIntent().getStringExtra("orderId");
        setPageTitle("订单详情");
        initData();
    }

    /**
     * Requests the order detail and renders it. It is called from onCreate and again after a
     * successful cancel, so the status text and the cancel row always follow the latest server
     * data.
     */
    private void initData() {
        APIRequest.getReserveOrderDetail(orderId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String response) {
                Gson gson = new Gson();
                // If Gson yields null, the callback ends without a message or any view change.
                ReserveOrderDetailBean reserveOrderDetailBean = gson.fromJson(response, ReserveOrderDetailBean.class);
                if (reserveOrderDetailBean != null) {
                    // Status 0 means success. Any other value goes to HandlerError with the server
                    // message, and the views keep what they showed before.
                    switch (reserveOrderDetailBean.getStatus()) {
                        case 0:
                            initView(reserveOrderDetailBean);
                            // phoneNum is updated only when a body is present, so a success
                            // response without a body keeps the previous number.
                            if (reserveOrderDetailBean.getBody() != null) {
                                phoneNum = reserveOrderDetailBean.getBody().getReserveOrgPhone();
                            }
                            break;
                        default:
                            HandlerError.handleErrCode(ReservationOrderDetailActivity.this, reserveOrderDetailBean.getStatus(), reserveOrderDetailBean.getMessage());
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

    /**
     * Fills every text view from the response body. If the bean or the body is null it does
     * nothing, and earlier values stay on screen.
     */
    private void initView(ReserveOrderDetailBean reserveOrderDetailBean) {
        if (reserveOrderDetailBean != null && reserveOrderDetailBean.getBody() != null) {
            ReserveOrderDetailBean.BodyBean data = reserveOrderDetailBean.getBody();
            orderStatus.setText(SUtils.parseEmpty(data.getStatusStr()));
            orderNo.setText(SUtils.parseEmpty(data.getOrderNo()));
            reservationStore.setText(SUtils.parseEmpty(data.getReserveOrgName()));
            contactStore.setText(SUtils.parseEmpty(data.getReserveOrgPhone()));
            reservationAddress.setText(SUtils.parseEmpty(data.getReserveOrgAddr()));
            orderTime.setText(SUtils.parseEmpty(data.getCreateTime()));
            orderPayType.setText(SUtils.parseEmpty(data.getOrderTypeStr()));
            phoneModel.setText(SUtils.parseEmpty(data.getModel()));
            reservationTimeToShop.setText(SUtils.parseEmpty(data.getReserveDate()));
            experienceNumber.setText(SUtils.parseEmpty(data.getExperienceCode()));
            phoneNumber.setText(SUtils.parseEmpty(data.getPhoneNo()));
            remarksDescription.setText(SUtils.parseEmpty(data.getRemark()));
            // Only orders with status value "1" can be cancelled
            if ("1".equals(SUtils.parseEmpty(data.getStatusValue()))) {
                cancelAppointmentRL.setVisibility(View.VISIBLE);
                cancelAppointment.setVisibility(View.VISIBLE);
            } else {
                cancelAppointmentRL.setVisibility(View.GONE);
                cancelAppointment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler for the back button, the store phone text and the cancel text; the clicked
     * view's id selects the action.
     */
    @OnClick({R.id.btn_back, R.id.contact_store, R.id.cancel_appointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.contact_store:
                if (!StringUtils.isEmpty(phoneNum)) {
                    // A confirmation dialog comes before the call: "是" (yes) dials phoneNum
                    // through APPUtil.callPhone, and "否" (no) only dismisses the dialog.
                    new AlertDialog.Builder(this).setTitle("确认拔打电话" + phoneNum + "吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    APPUtil.callPhone(phoneNum);
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
            // The cancel text is visible only when initView allowed cancellation, and tapping it
            // opens a confirmation dialog rather than cancelling at once.
            case R.id.cancel_appointment:
                showCancelDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the cancel request for orderId; it is reached only from the confirm button of the
     * cancel dialog.
     */
    private void cancelReserveOrder() {
        APIRequest.getCancelReserveOrder(orderId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String response) {
                Gson gson = new Gson();
                BasicBean basicBean = gson.fromJson(response, BasicBean.class);
                if (basicBean == null) {
                    return;
                }
                switch (basicBean.getStatus()) {
                    case 0:
                        // On success the detail is reloaded rather than edited locally, so the
                        // status text and the cancel row reflect the server's new state.
                        initData();
                        break;
                    default:
                        HandlerError.handleErrCode(ReservationOrderDetailActivity.this, basicBean.getStatus(), basicBean.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

//订单详情页面取消弹窗

    private void showCancelDialog() {
        // A fresh dialog is built on every tap. Because it is neither cancelable nor cancelled by
        // an outside touch, back presses and outside taps are ignored, and only one of its two
        // buttons closes it.
        cancelDialog = new Dialog(this, R.style.testDialog);
        cancelDialog.setContentView(R.layout.dialog_reservation_order_details_cancel);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.setCancelable(false);
        Window window = cancelDialog.getWindow();
        ViewUtil.scaleContentView((LinearLayout) cancelDialog.findViewById(R.id.reservation_order_detail_cancel_dialog_ll));
        // When the window is null, the buttons get no listeners and the dialog is never shown.
        if (window != null) {
            Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);
            Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the request starts; the outcome arrives later
                    // through cancelReserveOrder's callback.
                    cancelDialog.dismiss();
                    cancelReserveOrder();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                }
            });
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both sizes come from the screen width, multiplied before dividing so integer
            // division loses less. On a 1080-pixel-wide screen, the width is 1080*3/4 = 810 and
            // the height is 1080*11/27 = 440.
            lp.width = getScreenWidth(this) * 3 / 4;
            lp.height = getScreenWidth(this) * 11 / 27;
            window.setAttributes(lp);
            cancelDialog.show();
        }
    }
}
