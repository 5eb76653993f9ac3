/*
 * Implemented by the host; ProdDeailFragment forwards every scroll change and its spec-row tap
 * here.
 */
package com.calderen.interfaces;

/**
 * 商品详情fragment的回调：滑动时改变标题栏，打开规格选择
 */
public interface ProdDetailFragmentCallback {

    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void openSelectSkuDialog();
}
