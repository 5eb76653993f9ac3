/*
 * Stand-in for com.pizidea.imagepicker.bean.ImageItem (an outside image picker library that no
 * registry serves). Written from its callers in this tree: one picked image, passed back in the
 * result Intent under "content"; callers read its path.
 */
package com.pizidea.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Absolute path of the image file. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
