package com.calderen.beans;

/**
 * 绑定的导购信息 (toc.getTocCustomerOperInfo 的 body 项)
 */
public class OperInfo {
    public String operId;//导购 id
    public String operName;//导购姓名
    public String orgName;//门店名称
    public String phoneNo;//电话
    public String photo;//头像
    public String address;//门店地址
}
