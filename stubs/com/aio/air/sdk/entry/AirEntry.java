/*
 * Stand-in for the AIO Air SDK entry point: nothing is registered or sent; the call does nothing.
 */
package com.aio.air.sdk.entry;

import android.content.Context;

public class AirEntry {

    private AirEntry() {
    }

    public static void regist(Context context, String version) {
    }
}
