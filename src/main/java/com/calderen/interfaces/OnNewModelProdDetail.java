/*
 * A single hook that receives the replacement ProdDetailBeans once it has loaded.
 */
package com.calderen.interfaces;

import com.calderen.beans.ProdDetailBeans;

/**
 * 切换规格后拿到新商品详情的回调
 */
public interface OnNewModelProdDetail {

    void onNewProdModelGet(ProdDetailBeans prodDetailBeans);
}
