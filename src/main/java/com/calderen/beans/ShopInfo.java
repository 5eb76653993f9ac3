/*
 * Serializable store record with id, name, address and phone. It repeats the first four fields of
 * PhysicatStoreBean's BodyBean but has no hours, distance or coordinates.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 门店
 */
public class ShopInfo implements Serializable {

    private String orgId;
    private String orgName;
    private String address;
    private String phoneNo;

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
}
