/*
 * Called by ProdDeailFragment when it has an id but no data yet.
 */
package com.calderen.interfaces;

/**
 * fragment请求所在页面重新请求接口
 */
public interface ApiRequestFragmentCallback {

    void makeApiRequest();
}
