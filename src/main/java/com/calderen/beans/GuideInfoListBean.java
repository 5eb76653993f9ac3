package com.calderen.beans;

import java.util.List;

/**
 * 门店导购列表
 */
public class GuideInfoListBean {

    private int status;
    private String message;
    private List<BodyBean> body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BodyBean> getBody() {
        return body;
    }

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
