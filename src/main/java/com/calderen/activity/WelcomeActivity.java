/*
 * Shows a splash screen that fetches opening ads. It either moves on to the home screen at once or
 * shows the ads in an auto-scrolling pager with a skip countdown. A failed request, a response
 * without "type", an error status or an empty list each call enter, which opens the home scheme
 * and finishes. With ads, mHandler ticks once a second: it lowers mCountDownSeconds, updates the
 * skip label and moves the pager one page every three ticks until the count reaches zero and enter
 * runs. Tapping the label or an ad leaves early.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aio.air.sdk.entry.AirEntry;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.calderen.adapter.BannerViewAdapter;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.autoscrollviewpager.AutoScrollViewPager;
import com.calderen.beans.OpLoadingAdBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.PermissionRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.ACache;
import com.calderen.utils.H5FileUtils;
import com.calderen.utils.HandlerError;

import java.util.List;

public class WelcomeActivity extends BaseActivity implements AutoScrollViewPager.OnPageClickListener,
        View.OnClickListener {
    private static final String TAG = WelcomeActivity.class.getSimpleName();

    /**
     * Milliseconds each ad stays on screen; the handler divides it by 1000, giving three ticks per
     * page.
     */
    private static final int mCurrCountDown = 3000;

    @BindView(R.id.scroll_pager)
    AutoScrollViewPager mScrollPager;

    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    private List<OpLoadingAdBean> mOpLoadingAdList;
    /**
     * Seconds left on the countdown, set to three per ad and lowered once per handler tick.
     */
    int mCountDownSeconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        tvCountDown.setOnClickListener(this);
        getOpenAd();
        // Posted to the main looper, so the web file setup runs after onCreate returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                H5FileUtils.getInstance().initWeb(null);
            }
        });
        if (PermissionRequest.hasReadPhoneStatePermission(this)){
            AirEntry.regist(WelcomeActivity.this, "1.1.7");
        }

    }

    private void getOpenAd() {
        APIRequest.getOpLoadingAdList(new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String object) {
                // A late response can arrive after a skip or close; returning here keeps it from
                // navigating a second time.
                if (isFinishing()) {
                    return;
                }
                // A body without the text "type" counts as no ads and is neither parsed nor
                // cached.
                if (!object.contains("type")) {
                    enter();
                    return;
                }
                cacheWelcomeActivityData("welcome_activity_data", object);
                BasicResult<List<OpLoadingAdBean>> data = GsonUtils.getGson().fromJson(object, new TypeToken<BasicResult<List<OpLoadingAdBean>>>() {
                }.getType());
                switch (data.getStatus()) {
                    case 0:
                        mOpLoadingAdList = data.getBody();
                        if (mOpLoadingAdList.size() > 0) {
                            initView();
                            // For two ads the count is 6: sendMsg queues a tick carrying 6, and
                            // the field drops to 5.
                            mCountDownSeconds = mOpLoadingAdList.size() * 3;
                            tvCountDown.setText(mCountDownSeconds + " 跳过");
                            sendMsg(mCountDownSeconds--);
                        } else {
                            enter();
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(WelcomeActivity.this, data.getStatus(), data.getMessage());
                        enter();
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                if (isFinishing()) {
                    return;
                }
                enter();
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    /**
     * Writes the response to the cache under the given key only when it differs from what is
     * stored there, so an unchanged payload is not rewritten.
     */
    private void cacheWelcomeActivityData(String topicwelcomeactivity, String object) {
        ACache mCache = ACache.get(this);
        String miaoshaData = mCache.getAsString(topicwelcomeactivity);
        if (miaoshaData == null || !miaoshaData.equals(object)) {
            mCache.put(topicwelcomeactivity, object);
        }
    }

    private void initView() {
        tvCountDown.setVisibility(View.VISIBLE);
        // 画banner
        mScrollPager.setAdapter(new BannerViewAdapter<OpLoadingAdBean>(this, mOpLoadingAdList));
        mIndicator.setViewPager(mScrollPager);
        mScrollPager.setOnPageClickListener(this);

    }

    @Override
    public void onPageClick(AutoScrollViewPager view, int position) {

        // Starts home and then the ad's link, in that order, before closing the splash.
        OpLoadingAdBean item = mOpLoadingAdList.get(position);
        SchemeManager.getInstance().naviActivity( WelcomeActivity.this,
                "xfq2c://home", null);
        SchemeManager.getInstance().naviActivity( WelcomeActivity.this,
                item.link, null);
        finish();
    }


    private void enter() {
        // Pending ticks are cleared first so a queued message cannot run enter again after a skip.
        mHandler.removeCallbacksAndMessages(null);
        SchemeManager.getInstance().naviActivity( WelcomeActivity.this,
                "xfq2c://home", null);
        finish();
    }

    private void sendMsg(int secound) {
        mHandler.sendEmptyMessageDelayed(secound, 1000);

    }

    /**
     * Each tick re-queues the next count until the count hits zero, then calls enter. With two
     * ads, the ticks carry 6 down to 1. On the tick carrying 1 the field is already 0, so enter
     * runs, and the label and pager are still updated.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!WelcomeActivity.this.isFinishing()) {
                if (mCountDownSeconds > 0) {
                    sendMsg(mCountDownSeconds--);
                } else {
                    enter();
                }
                tvCountDown.setText(msg.what + " 跳过");
                CalderenLog.d(TAG, "msg.what : " + msg.what);
                // Pages advance every three ticks. With two ads, ticks 6 to 4 give page 1 - 1 = 0
                // and ticks 3 to 1 give page 1 - 0 = 1.
                int destPage = mOpLoadingAdList.size() - 1
                        - ((msg.what - 1) / (mCurrCountDown / 1000));
                if (destPage != mScrollPager.getCurrentItem() && destPage >= 0) {
                    mScrollPager.setCurrentItem(destPage);
                }
            }

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The countdown label works as a skip button.
            case R.id.tv_count_down:
                enter();
                break;
            default:
                break;
        }
    }

}
