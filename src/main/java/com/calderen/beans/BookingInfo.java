/*
 * Booking details handed to the result page. Java serialization needs every referenced object to
 * be serializable as well.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 合约机预约成功后传给结果页的预约信息
 */
public class BookingInfo implements Serializable {

    public ProdDetailBeans prodDetailBeans;
    public ShopInfo shopInfo;
    public String bookingTime;
    public ContractsBeans contractsBeans;
    public String phone;
}
