/*
 * Takes one position fix and then stops. onCreate builds the location client with GPS enabled and
 * the listener registered, and each start command starts that client. The first non-null fix is
 * saved to SharePrefUtils as "latitude,longitude", after which the service stops itself. onDestroy
 * unregisters the listener and stops the client.
 */
package com.calderen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.SharePrefUtils;

/**
 * Description: 定位服务，取得一次当前位置，以 "lat,lng" 保存到 SharePrefUtils（WebActivity 的 getPosition 读取）后停止
 */
public class GetLocationService extends Service {

    private static final String TAG = GetLocationService.class.getSimpleName();

    private LocationClient mLocationClient;

    /**
     * Null fixes are ignored, and the client keeps running until a usable one arrives.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            String local = location.getLatitude() + "," + location.getLongitude();
            CalderenLog.d(TAG, local);
            SharePrefUtils.setLoacation(local);
            // stopSelf leads to onDestroy, which stops the client, so only one fix is saved per
            // run.
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType(Utils.CoorType_BD09LL);
        mLocationClient.setLocOption(option);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationClient.start();
        // START_NOT_STICKY means the system does not recreate the service if its process is killed
        // before a fix arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mLocationClient.unRegisterLocationListener(mListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
