package com.calderen.beans;

/**
 * 商品型号
 */
public class ModelBeans {
}
