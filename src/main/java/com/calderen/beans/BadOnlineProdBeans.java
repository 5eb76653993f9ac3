/*
 * Result of checking whether goods are still on sale, kept as a single string.
 */
package com.calderen.beans;

/**
 * 商品上架校验的结果
 */
public class BadOnlineProdBeans {

    public String badOnlines;//已下架商品的onlineId，逗号分隔
}
