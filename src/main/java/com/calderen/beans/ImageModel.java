/*
 * One product detail image, given by its URL only.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 商品详情的图片
 */
public class ImageModel implements Serializable {

    public String imgUrl;
}
