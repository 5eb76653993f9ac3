package com.calderen.beans;

import java.util.ArrayList;

/**
 * Compare tempId to TEMP_ID_1 or TEMP_ID_2 with equals, since they are Strings and == checks
 * identity.
 */
public class ShowCaseModel {

    // 模板1：大图模式，文字在上(1) tempId
    public static final String TEMP_ID_1 = "1";
    // 模板2：小图模式，文字在上(2) tempId
    public static final String TEMP_ID_2 = "2";
    public String showcaseName; // 标题
    public String showcaseCode; // 活动code
    public String namePic; // 模块标题图片地址
    // 模板id
    public String tempId;
    public ArrayList<SummaryModel> items; //展现商品集合

}
