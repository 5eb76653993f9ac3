/*
 * Implemented by the host; ProdDeailFragment calls openDetails(true) when its slide-to-details
 * text is tapped.
 */
package com.calderen.interfaces;

/**
 * 商品详情与规格参数上下滑动切换
 */
public interface ISlideCallback {

    void openDetails(boolean animate);

    void closeDetails(boolean animate);
}
