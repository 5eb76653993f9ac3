/*
 * One goods line used when computing a discount: an online id and a quantity, both boxed.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 计算优惠时的商品及数量
 */
public class Details implements Serializable {

    public Long onlineId;
    public Integer proNum;
}
