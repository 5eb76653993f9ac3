/*
 * A delivery address that is Serializable and can be changed through setters for every field.
 * selected marks which address is chosen.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 收货地址
 */
public class CustomerDeliverAddr implements Serializable {

    /**
     * Boxed Long, so an address can have a null id, which is distinct from 0.
     */
    private Long addrId;
    private String name;
    private String phoneNo;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * This flag is not an address field; it just marks the entry currently picked.
     */
    private boolean selected;

    public Long getAddrId() {
        return addrId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAddrId(Long addrId) {
        this.addrId = addrId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
