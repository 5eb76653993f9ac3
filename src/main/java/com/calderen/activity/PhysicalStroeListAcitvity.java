/*
 * Shows a list of physical stores near the user. onCreate starts a Baidu location client that
 * scans every second, and the first fix that MyLocationListener receives calls getData, which
 * requests the store list and fills the ListView through PhysicatStoreAdapter. If both coordinates
 * come back as Double.MIN_VALUE and a differentTitle extra was passed, a fixed default province,
 * city and district are sent instead. The map icon passes up to five stores from the last response
 * to ListMapActivity. The area label opens a picker whose choice runs getData again with the
 * stored coordinates.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.calderen.XFQ2CAppApplication;
import com.calderen.adapter.PhysicatStoreAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.Location;
import com.calderen.beans.PhysicatStoreBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SUtils;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ToastUtil;
import com.calderen.view.AddressPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhysicalStroeListAcitvity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.physical_ll) LinearLayout root_layout;
    private ListView listView;
    private TextView rightTextView;
    private ImageView rigthMapImage;
    PhysicatStoreAdapter psAdpater = null;
    private String lat;
    private String lng;
    /**
     * Set after the first fix, so later fixes from the repeating scan still update lat, lng and
     * nowLocation but don't request the list again.
     */
    private boolean isGetLocation = false;
    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    private AddressPickerView picker;
    private String province;
    private String city;
    private String county;
    private Location nowLocation = new Location();
    /**
     * Becomes true once any successful response has been parsed, whatever its status; the map icon
     * checks it before it reads data.
     */
    private boolean haveData = false;
    private String differentTitle; //从底部栏最近实体店进来的验证
    private PhysicatStoreBean data;
    /**
     * Stays null for a real fix; on the fallback path it holds "4.9E-324" and is passed to
     * initView and the adapter.
     */
    private String isTrueLocation; //判断获取到的是真实的地址还是默认的地址
    private String from; //由上一个activity传入


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_physical_stroe_list_acitvity);
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        // Binding has to come after setContentView so that root_layout and the @OnClick views can
        // be found.
        ButterKnife.bind(this);
        showProgressBar("数据加载中...");
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(myListener);
        // The content stays hidden until a response with status 0 arrives.
        root_layout.setVisibility(View.INVISIBLE);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//GPS
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms makes the client report again and again rather than once;
        // isGetLocation limits the request to the first report.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        ViewUtil.scaleContentView(this, R.id.physical_ll);
        from = getIntent().getStringExtra("from");
        differentTitle = getIntent().getStringExtra("differentTitle");
        initEvent();
    }

    private void initEvent() {
        setPageTitle("实体店");
        listView = (ListView) findViewById(R.id.physical_list);
        rigthMapImage = (ImageView) findViewById(R.id.btn_iv_right);
        rightTextView = (TextView) findViewById(R.id.btn_tv_right);
        rigthMapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!haveData){
                    ToastUtil.showShortToast(XFQ2CAppApplication.getInstance(),"未获取到数据！");
                }else {
                    Intent intent = new Intent();
                    intent.setClass(PhysicalStroeListAcitvity.this, ListMapActivity.class);
                    // The ArrayList from get5Item is cast to Serializable to fit putExtra; data is
                    // set whenever haveData is true.
                    intent.putExtra("ListItem", (Serializable) get5Item(data));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Copies at most the first five stores: a body of 12 gives items 0 to 4, and a body of 3 gives
     * all three.
     */
    private List<PhysicatStoreBean.BodyBean> get5Item(PhysicatStoreBean data){
        List<PhysicatStoreBean.BodyBean> mList = new ArrayList<>();
        for(int i=0;i<5 && i<data.getBody().size();i++){
            mList.add(data.getBody().get(i));
        }
        return mList;
    }

    /**
     * 初始化，判断是否定位成功，切换地图和城市选择
     *
     * @param showLocation 是否获取定位
     */
    private void initView(String showLocation) {
        // Pages opened with differentTitle equal to "NearStoreTitle" never show the map icon; the
        // district label shows only on the fallback path, with the same text as the default
        // county, and tapping it opens chooseArea.
        if ("NearStoreTitle".equals(differentTitle)) {
            if("4.9E-324".equals(showLocation)) {
                rightTextView.setText("下城区");
                rightTextView.setTextColor(getResources().getColor(R.color.default_black_title_333333));
                rightTextView.setVisibility(View.VISIBLE);
                rigthMapImage.setVisibility(View.GONE);
            }else {
                rightTextView.setVisibility(View.GONE);
                rigthMapImage.setVisibility(View.GONE);
            }
        } else {
            rigthMapImage.setImageResource(R.mipmap.ic_map);
            rightTextView.setVisibility(View.GONE);
            rigthMapImage.setVisibility(View.VISIBLE);
        }

    }

    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //用于保存获取的百度地图坐标
            lat = location.getLatitude() + "";
            lng = location.getLongitude() + "";
            // Every fix is saved as "lat,lng", not only the first.
            SharePrefUtils.setBDLoacation(lat + "," + lng);
            nowLocation.setLat(location.getLatitude());
            nowLocation.setLng(location.getLongitude());
            if (isGetLocation == false) {
                //定位失败时使用默认地区
                if(differentTitle !=null && "4.9E-324".equals(lat) && "4.9E-324".equals(lng)){
                    // Double.MIN_VALUE prints as "4.9E-324", so the string match finds that value;
                    // without a differentTitle extra, the raw coordinates are sent with province,
                    // city and county as they stand.
                    isTrueLocation = "4.9E-324";
                    province = "浙江省";
                    city = "杭州市";
                    county = "下城区";

                }
                getData(lat, lng, province, city, county);
                // For a real fix this gets null, which takes the non-fallback branches.
                initView(isTrueLocation);
                isGetLocation = true;
            }
        }
    }

    private void getData(String lat, String lng, String province, String city, String county) {
        APIRequest.GetPhysicStore(lat, lng, province, city, county, new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String json) {
                dismissProgressBar();
                Gson gson = new Gson();
                data = gson.fromJson(json, PhysicatStoreBean.class);
                // haveData is set before the status check, so a status 1 response also turns it
                // on.
                haveData = true;
                // Statuses other than 0 and 1 do nothing, and root_layout stays invisible.
                switch (data.getStatus()) {
                    case 0:
                        root_layout.setVisibility(View.VISIBLE);
                        psAdpater = new PhysicatStoreAdapter(data.getBody(),
                                PhysicalStroeListAcitvity.this, from ,PhysicalStroeListAcitvity.this,isTrueLocation);
                        listView.setAdapter(psAdpater);
                        break;
                    case 1:
                        HandlerError.handleErrCode(PhysicalStroeListAcitvity.this,
                                data.getStatus(), data.getMessage());
                        break;
                }

            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                // On a network failure, data and haveData keep the values from the last success.
                dismissProgressBar();
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_tv_right:
                chooseArea();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before stop means the repeating scan no longer calls back into this
        // destroyed activity.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    /**
     * 选择地区中心弹出框
     */
    private void chooseArea() {
        APPUtil.closeSoftInput(this);
        // The picker is built once and then reused on later taps.
        if (picker == null) {
            picker = new AddressPickerView("所在地区", this, "浙江");
            picker.setCyclic(false);
            picker.setCancelable(false);
            picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2,
                                            int options3) {
                    // Tokens are taken by position; if fewer than three come back, the remaining
                    // area fields keep their earlier values and the label is not updated.
                    String[] temp = picker.getText(options1, option2, options3).split(" ");
                    if (temp.length >= 1) {
                        province = temp[0];
                    }
                    if (temp.length >= 2) {
                        city = temp[1];
                    }
                    if (temp.length >= 3) {
                        county = temp[2];
                        rightTextView.setText(SUtils.parseEmpty(county));
                    }
                    // Uses the last stored coordinates, which are still null if no fix has arrived
                    // yet.
                    getData(lat, lng, province, city, county);
                }
            });
        }
        picker.show();
    }

}
