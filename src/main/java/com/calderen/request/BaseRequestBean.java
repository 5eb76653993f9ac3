/*
 * Flat set of optional request fields that callers fill in, serialized to the JSON body that
 * BaseRequest sends. BaseRequest also parses that JSON back into this type to log interId. Numeric
 * fields are boxed types, so an unset field stays null, which keeps it apart from a real zero.
 */
package com.calderen.request;

import com.calderen.beans.ModelListBean;

import java.util.ArrayList;

public class BaseRequestBean
{
    /**
     * Names the server operation, as in the interId=getServerTime query used to fetch server time.
     */
    public String  interId;
    public String  token;
    public Long    goodsId;
    public String  goodsIdStr;
    public Long    expressId;
    public String  title;
    public String  orgId;
    public String  uid;
    public String  salesmanId;
    public String  contractId;
    public String  remark;
    public String  contractPhone;
    public String  imgUrl1;
    public String  imgUrl2;
    public String  imgUrl3;
    public String  startDate;
    public String  endDate;
    public String  custId;
    public String  cardId;
    public String  channel;
    public Integer type;
    public Integer orderby;
    public String  cancelOrderId;
    public String  cancelReason;
    public String  cancelDesc;
    public String  onlineStr;
    public String  guildePhone;
    public String  onlineId;
    public Integer pageNo;
    public Integer pageSize;
    public Integer orderType;
    public String  status;
    public String  orderId;
    public String  goodsIds;
    public Integer payModel;
    public String  phoneNo;
    public String  nu;
    public String  com;
    public String  nickName;
    public String  brandId;
    public String  typeId;
    public String  model;
    public Long    price;
    public String  oldPassword;
    public String  newPassword;
    public String  password;
    public String  operId;
    public Integer limit;
    public Long    modelId;
    public String  keyword;
    public String  lng;
    public String  lat;
    public String  arriveTime;
    public String  contactName;
    public String  contactPhone;
    public String  reserveDate;
    public String  pickupTime;
    public String  city;
    public String  county;
    public String  province;
    public String  rootCode;
    public String  headimgUrl;
    public String  birthday;
    public Integer sex;
    public String  openId;
    public String  serviceType;
    public String  servicePersonId;
    public String  verificationCode;
    public String  id;
    public String  custPhone;
    public String  deviceId;
    public String  invoiceName;
    public String  state;
    public Integer shippingModel;
    public String  orderDetailId;
    /**
     * Raw ArrayList, so element types are not checked and the list can hold any objects.
     */
    public ArrayList details;
    public ArrayList<ModelListBean> modelList;
    public Integer cardEntityId;
    public Integer payMethod;
    public Integer orderChannel;

    public String message;
    public String fileData;
    public String fileName;

    /**
     * Returns a new empty instance on every call rather than a shared one, so each request gets
     * its own fields.
     */
    public static BaseRequestBean getInstance()
    {
        return new BaseRequestBean();
    }

}
