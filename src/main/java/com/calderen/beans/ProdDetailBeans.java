/*
 * Describes one product with public fields and no accessors: ids, name, images, prices, stock,
 * specification texts, and lists of photos, promotions and model entries. Most numbers are boxed
 * and may be null; promPrice is a primitive int and reads 0 when unset.
 */
package com.calderen.beans;

import java.io.Serializable;
import java.util.List;

public class ProdDetailBeans implements Serializable {

    public Long goodsId;
    public Long onlineId;
    public String goodsName;
    public String remark;
    public String imgUrl;
    public Integer proNum;
    public String gift;
    public Integer salePrice;
    public Integer money;
    public String specs;
    public Integer isReject;   //1 可退货  2 不可退货
    public String specDescription;//规格描述
    public String maintainDesction;
    public String description;//商品描述
    public List<ImageModel> photoBook;
    public List<PromotionsBean> promotions;
    public List<PromotionBeans> promotion;
    public Integer stock;//库存
    public Integer expressPrice; // 快递费
    public int promPrice;// 套餐加车价
    public Integer officialPrice;
    public List<ModelListBean> modelList;

}
