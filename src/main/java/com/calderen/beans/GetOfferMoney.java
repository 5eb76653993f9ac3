/*
 * Request for a coupon's discount amount: the coupon id plus the goods lines it applies to. It is
 * Serializable, and Details is too.
 */
package com.calderen.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 计算优惠券优惠金额的参数
 */
public class GetOfferMoney implements Serializable {

    public Integer cardEntityId;
    public ArrayList<Details> details;
}
