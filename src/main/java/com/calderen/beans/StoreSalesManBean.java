package com.calderen.beans;

import java.util.ArrayList;

/**
 * 门店导购
 */
public class StoreSalesManBean {

    private int status;
    private String message;
    private ArrayList<BodyBean> body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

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
