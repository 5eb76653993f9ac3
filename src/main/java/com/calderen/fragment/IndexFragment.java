/*
 * Builds and refreshes a shopping home screen: a banner pager, function shortcuts, a news marquee,
 * a flash-sale strip with a one-second countdown, and a column of showcase blocks picked by
 * template number. onViewCreated starts the news, index and flash-sale requests, and later resumes
 * and pull-to-refresh repeat them. Each request caches its successful JSON in ACache and, on
 * network failure, replays that JSON through its own success path. cacheManager's change flag,
 * together with a first-draw flag, decides whether unchanged content is redrawn. Scroll callbacks
 * fade the search bar in over the banner's height and allow pull-to-refresh only at the top.
 */
package com.calderen.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.utils.LogUtil;
import com.trioly.utils.GsonUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.calderen.XFQ2CAppApplication;
import com.calderen.activity.PhysicalStroeListAcitvity;
import com.calderen.activity.ShoppingGuideActivity;
import com.calderen.adapter.BannerViewAdapter;
import com.calderen.adapter.BaokuanAdapter;
import com.calderen.adapter.GridViewAdapter;
import com.calderen.adapter.MiaoShaAdapter;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.autoscrollviewpager.AutoScrollViewPager;
import com.calderen.android.toc.lib.style.ui.UPMarqueeView;
import com.calderen.beans.HomeIndexData;
import com.calderen.beans.InfoBeans;
import com.calderen.beans.InfoItemBeans;
import com.calderen.beans.KillInfoBean;
import com.calderen.beans.ShowCaseModel;
import com.calderen.beans.SummaryModel;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.MainActivityInterface;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ScreenUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.ACache;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.TimeUtils;
import com.calderen.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexFragment extends BaseFragment implements ObservableScrollViewCallbacks, View.OnClickListener {

    private static final String TAG = IndexFragment.class.getSimpleName();

    /**
     * initScrollPager looks up the banner and indicator views instead of ButterKnife binding them.
     * It searches only while this field is null, so repeated initView calls during pull-to-refresh
     * keep the first views found.
     */
    RelativeLayout mRelativeLayoutScrollPager;
    CirclePageIndicator indicator;
    AutoScrollViewPager mViewPager;
    GridLayout mGridLayoutAblumContent;
    UPMarqueeView mUpmarqueeInfoContent;
    ImageView mImageViewInfoIcon;
    LinearLayout miaoshaLinear;
    @BindView(R.id.layout_root) MySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scrollView_content) ObservableScrollView mScrollViewContent;
    @BindView(R.id.llyt_index_show_case)
    LinearLayout llytIndexShowCase;

    /**
     * Banner pager height in pixels, recorded by measureView after the first layout. Until then it
     * is 0, so in onScrollChanged only scrollY 0 passes the range test, and 0f / 0 is NaN, which
     * casts to an alpha of 0.
     */
    private int VpHeight;

    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;
    @BindView(R.id.iv_msg_center)
    ImageView ivMsgCenter;
    @BindView(R.id.msg_center_corner)
    TextView mMsgCenterCorner;
    /**
     * Set from outside. refreshUnreadMsg reports the unread count through it and skips that call
     * while it is null.
     */
    MainActivityInterface mMainActivityInterface;
    public void setmMainActivityInterface(MainActivityInterface mainActivityInterface){
        this.mMainActivityInterface=mainActivityInterface;
    }


    /**
     * Body of the last successful index response, holding the banner, function and showcase lists
     * that getIndexShow renders.
     */
    private HomeIndexData mHomeIndexData;
    /**
     * 轮播图列表数据
     */
    private BannerViewAdapter mBannerViewAdapter;

    /**
     * 相册列表数据
     */
    private List<SummaryModel> albumModelList;

    /**
     * Image slots searched in a generic showcase's group, in this order. fillShowOther stops at
     * the first id the inflated layout lacks, so a block shows at most five items, and fewer when
     * its layout has fewer slots.
     */
    private static final int[] SHOWCASE_IMAGE_IDS = new int[] { R.id.iv_image_1, R.id.iv_image_2,
            R.id.iv_image_3, R.id.iv_image_4, R.id.iv_image_5 };
    /**
     * Display width and height in pixels, read in initView. The width sizes the flash-sale grid,
     * the template 10 and 11 grids and the template 13 floating image.
     */
    private int width;
    private int height;
    @BindView(R.id.llyt_search)
    LinearLayout mLlytSearch;
    protected int mScreenWidth = 0;
    private int ablumViewWidth = 0;
    private int titleBarHeigh = 0;
    /**
     * Floating image with id xuanfuchuang. fillShowCase hides it, and only a template 13 showcase
     * shows it again.
     */
    private ImageView im;
    private float alpha = 0;

    /**
     * Flash-sale views, looked up in onViewCreated. loadMiaoshaInfo and the countdown runnable
     * write to them, so they must be set before the first response arrives.
     */
    private ImageView miaosha_image1;
    private TextView miaosha_tv_timeh;
    private TextView miaosha_tv_timem;
    private TextView miaosha_tv_times;
    private TextView miaosha_tv_state;
    private TextView miaosha_maohao1;
    private TextView miaosha_maohao2;
    private TextView miaosha_timename;


    /* 是否正在刷新 */
    private boolean isRefresh;

    /**
     * Single-row grid of flash-sale goods, sized by setGridView.
     */
    private GridView gridView;
    /**
     * Equals 1 from onViewCreated until the next onResume, which skips reloading because
     * onViewCreated has just started the requests; onResume then sets it to 2, so every later
     * resume reloads. E.g. on first show, onViewCreated loads and onResume skips; on return from
     * another screen, onResume loads.
     */
    private int firstCreate =1;
    /**
     * Both start at 1 in onViewCreated and become 2 once the marquee, or the index grid and
     * showcases, have been drawn. While a flag is 1, a response is drawn even if its JSON equals
     * the cached copy, e.g. when the cache survives from an earlier run.
     */
    int firstInto;
    int firstGoodsInto;
    /**
     * Seconds remaining, taken from the flash-sale response and reduced by one on each countdown
     * tick.
     */
    private double time;//秒杀时间
    private String name;

    /**
     * Attaches an empty argument Bundle, so getArguments in onCreate is non-null but carries
     * nothing.
     */
    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(firstCreate !=1){
            loadMiaoshaInfo();//加载秒杀信息的方法
            getIndexShow();
            getNewPage();
        }
        firstCreate =2;
        // Unlike the three loads, the unread badge is refreshed on every resume, including the
        // first.
        refreshUnreadMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown chain while the fragment is paused. The next loadMiaoshaInfo, run by
        // any resume after the first, posts it again.
        handler.removeCallbacks(runnable);
    }

    /**
     * Fetches the unread-message count only for a logged-in user. With status 0 and a positive
     * count, the badge text is capped at 99+ (150 shows 99+, 7 shows 7), while the activity
     * interface receives the raw number. A count of 0 or less hides the badge, and other statuses
     * go to HandlerError.
     */
    private void refreshUnreadMsg() {
        if (!UserUtils.isNotLogin(mBaseActivity)) {
            APIRequest.getUnReadMsgCount(new ApiRequestCallback() {
                @Override
                public void callbackSuccess(String json) {
                    BasicResult<Integer> data = GsonUtils.getGson().fromJson(json,
                            new TypeToken<BasicResult<Integer>>(){}.getType());
                    switch (data.getStatus()) {
                        case 0:
                        {
                            int msgCount = data.getBody();
                            if (msgCount > 0) {
                                String showText = "";
                                if (msgCount > 99) {
                                    showText = "99+";
                                } else {
                                    showText = "" + msgCount;
                                }
                                if( mMainActivityInterface != null ) {
                                    mMainActivityInterface.setMsgNum(msgCount);
                                }
                                mMsgCenterCorner.setText(showText);
                                mMsgCenterCorner.setVisibility(View.VISIBLE);
                            } else {
                                mMsgCenterCorner.setVisibility(View.GONE);
                            }
                        }
                        break;
                        default:
                            HandlerError.handleErrCode(mBaseActivity,data.getStatus(),data.getMessage());
                    }
                }

                @Override
                public void callbackFail(VolleyError volleyError) {
                    HandlerError.handleVolleyErrCode(volleyError);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        mScreenWidth = ScreenUtils.getDisplayMetrics(mBaseActivity).widthPixels;
        // The screen width is measured before any view exists so bindAblumItemData can size
        // shortcuts; each one gets a quarter, e.g. 1080 px gives 270 px.
        ablumViewWidth = mScreenWidth / 4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_index, container, false);
        // Order matters here. ButterKnife must bind the annotated fields before initView uses
        // mScrollViewContent, ivMsgCenter and mSwipeRefreshLayout, and initView also reads mView.
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.layout_root);
        initView();
        return mView;
    }

    /**
     * Runs from onCreateView and again on each pull-to-refresh. The banner and function-grid
     * lookups are guarded and happen once, while the marquee lookup, listeners and measurements
     * are redone on every call; measureView adds a fresh one-shot layout listener each time.
     */
    private void initView() {
        initScrollPager();
        initGridList();
        initInfoMarquee();
        measureView();
        im = (ImageView) mView.findViewById(R.id.xuanfuchuang);
        miaoshaLinear = (LinearLayout) mView.findViewById(R.id.linear_miaosha);
        mScrollViewContent.setScrollViewCallbacks(this);
        ivMsgCenter.setOnClickListener(this);
        //getting TitleBar height
        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, titleBarHeigh keeps its previous value,
        // which is 0 at first.
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            titleBarHeigh = TypedValue.complexToDimensionPixelSize(tv.data, getActivity().getResources().getDisplayMetrics());
        }
        WindowManager m =   getActivity().getWindowManager();
        Display d= m.getDefaultDisplay();
        width=d.getWidth();
        height=d.getHeight();
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.black, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        // Pull-to-refresh redoes initView and all three loads. The scroll view is re-enabled as
        // soon as the requests are issued, not when they finish, and the spinner stops after 300
        // ms whatever state the requests are in.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh=true;
                mScrollViewContent.setEnabled(false);
                initView();
                getIndexShow();
                getNewPage();
                loadMiaoshaInfo();
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        isRefresh=false;
                    }
                }, 300);
                mScrollViewContent.setEnabled(true);
            }
        });
    }
    /**
     * Waits for the banner pager's next global layout, then unregisters itself so it runs once per
     * call. It stores the pager height in VpHeight and registers the scroll callbacks again, so
     * the search-bar fade works from a measured height.
     */
    private void measureView(){
        ViewTreeObserver vto = mViewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                VpHeight = mViewPager.getHeight();
                setScrollViewListen();
            }
        });
    }
    private void setScrollViewListen() {
        mScrollViewContent.setScrollViewCallbacks(this);
    }

    /**
     * Starts the first round of loads. The flash-sale views must be found before loadMiaoshaInfo
     * runs, because its callback writes to them. The three flags are reset to 1 so a recreated
     * view draws the first responses even when their JSON matches the cache.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getIndexShow's callbacks and getNewPage's failure path dismiss this progress bar.
        showProgressBar(R.string.loading);

        miaosha_image1 = (ImageView)mView.findViewById(R.id.id_miaosha_image1);
        miaosha_tv_timeh = (TextView)mView.findViewById(R.id.id_miaosha_time_h);
        miaosha_tv_timem = (TextView)mView.findViewById(R.id.id_miaosha_time_m);
        miaosha_tv_times = (TextView)mView.findViewById(R.id.id_miaosha_time_s);
        miaosha_timename = (TextView)mView.findViewById(R.id.id_miaosha_timename);
        miaosha_maohao1 = (TextView)mView.findViewById(R.id.id_miaosha_maohao1);
        miaosha_maohao2 = (TextView)mView.findViewById(R.id.id_miaosha_maohao2);
        miaosha_tv_state = (TextView)mView.findViewById(R.id.id_miaosha_state);
        gridView = (GridView)mView.findViewById(R.id.id_gridview_horizontal);
        firstInto=1;
        firstGoodsInto=1;
        firstCreate =1;
        loadMiaoshaInfo();//加载秒杀信息的方法
        getIndexShow();
        getNewPage();
    }

    /**
     * Loads the news marquee. The raw JSON of a successful response is cached under "textswitcher",
     * and the marquee is redrawn only when the JSON changed or nothing has been drawn yet.
     */
    private void getNewPage() {
        APIRequest.getNewsPage(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                // Returns early once the fragment is no longer added, because cacheManager needs
                // getActivity and the views may already be gone.
                if (!isAdded()) {
                    return;
                }
                BasicResult<InfoBeans> data = GsonUtils.getGson().fromJson(json,
                        new TypeToken<BasicResult<InfoBeans>>(){}.getType());
                // Gson returns null for an empty response, and that case is ignored here.
                if (data == null) {
                    return;
                }
                // Only a successful response is cached.
                boolean textswitcher = data.getStatus() == 0 && cacheManager("textswitcher",json);

                switch (data.getStatus()) {
                    case 0:
                        if (data.getBody() == null) {
                            return;
                        }
                        // Draws when the JSON differs from the cache or nothing has been drawn
                        // since onViewCreated. E.g. the same JSON on a later resume leaves the
                        // marquee as it is, while a changed headline redraws it.
                        if (textswitcher||firstInto==1) {
                            // An empty list returns before firstInto becomes 2, so the next
                            // response is still treated as the first.
                            if(data.getBody().data == null || data.getBody().data.isEmpty()) {
                                return;
                            }
                            fillInfoMarquee(data.getBody().data);
                            firstInto=2;
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                if (!isAdded()) {
                    return;
                }
                dismissProgressBar();
                // The cached JSON is replayed through callbackSuccess. There cacheManager compares
                // the JSON with itself and reports no change, so the replay draws only while
                // firstInto is still 1.
                String cacheData =getCacheData("textswitcher");
                if(cacheData!=null) {
                    callbackSuccess(cacheData);
                }
                // The Volley error is handled after the replay, whether or not a cache existed.
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }
    /**
     * Loads the banner, function shortcuts and showcases. A successful JSON is cached under goods
     * and replayed on failure, in the same way as getNewPage.
     */
    private void getIndexShow() {
        APIRequest.getIndexShow(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                if (!isAdded()) {
                    return;
                }
                // The progress bar shown by onViewCreated is dismissed before parsing, so it
                // closes even when the response is unusable.
                dismissProgressBar();
                BasicResult<HomeIndexData> data = GsonUtils.getGson().fromJson(json,
                        new TypeToken<BasicResult<HomeIndexData>>(){}.getType());
                if (data == null) {
                    return;
                }
                boolean goods = data.getStatus() == 0 && cacheManager("goods",json);

                switch (data.getStatus()) {
                    case 0:
                        mHomeIndexData = data.getBody();
                        // The banner is rebuilt on every status-0 response, including unchanged
                        // ones and cache replays, which restarts its auto scroll; the grid and
                        // showcases follow the change flag instead.
                        initBannerList(mHomeIndexData.banner);
                        // When this is skipped, the function grid and showcase column keep their
                        // current views.
                        if (goods||firstGoodsInto==1) {
                            fillGridLayout(mHomeIndexData.function);
                            fillShowCase(mHomeIndexData.showcase);
                            firstGoodsInto=2;
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                if (!isAdded()) {
                    return;
                }
                dismissProgressBar();
                String cacheData =getCacheData("goods");
                if(cacheData!=null) {
                    callbackSuccess(cacheData);
                }
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }
    /**
     * Reads the JSON stored under key. Callers treat null as meaning no cached copy and then skip
     * the replay.
     */
    private String getCacheData(String key) {
        ACache mCache = ACache.get(getActivity());
        String cacheData =  mCache.getAsString(key);
        return cacheData;
    }

    /**
     * Stores json under key only when it differs from what is already stored, and reports whether
     * it wrote. E.g. stored A with incoming A: no write, false. Incoming B: written, true. Nothing
     * stored: written, true.
     */
    private boolean cacheManager(String key,String json) {
        boolean changed;
        ACache mCache = ACache.get(getActivity());
        String oldData =  mCache.getAsString(key);
        if(oldData == null || !oldData.equals(json)){
            mCache.put(key, json);
            changed = true;
        }else{
            changed = false;
        }
        return changed;
    }

    /*
加载秒杀信息
 */
    private void loadMiaoshaInfo(){
        // Loads the flash-sale strip. Only a successful JSON is cached, and the change flag is
        // ignored, so every response redraws the strip and restarts the countdown.
        APIRequest.KillInfo(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                if (!isAdded()) {
                    return;
                }
                LogUtil.i(TAG,"json = "+json);
                Gson gson = new Gson();
                final KillInfoBean killInfo = gson.fromJson(json,KillInfoBean.class);
                if (killInfo != null && killInfo.getStatus() == 0) {
                    cacheManager("miaosha",json);
                }
                // Null when the response did not parse; the body is read only inside the status 0
                // branch.
                final KillInfoBean.BodyBean body = killInfo != null ? killInfo.getBody() : null;

                // A null parse hides the strip. A non-zero status leaves the strip as it was,
                // visible or hidden, with its previous contents.
                if(killInfo!=null){
                    int status = killInfo.getStatus();
                    if (status == 0){  //status=0表示可以成功请求，status！=0表示不取秒杀的信息

                        miaoshaLinear.setVisibility(View.VISIBLE);

                        //秒杀图片
                        String photoUrl = StringUtils.parseEmpty(body.getImgUrl()).trim();
                        Glide.with(mBaseActivity).load(photoUrl).dontAnimate().into(miaosha_image1);

                        // The link is read at tap time, and a null link makes the tap do nothing.
                        miaosha_image1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (body.getImgLink() != null) {
                                    SchemeManager.getInstance()
                                            .naviActivity(getActivity(), body.getImgLink(), null);
                                }
                            }
                        });

                        //秒杀倒计时
                        time = body.getTime();
                        name = body.getName();//秒杀时间
                        //ongoing = 1 表示进行中，否则未开始，并且更改样式
                        if(body.getOngoing() == 1 ){
                            // Ongoing sale: count down to the end and show the sale name when one
                            // is given. This branch sets no colors, so views greyed by an earlier
                            // not-started response stay grey.
                            miaosha_tv_state.setText("距离结束还有");
                            //返回的秒杀名
                            if(!TextUtils.isEmpty(name)) {
                                miaosha_timename.setText(body.getName());
                            }

                        }else {
                            // Not started: count down to the start, and grey the label, digits and
                            // both separators, with the second digit background.
                            miaosha_tv_state.setText("距离开始还有");
                            miaosha_timename.setText(name);

                            miaosha_tv_state.setTextColor(Color.parseColor("#9B9B9B"));
                            miaosha_tv_timeh.setTextColor( Color.parseColor("#9B9B9B"));
                            miaosha_tv_timeh.setBackgroundResource(R.drawable.bg_qianggou_time2);

                            miaosha_tv_timem.setTextColor(Color.parseColor("#9B9B9B"));
                            miaosha_tv_timem.setBackgroundResource(R.drawable.bg_qianggou_time2);

                            miaosha_tv_times.setTextColor(Color.parseColor("#9B9B9B"));
                            miaosha_tv_times.setBackgroundResource(R.drawable.bg_qianggou_time2);

                            miaosha_maohao1.setTextColor(Color.parseColor("#9B9B9B"));
                            miaosha_maohao2.setTextColor(Color.parseColor("#9B9B9B"));
                        }

                        //定时器读取秒杀时间
                        handler.removeCallbacks(runnable);
                        // The removeCallbacks just before this keeps a single tick chain. Each
                        // load (first view, resume, refresh, cache replay) restarts the chain
                        // here; without the removal every load would add a chain and the count
                        // would fall several seconds per second. The first tick comes one second
                        // after the response.
                        handler.postDelayed(runnable, 1000);

                        final List<KillInfoBean.BodyBean.GoodsListBean> goodsList = killInfo.getBody().getGoodsList();

                        // A null or empty goods list leaves the grid with its previous adapter and
                        // size.
                        if(goodsList!=null&&goodsList.size()>0){
                            setGridView(gridView,330,goodsList.size());
                            // The adapter receives the display width and this response's ongoing
                            // flag.
                            MiaoShaAdapter msadapter = new MiaoShaAdapter(goodsList,getContext(),width,killInfo.getBody().getOngoing());
                            gridView.setAdapter(msadapter);
                        // Positions index goodsList directly, and an empty or null link does
                        // nothing.
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                String linkUrl = goodsList.get(position).getLinkUrl();
                                if(!TextUtils.isEmpty(linkUrl)){
                                    SchemeManager.getInstance()
                                            .naviActivity(getActivity(), goodsList.get(position).getLinkUrl(), null);
                                }
                            }
                        });
                        }
                    }
                }else {
                    miaoshaLinear.setVisibility(View.GONE);
                }
            }
            @Override
            public void callbackFail(VolleyError volleyError) {
                if (!isAdded()) {
                    return;
                }
                // The cached JSON, if any, goes through callbackSuccess, which redraws the strip
                // and restarts the countdown from the cached time. Without a cache nothing changes
                // and no error is reported.
                String cacheData =getCacheData("miaosha");
                if(cacheData!=null) {
                    callbackSuccess(cacheData);
                }
            }
        });
    }
    //定时器
    Handler handler = new Handler();
    /**
     * One countdown tick: take a second off time, clamp it at 0, and write the first three entries
     * of TimeUtils.secondToTime into the three digit boxes, each padded to two characters below 10
     * (7 shows as 07, 12 as 12). At 0 it also greys the strip and keeps ticking with zeros. E.g.
     * time 3 shows 2 one second later, then 1, then 0, 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if(time<=0){
                time = 0;
                miaosha_tv_state.setTextColor( Color.parseColor("#9B9B9B"));
                miaosha_tv_timeh.setTextColor( Color.parseColor("#9B9B9B"));
                miaosha_tv_timeh.setBackgroundResource(R.drawable.bg_qianggou_time2);

                miaosha_tv_timem.setTextColor( Color.parseColor("#9B9B9B"));
                miaosha_tv_timem.setBackgroundResource(R.drawable.bg_qianggou_time2);

                miaosha_tv_times.setTextColor( Color.parseColor("#9B9B9B"));
                miaosha_tv_times.setBackgroundResource(R.drawable.bg_qianggou_time2);

                miaosha_maohao1.setTextColor( Color.parseColor("#9B9B9B"));
                miaosha_maohao2.setTextColor( Color.parseColor("#9B9B9B"));
            }
            //根据秒数来判断时分秒，然后设置

            if(TimeUtils.secondToTime(time).get(0) < 10){
                miaosha_tv_timeh.setText("0"+String.valueOf(TimeUtils.secondToTime(time).get(0)));
            }else {
                miaosha_tv_timeh.setText(""+String.valueOf(TimeUtils.secondToTime(time).get(0)));
            }

            if(TimeUtils.secondToTime(time).get(1) < 10){
                miaosha_tv_timem.setText("0"+String.valueOf(TimeUtils.secondToTime(time).get(1)));
            }else {
                miaosha_tv_timem.setText(""+String.valueOf(TimeUtils.secondToTime(time).get(1)));
            }

            if(TimeUtils.secondToTime(time).get(2) < 10){
                miaosha_tv_times.setText("0"+String.valueOf(TimeUtils.secondToTime(time).get(2)));
            }else {
                miaosha_tv_times.setText(""+String.valueOf(TimeUtils.secondToTime(time).get(2)));
            }

            // Reposts itself on every run, so the chain stops only through removeCallbacks in
            // loadMiaoshaInfo or onPause.
            handler.postDelayed(this, 1000);
        }
    };

    /*
    秒杀商品网格目录
     */
    private void setGridView(GridView gridview, int width, int size) {
        // 获取屏幕密度（方法1）
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // Sizes the grid from the display width field: each column is 2/7 of the screen, with one
        // column per item. E.g. with width 1080, columns are 2160/7 = 308 px; three items give
        // 6480/7 = 925 px and four give 1234 px, wider than the screen. Multiplying before
        // dividing keeps the fraction until the final division.
        int gridviewWidth = this.width *  size*2 /7;
        int itemWidth = this.width *  2/7;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridview.setLayoutParams(params); // 设置GridView的宽度
        gridview.setColumnWidth(itemWidth); // 每列的宽度
        gridview.setHorizontalSpacing(1); // 水平之间的间距
        // Without stretching, columns keep itemWidth exactly, and setting as many columns as items
        // puts every item in one row.
        gridview.setStretchMode(GridView.NO_STRETCH);
        gridview.setNumColumns(size); // 列数
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Fades the search bar's blue background in as the content scrolls over the banner height:
     * alpha = 255 * scrollY / VpHeight. E.g. VpHeight 400 with scrollY 100 gives 63.75, cast to
     * 63, and scrollY 400 gives 255. Past the banner, the existing background is made fully
     * opaque.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if(scrollY <= VpHeight && scrollY>= 0) {
            float scale =(float)scrollY / VpHeight;
            float myAlpha = 255 * scale;
            mLlytSearch.setBackgroundColor(Color.argb((int)myAlpha, 24,148,244));//修改顶部搜索栏的透明度属性
        }else if(scrollY>VpHeight){
            mLlytSearch.getBackground().setAlpha(255);  //modify the top searchlayout filter
        }
        //下拉刷新 只有当滑动到顶部时可用
        if (scrollY == 0) {
            // Pull-to-refresh is enabled only at scrollY 0, so a downward drag mid-page scrolls
            // the content instead of refreshing.
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Required by ObservableScrollViewCallbacks; nothing needs to happen on touch down or release.
     */
    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Finds the banner container, pager and indicator only while the container field is null. The
     * page-change listener does nothing.
     */
    private void initScrollPager() {
        if (mRelativeLayoutScrollPager == null) {
            mRelativeLayoutScrollPager = (RelativeLayout) mView.findViewById(R.id.relativelayout_content);
            mViewPager = (AutoScrollViewPager) mRelativeLayoutScrollPager.findViewById(R.id.scroll_pager);
            indicator = (CirclePageIndicator)mRelativeLayoutScrollPager.findViewById(R.id.indicator);
            indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                }
            });
        }
    }

    /**
     * Creates a new adapter from list on each call, and a null list leaves the current banner in
     * place. The click listener reads link from this same list, so the pager position must index
     * it.
     */
    private void initBannerList(final List<SummaryModel> list) {
        if (list != null) {
            mBannerViewAdapter = new BannerViewAdapter<SummaryModel>(mBaseActivity, list);
            mViewPager.setAdapter(mBannerViewAdapter);
            indicator.setViewPager(mViewPager);
            indicator.setSnap(true);

            mViewPager.setScrollFactgor(5);
            mViewPager.setOffscreenPageLimit(4);
            mViewPager.startAutoScroll(2000);

            mViewPager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(AutoScrollViewPager autoScrollPager, int position) {
                    SchemeManager.getInstance()
                            .naviActivity(mBaseActivity, list.get(position).link, null);
                }
            });

            // While a finger moves on the banner, pull-to-refresh is disabled so horizontal swipes
            // are not taken as refresh pulls, and up or cancel enables it again. Returning false
            // lets the pager handle the event as usual.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch(motionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            mSwipeRefreshLayout.setEnabled(false);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            mSwipeRefreshLayout.setEnabled(true);
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            // Every rebuild starts at the first banner page.
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Finds the function grid and creates the backing list once; later calls do nothing.
     */
    private void initGridList() {
        if (mGridLayoutAblumContent == null) {
            mGridLayoutAblumContent = (GridLayout) mView.findViewById(R.id.gv_ablum_content);
            if (albumModelList == null) {
                albumModelList = new ArrayList<>();
            }
        }
    }

    /**
     * A null or empty list returns before clearing, so the previous shortcuts stay. Otherwise the
     * backing list and the grid are emptied, and one view per item is added in list order.
     */
    private void fillGridLayout(List<SummaryModel> list) {
        if(list == null || list.isEmpty()) {
            return;
        }
        albumModelList.clear();
        mGridLayoutAblumContent.removeAllViews();
        if (list != null) {
            albumModelList.addAll(list);
        }
        for (final SummaryModel summaryModel : albumModelList) {

            mGridLayoutAblumContent.addView(bindAblumItemData(summaryModel));
        }
    }

    /**
     * Inflates one shortcut cell, scales it and gives it a width of ablumViewWidth. Two fixed
     * links open native screens instead of the scheme handler: the first is matched with contains,
     * so it also matches when other text surrounds it, while the second must match exactly. Every
     * other link goes to SchemeManager.
     */
    private View bindAblumItemData(final SummaryModel summaryModel) {
        View view = View.inflate(mBaseActivity, R.layout.item_index_function, null);
        ViewUtil.scaleContentView(view, R.id.layout_item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = summaryModel.link;
                if ( link.contains("xfq2c://local_url?local_url=%2Fpage%2Fjingjiemall%2Foffline%2Findex.html%3FisReadOnly%3D1")) {
                    Intent intent = new Intent(mBaseActivity, PhysicalStroeListAcitvity.class);
                    startActivity(intent);
                }else if (link.equals("xfq2c://local_url?local_url=%2Fpage%2Fjingjiemall%2Fguide%2FmyGuide.html")) {
                    Intent intent = new Intent(mBaseActivity, ShoppingGuideActivity.class);
                    startActivity(intent);
                }else {
                    SchemeManager.getInstance().naviActivity(mBaseActivity, summaryModel.link, null);
                }
            }
        });
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ablumViewWidth,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(marginLayoutParams);
        TextView textViewName = (TextView) view.findViewById(R.id.tv_ablum_item);
        ImageView icon = (ImageView) view.findViewById(android.R.id.icon);
        textViewName.setText(summaryModel.relName);
        // An empty picture URL shows the bundled icon instead of loading one.
        if (StringUtils.isEmpty(summaryModel.pic)) {
            icon.setImageResource(R.mipmap.icon);
        } else {
            Glide.with(mBaseActivity)
                    .load(StringUtils.parseEmpty(summaryModel.pic).trim())
                    .centerCrop().dontAnimate()
                    .into(icon);
        }
        return view;
    }


    /**
     * Finds the marquee and its icon on every initView call, including each pull-to-refresh.
     */
    private void initInfoMarquee() {
        mUpmarqueeInfoContent = (UPMarqueeView) mView.findViewById(R.id.upmarquee_info_content);
        mImageViewInfoIcon = (ImageView) mView.findViewById(R.id.iv_info_icon);
        mImageViewInfoIcon.setImageResource(R.mipmap.image_jingjiekuaibao);
    }



    /**
     * Builds one marquee page per item, each showing item i and the item after it, wrapping to
     * item 0. E.g. three items give pages (0,1), (1,2) and (2,0). Each row opens the news detail
     * page with the id of the item whose text it shows.
     */
    private List<View> transferView(final List<InfoItemBeans> list) {
        List<View> views = new ArrayList<>();
        for (int i = 0;i<list.size();i++) {
            final int position = i;
            LinearLayout moreView = (LinearLayout)View.inflate(mBaseActivity, R.layout.view_info_item, null);
            ViewUtil.scaleContentView(moreView, R.id.layout_item);
            TextView textView1 = (TextView) moreView.findViewById(R.id.text1);

            TextView textView2 = (TextView) moreView.findViewById(android.support.design.R.id.text2);


            textView1.setText(list.get(i).title);
            textView1.setTextColor(Color.BLACK);
            textView2.setTextColor(Color.BLACK);
            if (list.size() > i +1) {
                textView2.setText(list.get(i+1).title);
            } else {
                textView2.setText(list.get(0).title);
            }
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<>();

                    if (position == list.size()) {
                        map.put("relId", list.get(0).id);
                        new H5LoadPage("page/jingjiemall/faxian/newsDetail.html", map, null);
                    } else {
                        map.put("relId", list.get(position).id);
                        new H5LoadPage("page/jingjiemall/faxian/newsDetail.html", map, null);
                    }

                }
            });
            moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<>();
                    // The second row wraps the same way as its text: with three items, page 2's
                    // second row opens item 0.
                    if (position + 1 == list.size()) {
                        map.put("relId", list.get(0).id);
                        new H5LoadPage("page/jingjiemall/faxian/newsDetail.html", map, null);
                    } else {
                        map.put("relId", list.get(position+1).id);
                        new H5LoadPage("page/jingjiemall/faxian/newsDetail.html", map, null);
                    }

                }
            });
            views.add(moreView);
        }
        return views;
    }
    /**
     * Replaces the marquee pages with ones built from data. The item listener looks up the clicked
     * entry by position in data.
     */
    private void fillInfoMarquee(final List<InfoItemBeans> data) {
        if(data == null)
            return;
        mUpmarqueeInfoContent.setViews(transferView(data));
        mUpmarqueeInfoContent.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                CalderenLog.d(TAG, "onItemClick : " + position);
                Map<String, String> map = new HashMap<>();

                map.put("relId", data.get(position).id);
                new H5LoadPage("page/jingjiemall/faxian/newsDetail.html", map, null);

            }
        });
    }


    /**
     * Holder for the showcase1 layout. ButterKnife fills the five image fields, the content area
     * is scaled, and the four content images are gathered in order so callers can index them 0 to
     * 3.
     */
    static class Showcase1ViewHolder {

        @BindView(R.id.tv_case_title_img)
        ImageView titleImage;
        @BindView(R.id.iv_case_content1)
        ImageView ivCaseContent1;
        @BindView(R.id.iv_case_content2)
        ImageView ivCaseContent2;
        @BindView(R.id.iv_case_content3)
        ImageView ivCaseContent3;
        @BindView(R.id.iv_case_content4)
        ImageView ivCaseContent4;

        List<ImageView> images;

        Showcase1ViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.linearlayout_content);
            images = new ArrayList<>();
            images.add(ivCaseContent1);
            images.add(ivCaseContent2);
            images.add(ivCaseContent3);
            images.add(ivCaseContent4);
        }
    }
    private void fillShowTempId1(ShowCaseModel showCaseModel) {
        if (showCaseModel == null || showCaseModel.items == null || showCaseModel.items.size() == 0)
            return;
        View showCase1 = View.inflate(mBaseActivity, R.layout.view_index_showcase1, null);
        Showcase1ViewHolder showcase1ViewHolder = new Showcase1ViewHolder(showCase1);
        String namePic = StringUtils.parseEmpty(showCaseModel.namePic).trim();
        Glide.with(mBaseActivity).load(namePic).dontAnimate().centerCrop().into(showcase1ViewHolder.titleImage);
        if (showCaseModel.items == null || showCaseModel.items.size() == 0 || showcase1ViewHolder == null)
            return;
        for (int i = 0; i < showCaseModel.items.size() && i <= 4; i++) {
            final SummaryModel summaryModel = showCaseModel.items.get(i);
            ImageView imageView = showcase1ViewHolder.images.get(i);
            Glide.with(mBaseActivity).load(StringUtils.parseEmpty(summaryModel.pic).trim()).dontAnimate().centerCrop().into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeManager.getInstance().naviActivity(getActivity(), summaryModel.link, null);
                }
            });
        }
        llytIndexShowCase.addView(showCase1);
    }


    /**
     * Handles the fake search bar and the message icon; initView also sets this method's object as
     * the icon's listener. Opening messages needs a login, and without one the login screen opens.
     */
    @OnClick({R.id.flyt_search_fake, R.id.iv_msg_center})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /* 搜索（前置），跳转到搜索页面*/
            case R.id.flyt_search_fake:
                SchemeManager.getInstance().naviActivity(getActivity(), "xfq2c://goods/search", null);
                break;
            case R.id.iv_msg_center:
                if (UserUtils.isNotLogin(getActivity())) {
                    AppCommon.jumpToLogin(getActivity());
                } else {
                    SchemeManager.getInstance().naviActivity(getActivity(), "xfq2c://message", null);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Holder for the showcase2 layout: binds the title text and content list and scales the
     * content area.
     */
    static class ShowCase2ViewHolder {

        @BindView(R.id.tv_case_title)
        TextView tvCaseTitle;
        @BindView(R.id.linearlayout_content)
        LinearLayout linearLayout;

        ShowCase2ViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.linearlayout_content);
        }
    }



    /**
     * Holder used for templates 10 and 11, and bindData touches only its title area. With
     * nameShowFlag 1 it shows the title row, using the title image when namePic is non-empty and
     * the showcase name otherwise, and pads the content 20 scaled units from the top. Any other
     * flag hides the row. Images load through the application instance rather than the activity.
     */
    static class MShowCaseCommon{
        @BindView(R.id.tv_case_title)
        TextView tvCaseTitle;
        @BindView(R.id.tv_case_title_img)
        ImageView tvCaseTitleImg;
        @BindView(R.id.llyt_showcase_title_common)
        LinearLayout llytShowcaseTitleCommon;
        @BindView(R.id.linearlayout_content)
        LinearLayout mLinearLayoutRoot;

        MShowCaseCommon(View view){
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.linearlayout_content);
        }

        public void bindData(SummaryModel summaryModel) {
            initTitle(summaryModel);
        }

        private void initTitle(SummaryModel summaryModel) {
            if(summaryModel.nameShowFlag == 1) {
                llytShowcaseTitleCommon.setVisibility(View.VISIBLE);
                if (!StringUtils.parseEmpty(summaryModel.namePic).equals("")){
                    Glide.with(XFQ2CAppApplication.getInstance())
                            .load(StringUtils.parseEmpty(summaryModel.namePic).trim()).dontAnimate().centerCrop()
                            .into(tvCaseTitleImg);
                    tvCaseTitle.setVisibility(View.GONE);
                    tvCaseTitleImg.setVisibility(View.VISIBLE);
                } else {
                    tvCaseTitle.setText(summaryModel.showcaseName);
                    tvCaseTitle.setVisibility(View.VISIBLE);
                    tvCaseTitleImg.setVisibility(View.GONE);
                }

                mLinearLayoutRoot.setPadding(0, ViewUtil.scaleValue(XFQ2CAppApplication.getInstance(),
                        20), 0, 0);
            } else {
                llytShowcaseTitleCommon.setVisibility(View.GONE);
            }
        }
    }


    private void fillShowTempId2(final ShowCaseModel showCaseModel) {
        if (showCaseModel == null || showCaseModel.items == null || showCaseModel.items.size() == 0)
            return;

        int marginTop = ViewUtil.scaleValue(mBaseActivity, 10);
        View showCase2 = View.inflate(mBaseActivity, R.layout.view_index_showcase2_item, null);
        ShowCase2ViewHolder showCase2ViewHolder = new ShowCase2ViewHolder(showCase2);
        for(final SummaryModel item: showCaseModel.items) {
            showCase2ViewHolder.tvCaseTitle.setText(item.showcaseName);
            final ImageView ivCaseImage = (ImageView) View.inflate(mBaseActivity, R.layout.view_case2_image, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mScreenWidth / 2);
            params.setMargins(0, marginTop, 0, 0);
            ivCaseImage.setLayoutParams(params);
            Glide.with(mBaseActivity).load(StringUtils.parseEmpty(item.pic).trim()).dontAnimate().centerCrop().into(ivCaseImage);
            ivCaseImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeManager.getInstance().naviActivity(getActivity(), item.link, null);
                }
            });
            showCase2ViewHolder.linearLayout.addView(ivCaseImage);
        }
        llytIndexShowCase.addView(showCase2);
    }
    /**
     * Rebuilds the showcase column from scratch. The floating image is hidden and the container
     * emptied first, so a null or empty list leaves both empty. Templates 1 and 2 are rewritten in
     * the model to 20 and 21 before rendering, so a later render of the same model sees the new
     * numbers; all other templates pass through unchanged.
     */
    private void fillShowCase(ArrayList<ShowCaseModel> showcase) {
        im.setVisibility(View.GONE);
        llytIndexShowCase.removeAllViews();
        if (showcase == null || showcase.isEmpty())
            return;

        for (ShowCaseModel item : showcase) {
            // 模板1、2改用20、21的布局展示
            if ("1".equals(item.tempId)) {
                item.tempId = "20";
                fillShowOther(item);
            } else if ("2".equals(item.tempId)) {
                item.tempId = "21";
                fillShowOther(item);
            } else {
                fillShowOther(item);
            }
        }
    }
    /**
     * Picks a layout by template number and renders the block. tempId must be a decimal integer
     * string, because Integer.parseInt throws otherwise. Unlisted numbers, and 13, keep the
     * showcase_3 layout; e.g. tempId 99 renders with showcase_3.
     */
    private void fillShowOther(final ShowCaseModel showCaseModel) {
        if (showCaseModel == null || showCaseModel.items == null || showCaseModel.items.size() == 0)
            return;
        int showType = Integer.parseInt(showCaseModel.tempId);
        int assembleLayoutId = R.layout.view_index_showcase_3;
        switch (showType) {
            case 20:
                assembleLayoutId = R.layout.view_index_showcase_20;
                break;
            case 21:
                assembleLayoutId = R.layout.view_index_showcase_21;
                break;
            case 3:
                assembleLayoutId = R.layout.view_index_showcase_3;
                break;
            case 4:
                assembleLayoutId = R.layout.view_index_showcase_4;
                break;
            case 5:
                assembleLayoutId = R.layout.view_index_showcase_5;
                break;
            case 6:
                assembleLayoutId = R.layout.view_index_showcase_6;
                break;
            case 7:
                assembleLayoutId = R.layout.view_index_showcase_7;
                break;
            case 8:
                assembleLayoutId = R.layout.view_index_showcase_8;
                break;
            case 9:
                assembleLayoutId = R.layout.view_index_showcase_9;
                break;
            case 10:
                assembleLayoutId = R.layout.view_index_showcase_10_hgr;
                break;
            case 12:
                assembleLayoutId = R.layout.view_index_showcase_12;
                break;
            case 11:
                assembleLayoutId = R.layout.view_index_showcase_11_hgr;
                break;
            case 13:
                // Template 13 shows the floating image here; its picture and size are set further
                // down.
                im.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
        View showCase ;
        ShowCaseCommon showCaseCommon ;

        // Templates 11 and 10 render their items in a grid. bindData runs for every item and each
        // call overwrites the title, so the last item's title settings are what shows; e.g. with
        // three items, items.get(2) decides.
        if(showType ==11 ){
            showCase = View.inflate(mBaseActivity, assembleLayoutId, null);
            MShowCaseCommon mshowCaseCommon = new MShowCaseCommon(showCase);
            List<SummaryModel> gridbeanList =  showCaseModel.items;
            for (int i = 0;i<gridbeanList.size();i++){
                mshowCaseCommon.bindData((SummaryModel) showCaseModel.items.get(i));
            }

            GridViewAdapter adapter = new GridViewAdapter(gridbeanList,getContext(),width);
            final GridView jingPinGrid = (GridView)showCase.findViewById(R.id.id_jingpin_gridview);

            ViewGroup.LayoutParams params = jingPinGrid.getLayoutParams();
            jingPinGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    SummaryModel item_summaryModel = (SummaryModel) parent.getItemAtPosition(position);
                    SchemeManager.getInstance().naviActivity(getContext(), item_summaryModel.link, null);
                }
            });

            // The grid is two thirds of the display width tall, with integer division first: 1080
            // gives 360 * 2 = 720, and 1000 gives 333 * 2 = 666.
            int gridHeight = this.width/3*2;
            params.height = gridHeight;
            jingPinGrid.setLayoutParams(params);

            jingPinGrid.setAdapter(adapter);

            llytIndexShowCase.addView(showCase);

        }else if(showType ==10 ){
            showCase = View.inflate(mBaseActivity, assembleLayoutId, null);
            MShowCaseCommon mshowCaseCommon = new MShowCaseCommon(showCase);
            List<SummaryModel> gridbeanList =  showCaseModel.items;
            for (int i = 0;i<gridbeanList.size();i++){
                mshowCaseCommon.bindData((SummaryModel) showCaseModel.items.get(i));
            }

            BaokuanAdapter adapter = new BaokuanAdapter(gridbeanList,getContext(),width);
            final GridView baoKuanGrid = (GridView)showCase.findViewById(R.id.id_baokuan_gridview);

            ViewGroup.LayoutParams params = baoKuanGrid.getLayoutParams();
            baoKuanGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SummaryModel item_summaryModel = (SummaryModel) parent.getItemAtPosition(position);
                    SchemeManager.getInstance().naviActivity(getContext(), item_summaryModel.link, null);
                }
            });

            // Template 10's grid is a third of the display width tall, e.g. 360 px on a 1080 px
            // screen.
            int gridHeight = this.width/3;
            params.height = gridHeight;
            baoKuanGrid.setLayoutParams(params);

            baoKuanGrid.setAdapter(adapter);
            llytIndexShowCase.addView(showCase);

        }else {
            // Other templates fill image slots in SHOWCASE_IMAGE_IDS order, one item per slot,
            // stopping at the first slot the layout lacks or when the items run out.
            showCase = View.inflate(mBaseActivity, assembleLayoutId, null);
            showCaseCommon = new ShowCaseCommon(showCase);
            for (int i = 0; i < SHOWCASE_IMAGE_IDS.length; i++) {
                ImageView imageView = (ImageView) showCaseCommon.indexShowCaseGroup.findViewById(SHOWCASE_IMAGE_IDS[i]);
                if (imageView == null) {
                    break;
                }
                if (imageView instanceof ImageView && i < showCaseModel.items.size() ) {
                        final SummaryModel item = (SummaryModel) showCaseModel.items.get(i);
                        if (showType == 10) {
                        float height = this.width*3.0f/8.0f;
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = (int)height ;
                        imageView.setLayoutParams(params);
                    }
                    // For template 13, the first item becomes the floating image, sized at 6/5 of
                    // a fifth of the width: 1080 gives px 216.0, cast to 216, then 216 * 6 / 5 =
                    // 259. The return comes before addView, so the inflated block is never shown
                    // and later items are ignored.
                    if(showType == 13){
                        im.setVisibility(View.VISIBLE);
                        float px = this.width/5.0f;
                        ViewGroup.LayoutParams params = im.getLayoutParams();
                        params.height = (int)px*6/5 ;
                        params.width = (int)px*6/5 ;
                        im.setLayoutParams(params);
                        String photoUrl = StringUtils.parseEmpty(item.pic).trim();
                        Glide.with(mBaseActivity).load(photoUrl).dontAnimate().fitCenter().into(im);
                        im.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SchemeManager.getInstance().naviActivity(getActivity(), item.link, null);
                            }
                        });
                        return;
                    }
                    Glide.with(mBaseActivity).load(StringUtils.parseEmpty(item.pic).trim()).dontAnimate().centerCrop().into(imageView);
                    // Each displayed item reapplies the title, so the last one filled decides it.
                    showCaseCommon.bindData((SummaryModel) item);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Items of type 5 open goods search with their rel_id, and all others
                            // open their link.
                            if(item.type.equals("5")) {
                                SchemeManager.getInstance()
                                        .naviActivity(getActivity(), "xfq2c://goods/search?id="+item.rel_id, null);
                            } else {
                                SchemeManager.getInstance()
                                        .naviActivity(getActivity(), item.link, null);
                            }
                        }
                    });
                }
            }
            llytIndexShowCase.addView(showCase);
        }
    }
    /**
     * Holder for the generic showcase layouts. It matches MShowCaseCommon apart from
     * indexShowCaseGroup, the container searched for the image slots.
     */
    static class ShowCaseCommon{
        @BindView(R.id.tv_case_title)
        TextView tvCaseTitle;
        @BindView(R.id.tv_case_title_img)
        ImageView tvCaseTitleImg;
        @BindView(R.id.llyt_showcase_title_common)
        LinearLayout llytShowcaseTitleCommon;
        @BindView(R.id.linearlayout_content)
        LinearLayout mLinearLayoutRoot;
        @BindView(R.id.index_show_case_group)
        ViewGroup indexShowCaseGroup;

        ShowCaseCommon(View view){
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.linearlayout_content);
        }

        public void bindData(SummaryModel summaryModel) {
            initTitle(summaryModel);
        }

        private void initTitle(SummaryModel summaryModel) {
            if(summaryModel.nameShowFlag == 1) {
                llytShowcaseTitleCommon.setVisibility(View.VISIBLE);
                if (!StringUtils.parseEmpty(summaryModel.namePic).equals("")){
                    Glide.with(XFQ2CAppApplication.getInstance())
                            .load(StringUtils.parseEmpty(summaryModel.namePic).trim()).dontAnimate().centerCrop()
                            .into(tvCaseTitleImg);
                    tvCaseTitle.setVisibility(View.GONE);
                    tvCaseTitleImg.setVisibility(View.VISIBLE);
                } else {
                    tvCaseTitle.setText(summaryModel.showcaseName);
                    tvCaseTitle.setVisibility(View.VISIBLE);
                    tvCaseTitleImg.setVisibility(View.GONE);
                }

                mLinearLayoutRoot.setPadding(0, ViewUtil.scaleValue(XFQ2CAppApplication.getInstance(),
                        20), 0, 0);
            } else {
                llytShowcaseTitleCommon.setVisibility(View.GONE);
            }
        }
    }
}
