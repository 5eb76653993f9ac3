/*
 * A named goods category with its sub-categories.
 */
package com.calderen.beans;

import java.util.List;

/**
 * 商品分类
 */
public class GoodsTypeBeans {

    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }
}
