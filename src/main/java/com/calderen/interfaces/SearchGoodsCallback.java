/*
 * Two hooks, each with a count, that a search result row uses to add goods or change quantities.
 */
package com.calderen.interfaces;

/**
 * 搜索列表中商品加入购物车的回调
 */
public interface SearchGoodsCallback {

    void addToCart(int num);

    void changeGoodsNum(int num);
}
