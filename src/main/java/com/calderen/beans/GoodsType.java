/*
 * A goods category list held in a mutable ArrayList.
 */
package com.calderen.beans;

import java.util.ArrayList;

/**
 * 商品分类
 */
public class GoodsType {

    public ArrayList<GoodsTypeBeans> typeList;
}
