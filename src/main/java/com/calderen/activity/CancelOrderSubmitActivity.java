/*
 * Collects a return request for one order: a reason picked from a two-item list, typed text and up
 * to three photos. It then uploads the photos and sends the cancel request. onCreate reads the
 * order id and builds the picker and progress dialog, and onClick routes every button. takePhoto
 * opens the image picker with the slot number as request code, and onActivityResult records the
 * chosen local path for that slot. On submit, the photos that lack an upload result go through
 * uploadImg, whose last success calls submitCancel. The submit button's listener is removed while
 * work runs and put back on each failure path.
 */
package com.calderen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.ui.activity.ImagesGridActivity;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.beans.CancelOrderBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;
import com.calderen.view.OptionsPickerViewCust;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 填写退货原因
 */
public class CancelOrderSubmitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "orderId" intent extra; an empty value closes the screen in onCreate.
     */
    String orderId;

    @BindView(R.id.btn_submit)
    View btnSubmit;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.cancel_reason)
    View cancelReasonLayout;
    @BindView(R.id.edit_cancel_reason)
    EditText editCancelReason;

    @BindView(R.id.image1)
    ImageView imgView1;

    @BindView(R.id.image2)
    ImageView imgView2;

    @BindView(R.id.image3)
    ImageView imgView3;

    @BindView(R.id.btn_take_photo)
    View btnTakePhoto;

    /**
     * Each request code doubles as the photo slot key in imgMap, upunImgMap and uploadingImgSet.
     */
    private int REQ_IMAGE_CROP1 = 1, REQ_IMAGE_CROP2 = 2, REQ_IMAGE_CROP3 = 3;

    /**
     * Next slot filled by the take-photo button; it counts 1, 2, 3 and the button hides once it
     * passes 3.
     */
    int currImgTake = REQ_IMAGE_CROP1;

    String cancelDesc, cancelReason;

    /**
     * Slot to the body returned by a successful upload. Its keys are always a subset of imgMap's
     * keys, so equal sizes mean every picked photo has been uploaded.
     */
    Map<Integer, String> upunImgMap = new HashMap<>();

    /**
     * Slot to the local file path chosen in the picker.
     */
    Map<Integer, String> imgMap = new HashMap<>();

    /**
     * Slots whose upload has been started and has not answered yet.
     */
    Set<Integer> uploadingImgSet = new HashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_order_submit);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        setPageTitle("填写退货原因");
        orderId = getIntent().getStringExtra("orderId");
        // With no order id the picker and progress dialog are never built and the activity
        // finishes at once.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtil.showLongToast(this, "订单ID不存在");
            finish();
        } else {
            optionsPickerViewCust = new OptionsPickerViewCust<>(this);
            final ArrayList<String> reasonList = new ArrayList<>();
            reasonList.add("质量问题");
            reasonList.add("其他");
            optionsPickerViewCust.setPicker(reasonList);
            optionsPickerViewCust.setCyclic(false);
            optionsPickerViewCust.setOnoptionsSelectListener(new OptionsPickerViewCust.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 indexes reasonList, so the label shown here is what submit later
                    // stores as cancelDesc.
                    tvCancelReason.setText(reasonList.get(options1));
                }
            });

            // init progress dialog
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle("请稍后");
            mProgressDialog.setMessage("处理中");
        }
    }

    ProgressDialog mProgressDialog;

    OptionsPickerViewCust<String> optionsPickerViewCust;

    @Override
    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.cancel_reason,
            R.id.image1, R.id.image2, R.id.image3, R.id.btn_take_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // The picked label is stored as cancelDesc and the typed text as cancelReason;
                // either being empty stops submit before anything is sent.
                if (tvCancelReason.getText().length() == 0) {
                    ToastUtil.showLongToast(this, "退货原因为选择");
                    return;
                } else {
                    cancelDesc = tvCancelReason.getText().toString();
                }

                if (editCancelReason.getText().length() == 0) {
                    ToastUtil.showLongToast(this, "请输入退货原因");
                    return;
                } else {
                    cancelReason = editCancelReason.getText().toString();
                }

                mProgressDialog.show();

                // Example: two photos picked and one already uploaded gives sizes 1 and 2, so only
                // the missing upload runs. With no photos both sizes are 0 and the cancel request
                // goes out directly.
                if (upunImgMap.size() == imgMap.size()) {
                    submitCancel();
                } else {
                    uploadImg();
                }

                // Replaces the bound click listener so repeated taps cannot start a second round.
                // Failure callbacks reattach the activity itself as the listener, which routes
                // back into this onClick.
                btnSubmit.setOnClickListener(null);
                break;
            case R.id.cancel_reason:
                optionsPickerViewCust.show();
                break;
            case R.id.image1:
                // Tapping an image re-picks that exact slot without moving currImgTake.
                takePhoto(REQ_IMAGE_CROP1);
                break;
            case R.id.image2:
                takePhoto(REQ_IMAGE_CROP2);
                break;
            case R.id.image3:
                takePhoto(REQ_IMAGE_CROP3);
                break;
            case R.id.btn_take_photo:
                takePhoto(currImgTake);
                // After three presses currImgTake is 4 and the button hides, so no fourth slot can
                // be requested.
                if (++currImgTake > 3) {
                    btnTakePhoto.setVisibility(View.GONE);
                }
                break;

        }
    }

    void takePhoto(int imgIndex) {
        Intent intent = new Intent();
        // Configures the shared picker instance before every launch, because its settings persist
        // across uses.
        AndroidImagePicker.getInstance().setSelectMode(0);
        AndroidImagePicker.getInstance().setShouldShowCamera(true);
        intent.putExtra("isCrop", false);
        intent.setClass(this, ImagesGridActivity.class);
        startActivityForResult(intent, imgIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick changes nothing, so the slot keeps its previous photo and upload state.
        if (resultCode == RESULT_OK) {
            ImageItem item = (ImageItem) data.getSerializableExtra("content");
            imgMap.put(requestCode, item.path);
            ImageView img = null;
            if (requestCode == REQ_IMAGE_CROP1) {
                img = imgView1;
            } else if (requestCode == REQ_IMAGE_CROP2) {
                img = imgView2;
            } else if (requestCode == REQ_IMAGE_CROP3) {
                img = imgView3;
            }
            if (img != null) {
                img.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(item.path)
                        .centerCrop()
                        .dontAnimate()
                        .into(img);
            }
            // Re-picking a slot that was already uploaded drops its old result, which makes the
            // sizes differ so the next submit uploads the new file.
            if (upunImgMap.containsKey(requestCode)) {
                upunImgMap.remove(requestCode);
            }
        }
    }

    private void uploadImg() {
        // Starts one upload per slot lacking a result and not uploading already. Responses can
        // arrive in any order.
        // Each success re-checks the sizes, so submitCancel runs once the last one lands.
        for (final Map.Entry<Integer, String> entry : imgMap.entrySet()) {
            // Set.add returns false when the slot is already in flight, so a second submit does
            // not duplicate an upload that is still pending.
            if (upunImgMap.containsKey(entry.getKey()) || !uploadingImgSet.add(entry.getKey())) {
                continue;
            }
            APIRequest.uploadImageFileResize(entry.getValue(), new ApiRequestCallback() {
                @Override
                public void callbackSuccess(String json) {
                    // Cleared before parsing so a later submit can retry this slot whatever the
                    // status is.
                    uploadingImgSet.remove(entry.getKey());
                    BasicResult<String> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<String>>() {
                    }.getType());
                    switch (data.getStatus()) {
                        case 0:
                            // Only status 0 records the body for the slot; the size check then
                            // fires submitCancel exactly when the final pending slot fills in.
                            upunImgMap.put(entry.getKey(), data.getBody());
                            if (upunImgMap.size() == imgMap.size()) {
                                submitCancel();
                            }
                            break;
                        default:
                            HandlerError.handleErrCode(CancelOrderSubmitActivity.this, data.getStatus(), "上传图片文件失败" + data.getMessage());

                            // On a failed status the dialog closes and submit is re-enabled, but
                            // slots that already succeeded keep their results and are skipped on
                            // retry.
                            mProgressDialog.dismiss();
                            btnSubmit.setOnClickListener(CancelOrderSubmitActivity.this);
                            break;
                    }
                }

                @Override
                public void callbackFail(VolleyError volleyError) {
                    uploadingImgSet.remove(entry.getKey());
                    mProgressDialog.dismiss();
                    ToastUtil.showLongToast(CancelOrderSubmitActivity.this, "上传图片文件失败");
                    btnSubmit.setOnClickListener(CancelOrderSubmitActivity.this);
                    HandlerError.handleVolleyErrCode(volleyError);
                }
            });
        }

    }

    /**
     * Builds the request from upload results in slot order, so slot 1 fills imgUrl1 and so on, and
     * leaves the setter uncalled for an empty slot. The contact name and phone come from the
     * stored user.
     */
    private void submitCancel() {

        CancelOrderBean bean = new CancelOrderBean();

        // 最多3张图片上传
        if (upunImgMap.containsKey(REQ_IMAGE_CROP1)) {
            bean.setImgUrl1(upunImgMap.get(REQ_IMAGE_CROP1));
        }

        if (upunImgMap.containsKey(REQ_IMAGE_CROP2)) {
            bean.setImgUrl2(upunImgMap.get(REQ_IMAGE_CROP2));
        }

        if (upunImgMap.containsKey(REQ_IMAGE_CROP3)) {
            bean.setImgUrl3(upunImgMap.get(REQ_IMAGE_CROP3));
        }
        UserBean userBean = UserUtils.getUserBean(this);
        bean.setContactName(userBean.getNickName());
        bean.setContactPhone(userBean.getPhoneNo());

        bean.setCancelDesc(cancelDesc);

        bean.setOrderId(orderId);
        bean.setCancelReason(cancelReason);

        APIRequest.cancelOrder(bean, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                BasicResult data = GsonUtils.getGson().fromJson(json, BasicResult.class);
                switch (data.getStatus()) {
                    case 0:
                        // On success the result screen opens, but this activity stays open with
                        // submit still detached.
                        Intent intent = new Intent(CancelOrderSubmitActivity.this, CancelOrderResultActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        ToastUtil.showLongToast(CancelOrderSubmitActivity.this, "退货申请提交失败" + data.getMessage());
                        btnSubmit.setOnClickListener(CancelOrderSubmitActivity.this);
                        HandlerError.handleErrCode(CancelOrderSubmitActivity.this

                                , data.getStatus(), data.getMessage());
                        break;
                }

                // Reached for both statuses, so the dialog closes whether or not the request was
                // accepted.
                mProgressDialog.dismiss();
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                mProgressDialog.dismiss();
                ToastUtil.showLongToast(CancelOrderSubmitActivity.this, "退货申请提交失败");
                btnSubmit.setOnClickListener(CancelOrderSubmitActivity.this);
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }
}
