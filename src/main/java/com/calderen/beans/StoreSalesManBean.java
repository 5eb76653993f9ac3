/*
 * Response type whose body is an ArrayList of a store's sales staff. Each entry has an id, name,
 * image, phone and store name, read through getters only.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.ArrayList;

/**
 * 门店导购
 */
public class StoreSalesManBean extends BasicResult<ArrayList<StoreSalesManBean.BodyBean>> {

    public static class BodyBean {

        /**
         * salesId is a String, and the body type is ArrayList rather than List.
         */
        private String salesId;
        private String salesName;
        private String salesImage;
        private String phoneNo;
        private String orgName;

        public String getSalesId() {
            return salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getSalesImage() {
            return salesImage;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
