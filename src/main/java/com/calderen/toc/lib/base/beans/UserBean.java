/*
 * Holds the logged-in user as returned by login and by token lookup, kept locally as JSON. id,
 * token, phone number and openId have getters only. The profile fields and the guide and store
 * binding can be changed through setters.
 */
package com.calderen.toc.lib.base.beans;

/**
 * 登录用户，登录、getCUserByToken返回，以json保存在本地
 */
public class UserBean {

    private String id;//用户id，即uid/custId
    private String token;
    private String phoneNo;
    private String nickName;
    /**
     * A boxed Integer, so unlike an int it may be null.
     */
    private Integer sex;//1男 2女
    private String birthday;//yyyy-MM-dd
    private String headimgUrl;
    private String salesmanId;//绑定的导购，也是聊天对象
    private String orgId;//导购所在门店
    private String openId;//聊天用的用户id

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Callers must check for null before unboxing this to an int.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOpenId() {
        return openId;
    }
}
