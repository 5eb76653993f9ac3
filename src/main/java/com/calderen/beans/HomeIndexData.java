/*
 * Home page data: banner and function entries as lists, plus showcase blocks.
 */
package com.calderen.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据
 */
public class HomeIndexData {

    public List<SummaryModel> banner;//轮播图
    public List<SummaryModel> function;//功能入口
    public ArrayList<ShowCaseModel> showcase;//展柜
}
