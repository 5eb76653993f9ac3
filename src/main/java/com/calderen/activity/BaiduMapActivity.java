/*
 * Shows one physical store on a map, taken from the required "singleStore" intent extra, with its
 * name, address, distance, a marker and a label above it, and offers phone calling and navigation.
 * onCreate has to keep its order: the map SDK is initialized before setContentView, the location
 * client is started, and then initView, initOverlay and initEvent run, because setStoreName in
 * initEvent reads the marker that initOverlay adds. The location listener updates nowLocation on
 * every fix and, on the first fix only, clears isFirstLoc and zooms the camera according to the
 * store distance. The navigation button checks that flag before falling back to web navigation,
 * and onDestroy tears down the map view, the overlays and the location client.
 */
package com.calderen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.calderen.android.app.R;
import com.calderen.beans.Location;
import com.calderen.beans.PhysicatStoreBean;
import com.calderen.dialog.CallPhoneDialog;
import com.calderen.dialog.NativeDialog;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.AppInfo;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 地图实现类
 */
public class BaiduMapActivity extends BaseActivity implements View.OnClickListener {
    private TextView storeNameTxt, distanceTxt, addressTxt;
    MapView mMapView = null;
    /**
     * Read from the intent in onCreate and dereferenced there with no null check, so the caller
     * must always pass the extra.
     */
    private PhysicatStoreBean.BodyBean singleStore;
    /**
     * Store distance as the bean reports it, treated as metres; it sets both the distance label
     * and the zoom level used on the first fix.
     */
    private int distance;
    private LinearLayout navigationBtn;
    /**
     * 实例化BaiduMap
     */
    private BaiduMap mBaiduMap;
    /**
     * 定位客户端
     */
    private LocationClient mLocClient;
    /**
     * 定位监听
     */
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * 是否首次定位
     */
    boolean isFirstLoc = true;
    /**
     * 标识覆盖物
     */
    private Marker mMarkerA;
    /**
     * 标识覆盖物图标
     */
    private BitmapDescriptor locationIcon;
    /**
     * 实体店名
     */
    private InfoWindow mInfoWindow;
    /**
     * 拨打电话
     */
    private String phoneNo;
    /**
     * nowLocation is overwritten by each location callback and serves as the navigation start
     * point; aimLocation holds the store coordinates, set once in onCreate. Both objects are
     * passed to NativeDialog.
     */
    private Location nowLocation = new Location(), aimLocation = new Location();
    @BindView(R.id.linear_right_phone)
    LinearLayout callPhoneLinear;
    /**
     * The same store coordinates as a map LatLng, used to place the marker.
     */
    private LatLng aimLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location_blue);
        setContentView(R.layout.activity_baidu_map);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.activity_baidu_map);
        navigationBtn = (LinearLayout) findViewById(R.id.linear_navigation_btn);
        // Latitude and longitude arrive as strings, and Double.parseDouble throws on a null or
        // non-numeric value, so a store without usable coordinates stops onCreate.
        singleStore = (PhysicatStoreBean.BodyBean) getIntent().getSerializableExtra("singleStore");
        phoneNo = singleStore.getPhoneNo();
        double lat = Double.parseDouble(singleStore.getLat());
        double lng = Double.parseDouble(singleStore.getLng());
        // Saved as "lat,lng" text, for example "31.2,121.5".
        SharePrefUtils.setStoreLoacation(lat + "," + lng);
        aimLocation.setLat(lat);
        aimLocation.setLng(lng);
        //aims location
        aimLatLng = new LatLng(lat, lng);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        // The options turn on GPS, request the bd09ll coordinate type and ask for a callback every
        // 1000 ms, so the listener keeps firing until onDestroy stops the client.
        LocationClientOption option = new LocationClientOption();
        //设置百度地图的定位模式
        option.setOpenGps(true);
        //设置定位坐标的类型
        option.setCoorType("bd09ll");
        //设置定位时间间隔，单位毫秒
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        //开始定位
        mLocClient.start();

        // initOverlay has to run before initEvent: it creates mBaiduMap and mMarkerA, and
        // initEvent reads both, the marker through setStoreName.
        initView();
        initOverlay();
        initEvent();
    }

    private void initView() {
        storeNameTxt = (TextView) findViewById(R.id.store_name_tv);
        distanceTxt = (TextView) findViewById(R.id.baidu_map_store_distance_tv);
        addressTxt = (TextView) findViewById(R.id.baidu_map_store_details);
        storeNameTxt.setText(singleStore.getOrgName());
        addressTxt.setText(singleStore.getAddress());
        distance = singleStore.getDistance();
        // For example, 850 gives "约850m", and 12340 gives 12.34 through the ".00" pattern, so the
        // label reads "约12.34km".
        if (distance < 1000) {
            distanceTxt.setText("约" + distance + "m");
        } else {
            DecimalFormat dFormat = new DecimalFormat(".00");
            distanceTxt.setText("约" + dFormat.format(distance / 1000.0) + "km");
        }
    }

    private void initEvent() {
        navigationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no map app installed, falls back to web navigation once a fix has arrived.
                // Otherwise a dialog offers the installed apps, using the latest fix as the start
                // point.
                List<AppInfo> maps = APPUtil.getMapApps(getApplicationContext());
                // A null list and an empty list are handled the same way, as no installed map app.
                if (null == maps || maps.size() == 0) {
                    if (isFirstLoc) {
                        ToastUtil.showLongToast(BaiduMapActivity.this, "正在获取当前位置，请稍后再试！");
                        return;
                    }
                    startWebNavi();
                } else {
                    NativeDialog msgDialog = new NativeDialog(BaiduMapActivity.this, nowLocation, aimLocation);
                    msgDialog.show();

                }

            }
        });
        // This needs mMarkerA, because the label is anchored at the marker's position.
        setStoreName();
        //给标识覆盖物添加点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
    }

    /**
     * Renders a white, centred TextView on the dialog-box background into a bitmap and shows it as
     * an info window at the marker position, with a vertical offset of -65 and no click listener.
     */
    private void setStoreName() {
        //创建InfoWindow展示的view
        TextView storeName = new TextView(this);
        storeName.setTextColor(Color.WHITE);
        storeName.setGravity(Gravity.CENTER_HORIZONTAL);
        storeName.setPadding(5, 6, 5, 4);
        storeName.setBackgroundResource(R.mipmap.bg_map_dialogbox);
        storeName.setText(singleStore.getOrgName());
        LatLng ll = mMarkerA.getPosition();
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(storeName), ll, -65, null);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Fetches the map, adds a draggable marker with the blue location icon at the store
     * coordinates, keeps it in mMarkerA, and enables the my-location layer that the listener feeds
     * through setMyLocationData.
     */
    private void initOverlay() {
        setPageTitle("实体店");
        // 地图初始化
        mMapView = (MapView) findViewById(R.id.bmapView);
        // A Java assert only runs when assertions are enabled; otherwise a missing bmapView
        // surfaces as a NullPointerException on the next line.
        assert mMapView != null;
        //获取百度地图
        mBaiduMap = mMapView.getMap();
        /**
         * 地图标识覆盖物的信息
         */
        MarkerOptions markerOptions = new MarkerOptions().position(aimLatLng).icon(locationIcon).draggable(true);
        //将覆盖物添加到地图上
        mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptions);
        mBaiduMap.setMyLocationEnabled(true);
    }


    /**
     * 当页面可见时调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed and paused together with the activity, so map rendering follows
        // the page's visibility.
        mMapView.onResume();
    }

    /**
     * 当页面不可见时调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    @OnClick({R.id.btn_back, R.id.linear_right_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.linear_right_phone:
                // With an empty number, the user only sees a short toast and no dialog opens.
                if (StringUtils.isEmpty(phoneNo)) {
                    ToastUtil.show500Toast(this, "暂无此门店电话！");
                    return;
                }
                // The dialog is final so that the anonymous listeners can dismiss it; confirming
                // dismisses the dialog first and then dials through APPUtil.callPhone.
                final CallPhoneDialog dialog = new CallPhoneDialog(this);
                dialog.setMessage(phoneNo);
                dialog.setTitle("拨打电话");
                dialog.setYesOnclickListener("确定", new CallPhoneDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        APPUtil.callPhone(phoneNo);
                    }
                });
                dialog.setNoOnclickListener("取消", new CallPhoneDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 清除所有Overlay
     *
     * @param view
     */
    public void clearOverlay(View view) {
        mBaiduMap.clear();
        mMarkerA = null;

    }

    /**
     * 定位监听
     */
    private class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Every fix refreshes nowLocation, so navigation starts from the latest position; the
            // direction is a fixed 100 instead of a sensor heading.
            nowLocation.setLat(location.getLatitude());
            nowLocation.setLng(location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix moves the camera, and later fixes only move the location dot;
            // clearing the flag also lets the navigation button start web navigation.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Integer division truncates, so 5999 m gives 5 and zoom 14, and 10999 m gives 10
                // and zoom 12; anything past 100 km gets zoom 8. The camera centres on the user,
                // not on the store.
                int distaceKm = distance / 1000;
                if (distaceKm <= 5) {
                    builder.target(ll).zoom(14.0f);
                } else if (distaceKm <= 10) {
                    builder.target(ll).zoom(12.0f);
                } else if (distaceKm <= 20) {
                    builder.target(ll).zoom(11.0f);
                } else if (distaceKm <= 50) {
                    builder.target(ll).zoom(10.0f);
                } else if (distaceKm <= 100) {
                    builder.target(ll).zoom(9.0f);
                } else {
                    builder.target(ll).zoom(8.0f);
                }
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    /**
     * The map view is destroyed and nulled first, so later listener callbacks return early.
     * Overlays are cleared next, the listener is removed and the client stopped, the location
     * layer is switched off, and the marker icon bitmap is recycled after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        //当activity销毁时同时销毁地图控件
        mMapView.onDestroy();
        mMapView = null;
        clearOverlay(null);
        //停止定位并关闭定位图层
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();
        //回收bitmap
        locationIcon.recycle();

    }

    /**
     * The button calls this only after the first fix, so the start point is the user's position.
     */
    public void startWebNavi() {
        //起始点
        LatLng pt1 = new LatLng(nowLocation.getLat(), nowLocation.getLng());
        //终点
        LatLng pt2 = new LatLng(aimLocation.getLat(), aimLocation.getLng());
        // Hands the start and end points to the map SDK, which opens navigation in its web map.
        NaviParaOption para = new NaviParaOption().startPoint(pt1).endPoint(pt2);
        BaiduMapNavigation.openWebBaiduMapNavi(para, this);
    }
}
