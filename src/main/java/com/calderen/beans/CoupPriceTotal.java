package com.calderen.beans;

/**
 * 优惠券的优惠金额
 */
public class CoupPriceTotal {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int coupPriceTotal;//单位分

        public int getCoupPriceTotal() {
            return coupPriceTotal;
        }
    }
}
