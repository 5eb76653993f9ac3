package com.calderen.beans;

/**
 * toc.getAlipayUrl 返回的支付信息
 */
public class AlipayInfoBean {

    public String url;//支付宝支付的订单信息
}
