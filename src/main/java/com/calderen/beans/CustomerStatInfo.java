/*
 * Order statistics for the user: a purchase count, an amount and three further counters, all ints
 * that default to 0.
 */
package com.calderen.beans;

/**
 * 用户的订单统计
 */
public class CustomerStatInfo {

    private int buyNumber;
    /**
     * The unit of buyMoney is not stated here.
     */
    private int buyMoney;
    private int num1;
    private int num2;
    private int num3;

    public int getBuyNumber() {
        return buyNumber;
    }

    public int getBuyMoney() {
        return buyMoney;
    }

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    public int getNum3() {
        return num3;
    }
}
