/*
 * Stand-in for the Baidu map SDK: a marker or info-window image. No bitmap is made; it remembers
 * the drawable resource id or the view it was made from.
 */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    private final int resourceId;
    private final View view;
    private boolean recycled;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /**
     * The resource id it was made from, or 0 if it was made from a view.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * The view it was made from, or null if it was made from a resource.
     */
    public View getView() {
        return view;
    }

    public void recycle() {
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
