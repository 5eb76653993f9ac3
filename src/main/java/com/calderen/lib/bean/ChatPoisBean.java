/*
 * Plain serializable holder for one shared place: a label, an address and coordinates kept as
 * strings. PoisBean.toJson fills it and hands it to Gson, so its fields define the message body.
 */
package com.calderen.lib.bean;

import java.io.Serializable;

/**
 * 聊天中的位置消息 (msgtype 6 的 msg), 由 PoisBean.toJson() 生成
 */
public class ChatPoisBean implements Serializable {
    private String label;//位置名称
    private String address;//详细地址
    /**
     * Latitude and longitude are strings taken unparsed from PoisBean's location text.
     */
    private String latitude;//纬度
    private String longitude;//经度

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
