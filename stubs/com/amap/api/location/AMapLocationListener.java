/*
 * Stand-in for the AMap location SDK: the listener that AMapLocationClient calls with each fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    /**
     * Called on the main thread with one fix from the location device stand-in.
     */
    void onLocationChanged(AMapLocation location);
}
