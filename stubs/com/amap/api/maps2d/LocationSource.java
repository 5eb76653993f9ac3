/*
 * Stand-in for the AMap 2D map SDK: the app's source of locations for the map's "my location"
 * layer. The map calls activate when the layer is on and the view resumes, and the source reports
 * fixes through the listener it is given.
 */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
