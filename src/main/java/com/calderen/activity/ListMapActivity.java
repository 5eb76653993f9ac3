/*
 * Shows up to five stores, passed in the launching intent, as markers on a map. A panel below the
 * map shows the selected store's name, distance and address, with a navigation button and a call
 * button. onCreate reads the list, then initView fills the panel for store 0, initOverlay builds
 * the markers and starts location updates, and initEvent wires marker taps. Each location fix
 * updates nowLocation, which the navigation button reads, and the first fix also clears isFirstLoc
 * and zooms the map based on the distance field. Tapping a marker runs setBelowNavigation again
 * for that store's index, which overwrites aimLocation and replaces the panel's click listeners.
 */
package com.calderen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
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
import java.util.ArrayList;
import java.util.List;

public class ListMapActivity extends BaseActivity implements View.OnClickListener {
    // 定位相关
    private LocationClient mLocClient;
    /**
     * The same instance is registered in initOverlay and unregistered in onDestroy, so the
     * unregister call matches the registration.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Never assigned here, so initOverlay passes the field's default null to
     * MyLocationConfiguration, together with mCurrentMarker, which is also unassigned.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;
    /**
     * Index i backs marker i: A is store 0, and so on up to E, which is store 4.
     */
    private ArrayList<PhysicatStoreBean.BodyBean> listItem;
    MapView mMapView = null;
    /**
     * Stays true until onReceiveLocation handles its first fix, so the navigation button also uses
     * it to tell whether nowLocation holds a real position yet.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Store positions for indexes 0 to 4; every one but llA is null when the list is too short to
     * reach it.
     */
    private LatLng llA;
    private LatLng llB;
    private LatLng llC;
    private LatLng llD;
    private LatLng llE;
    /**
     * The tap listener compares these by identity to find which store was tapped.
     */
    private Marker mMarkerA;
    private Marker mMarkerB;
    private Marker mMarkerC;
    private Marker mMarkerD;
    private Marker mMarkerE;
    /**
     * One icon shared by every marker, recycled at the end of onDestroy.
     */
    private BitmapDescriptor bdA;
    /**
     * 当前定位点
     */
    private Location nowLocation = new Location();
    /**
     * 导航地目标点
     */
    private Location aimLocation = new Location();
    /**
     * Panel views that setBelowNavigation rewrites on each marker tap.
     */
    private TextView storeName, storeDistance, storeAddress;
    private LinearLayout navigationBtn;
    private ImageView phoneImage;
    /**
     * Holds the most recently shown window; each tap replaces it.
     */
    private InfoWindow mInfoWindow;
    /**
     * Distance in meters of the store at index 3, or of the last store when there are fewer. Set
     * once in onCreate and read only for the first-fix zoom.
     */
    private int distance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        bdA = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location_blue);
        setContentView(R.layout.activity_list_map);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.activity_baidu_map);
        // The extra holds up to five stores; a missing extra fails on the next line.
        listItem = (ArrayList<PhysicatStoreBean.BodyBean>) getIntent().getSerializableExtra("ListItem");
        // Example: with five stores Math.min(3, 4) picks index 3, and with two stores Math.min(3,
        // 1) picks index 1; an empty list gives index -1 and get throws.
        distance = listItem.get(Math.min(3, listItem.size() - 1)).getDistance();
        // initView must run before initOverlay and initEvent because setBelowNavigation needs the
        // panel views, and initEvent needs mBaiduMap, which initOverlay assigns.
        initView();
        initOverlay();
        initEvent();
    }

    private void initView(){
        storeName = (TextView) findViewById(R.id.store_name_tv);
        storeDistance = (TextView) findViewById(R.id.store_distance_tv);
        storeAddress = (TextView) findViewById(R.id.store_details);
        navigationBtn = (LinearLayout) findViewById(R.id.linear_navigation_btn);
        phoneImage = (ImageView) findViewById(R.id.store_phone_iv);
        // The panel starts on store 0, which matches the llA point that initOverlay centres the
        // map on.
        setBelowNavigation(0);
    }

    /**
     * Fills the panel for listItem[index], so index must be below the list size. Each call
     * replaces both click listeners, and the new ones capture this store's phone number and the
     * shared aimLocation.
     */
    private void setBelowNavigation(final int index){
        storeName.setText(listItem.get(index).getOrgName());
        // Example: 850 shows "约850m"; 12500 becomes 12.5 and the ".00" pattern shows "约12.50km".
        if((listItem.get(index).getDistance()) < 1000){
            storeDistance.setText("约"+(listItem.get(index).getDistance())+"m");
        }else {
            DecimalFormat dFormat=new DecimalFormat(".00");
            storeDistance.setText("约"+dFormat.format(listItem.get(index).getDistance()/1000.0)+"km");
        }
        storeAddress.setText(listItem.get(index).getAddress());
        final String phoneNo = listItem.get(index).getPhoneNo();
        // parseDouble throws on a null or non-numeric latitude or longitude, so every stored
        // coordinate must be numeric text.
        aimLocation.setLat(Double.parseDouble(listItem.get(index).getLat()));
        aimLocation.setLng(Double.parseDouble(listItem.get(index).getLng()));
        // Saves the selected store as a "lat,lng" string, so the stored value always follows the
        // latest selection.
        SharePrefUtils.setStoreLoacation(listItem.get(index).getLat()+","+listItem.get(index).getLng());
        navigationBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<AppInfo> mapApps = APPUtil.getMapApps(getApplicationContext());
                // With no map app found, this falls back to web navigation, or only shows a toast
                // before the first fix. Otherwise a dialog lets the user pick an app.
                if(mapApps == null || mapApps.size() == 0){
                    //No Apps
                    if(isFirstLoc){
                        ToastUtil.showLongToast(ListMapActivity.this,"正在获取当前位置，请稍后再试！");
                        return;
                    }
                    // Uses the latest fix in nowLocation as the start point and the selected store
                    // as the end point.
                    startWebNavi(nowLocation,aimLocation);
                }else {
                    NativeDialog msgDialog = new NativeDialog(ListMapActivity.this,nowLocation,aimLocation);
                    msgDialog.show();
                }
            }
        });

        phoneImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a number, a toast is shown and no dialog opens.
                if(StringUtils.isEmpty(phoneNo)){
                    ToastUtil.showLongToast(ListMapActivity.this,"暂无此门店电话！");
                    return;
                }
                final CallPhoneDialog dialog=new CallPhoneDialog(ListMapActivity.this);
                dialog.setMessage(phoneNo);
                dialog.setTitle("拨打电话");
                dialog.setYesOnclickListener("确定", new CallPhoneDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // The dialog is dismissed before the call starts.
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
            }
        });
    }

    private void initEvent(){

        // Assumes mBaiduMap is already set, which initOverlay does.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            public boolean onMarkerClick(final Marker marker) {
                //创建InfoWindow展示的view
                TextView storeName=new TextView(ListMapActivity.this);
                storeName.setTextColor(Color.WHITE);
                storeName.setGravity(Gravity.CENTER_HORIZONTAL);
                storeName.setPadding(5, 6, 5, 4);
                storeName.setBackgroundResource(R.mipmap.bg_map_dialogbox);
                // Only markers added in initOverlay can be tapped, so marker fields left null for
                // short lists never match a tap.
                if(marker==mMarkerA){
                    setBelowNavigation(0);
                    storeName.setText(listItem.get(0).getOrgName());
                    InfoWindow.OnInfoWindowClickListener listenerA = new InfoWindow.OnInfoWindowClickListener() {
                        public void onInfoWindowClick() {
                            LatLng ll = marker.getPosition();
                            LatLng llNew = new LatLng(ll.latitude + 0.005, ll.longitude + 0.005);
                            marker.setPosition(llNew);
                            mBaiduMap.hideInfoWindow();
                        }
                    };
                    LatLng ll = marker.getPosition();
                    // Unlike the other branches, this one renders the label to a bitmap; every
                    // branch uses a y offset of -65, which lifts the label above the marker.
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(storeName), ll, -65, null);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }else if(marker==mMarkerB){
                    setBelowNavigation(1);
                    setBelowNavigation(1);
                    storeName.setText(listItem.get(1).getOrgName());
                    //获得marker中的数据
                    LatLng ll = marker.getPosition();
                    mInfoWindow = new InfoWindow(storeName, ll, -65);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }else if(marker==mMarkerC){
                    setBelowNavigation(2);
                    setBelowNavigation(2);
                    storeName.setText(listItem.get(2).getOrgName());
                    LatLng ll = marker.getPosition();
                    mInfoWindow = new InfoWindow(storeName, ll, -65);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }else if(marker==mMarkerD){
                    setBelowNavigation(3);
                    setBelowNavigation(3);
                    storeName.setText(listItem.get(3).getOrgName());
                    LatLng ll = marker.getPosition();
                    mInfoWindow = new InfoWindow(storeName, ll, -65);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }else if(marker==mMarkerE){
                    setBelowNavigation(4);
                    storeName.setText(listItem.get(4).getOrgName());
                    LatLng ll = marker.getPosition();
                    mInfoWindow = new InfoWindow(storeName, ll, -65);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                // Returning true marks the tap as handled.
                return true;
            }


        });
    }

    /**
     * Reads stores 0 to 4 into five fixed markers. With fewer entries the missing markers stay
     * null, and extra entries are not drawn.
     */
    private void initOverlay() {
        setPageTitle("实体店");
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Store 0 is always read, so the list must have at least one entry.
        llA=new LatLng(Double.parseDouble(listItem.get(0).getLat()),Double.parseDouble(listItem.get(0).getLng()));
        // Example: with three stores, B and C get positions while llD and llE stay null, and so do
        // their options and markers below.
        llB=listItem.size()<2?null:new LatLng(Double.parseDouble(listItem.get(1).getLat()),Double.parseDouble(listItem.get(1).getLng()));
        llC=listItem.size()<3?null:new LatLng(Double.parseDouble(listItem.get(2).getLat()),Double.parseDouble(listItem.get(2).getLng()));
        llD=listItem.size()<4?null:new LatLng(Double.parseDouble(listItem.get(3).getLat()),Double.parseDouble(listItem.get(3).getLng()));
        llE=listItem.size()<5?null:new LatLng(Double.parseDouble(listItem.get(4).getLat()),Double.parseDouble(listItem.get(4).getLng()));
        //缩放比例
        MapStatusUpdate  u = MapStatusUpdateFactory.zoomTo(14);
        // Right after this animated zoom, setMapStatus applies zoom 18 centred on llA at once.
        mBaiduMap.animateMapStatus(u);
        MapStatus mMapStatus = new MapStatus.Builder().target(llA).zoom(18.0f).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // All markers share the icon and z-index and can be dragged.
        MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA).zIndex(9).draggable(true);
        MarkerOptions ooB = llB==null?null:new MarkerOptions().position(llB).icon(bdA).zIndex(9).draggable(true);
        MarkerOptions ooC = llC==null?null:new MarkerOptions().position(llC).icon(bdA).zIndex(9).draggable(true);
        MarkerOptions ooD = llD==null?null:new MarkerOptions().position(llD).icon(bdA).zIndex(9).draggable(true);
        MarkerOptions ooE = llE==null?null:new MarkerOptions().position(llE).icon(bdA).zIndex(9).draggable(true);
        mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
        mMarkerB = ooB==null?null:(Marker) mBaiduMap.addOverlay(ooB);
        mMarkerC = ooC==null?null:(Marker) mBaiduMap.addOverlay(ooC);
        mMarkerD = ooD==null?null:(Marker) mBaiduMap.addOverlay(ooD);
        mMarkerE = ooE==null?null:(Marker) mBaiduMap.addOverlay(ooE);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a repeated fix every 1000 ms, so onReceiveLocation keeps being called while the
        // client runs.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListenner implements BDLocationListener {
        /**
         * Runs on every fix. It stores the position, draws the location dot, and zooms only once,
         * on the first fix.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            nowLocation.setLat(location.getLatitude());
            nowLocation.setLng(location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // The dot's accuracy circle uses the fix radius, and its heading is fixed at 100.
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                //地图放大比例
                MapStatus.Builder builder = new MapStatus.Builder();
                // Integer division in km, so the tiers move in whole kilometres. Example: 23500 m
                // gives 23, which falls in the ≤50 tier and zoom 10; 10999 m gives 10 and zoom 12.
                int distaceKm = distance/1000;
                if(distaceKm<=5){
                    //5km
                    builder.target(ll).zoom(14.0f);
                }else if(distaceKm<=10){
                    //10km
                    builder.target(ll).zoom(12.0f);
                }else if(distaceKm<=20){
                    //20km
                    builder.target(ll).zoom(11.0f);
                }else if(distaceKm<=50){
                    //50km
                    builder.target(ll).zoom(10.0f);
                }else if(distaceKm<=100){
                    //100km
                    builder.target(ll).zoom(9.0f);
                }else {
                    builder.target(ll).zoom(8.0f);
                }
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        /**
         * Has no body, so POI results are ignored.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mMapView.onDestroy();
        mMapView = null;
        // 关闭定位图层
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();
        // The shared icon is recycled last, after the markers and the map are torn down.
        bdA.recycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    /**
     * 启动web导航
     *
     */
    public void startWebNavi(Location origin , Location destinaiton) {
        LatLng pt1 = new LatLng( origin.getLat(),origin.getLng());
        LatLng pt2 = new LatLng(destinaiton.getLat(),destinaiton.getLng());
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(pt2);
        BaiduMapNavigation.openWebBaiduMapNavi(para, this);
    }
}
