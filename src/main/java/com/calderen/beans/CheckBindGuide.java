/*
 * Result of binding a shopping guide: a status plus a body with salesman and org ids. It declares
 * status and body itself instead of extending BasicResult.
 */
package com.calderen.beans;

/**
 * 绑定导购的返回结果
 */
public class CheckBindGuide {

    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String salesmanId;
        private String orgId;

        public String getSalesmanId() {
            return salesmanId;
        }

        public String getOrgId() {
            return orgId;
        }
    }
}
