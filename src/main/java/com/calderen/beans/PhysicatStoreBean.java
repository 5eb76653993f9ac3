/*
 * Response type whose body is a list of stores. Each BodyBean holds one store's id, name, address,
 * phone, opening hours, distance and coordinates, and exposes them through getters only.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.io.Serializable;
import java.util.List;

/**
 * 门店列表
 */
public class PhysicatStoreBean extends BasicResult<List<PhysicatStoreBean.BodyBean>> {

    /**
     * Serializable. All its fields are Strings or an int, so Java serialization of one store needs
     * nothing else.
     */
    public static class BodyBean implements Serializable {

        private String orgId;
        private String orgName;
        private String address;
        private String phoneNo;
        private String shopHour;
        private int distance;//单位米
        /**
         * lat and lng are kept as Strings, so any numeric use needs parsing first.
         */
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
