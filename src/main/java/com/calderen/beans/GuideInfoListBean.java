/*
 * Shop guide list response. Here BasicResult wraps a List of BodyBean, not a single body, so the
 * response body is a list of guides.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 门店导购列表
 */
public class GuideInfoListBean extends BasicResult<List<GuideInfoListBean.BodyBean>> {

    /**
     * One guide with ids, name, shop name and address, photo and phone, all read-only strings.
     */
    public static class BodyBean {

        private String operId;
        private String orgId;
        private String operName;
        private String orgName;
        private String address;
        private String photo;
        private String phoneNo;

        public String getOperId() {
            return operId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOperName() {
            return operName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
