/*
 * A sub-category under a goods category, with its id, image and name, all as strings.
 */
package com.calderen.beans;

/**
 * 商品分类下的子分类
 */
public class ChildrenBean {

    private String childId;
    private String childImg;
    private String childName;

    public String getChildId() {
        return childId;
    }

    public String getChildImg() {
        return childImg;
    }

    public String getChildName() {
        return childName;
    }
}
