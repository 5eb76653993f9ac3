/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (an outside RecyclerView
 * adapter library built on android.support that no registry serves). Written from its callers in
 * this tree: a base class for list rows that carry an item type, which
 * BaseMultiItemQuickAdapter uses to pick the row layout.
 */
package com.chad.library.adapter.base.entity;

public class MultiItemEntity {

    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
