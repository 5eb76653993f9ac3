package com.calderen.beans;

/**
 * sortNum and nameShowFlag are primitives, so unset ones read 0. An unset nameShowFlag looks the
 * same as an explicit 0.
 */
public class SummaryModel {

    // 逻辑id
    public String id;
    // 展示类别
    public String type;
    // 关联商品逻辑id
    public String rel_id;
    // 关联商品链接
    public String rel_url;/*
    商品类型：skuId
链接类型：URL
H5红包类型：URL*/
    public String link;
    // 关联名称
    public String relName;
    // 标签内容
    public String markContent;
    // 标签颜色
    public String markColor;
    // 图片地址
    public String pic;
    // 挂件上标题名称
    public String namePic;
    // 所属展柜名称
    public String showcaseName;
    public String showcaseGoodsName;
    // 价格
    public String price;
    // 划线价
    public String officialPrice;
    // 商品类型，YIYUAN，PT，RF
    public String linkType;
    // 排序
    public int sortNum;
    // nameflag=1需要显示标题，0不需要？
    public int nameShowFlag;
    // 模板id
    public String tempId;
}
