/*
 * One specification as a name and value pair. It is a separate type from the nested ModelListBean
 * in NewModelBeans.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 商品的规格
 */
public class ModelListBean implements Serializable {

    public String model;//规格名
    public String modelValue;//规格值
}
