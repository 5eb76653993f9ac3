/*
 * After-sales submission response: creation time and service type text, both strings.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

/**
 * 售后申请的返回结果
 */
public class NewCancelOrderBean extends BasicResult<NewCancelOrderBean.BodyBean> {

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
