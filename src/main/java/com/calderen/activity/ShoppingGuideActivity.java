/*
 * Shows the user's current shopping guide: photo, org and name, with a call button that dials the
 * guide's phone. Guide info is fetched in onResume, not onCreate, so returning from
 * SelectGuideActivity after changing guide reloads it. A user who is not logged in is sent to the
 * login screen from onCreate, and the fetch still runs on resume. guidePhone is the state shared
 * between the fetch callback and the call button.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.beans.OperInfo;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.HandlerError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ShoppingGuideActivity extends BaseActivity{
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;
    @BindView(R.id.btn_iv_right)
    ImageView btnIvRight;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(android.support.design.R.id.image)
    CircleImageView image;
    @BindView(R.id.order_salesman)
    TextView orderSalesman;
    @BindView(R.id.ll_order_sales)
    LinearLayout orderSale;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.btn_call_phone)
    LinearLayout btnCallPhone;
    @BindView(R.id.btn_change_guide)
    LinearLayout btnChangeGuide;
    @BindView(R.id.activity_shopping_guide)
    RelativeLayout activityShoppingGuide;

    /**
     * Stays null until a fetch succeeds with at least one entry.
     */
    private String guidePhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_guide);
        //缩放内容
        ViewUtil.scaleContentView(this, R.id.activity_shopping_guide);
        // Binding comes after setContentView because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        setPageTitle("我的导购");
        // The activity is not finished here. It stays beneath the login screen and resumes once
        // the user returns.
        if (UserUtils.isNotLogin(this)) {
            needLogin();
        }

    }

    /**
     * 前往登录界面
     */
    private void needLogin() {
        AppCommon.jumpToLogin(this, new Bundle());
    }

    @OnClick({2131558408, 2131558926, 2131558928, 2131558471, 2131558416, 2131558421, 2131558560, 2131558720,
            2131558723, 2131558721, 2131558923})
    public void onViewClicked(View view) {
        // Ids without a case here reach default and do nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_call_phone:
                APPUtil.callPhone(guidePhone);
                break;
            case R.id.ll_order_sales:
                // Navigation goes through SchemeManager's URL routing, with the type query value
                // passed as a string.
                SchemeManager.getInstance()
                        .naviActivity(this,
                                SchemeManager.assembleScheme("xfq2c://user/order_list",
                                        "type", String.valueOf(-1)), null);
                break;
            case R.id.btn_change_guide:
                Intent intent = new Intent(ShoppingGuideActivity.this, SelectGuideActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so a guide changed elsewhere is shown.
        getCurGuideInfo();
    }

    /**
     * 获取当前门店导购员信息
     */
    private void getCurGuideInfo() {
        APIRequest.getTocCustomerOperInfo(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                // The response can arrive after the activity started finishing. Returning early
                // keeps the callback from touching views that are going away.
                if (isFinishing()) {
                    return;
                }
                // The TypeToken keeps the generic ArrayList<OperInfo> type so Gson builds OperInfo
                // objects rather than maps.
                BasicResult<ArrayList<OperInfo>> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<ArrayList<OperInfo>>>() {}.getType());
                switch (data.getStatus()) {
                    case 0:
                        // Only the first entry is shown. A null or empty body leaves the views and
                        // guidePhone as they were.
                        if (data.getBody() != null && data.getBody().size() > 0) {
                            OperInfo operInfo = data.getBody().get(0);
                            if (operInfo != null) {
                                // A null or empty photo falls back to the bundled head image.
                                if (!(operInfo.photo == null || operInfo.photo.length() <= 0)) {
                                    Glide.with(ShoppingGuideActivity.this).load(operInfo.photo).centerCrop().dontAnimate().into(image);
                                } else {
                                    image.setImageResource(R.mipmap.headimg);
                                }
                                // Stored even when null, replacing any earlier phone.
                                guidePhone = operInfo.phoneNo;

                                if (operInfo.operName != null) {
                                    // The label is orgName, a dash, then operName; for example,
                                    // org X and name Y give "X-Y". It is written only when
                                    // operName is present.
                                    orderSalesman.setText(operInfo.orgName + "-" + operInfo.operName);
                                }
                            }
                        }
                        break;
                    default:
                        // A non-zero status is handed to HandlerError together with the server's
                        // message.
                        HandlerError.handleErrCode(ShoppingGuideActivity.this, data.getStatus(),
                                data.getMessage());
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
