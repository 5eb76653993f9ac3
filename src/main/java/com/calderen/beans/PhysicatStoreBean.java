package com.calderen.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 门店列表
 */
public class PhysicatStoreBean {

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

    public static class BodyBean implements Serializable {

        private String orgId;
        private String orgName;
        private String address;
        private String phoneNo;
        private String shopHour;
        private int distance;//单位米
        private String lat;
        private String lng;

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getShopHour() {
            return shopHour;
        }

        public int getDistance() {
            return distance;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
