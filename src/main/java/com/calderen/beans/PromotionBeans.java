package com.calderen.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Nests back into ProdDetailBeans through gives, so the object graph can recurse. ContractsBeans
 * must also be Serializable.
 */
public class PromotionBeans implements Serializable {

    public String promotionId;//赠品ID
    public String promotionType;//1赠品 2优惠购 3加车加价
    public String isAllowChangePrice;//仅优惠购
    public String isAllowCoupon;
    public String promotionName;//赠品名称
    public String promotionMark;//赠品标签
    /**
     * Primitive here but Integer in ProdDetailBeans, so an unset value reads 0 instead of null.
     */
    public int isReject;//赠品是否可退
    //仅赠品有
    public List<ProdDetailBeans> gives;
    //仅优惠购有
    public List<ContractsBeans> contracts;
    public String promotionTitle;//优惠购/加车加价标题
    //仅加车加价
    public int priceRule;//加车加价折扣规则 1现价 2折扣
    public String priceRuleValue;//倍数
}
