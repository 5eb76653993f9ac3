/*
 * Coupons for an order, split into two lists: those that can be used and those that cannot.
 */
package com.calderen.beans;

import java.util.List;

/**
 * 下单时可用和不可用的优惠券
 */
public class AvaliableCardsBean {

    public List<CardTicketBean> fitList;//可用
    public List<CardTicketBean> unfitList;//不可用
}
