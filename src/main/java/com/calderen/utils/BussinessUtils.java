/*
 * Turns UI and server codes into display text. A checked pay-way radio button id becomes a string
 * resource, an order state number becomes a status label, and a pay model number becomes a payment
 * label. Each mapper returns an empty string for null or unmatched input rather than throwing.
 */
package com.calderen.utils;

import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;

public class BussinessUtils {

    /**
     * 获取支付方式
     *
     * @param checkId rb_pay_way_cash 现金支付 rb_pay_way_alipay 支付宝支付
     * @return 此处状态如需扩展可添加
     */
    public static String getPayWay(int checkId) {
        // Only two radio ids are mapped. Any other id, including -1, which RadioGroup reports when
        // nothing is checked, yields the empty string.
        String payWay = "";
        switch (checkId) {
            case R.id.rb_pay_way_cash:
                payWay = XFQ2CAppApplication.getInstance().getResources()
                        .getString(R.string.txt_payway_cash);
                break;
            case R.id.rb_pay_way_alipay:
                payWay = XFQ2CAppApplication.getInstance().getResources()
                        .getString(R.string.txt_payway_alipay);
                break;
            default:
                break;
        }
        return payWay;
    }


    /**
     * 根据订单状态码返回订单状态
     * @param orderState 订单状态码
     * @return 状态
     */
    public static String parseOrderStatus(Integer orderState){
        if(orderState ==null){
            return "";
        }
        String retState = "";
        // Codes 1 to 6, 8 and 9 have labels. Code 7 and any other value fall to default and return
        // the empty string.
        switch (orderState){
            case 1:
                retState = "待支付";
                break;
            case 2:
                retState = "待发货";
                break;
            case 3:
                retState = "待自提";
                break;
            case 4:
                retState = "待收货";
                break;
            case 5:
                retState = "已完成";
                break;
            case 6:
                retState = "已取消";
                break;
            case 8:
                retState = "待出货";
                break;
            case 9:
                retState = "已收货";
                break;
            default:
                break;
        }

        return retState;
    }

    /**
     * 根据支付方式码返回支付方式
     * @param payModel 支付方式码
     * @return 方式
     */
    public static String parsePayModel(Integer payModel){
        if(payModel ==null){
            return "";
        }
        String payStr = "";
        switch (payModel){
            // Codes 1 and 4 share the same cash/card label. With no default branch, a code such as
            // 6 leaves the empty string.
            case 1:
            case 4:
                payStr = "现金/刷卡";
                break;
            case 2:
                payStr = "微信";
                break;
            case 3:
                payStr = "支付宝";
                break;
            case 5:
                payStr = "花呗分期";
                break;
        }

        return payStr;
    }
}
