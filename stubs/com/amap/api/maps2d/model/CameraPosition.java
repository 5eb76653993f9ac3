/*
 * Stand-in for the AMap 2D map SDK: the camera's centre, zoom, tilt and bearing.
 */
package com.amap.api.maps2d.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition[" + target + ", zoom " + zoom + ", tilt " + tilt + ", bearing " + bearing + "]";
    }
}
