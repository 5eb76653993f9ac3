/*
 * Lets the user pick a place on an AMap 2D map and returns it to the caller. A single device fix
 * centers the map. Whenever the camera settles, the place-around web service is queried at that
 * center, and the result fills a paged nearby list. A keyword search fills a second list that
 * replaces the content pane; picking a result moves the map there, and the move reloads the nearby
 * list around it. The latitude/longitude strings, the two page counters and the RefreshMode and
 * isSearch flags are shared by these callbacks. The right button returns the row flagged selected
 * with RESULT_OK.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.HttpRequest;
import com.calderen.XFQ2CAppApplication;
import com.calderen.adapter.LocationGPSAdapter;
import com.calderen.android.app.R;
import com.calderen.lib.bean.PoisBean;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.APPUtil;
import com.calderen.utils.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LocationSource lets the map drive the location client through activate/deactivate.
 * AMapLocationListener receives the fixes. The camera listener triggers nearby queries.
 * CancelableCallback is passed to animateCamera.
 */
public class LocationGPSActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener, AMap.CancelableCallback, View.OnClickListener {
    /**
     * Used as the log tag and also as the tag for every request queued through
     * XFQ2CAppApplication.addRequest.
     */
    public static final String TAG = LocationGPSActivity.class.getSimpleName();
    // The place search's address is a setting (system property calderen.place.url), as calderen.api.url is.
    private static final String PLACE_URL = System.getProperty("calderen.place.url", "https://restapi.amap.com");
    @BindView(R.id.location_gps_mapView)
    MapView mapView;
    @BindView(R.id.location_gps_listView)
    RecyclerView mListView;
    @BindView(R.id.location_gps_input_ed)
    EditText mInputEd;
    @BindView(R.id.location_gps_search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.swipe)
    PtrClassicFrameLayout swipe;
    @BindView(R.id.location_gps_result_listView)
    RecyclerView mResultListView;
    @BindView(R.id.result_swipe)
    PtrClassicFrameLayout resultSwipe;
    @BindView(R.id.location_gps_content_ll)
    LinearLayout mContentLL;
    @BindView(R.id.location_gps_position_iv)
    ImageView mPositionIv;
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes to the map only
     * while this is non-null.
     */
    private OnLocationChangedListener mListener;
    private LocationGPSAdapter mAdapter;
    private LocationGPSAdapter mResultAdapter;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Backing lists shared with the two adapters. Handlers change these lists and then hand them
     * back through setData.
     */
    private List<PoisBean> mData = new ArrayList<>();
    private List<PoisBean> mResultData = new ArrayList<>();
    private String keyWord = "";
    /**
     * Center of the last query as strings: either where the camera last stopped or the tapped
     * row's coordinates.
     */
    private String latitude;
    private String longitude;
    /**
     * Page size sent as the offset parameter, so each page asks for up to 20 places.
     */
    private int offset = 20;
    /**
     * One-based page indices for the nearby list and the search list.
     */
    private int page = 1;
    private int resultPage = 1;
    private float currZoom = 17.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_gps);
        ViewUtil.scaleContentView(this, R.id.location_gps_root_ll);
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        setPageTitle("定位");
        enableRightTextBtn("发送");

        // The MapView must get its lifecycle calls, starting with onCreate and the saved state,
        // before getMap is used below.
        mapView.onCreate(savedInstanceState);

        mAdapter = new LocationGPSAdapter(this, mData, R.layout.adapter_location_item);
        mResultAdapter = new LocationGPSAdapter(this, mResultData, R.layout.adapter_location_item);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mResultListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mAdapter);
        mResultListView.setAdapter(mResultAdapter);
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

        // These calls replace the debouncing click listeners the binding installed during
        // ButterKnife.bind; both routes end in onClick.
        mSearchLl.setOnClickListener(this);
        mPositionIv.setOnClickListener(this);

        swipe.setLastUpdateTimeRelateObject(this);
        swipe.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is advanced before the request. It is rolled back when the page comes
                // back empty or the request fails.
                page++;
                searchPois();
                // Closes the loading footer after 10 seconds even when no response arrives. The
                // error listener never calls refreshComplete, so this timer is the only close on
                // failure.
                swipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe.refreshComplete();
                    }
                }, 10000);

            }
        });

        resultSwipe.setLastUpdateTimeRelateObject(this);
        resultSwipe.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advanced before the request, like page, and rolled back on an empty page or an
                // error.
                resultPage++;
                searchResultPois();
                resultSwipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultSwipe.refreshComplete();
                    }
                }, 10000);

            }
        });

        // Tapping a nearby row marks only that row selected and flies the map to it, without
        // reloading the list.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PoisBean p;
                for (int i = 0; i < mData.size(); i++) {
                    p = mData.get(i);
                    if (i == position) {
                        p.setSelect(true);
                    } else {
                        p.setSelect(false);
                    }
                }

                // Makes the next onCameraChangeFinish skip its reload, so the list the user is
                // choosing from survives the camera move.
                RefreshMode = 1;
                PoisBean item = mData.get(position);
                latitude = item.getLatitude();
                longitude = item.getLongitude();
                // CameraPosition takes the target, zoom, tilt 0 and bearing 30. The move animates
                // over 1000 ms and reports to this activity's empty onFinish/onCancel.
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition
                        (new CameraPosition(new LatLng(Double.parseDouble(latitude),
                                Double.parseDouble(longitude)), currZoom, 0, 30)), 1000, LocationGPSActivity.this);
                mAdapter.setData(mData);
            }
        });

        // Tapping a search result closes the search pane and moves the map to that place.
        mResultAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PoisBean p;
                for (int i = 0; i < mResultData.size(); i++) {
                    p = mResultData.get(i);
                    if (i == position) {
                        p.setSelect(true);
                    } else {
                        p.setSelect(false);
                    }
                }

                // Zero lets the camera stop after this animation run searchPois, so the nearby
                // list is rebuilt around the chosen result.
                RefreshMode = 0;
                PoisBean item = mResultData.get(position);
                latitude = item.getLatitude();
                longitude = item.getLongitude();
                // The result list is emptied here, so its selection flags are gone once the pane
                // closes.
                mResultData.clear();
                mContentLL.setVisibility(View.VISIBLE);
                resultSwipe.setVisibility(View.GONE);
                APPUtil.colseSoftInput1(LocationGPSActivity.this, mInputEd);
                isSearch = false;
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition
                        (new CameraPosition(new LatLng(Double.parseDouble(latitude),
                                Double.parseDouble(longitude)), currZoom, 0, 30)), 1000, LocationGPSActivity.this);
                mResultAdapter.setData(mResultData);
            }
        });

    }

    @Override
    @OnClick({R.id.btn_back, R.id.location_gps_search_ll, R.id.location_gps_position_iv, R.id.btn_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.location_gps_search_ll:
                // A new search starts from page 1 with an empty list, so searchResultPois
                // preselects the first returned row.
                keyWord = StringUtils.parseEmpty(mInputEd.getText().toString().trim());
                resultPage = 1;
                mResultData.clear();
                searchResultPois();
                mContentLL.setVisibility(View.GONE);
                resultSwipe.setVisibility(View.VISIBLE);
                isSearch = true;
                break;
            case R.id.location_gps_position_iv:
                // Asks the location client for another single fix, which arrives in
                // onLocationChanged.
                mlocationClient.startLocation();
                break;
            case R.id.btn_tv_right:
                // The extra holds the first row flagged selected in the list shown: the search
                // results while their pane is open, else the nearby list.
                List<PoisBean> shown = isSearch ? mResultData : mData;
                // With nothing listed, a toast is shown and the screen stays open.
                if (shown.isEmpty()) {
                    ToastUtil.showLongToast(this, "当前没有选中的位置");
                    break;
                }
                Intent it = new Intent();
                PoisBean temp;
                PoisBean bean = null;
                // If no row is flagged, bean stays null and that null is what goes into the extra.
                for (int i = 0; i < shown.size(); i++) {
                    temp = shown.get(i);
                    if (temp.isSelect()) {
                        bean = temp;
                        break;
                    }
                }
                it.putExtra("location", bean);
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker));// 设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as the location source, the map calls activate once the location
        // layer is enabled at the last step.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnCameraChangeListener(this);  // 位置改变事件监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping here also destroys the client and nulls it, so activate builds a fresh one when
        // it is called again.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only fixes with error code 0 move the dot and zoom. Failed fixes are only logged, and
        // any fix that arrives after deactivate is dropped.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                CalderenLog.d(TAG, "=====位置改变回调=====");
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Keeps the zoom at currZoom (17) whenever a fix arrives.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoom));
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                CalderenLog.d(TAG, "AmapErr===" + errText);
            }
        }
    }

    /**
     * The client is created once per activation. It uses high-accuracy mode and single-shot
     * location, so each startLocation yields one fix.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Nothing runs after the camera animation completes or is cancelled; reloading is driven by
     * onCameraChangeFinish instead.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 1 means the next camera stop comes from tapping a nearby row and must not reload; 0 means it
     * should. The flag is reset after every stop, so only one stop is skipped.
     */
    private int RefreshMode;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Example: tap row 2, and RefreshMode is 1 when the animation stops, so no query runs and
        // the flag returns to 0. A later drag of the map then reloads page 1 at the new center.
        if (RefreshMode == 0) {
            LatLng latLng = cameraPosition.target;
            latitude = String.valueOf(latLng.latitude);
            longitude = String.valueOf(latLng.longitude);
            // Restarting at page 1 with an empty list makes the first returned row preselected.
            page = 1;
            mData.clear();
            searchPois();
        }
        RefreshMode = 0;
    }

    /**
     * Requests one page of places around latitude/longitude with an empty keyword, sorted by
     * distance. The places are appended to mData.
     */
    private void searchPois() {
        CalderenLog.d(TAG, "latitude======" + latitude);
        CalderenLog.d(TAG, "longitude======" + longitude);
        // The location parameter is written as longitude first, then latitude.
        StringBuffer sb = new StringBuffer(PLACE_URL + "/v3/place/around?");
        sb.append("key=").append("YOUR_AMAP_KEY").append("&")
                .append("location=").append(longitude).append(",").append(latitude).append("&")
                .append("keywords=").append("").append("&")
                .append("offset=").append(offset).append("&")
                .append("page=").append(page).append("&")
                .append("sortrule=").append("distance").append("&")
                .append("extensions=all");
        String url = sb.toString();
        CalderenLog.d(TAG, "AMAP Url======" + url);
        HttpRequest http = new HttpRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                swipe.refreshComplete();
                CalderenLog.d(TAG, json);
                // Read before appending, so only a freshly cleared list gets its first row
                // preselected. Example: page 1 returns 20 rows and row 0 is selected; page 2
                // appends 20 more and leaves the selection alone.
                boolean isDataNull = mData.isEmpty();
                JSONArray pois;
                JSONObject item;
                try {
                    pois = new JSONObject(json).optJSONArray("pois");
                    if (pois != null && pois.length() > 0) {
                        for (int i = 0; i < pois.length(); i++) {
                            item = pois.optJSONObject(i);
                            PoisBean bean = new PoisBean();
                            bean.setAddress(StringUtils.parseEmpty(item.optString("address")));
                            bean.setName(StringUtils.parseEmpty(item.optString("name")));
                            bean.setLocation(StringUtils.parseEmpty(item.optString("location")));
                            mData.add(bean);
                        }
                    } else {
                        // Example: page goes from 2 to 3 and nothing comes back, so page returns
                        // to 2 and the next pull asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                    if (isDataNull) {
                        if (!mData.isEmpty()) {
                            mData.get(0).setSelect(true);
                        }
                    }
                    mAdapter.setData(mData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CalderenLog.d(TAG, "searchPois error======" + error);
                // A failed request gives its page number back, so the next pull retries the same
                // page.
                if (page > 1) {
                    page--;
                }
            }
        });
        // Queued under TAG, the same tag used for every request from this screen.
        XFQ2CAppApplication.addRequest(http, TAG);
    }

    /**
     * True while the search result pane is shown. It decides which list the send button reads and
     * what back does.
     */
    private boolean isSearch;

    /**
     * Works like searchPois but includes the typed keyword and uses resultPage and mResultData.
     * The search is centered on the current latitude/longitude.
     */
    private void searchResultPois() {
        CalderenLog.d(TAG, "latitude======" + latitude);
        CalderenLog.d(TAG, "longitude======" + longitude);
        StringBuffer sb = new StringBuffer(PLACE_URL + "/v3/place/around?");
        sb.append("key=").append("YOUR_AMAP_KEY").append("&")
                .append("location=").append(longitude).append(",").append(latitude).append("&")
                .append("keywords=").append(android.net.Uri.encode(keyWord)).append("&")
                .append("offset=").append(offset).append("&")
                .append("page=").append(resultPage).append("&")
                .append("sortrule=").append("distance").append("&")
                .append("extensions=all");
        String url = sb.toString();
        CalderenLog.d(TAG, "AMAP Url======" + url);
        HttpRequest http = new HttpRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                CalderenLog.d(TAG, json);
                resultSwipe.refreshComplete();
                // Only the first page of a new search preselects row 0; later pages keep the
                // selection.
                boolean isDataNull = mResultData.isEmpty();
                JSONArray pois;
                JSONObject item;
                try {
                    pois = new JSONObject(json).optJSONArray("pois");
                    if (pois != null && pois.length() > 0) {
                        for (int i = 0; i < pois.length(); i++) {
                            item = pois.optJSONObject(i);
                            PoisBean bean = new PoisBean();
                            bean.setAddress(StringUtils.parseEmpty(item.optString("address")));
                            bean.setName(StringUtils.parseEmpty(item.optString("name")));
                            bean.setLocation(StringUtils.parseEmpty(item.optString("location")));
                            mResultData.add(bean);
                        }
                    } else {
                        if (resultPage > 1) {
                            resultPage--;
                        }
                    }
                    if (isDataNull) {
                        if (!mResultData.isEmpty()) {
                            mResultData.get(0).setSelect(true);
                        }
                    }
                    mResultAdapter.setData(mResultData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Like the nearby list, a failed page is given back and the footer closes only
                // through the 10-second timer.
                if (resultPage > 1) {
                    resultPage--;
                }
            }
        });
        XFQ2CAppApplication.addRequest(http, TAG);
    }

    @Override
    public void onBackPressed() {
        // While searching, back closes the result pane and the keyboard instead of leaving the
        // screen. The result list is kept, so searching again replaces it.
        if (isSearch) {
            mContentLL.setVisibility(View.VISIBLE);
            resultSwipe.setVisibility(View.GONE);
            APPUtil.colseSoftInput1(LocationGPSActivity.this, mInputEd);
            isSearch = false;
        } else
            super.onBackPressed();
    }
}
