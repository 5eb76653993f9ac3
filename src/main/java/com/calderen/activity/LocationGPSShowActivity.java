/*
 * Shows one location received in chat. The intent's ChatPoisBean fills the two text views with a
 * label and an address, and it also gives a camera position for the AMap map when both coordinates
 * are present. Each lifecycle callback passes the call on to the MapView, so those calls must stay
 * for the map to render and to free its resources. The back image only finishes the activity.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.calderen.android.app.R;
import com.calderen.lib.bean.ChatPoisBean;
import com.calderen.toc.lib.base.utils.StringUtils;

/**
 * 显示聊天中收到的位置: 地图移到该位置, 下方显示名称和地址.
 * 位置在 extra "com.calderen.toc.lib.base.data" (ChatPoisBean).
 */
public class LocationGPSShowActivity extends BaseActivity {
    @BindView(R.id.location_gps_show_mapView)
    MapView mapView;
    @BindView(R.id.location_gps_show_name_tv)
    TextView mNameTv;
    @BindView(R.id.location_gps_show_address_tv)
    TextView mAddressTv;
    @BindView(R.id.location_gps_show_back_iv)
    ImageView mBackIv;
    private AMap aMap;

    /**
     * 与 LocationGPSActivity 相同的缩放级别
     */
    private float currZoom = 17.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_gps_show);
        ButterKnife.bind(this);
        // The MapView gets its own onCreate, with the saved state, before getMap is asked for the
        // AMap controller it hands back.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        ChatPoisBean bean = (ChatPoisBean) getIntent().getSerializableExtra("com.calderen.toc.lib.base.data");
        if (bean != null) {
            mNameTv.setText(StringUtils.parseEmpty(bean.getLabel()));
            mAddressTv.setText(StringUtils.parseEmpty(bean.getAddress()));
            // Both coordinate strings must be non-empty, or the camera stays where the map starts.
            // They are parsed as decimal degrees, so a non-numeric value makes Double.parseDouble
            // throw NumberFormatException. For latitude "31.2" and longitude "121.5", the camera
            // centres on (31.2, 121.5) at zoom 17 with zero tilt and zero bearing.
            if (!StringUtils.isEmpty(bean.getLatitude()) && !StringUtils.isEmpty(bean.getLongitude())) {
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())),
                        currZoom, 0, 0)));
            }
        }
    }

    @OnClick(R.id.location_gps_show_back_iv)
    public void onClick(View view) {
        finish();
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
}
