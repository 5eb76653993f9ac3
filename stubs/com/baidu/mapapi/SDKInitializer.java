/*
 * Stand-in for the Baidu map SDK: initialisation. There is no native map engine to set up, so it
 * does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
