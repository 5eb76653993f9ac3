/*
 * Stand-in for com.network.HttpRequest (an outside HTTP helper that no registry serves).
 * Written from its callers in this tree (activity.LocationGPSActivity): a plain Volley GET whose
 * reply is handed on as a UTF-8 String.
 */
package com.network;

import com.android.volley.Response;

public class HttpRequest extends GsonRequest {

    public HttpRequest(String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(url, null, listener, errorListener);
    }
}
