/*
 * Two hooks that let search sub-views swap pages or run a keyword search.
 */
package com.calderen.interfaces;

/**
 * 搜索页面的历史记录与搜索结果之间的切换回调
 */
public interface SearchItemCallback {

    void switchFragment();

    void searchByKeyword(String keyword);
}
