/*
 * Stand-in for the AMap location SDK: a location device that reads its position from settings
 * instead of GPS or network. startLocation() posts one fix to the listener on the main looper,
 * built from the system properties
 *   calderen.location.lat, calderen.location.lng, calderen.location.city, calderen.location.address
 * (defaults: a point in Hangzhou's Xiacheng district), read again for every fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    static final String DEFAULT_LAT = "30.2810";
    static final String DEFAULT_LNG = "120.1720";
    static final String DEFAULT_CITY = "杭州市";
    static final String DEFAULT_ADDRESS = "浙江省杭州市下城区";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(readLocation());
            }
        }
    };

    /**
     * The context is not needed by the stand-in.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public AMapLocationClientOption getLocationOption() {
        return option;
    }

    public void startLocation() {
        handler.post(deliver);
    }

    /**
     * Drops a fix that was posted and not yet delivered.
     */
    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("standin");
        location.setLatitude(Double.parseDouble(System.getProperty("calderen.location.lat", DEFAULT_LAT)));
        location.setLongitude(Double.parseDouble(System.getProperty("calderen.location.lng", DEFAULT_LNG)));
        location.setCity(System.getProperty("calderen.location.city", DEFAULT_CITY));
        location.setAddress(System.getProperty("calderen.location.address", DEFAULT_ADDRESS));
        return location;
    }
}
