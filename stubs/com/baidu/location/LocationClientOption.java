/*
 * Stand-in for the Baidu location SDK: the options a LocationClient is started with. Only the
 * scan span changes what the stand-in does; the others are kept so a test can read them back.
 */
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;
    private String coorType;
    private int scanSpan;

    public LocationClientOption() {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    /**
     * Milliseconds between fixes. 0 (the default) gives one fix per start(); a positive value
     * repeats the fix at that interval until stop().
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
