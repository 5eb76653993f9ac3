/*
 * Builds the signed-in user's account page (nickname, avatar, purchase totals, order badge counts
 * and membership level) and routes taps on its entries to other screens. Each onResume re-reads
 * the stored UserBean and calls init. For a logged-in user, init fills the nickname and avatar and
 * then starts two independent requests, queryUserStat and getCustLevel. Their callbacks write into
 * views that ButterKnife bound in onCreateView, so each callback first checks isAdded. The click
 * handler sends logged-out users to login and otherwise maps the view id to a scheme route, an
 * activity or a web page.
 */
package com.calderen.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.StringUtils;
import com.calderen.activity.BalanceIntegralActivity;
import com.calderen.activity.MyReservationActivity;
import com.calderen.activity.SalesOrderActivity;
import com.calderen.activity.ShoppingGuideActivity;
import com.calderen.android.app.R;
import com.calderen.beans.CustLevelBean;
import com.calderen.beans.CustomerStatInfo;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.SUtils;
import com.calderen.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterFragment extends BaseFragment implements ObservableScrollViewCallbacks {

    /**
     * Request code used when the avatar opens the user setting route; onActivityResult does not
     * check it and re-runs init for any result.
     */
    private static final int USER_SETTING = 1000;

    /**
     * Snapshot of the stored user, replaced on each onResume; init and loadImg read it without a
     * null check, so they rely on onResume having loaded it first.
     */
    UserBean mUserBean;

    /**
     * These views are injected by ButterKnife.bind in onCreateView and are only usable while the
     * fragment's view exists, which is why the network callbacks check isAdded before touching
     * them.
     */
    @BindView(R.id.tv_user_nickname)
    TextView userNick;
    @BindView(R.id.buy_count)
    TextView buyCount;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.iv_user_pic)
    CircleImageView userPic;
    @BindView(R.id.tv_order_num_1)
    TextView tvOrderNum1;
    @BindView(R.id.tv_order_num_2)
    TextView tvOrderNum2;
    @BindView(R.id.tv_order_num_3)
    TextView tvOrderNum3;
    @BindView(R.id.tv_order_num_4)
    TextView tvOrderNum4;
    @BindView(R.id.tv_growth_value_diff_des)
    TextView tvRrowthValueDiffDes;
    @BindView(R.id.tv_curLevel_name)
    TextView tvCurLevelName;
    @BindView(R.id.tv_nextLevel_name)
    TextView tvNextLevelName;
    @BindView(R.id.user_center_progress)
    ProgressBar userCenterProgress;
    @BindView(R.id.tv_card_holder)
    TextView tvCardHolder;
    @BindView(R.id.im_logo_pic)
    ImageView imLogoPic;
    @BindView(R.id.ll_user_center_bg)
    LinearLayout llUserCenterBg;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_current_point)
    TextView tvCurrentPoint;
    @BindView(R.id.setting)
    TextView setting;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Binding must happen before any bound field or @OnClick handler is used.
        ButterKnife.bind(this, view);
        ViewUtil.scaleContentView(view, R.id.layout_root);
        return view;
    }

    /**
     * Does nothing for a logged-out user, so the views keep whatever they last showed. It runs
     * from both onResume and onActivityResult, so each return to this screen sends both requests
     * again.
     */
    void init(){
        if(!UserUtils.isNotLogin(getContext())){
            loadImg();
            userNick.setText(mUserBean.getNickName());
            // A new listener replaces the previous one on each init, so repeated calls do not
            // stack click handlers.
            userPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeManager.getInstance().naviActivityForResult(mBaseActivity, "xfq2c://user/setting", null, USER_SETTING);
                }
            });
            // The two responses may arrive in either order; they update separate sets of views, so
            // the order does not matter.
            loadData();
            loadCustLevel();
        }
    }


    /**
     * 获取信息会员信息
     */
    private void loadCustLevel() {
        // Parses the level response with Gson and, on status 0, fills the progress bar, avatar
        // border colour, level logo, page background, level names, cardholder, phone number and
        // growth description.
        APIRequest.getCustLevel(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String responseBody) {
                // A response can arrive after the fragment is detached; getResources and the view
                // updates below would then fail, so the callback stops here.
                if (!isAdded()) {
                    return;
                }
                Gson gson = new Gson();
                CustLevelBean data = gson.fromJson(responseBody,CustLevelBean.class);
                // Status 0 means success; any other status is passed with the server message to
                // HandlerError.
                switch(data.getStatus()){
                    case 0:
                        CustLevelBean.BodyBean body = data.getBody();
                        if (body!=null){
                            if (body.getGrowthValueRate()!=null){
                                // The rate arrives as a string; an integer string such as "45"
                                // sets the progress, while a value such as "45.5" makes parseInt
                                // throw NumberFormatException.
                                userCenterProgress.setProgress(Integer.parseInt(body.getGrowthValueRate()));
                            }
                            // Only strings starting with "#" reach Color.parseColor, which takes
                            // forms like "#RRGGBB" or "#AARRGGBB" and throws
                            // IllegalArgumentException on other lengths.
                            if (body.getCurLevelColor()!=null&&body.getCurLevelColor().startsWith("#")){
                                userPic.setBorderColor(Color.parseColor(body.getCurLevelColor()));
                            }
                            if (body.getLogoUrl()!=null){
                                //等级logo
                                Glide.with(mBaseActivity).load(body.getLogoUrl()).centerCrop().dontAnimate().into(imLogoPic);
                            }
                            //加载背景图片
                            if (body.getBackgroundUrl()!=null){
                                // A SimpleTarget is used because the image becomes the
                                // LinearLayout's background rather than the content of an
                                // ImageView.
                                Glide.with(mBaseActivity).load(body.getBackgroundUrl()).centerCrop().dontAnimate().into(
                                        new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                llUserCenterBg.setBackgroundDrawable(resource);
                                            }
                                        });
                            }
                            tvCurLevelName.setText(SUtils.parseEmpty(body.getCurLevelName()));
                            // A null next level hides its name here, but the block below runs
                            // afterwards and its visibility choice replaces this one.
                            if (body.getNextLevelName()==null){
                                tvNextLevelName.setVisibility(View.GONE);
                            }else {
                                tvNextLevelName.setText(body.getNextLevelName());
                            }
                            tvCardHolder.setText(String.format(UserCenterFragment.this.getResources().getString(R.string.cardholder),body.getCardholder()));

                            tvPhoneNumber.setText(String.format(UserCenterFragment.this.getResources().getString(R.string.user_phone_number), body.getPhoneNo()));

                            // Example: current "Gold" and next "Gold" hides the growth text
                            // (INVISIBLE keeps its space) and the next-level name; current
                            // "Silver" and next "Gold" shows both and fills growndes with the
                            // growth difference and "Gold".
                            if (body.getCurLevelName()!=null){
                                if (body.getCurLevelName().equals(body.getNextLevelName())){
                                    tvRrowthValueDiffDes.setVisibility(View.INVISIBLE);
                                    tvNextLevelName.setVisibility(View.GONE);
                                }else {
                                    tvRrowthValueDiffDes.setVisibility(View.VISIBLE);
                                    tvNextLevelName.setVisibility(View.VISIBLE);
                                    tvRrowthValueDiffDes.setText(String.format(UserCenterFragment.this.getResources().getString(R.string.growndes),body.getGrowthValueDiff(),body.getNextLevelName()));
                                }
                            }else{
                                // With no current level name the growth text is hidden and the
                                // next-level name keeps the visibility set above.
                                tvRrowthValueDiffDes.setVisibility(View.INVISIBLE);
                            }
                            //会员等级
                            tvMemberLevel.setText(String.format(UserCenterFragment.this.getResources().getString(R.string.cur_level_name), body.getCurLevelName()));
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(),data.getMessage());
                        break;
                }
            }
            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);

            }
        });
    }

    /**
     * A null or blank URL skips loading, so the avatar keeps its previous image.
     */
    private void loadImg() {
        String pic = mUserBean.getHeadimgUrl();
        if (StringUtils.isNotBlank(pic)) {
            Glide.with(mBaseActivity).load(pic).centerCrop().dontAnimate().into(userPic);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is re-read on every resume so that changes stored while another screen was open
        // appear here.
        mUserBean = UserUtils.getUserBean(getContext());
        init();
    }

    /**
     * Fetches purchase statistics and, on status 0, fills the buy count, the money total and the
     * order badges.
     */
    void loadData() {
        APIRequest.queryUserStat(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                if (!isAdded()) {
                    return;
                }
                // The TypeToken carries the generic type so Gson builds CustomerStatInfo as the
                // body instead of a plain map.
                BasicResult<CustomerStatInfo> data = (BasicResult)JsonUtil.fromJson(json,new TypeToken<BasicResult<CustomerStatInfo>>() {}.getType());
                switch (data.getStatus()){
                    case 0://成功
                        CustomerStatInfo info = data.getBody();
                        if(info != null){
                            // The count is concatenated with "" so the format receives a string.
                            buyCount.setText(String.format(getResources().getString(R.string.buy_number), (info.getBuyNumber() + "")));
                            money.setText(String.format(getResources().getString(R.string.buy_money), NumberUtils.formatMoney(info.getBuyMoney())));

                            // A badge is shown only for a positive count: 3 shows "3", while 0 or
                            // a negative count hides it with GONE.
                            if (info.getNum1() > 0) {
                                tvOrderNum1.setText(String.valueOf(info.getNum1()));
                                tvOrderNum1.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderNum1.setVisibility(View.GONE);
                            }

                            if (info.getNum2() > 0) {
                                tvOrderNum2.setText(String.valueOf(info.getNum2()));
                                tvOrderNum2.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderNum2.setVisibility(View.GONE);
                            }

                            if (info.getNum3() > 0) {
                                tvOrderNum3.setText(String.valueOf(info.getNum3()));
                                tvOrderNum3.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderNum3.setVisibility(View.GONE);
                            }

                            // The fourth badge is hidden on every successful response, whatever
                            // the data holds.
                            tvOrderNum4.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(),data.getMessage());
                        break;
                }
            }


            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    /**
     * Any request or result code re-runs init with the current mUserBean, which is not re-read
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler serves every listed id; an id with no case below does nothing once the login
     * check passes.
     */
    @OnClick({2131559519, R.id.setting, R.id.allOrder, R.id.waitPay, R.id.helpCenter, R.id.messageCenter, R.id.myBooking, R.id
            .myCards, R.id.myGuide, R.id.intergralCenter, R.id.btn_iv_right, R.id.flyt_order_service,R.id
            .flyt_order_wait_pick,R.id.flyt_order_will_charge})
    public void doSomething(View v) {
        // The login check comes first, so a logged-out tap on any of these entries opens login
        // instead of its target.
        if (UserUtils.isNotLogin(getActivity())) {
            AppCommon.jumpToLogin(getActivity());
        } else {
            // The same empty bundle is passed to the web page and message routes.
            Bundle b = new Bundle();

            switch (v.getId()) {
                case R.id.setting:
                    SchemeManager.getInstance().naviActivity(mBaseActivity, "xfq2c://user/sys_setting", null);
                    break;
                case R.id.allOrder:
                    // The order list is filtered by the type query parameter: -1 for all orders, 1
                    // for wait pay, 3 for wait pick and 4 for will charge.
                    SchemeManager.getInstance().naviActivity(mBaseActivity,SchemeManager.assembleScheme("xfq2c://user/order_list", "type", String.valueOf(-1)), null);
                    break;
                case R.id.waitPay:
                    SchemeManager.getInstance().naviActivity(mBaseActivity,SchemeManager.assembleScheme("xfq2c://user/order_list", "type", String.valueOf(1)), null);
                    break;
                case R.id.myBooking:
                    Intent reservationFilmIntent = new Intent(getContext(), MyReservationActivity.class);
                    startActivity(reservationFilmIntent);
                    break;
                case R.id.myCards:
                    SchemeManager.getInstance().naviActivity(getContext(), "xfq2c://card/center", null);
                    break;
                case R.id.helpCenter:
                    loadWebPage("page/jingjiemall/personal/helpercenter.html", b);
                    break;
                case R.id.messageCenter:
                    ViewUtils.switchView(getContext(), "xfq2c://message", b);
                    break;
                case R.id.btn_iv_right:
                    // The right-hand header button opens the same message route as the message
                    // center entry.
                    ViewUtils.switchView(getContext(), "xfq2c://message", b);
                    break;
                case R.id.flyt_order_service:
                    Intent intent = new Intent(getContext(), SalesOrderActivity.class);
                    // getActivity returns null when the fragment is detached, so the activity is
                    // started only when one exists.
                    if (getActivity() != null){
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.intergralCenter:
                    Intent inten = new Intent(getContext(), BalanceIntegralActivity.class);
                    startActivity(inten);
                    break;
                case R.id.myGuide://我的导购
                    Intent intent1 = new Intent(mBaseActivity, ShoppingGuideActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.flyt_order_wait_pick://待提货
                    SchemeManager.getInstance().naviActivity(mBaseActivity,SchemeManager.assembleScheme("xfq2c://user/order_list", "type", String.valueOf(3)), null);
                    break;
                case R.id.flyt_order_will_charge://待充值
                    SchemeManager.getInstance().naviActivity(mBaseActivity,SchemeManager.assembleScheme("xfq2c://user/order_list", "type", String.valueOf(4)), null);
                    break;
            }

        }
    }
    /**
     * Creates an H5LoadPage with the page path and bundle and keeps no reference to it.
     */
    void loadWebPage(String path, Bundle b) {
        new H5LoadPage(path, b);
    }
    /**
     * These scroll callbacks are required by ObservableScrollViewCallbacks; this fragment does not
     * react to scrolling.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

}
