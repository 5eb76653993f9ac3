package com.calderen.beans;

/**
 * 运费
 */
public class ExpressPrice {

    public int expressPrice;//运费，单位分
}
