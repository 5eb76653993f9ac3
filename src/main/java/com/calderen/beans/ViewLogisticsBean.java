/*
 * Shipment tracking response that carries its own status, message and body instead of extending
 * BasicResult. The body names the carrier and tracking number and holds a list of time-stamped
 * entries.
 */
package com.calderen.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流信息
 */
public class ViewLogisticsBean implements Serializable {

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

    /**
     * Every nested class is Serializable, as Java serialization of the whole object graph
     * requires. ArrayList is itself Serializable.
     */
    public static class BodyBean implements Serializable {

        private String expressTypeText;
        private int expressType;//999为自配送
        private String distributionPerson;
        private String expressNo;
        private ArrayList<DataBean> data;

        public String getExpressTypeText() {
            return expressTypeText;
        }

        public int getExpressType() {
            return expressType;
        }

        public String getDistributionPerson() {
            return distributionPerson;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public ArrayList<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            /**
             * time is a String. Entries keep the order the list was given in, and nothing here
             * sorts them.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
