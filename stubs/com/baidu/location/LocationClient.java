/*
 * Stand-in for the Baidu location SDK: a location device that reads its position from settings
 * instead of GPS or network. start() posts a fix to the registered listeners on the main looper,
 * built from the system properties
 *   calderen.location.lat, calderen.location.lng, calderen.location.city, calderen.location.address
 * (defaults: a point in Hangzhou's Xiacheng district). The properties are read again for every fix,
 * so a test can move the device between fixes. Setting lat and lng to "4.9E-324" gives the value
 * the app's callers treat as a failed fix.
 * With a scan span set in the option the fix repeats at that interval until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String DEFAULT_LAT = "30.2810";
    static final String DEFAULT_LNG = "120.1720";
    static final String DEFAULT_CITY = "杭州市";
    static final String DEFAULT_ADDRESS = "浙江省杭州市下城区";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() > 0) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    /**
     * The context is not needed by the stand-in.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    /**
     * Posts the first fix; does nothing if the client is already started.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("calderen.location.lat", DEFAULT_LAT)));
        location.setLongitude(Double.parseDouble(System.getProperty("calderen.location.lng", DEFAULT_LNG)));
        location.setCity(System.getProperty("calderen.location.city", DEFAULT_CITY));
        location.setAddrStr(System.getProperty("calderen.location.address", DEFAULT_ADDRESS));
        return location;
    }
}
