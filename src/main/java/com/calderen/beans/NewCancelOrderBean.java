package com.calderen.beans;

/**
 * 售后申请的返回结果
 */
public class NewCancelOrderBean {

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

        private String createTime;
        private String serviceTypeText;

        public String getCreateTime() {
            return createTime;
        }

        public String getServiceTypeText() {
            return serviceTypeText;
        }
    }
}
