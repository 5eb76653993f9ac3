/*
 * Same columns as SearchHistoryBean but in its own table, so order searches and product searches
 * never share rows. The id is generated on insert.
 */
package com.calderen.db.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索订单的历史记录，保存在本地数据库。
 * 列名即字段名，按keyWord、uid查询，按time排序。
 */
@DatabaseTable(tableName = "search_order_history")
public class SearchOrderHistoryBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String keyWord;//搜索关键字
    @DatabaseField
    private String uid;//所属用户
    /**
     * A String column, so sorting by it is a text comparison.
     */
    @DatabaseField
    private String time;//搜索时间

    public int getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
