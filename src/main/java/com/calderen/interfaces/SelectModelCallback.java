/*
 * The same pair of count hooks as the search list, used by the spec picker.
 */
package com.calderen.interfaces;

/**
 * 选择规格后加入购物车的回调
 */
public interface SelectModelCallback {

    void addToCart(int num);

    void changeGoodsNum(int num);
}
