/*
 * Carries two public lists of ProdDetailBeans, goodsList and adviceList.
 */
package com.calderen.beans;

import java.util.ArrayList;

public class SearchHistoryBeans {

    public ArrayList<ProdDetailBeans> goodsList;
    public ArrayList<ProdDetailBeans> adviceList;

}
