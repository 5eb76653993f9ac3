/*
 * Stand-in for the Baidu location SDK: the listener that LocationClient calls with each fix.
 * Written from the app's callers; there is no location hardware behind it.
 */
package com.baidu.location;

public interface BDLocationListener {

    /**
     * Called on the main thread with one fix from the location device stand-in.
     */
    void onReceiveLocation(BDLocation location);
}
