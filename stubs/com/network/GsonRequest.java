/*
 * Stand-in for com.network.GsonRequest (an outside HTTP helper that no registry serves).
 * Written from its callers in this tree (request.BaseRequest): a Volley request that sends the
 * given JSON text as a POST body (GET when the body is null) and hands the reply on as a UTF-8
 * String.
 */
package com.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class GsonRequest extends Request<String> {

    private static final String CHARSET = "UTF-8";

    private final String mBody;
    private final Response.Listener<String> mListener;

    /**
     * @param url      full request URL
     * @param body     JSON text sent as the request body; null sends a GET without a body
     * @param listener receives the reply text
     * @param errorListener receives transport and HTTP errors
     */
    public GsonRequest(String url, String body, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(body == null ? Method.GET : Method.POST, url, errorListener);
        mBody = body;
        mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + CHARSET;
    }

    @Override
    public byte[] getBody() {
        if (mBody == null) {
            return null;
        }
        try {
            return mBody.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            return mBody.getBytes();
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, CHARSET);
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
