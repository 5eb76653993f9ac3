/*
 * Stand-in for the AMap 2D map SDK: how the "my location" dot is shown, kept as given.
 */
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle() {
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }
}
