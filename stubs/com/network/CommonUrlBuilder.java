/*
 * Stand-in for com.network.CommonUrlBuilder (an outside URL helper that no registry serves).
 * Written from its callers in this tree (view.XFQWebView, utils.H5LoadPage): it takes a URL,
 * collects query parameters with put() and gives the URL with those parameters appended.
 */
package com.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommonUrlBuilder {

    private final String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    public CommonUrlBuilder(String url) {
        mUrl = url;
    }

    /**
     * Adds a query parameter; a second put of the same key replaces the first. A null value is
     * sent as an empty value.
     */
    public CommonUrlBuilder put(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * The URL with the collected parameters (URL-encoded, UTF-8) appended to its query, before
     * any "#fragment". Parameters already in the URL are kept as they are.
     */
    public String toUrl() {
        if (mParams.isEmpty()) {
            return mUrl;
        }
        String base = mUrl;
        String fragment = "";
        int hash = base.indexOf('#');
        if (hash >= 0) {
            fragment = base.substring(hash);
            base = base.substring(0, hash);
        }
        StringBuilder sb = new StringBuilder(base);
        if (base.indexOf('?') < 0) {
            sb.append('?');
        } else if (!base.endsWith("?") && !base.endsWith("&")) {
            sb.append('&');
        }
        boolean first = true;
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        sb.append(fragment);
        return sb.toString();
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            // A space becomes %20, which pages decode as a space with decodeURIComponent.
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
