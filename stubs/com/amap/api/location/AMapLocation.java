/*
 * Stand-in for the AMap location SDK: one location fix, an android.location.Location with an
 * error code (0 = valid fix) and the city and address read from the calderen.location.* settings.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String city;
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * 0 for a valid fix. The stand-in always has a position, so this stays 0.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
