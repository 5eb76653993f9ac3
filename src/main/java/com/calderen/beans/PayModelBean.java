/*
 * Pairs two nested holders, gostore and delivery, each with public offline and online strings and
 * no accessors.
 */
package com.calderen.beans;

import java.io.Serializable;

public class PayModelBean implements Serializable {

    public GostoreBean gostore;
    public DeliveryBean delivery;

    public static class GostoreBean implements Serializable {
        public String offline;
        public String online;
    }

    public static class DeliveryBean implements Serializable {
        public String offline;
        public String online;
    }
}
