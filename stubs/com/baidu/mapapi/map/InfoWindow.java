/*
 * Stand-in for the Baidu map SDK: an info window above a map point. It keeps what it was made
 * with (image or view, position, y offset, click listener); nothing is drawn.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    private final BitmapDescriptor bitmapDescriptor;
    private final View view;
    private final LatLng position;
    private final int yOffset;
    private final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset,
                      OnInfoWindowClickListener listener) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.view = null;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.bitmapDescriptor = null;
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = null;
    }

    /**
     * Null when the window was made from a view.
     */
    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    /**
     * Null when the window was made from a BitmapDescriptor.
     */
    public View getView() {
        return view;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getYOffset() {
        return yOffset;
    }

    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return listener;
    }
}
