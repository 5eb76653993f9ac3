/*
 * Integer constants named as screen request codes, grouped by range: 1xxx for choosing contracts
 * or shops, 2xxx for order steps, 4xxx for pictures and chat pickers, and 9999 for login.
 */
package com.calderen.constants;

public class ActivityCode {

    public static final int REQUEST_CODE_CHOOSE_CONTRACTS = 1001;//选取合约
    public static final int REQUEST_CODE_CHOOSE_SHOP = 1002;//店铺

    public static final int REQUEST_CODE_ORDER_SET_INVOICE = 2001;
    public static final int REQUEST_CODE_ORDER_SET_DELIVERY = 2002;
    public static final int REQUEST_CODE_ORDER_SELECT_COUPON = 2003;
    public static final int REQUEST_CODE_ORDER_CASHIER = 2004;
    public static final int REQUEST_CODE_CHOOSE_GUIDE = 2005;


    public static final int REQUEST_SELECT_PIC = 4001;
    public static final int REQUEST_TAKE_PIC = 4002;
    public static final int REQUEST_TAKE_PIC1 = 4003;
    public static final int REQUEST_TAKE_PIC2 = 4004;

    public static final int REQUEST_SELECT_ACTIVITY = 4003;
    public static final int REQUEST_SELECT_LOCATION = 4004;
    public static final int REQUEST_SELECT_QUICKREPLY = 4005;
    public static final int REQUEST_SELECT_BASKET = 4006;
    public static final int REQUEST_CHAT_GUIDE = 4007;

    /**
     * 9999 sits outside every other range, which keeps the login result apart from them.
     */
    public static final int REQUEST_LOGIN = 9999;
}
