/*
 * Stand-in for the AMap 2D map SDK: a latitude/longitude pair (no coordinate conversion is done).
 */
package com.amap.api.maps2d.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng[" + latitude + "," + longitude + "]";
    }
}
