/*
 * Holds one nearby place, with its location as a single comma-separated string, plus a select
 * flag. The coordinate getters split that string on demand. toJson copies the place into a
 * ChatPoisBean and serializes it with Gson for sending.
 */
package com.calderen.lib.bean;

import com.trioly.utils.GsonUtils;

import java.io.Serializable;

/**
 * 周边位置 (高德 place/around 的 pois 项), location 为 "经度,纬度"
 */
public class PoisBean implements Serializable {
    private String name;
    private String address;
    /**
     * Longitude comes first and latitude second; both getters below depend on this order.
     */
    private String location;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 经度, location 逗号前的部分
     */
    public String getLongitude() {
        // Needs a non-null location. Example: "121.47,31.23" gives "121.47".
        return location.split(",")[0];
    }

    /**
     * 纬度, location 逗号后的部分
     */
    public String getLatitude() {
        // Example: "121.47,31.23" gives "31.23". A value without a comma has no index 1 and throws
        // ArrayIndexOutOfBoundsException.
        return location.split(",")[1];
    }

    /**
     * 发送到聊天的位置消息内容, 对方按 ChatPoisBean 解析
     */
    public String toJson() {
        ChatPoisBean bean = new ChatPoisBean();
        bean.setLabel(name);
        bean.setAddress(address);
        // Latitude and longitude are moved into named fields here, so the receiver does not need
        // to know the lng,lat order.
        bean.setLatitude(getLatitude());
        bean.setLongitude(getLongitude());
        return GsonUtils.getGson().toJson(bean);
    }
}
