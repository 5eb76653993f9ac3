/*
 * Stand-in for the Umeng share SDK: the image attached to a share, given as a drawable resource id
 * or an image URL. Nothing is loaded; it only remembers which.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resourceId;
    private final String url;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resourceId = 0;
        this.url = url;
    }

    /**
     * The resource id, or 0 if the image was given as a URL.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * The image URL, or null if the image was given as a resource id.
     */
    public String getUrl() {
        return url;
    }
}
