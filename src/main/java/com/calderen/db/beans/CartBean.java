/*
 * Cart item stored in a local ORMLite table. generateCartBean builds one for the current user from
 * product details, copying the id, price and image and keeping the whole product as JSON in prod.
 * Annotated fields are columns. promotions has no annotation, so after a load it stays null until
 * setPromotions is called.
 */
package com.calderen.db.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.beans.PromotionsBean;
import com.calderen.toc.lib.base.utils.UserUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中的商品，保存在本地数据库。
 * 列名即字段名，CartBeanUtil按uid、prodOnlineId、isChecked查询。
 */
@DatabaseTable(tableName = "cart")
public class CartBean implements Serializable {

    /**
     * ORMLite assigns the id on insert. A bean made by generateCartBean has id 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String uid;//所属用户
    @DatabaseField
    private String prodOnlineId;
    @DatabaseField
    private int num;
    @DatabaseField
    private String price;//单价，单位分
    @DatabaseField
    private String imgUrl;
    @DatabaseField
    private String gift;//赠品
    @DatabaseField
    private boolean isChecked;//是否选中结算
    /**
     * LONG_STRING stores a text column without the width limit of ORMLite's default String type,
     * so long product JSON fits.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    private String prod;//商品详情的json
    //促销信息，每次打开购物车时从服务器获取，不保存
    private List<PromotionsBean> promotions;

    /**
     * 由商品详情生成当前用户的购物车商品
     */
    public static CartBean generateCartBean(ProdDetailBeans prodDetailBeans, int num) {
        CartBean cartBean = new CartBean();
        // uid is read at call time through UserUtils, which ties the row to whichever user that
        // returns.
        cartBean.uid = UserUtils.getUid(XFQ2CAppApplication.getInstance());
        cartBean.prodOnlineId = String.valueOf(prodDetailBeans.onlineId);
        cartBean.num = num;
        // salePrice becomes a String, for example 1999 becomes "1999". gift and isChecked are not
        // set, so a new item has a null gift and is unchecked.
        cartBean.price = String.valueOf(prodDetailBeans.salePrice);
        cartBean.imgUrl = prodDetailBeans.imgUrl;
        // The whole product object is serialized to JSON and stored in prod, the LONG_STRING
        // column.
        cartBean.prod = GsonUtils.getGson().toJson(prodDetailBeans);
        return cartBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProdOnlineId() {
        return prodOnlineId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getProd() {
        return prod;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;
    }
}
