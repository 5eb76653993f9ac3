/*
 * Stand-in for the AMap 2D map SDK: makes BitmapDescriptors that remember their resource id.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
