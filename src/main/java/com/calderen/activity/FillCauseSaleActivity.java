/*
 * Shows an after-sales request form for one order line and submits it with up to three photos.
 * onCreate reads the order and goods data from the launching Intent, then shows the goods with
 * their prices and any gift. The user picks a service type and a reason, types a description and
 * fills photo slots 1 to 3. imgMap holds each slot's local path, upunImgMap its uploaded URL and
 * uploadingImgSet the slots whose upload is in flight. On submit, any photos still without a URL
 * are uploaded first, and the last successful upload calls submitCancel. While work runs the
 * submit listener is detached, and every failure path reattaches it.
 */
package com.calderen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.ui.activity.ImagesGridActivity;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.beans.CancelOrderBean;
import com.calderen.beans.NewCancelOrderBean;
import com.calderen.dialog.ConfirmWithTitleDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 填写退换货原因的页面
 */
public class FillCauseSaleActivity extends BaseActivity implements View.OnClickListener, ApiRequestCallback {
    /**
     * These request codes double as slot keys in imgMap and upunImgMap, and onActivityResult maps
     * each one back to imgView1, imgView2 or imgView3.
     */
    private int REQ_IMAGE_CROP1 = 1;
    private int REQ_IMAGE_CROP2 = 2;
    private int REQ_IMAGE_CROP3 = 3;
    /**
     * Created only when an orderId is present; shown on submit and dismissed on each completion or
     * failure path.
     */
    ProgressDialog mProgressDialog;

    String orderId;
    String orderDetailId;
    String imgUrl;
    String goodsName;
    /**
     * -1 marks a price extra that was missing; initView treats -1 and 0 alike as no discount.
     */
    int discountPrice;
    int originalPrice;
    /**
     * Next slot the take-photo button fills; it starts at slot 1, and the button hides once this
     * passes 3.
     */
    int currImgTake = REQ_IMAGE_CROP1; // 当前的imageview index

    /**
     * Its size is compared with imgMap to tell whether every picked photo already has a URL.
     */
    Map<Integer, String> upunImgMap = new HashMap<Integer, String>(); // 上传过的图片<image index, uploaded url>
    Map<Integer, String> imgMap = new HashMap<Integer, String>(); // 选中的本地图片<image index, local path>
    /**
     * Stops a second upload for a slot from starting while the first is still running.
     */
    Set<Integer> uploadingImgSet = new HashSet<Integer>(); // 正在上传的图片<image index>

    String cancelReason;
    /**
     * Kept in step with serviceReasonRG by the listener set in initEvent.
     */
    String cancelDesc = "质量问题"; // 默认是质量问题;
    /**
     * Set to "1", "2" or "3" by the return, exchange and repair buttons' listener; "1" matches the
     * default.
     */
    private String serviceType = "1";
    String servicePhone;

    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.goods_discount_price)
    TextView goodsDiscountPrice;
    @BindView(R.id.goods_original_price)
    TextView goodsOriginalPrice;
    @BindView(R.id.edit_cancel_reason)
    EditText editCancelReason;

    @BindView(R.id.call_service_tv)
    TextView callOrderService;

    @BindView(R.id.image1)
    ImageView imgView1;
    @BindView(R.id.image2)
    ImageView imgView2;
    @BindView(R.id.image3)
    ImageView imgView3;

    @BindView(R.id.btn_submit)
    View btnSubmit;
    @BindView(R.id.btn_take_photo)
    View btnTakePhoto;

    @BindView(R.id.btn_tv_right)
    TextView rightTxt; // 右上角,售后政策
    @BindView(R.id.service_type_radio_group)
    RadioGroup mRadioGroup;                         /*服务类型*/
    @BindView(R.id.service_reason_radio_group)
    RadioGroup serviceReasonRG;                     /*售后原因*/

    @BindView(R.id.radio_btn_qualityissues)
    RadioButton serviceTypeQualityBtn;
    @BindView(R.id.radio_btn_other)
    RadioButton servieTypeOtherBtn;

    @BindView(R.id.return_good_btn)
    RadioButton returnGoodBtn;                       /*退货*/
    @BindView(R.id.change_good_btn)
    RadioButton changeGoodBtn;                       /*换货*/
    @BindView(R.id.fix_good_btn)
    RadioButton fixGoodBtn;                          /*维修*/

    @BindView(R.id.llGift)
    LinearLayout llGift;//赠品页面
    @BindView(R.id.view_gift_ll)
    RelativeLayout viewGiftLL;//赠品
    @BindView(R.id.gift_desc_tv)
    TextView tvGiftDesc;//赠品信息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fill_cause_sale);
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the @BindView lookups find the inflated views.
        ButterKnife.bind(this);
        rightTxt.setTextColor(Color.BLACK);
        ViewUtil.scaleContentView(this, R.id.activity_fill_cause_sale);
        this.setPageTitle("填写售后原因");

        enableRightTextBtn("售后政策");
        initEvent();

        orderId = getIntent().getStringExtra("orderId");
        orderDetailId = getIntent().getStringExtra("orderDetailId");
        imgUrl = getIntent().getStringExtra("imgUrl");
        servicePhone = getIntent().getStringExtra("servicePhone");
        goodsName = getIntent().getStringExtra("goodsName");
        discountPrice = getIntent().getIntExtra("discountPrice", -1);
        originalPrice = getIntent().getIntExtra("originalPrice", -1);

        String gift = getIntent().getStringExtra("gift");// 赠品信息
        showGift(llGift, viewGiftLL, tvGiftDesc, gift);

        // With no order ID the page closes at once, and initView and the progress dialog are
        // skipped.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtil.showLongToast(this, "订单ID不存在");
            this.finish();
        } else {
            initView();
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle("请稍后");
            mProgressDialog.setMessage("处理中");
        }
    }

    /***
     * 展示赠品
     */
    private void showGift(LinearLayout llGift, RelativeLayout viewGiftLL, TextView tvGiftDesc, String gift) {
        // TextUtils.isEmpty treats null and "" alike, so a missing gift extra also hides the
        // block.
        if (TextUtils.isEmpty(gift)) { // 没有赠品信息 隐藏控件
            llGift.setVisibility(View.GONE);
        } else {
            llGift.setVisibility(View.VISIBLE);
            viewGiftLL.setBackgroundColor(Color.parseColor("#ffffff"));
            tvGiftDesc.setText(gift);
        }
    }

    private void initView() {
        Glide.with(this).load(imgUrl).dontAnimate().centerCrop().into(goodsImg);
        tvGoodsName.setText(goodsName);

        // For example, a discountPrice of 0 or a missing one shows only originalPrice, with no
        // label. A discountPrice of 800 with an originalPrice of 1000 shows both prices, each with
        // its own label.
        if (discountPrice == 0 || discountPrice == -1) {
            goodsOriginalPrice.setVisibility(View.GONE);
            goodsDiscountPrice.setText(NumberUtils.formatMoneyWithSymbol("" + originalPrice));
        } else {
            goodsOriginalPrice.setVisibility(View.VISIBLE);
            goodsOriginalPrice.setText("售价:" + NumberUtils.formatMoneyWithSymbol("" + originalPrice));
            goodsDiscountPrice.setText("折后:" + NumberUtils.formatMoneyWithSymbol("" + discountPrice));
        }
    }

    //售后原因与服务类型选择事件
    private void initEvent() {
        // Only the two reason buttons are matched; any other checked id leaves cancelDesc
        // unchanged.
        serviceReasonRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (serviceTypeQualityBtn.getId() == checkedId) {
                    cancelDesc = "质量问题";
                } else if (servieTypeOtherBtn.getId() == checkedId) {
                    cancelDesc = "其他";
                }
            }
        });

        // Each branch restyles all three buttons, so only the checked one looks active, and
        // records the matching serviceType.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (returnGoodBtn.getId() == checkedId) {
                    returnGoodBtn.setBackgroundResource(R.drawable.btn_default_new);
                    returnGoodBtn.setTextColor(Color.parseColor("#ffffff"));

                    changeGoodBtn.setBackgroundResource(R.drawable.btn_default_disable_new);
                    changeGoodBtn.setTextColor(Color.parseColor("#1e1d1d"));

                    fixGoodBtn.setBackgroundResource(R.drawable.btn_default_disable_new);
                    fixGoodBtn.setTextColor(Color.parseColor("#1e1d1d"));
                    serviceType = "1";
                } else if (changeGoodBtn.getId() == checkedId) {
                    returnGoodBtn.setBackgroundResource(R.drawable.btn_default_disable_new);
                    returnGoodBtn.setTextColor(Color.parseColor("#1e1d1d"));

                    changeGoodBtn.setBackgroundResource(R.drawable.btn_default_new);
                    changeGoodBtn.setTextColor(Color.parseColor("#ffffff"));

                    fixGoodBtn.setBackgroundResource(R.drawable.btn_default_disable_new);
                    fixGoodBtn.setTextColor(Color.parseColor("#1e1d1d"));
                    serviceType = "2";
                } else if (fixGoodBtn.getId() == checkedId) {
                    returnGoodBtn.setBackgroundResource(R.drawable.btn_default_disable_new);
                    returnGoodBtn.setTextColor(Color.parseColor("#1e1d1d"));

                    changeGoodBtn.setBackgroundResource(R.drawable.btn_default_disable_new);
                    changeGoodBtn.setTextColor(Color.parseColor("#1e1d1d"));

                    fixGoodBtn.setBackgroundResource(R.drawable.btn_default_new);
                    fixGoodBtn.setTextColor(Color.parseColor("#ffffff"));
                    serviceType = "3";
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.image1, R.id.image2, R.id.image3, R.id.btn_take_photo,
            R.id.call_service_tv,R.id.btn_tv_right})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_back:
                // Back opens SalesOrderActivity explicitly before closing this page.
                intent = new Intent(this, SalesOrderActivity.class);
                startActivity(intent);
                this.finish();
                break;

            case R.id.btn_submit:
                if (editCancelReason.getText().length() == 0) {
                    ToastUtil.showLongToast(this, "请输入退货原因");
                    return;
                }
                cancelReason = editCancelReason.getText().toString();
                if (editCancelReason.getText().length() == 0) {
                    ToastUtil.showLongToast(this, "请输入退货描述");
                    return;
                }
                // Text shorter than 5 characters is rejected; a 4-character entry stops here and
                // nothing is sent.
                if (editCancelReason.getText().length()<5) {
                    ToastUtil.showLongToast(this, "退货描述不少于5个字");
                    return;
                }
                cancelReason = editCancelReason.getText().toString();
                mProgressDialog.show();
                // Equal sizes mean every picked photo has a URL, including the case of no photos
                // at all, so the request goes out directly. For example, with 2 photos picked and
                // 1 uploaded earlier the sizes are 1 and 2, so uploadImg runs first.
                if (upunImgMap.size() == imgMap.size()) {
                    submitCancel();
                } else {
                    uploadImg();
                }
                // Detaching the listener blocks a second submit until a failure callback
                // reattaches it.
                btnSubmit.setOnClickListener(null);
                break;

            case R.id.btn_tv_right:
                ConfirmWithTitleDialog confirmDialog = new ConfirmWithTitleDialog(this,
                        getString(R.string.txt_return_refund_policy),
                        getString(R.string.txt_return_refund_policy_rule));
                confirmDialog.show();
                break;

            case R.id.image1:
                takePhoto(REQ_IMAGE_CROP1);
                break;

            case R.id.image2:
                takePhoto(REQ_IMAGE_CROP2);
                break;

            case R.id.image3:
                takePhoto(REQ_IMAGE_CROP3);
                break;

            case R.id.btn_take_photo:
                // Fills slots in order 1, 2, 3, no matter which slots were already filled by
                // tapping an image. After the third press currImgTake is 4 and the button is
                // hidden.
                takePhoto(currImgTake);
                currImgTake++;
                if (currImgTake > 3) {
                    btnTakePhoto.setVisibility(View.GONE);
                }
                break;

            case R.id.call_service_tv:
                APPUtil.callPhone(servicePhone);
                break;

            default:
                break;
        }
    }


    //打开图片选择器(可拍照)
    void takePhoto(int imgIndex) {
        // The request code is the slot index, so onActivityResult knows which slot the picked
        // image belongs to; cropping is turned off.
        Intent intent = new Intent();
        AndroidImagePicker.getInstance().setSelectMode(0);
        AndroidImagePicker.getInstance().setShouldShowCamera(true);
        intent.putExtra("isCrop", false);
        intent.setClass(this, ImagesGridActivity.class);
        startActivityForResult(intent, imgIndex);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the slot and its previous photo unchanged.
        if (resultCode == RESULT_OK) {
            final ImageItem item = (ImageItem) data.getSerializableExtra("content");
            // Picking again for a slot overwrites its local path.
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
                Glide.with(this).load(item.path).centerCrop().dontAnimate().into(img);
            }

            // Dropping the old URL makes the map sizes differ, so the new photo is uploaded on the
            // next submit.
            if (upunImgMap.containsKey(requestCode)) {
                upunImgMap.remove(requestCode);
            }
        }
    }

    /**
     * Uploads for all slots without a URL that are not uploading already start together; each
     * success checks the sizes, so only the last one to finish sends the request.
     */
    private void uploadImg() {
        // 遍历所有本地图片
        for (final Map.Entry<Integer, String> entry : imgMap.entrySet()) {
            // uploadingImgSet.add returns false for a slot already present, so slots that have a
            // URL or an upload in flight are skipped.
            if (!upunImgMap.containsKey(entry.getKey()) && uploadingImgSet.add(entry.getKey())) {
                APIRequest.uploadImageFileResize(entry.getValue(), new ApiRequestCallback() {
                    @Override
                    public void callbackSuccess(String json) {
                        // Cleared before the status is checked, so a failed slot can be uploaded
                        // again on retry.
                        uploadingImgSet.remove(entry.getKey());
                        BasicResult<String> data = GsonUtils.getGson().fromJson(json,
                                new TypeToken<BasicResult<String>>() {
                                }.getType());

                        switch (data.getStatus()) {
                            case 0:
                                // Uploaded URLs stay after a later failure, so the next submit
                                // uploads only the missing slots that are not still uploading.
                                upunImgMap.put(entry.getKey(), data.getBody());

                                // With three photos, the first two successes only record their
                                // URLs. The third makes the sizes 3 and 3 and sends the request.
                                if (upunImgMap.size() == imgMap.size()) {
                                    submitCancel();
                                }

                                break;
                            default:
                                // A non-zero status ends this attempt: the dialog closes and
                                // submit is reattached so the user can retry.
                                HandlerError.handleErrCode(FillCauseSaleActivity.this, data.getStatus(), "上传图片文件失败"
                                        + data.getMessage());
                                mProgressDialog.dismiss();
                                btnSubmit.setOnClickListener(FillCauseSaleActivity.this);
                                break;
                        }
                    }

                    @Override
                    public void callbackFail(VolleyError volleyError) {
                        // A network failure recovers the same way as an error status.
                        uploadingImgSet.remove(entry.getKey());
                        mProgressDialog.dismiss();
                        ToastUtil.showLongToast(FillCauseSaleActivity.this, "上传图片文件失败");
                        btnSubmit.setOnClickListener(FillCauseSaleActivity.this);
                        HandlerError.handleVolleyErrCode(volleyError);
                    }
                });
            }
        }
    }

    /**
     * 提交退换货申请
     */
    private void submitCancel() {
        // Fills the request from the logged-in user's contact data, the order IDs, the chosen
        // reason and type and the typed text. The reply goes to this activity's callbackSuccess or
        // callbackFail.
        CancelOrderBean bean = new CancelOrderBean();

        UserBean userBean = UserUtils.getUserBean(this);

        bean.setContactName(userBean.getNickName());
        bean.setContactPhone(userBean.getPhoneNo());
        bean.setOrderId(orderId);
        bean.setOrderDetailId(orderDetailId);
        bean.setCancelDesc(cancelDesc);
        bean.setCancelReason(cancelReason);
        bean.setServiceType(serviceType);

        // A slot without a URL leaves its image field on the bean unset.
        if (upunImgMap.containsKey(REQ_IMAGE_CROP1)) {
            bean.setImgUrl1(upunImgMap.get(REQ_IMAGE_CROP1));
        }

        if (upunImgMap.containsKey(REQ_IMAGE_CROP2)) {
            bean.setImgUrl2(upunImgMap.get(REQ_IMAGE_CROP2));
        }

        if (upunImgMap.containsKey(REQ_IMAGE_CROP3)) {
            bean.setImgUrl3(upunImgMap.get(REQ_IMAGE_CROP3));
        }

        APIRequest.newCancelOrder(bean, this);
    }

    @Override
    public void callbackSuccess(String json) {
        Gson gson = new Gson();

        // Status 0 opens the completion screen; any other status shows a toast, reattaches submit
        // and passes the error to HandlerError.
        NewCancelOrderBean body = gson.fromJson(json, NewCancelOrderBean.class);
        switch (body.getStatus()) {
            case 0:
                switch (body.getStatus()) {
                    case 0:
                        Intent intent = new Intent(this, SalesOrderApplicationCompleteActivity.class);
                        NewCancelOrderBean.BodyBean datas = body.getBody();
                        // Without a body the completion screen starts with no createTime or
                        // serviceTypeText extras.
                        if (datas != null) {
                            String createTime = datas.getCreateTime();
                            String serviceTypeText = datas.getServiceTypeText();
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("serviceTypeText", serviceTypeText);
                        }
                        startActivity(intent);
                        this.finish();
                        mProgressDialog.dismiss();
                        return;
                    default:
                        HandlerError.handleErrCode(FillCauseSaleActivity.this, body.getStatus(), body.getMessage());
                        mProgressDialog.dismiss();
                        return;
                }
            default:
                ToastUtil.showLongToast(FillCauseSaleActivity.this, "售后申请提交失败" + body.getMessage());
                // Reattaching the listener lets the user resubmit after the server rejects the
                // request.
                btnSubmit.setOnClickListener(FillCauseSaleActivity.this);
                HandlerError.handleErrCode(FillCauseSaleActivity.this, body.getStatus(), body.getMessage());
                break;
        }
        // Reached only from the default branch, because both inner cases return.
        mProgressDialog.dismiss();
    }

    @Override
    public void callbackFail(VolleyError volleyError) {
        // A network failure while submitting closes the dialog and reattaches submit for a retry.
        mProgressDialog.dismiss();
        ToastUtil.showLongToast(FillCauseSaleActivity.this, "售后申请提交失败");
        btnSubmit.setOnClickListener(FillCauseSaleActivity.this);
        HandlerError.handleVolleyErrCode(volleyError);
    }
}
