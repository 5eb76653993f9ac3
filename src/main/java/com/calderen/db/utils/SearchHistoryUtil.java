/*
 * Keeps a per-user history of search keywords in a local database table, using one DAO held in
 * static fields. insertRecord trims the keyword and first looks it up with searchHistoryByKeyword,
 * so saving a keyword again only refreshes its time instead of adding a row. getSearchHistory
 * reads back the current user's newest rows. The remove, delete and clear methods drop one
 * keyword, a given list, or all of that user's rows. The DAO is built by the private constructor,
 * so getInstance must run before any instance method is used.
 */
package com.calderen.db.utils;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.stmt.SelectArg;
import com.calderen.XFQ2CAppApplication;
import com.calderen.db.DatabaseHelper;
import com.calderen.db.beans.SearchHistoryBean;
import com.calderen.toc.lib.base.utils.DateUtil;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtil {
    /**
     * Created on the first getInstance call; creating it also fills the static helper and DAO
     * fields below.
     */
    private static SearchHistoryUtil mInstance;
    private final static String TAG = SearchHistoryUtil.class.getSimpleName();
    private static DatabaseHelper mDatabaseHelper;
    /**
     * Set only by the constructor, so it is null until getInstance has run once; every method
     * below reads it.
     */
    protected static RuntimeExceptionDao<SearchHistoryBean, Integer> mSearchHistoryDao;

    private SearchHistoryUtil() {
        mDatabaseHelper = new DatabaseHelper(XFQ2CAppApplication.getInstance());
        mSearchHistoryDao = mDatabaseHelper.getSearchHistoryDao();
    }

    public static SearchHistoryUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SearchHistoryUtil();
        }
        return mInstance;
    }

    /**
     * Input that StringUtils.isEmpty rejects adds nothing. The lookup uses the trimmed text, so "
     * shoes " and "shoes" reach the same row; a found row keeps its keyword and uid and only gets
     * a new time, which moves it to the front of getSearchHistory.
     */
    public void insertRecord(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        keyword = keyword.trim();
        SearchHistoryBean bean = searchHistoryByKeyword(keyword);
        if (bean == null) {
            bean = new SearchHistoryBean();
            bean.setKeyWord(keyword);
            bean.setUid(String.valueOf(UserUtils.getUid(XFQ2CAppApplication.getInstance())));
        }
        bean.setTime(DateUtil.getNow());
        // createOrUpdate inserts a new bean and updates the one that came from the lookup.
        mSearchHistoryDao.createOrUpdate(bean);
    }

    /**
     * Matching is exact on keyword and the current user id, so callers pass trimmed text, as
     * insertRecord and removeSearchItemHistory do. Returns null when no row matches or when the
     * query throws SQLException, which is only logged.
     */
    public SearchHistoryBean searchHistoryByKeyword(String keyword) {
        List<SearchHistoryBean> list = null;
        try {
            QueryBuilder<SearchHistoryBean, Integer> qb = mSearchHistoryDao.queryBuilder();

            // Newest first, so list.get(0) below returns the latest match if several rows exist.
            qb.orderBy("time", false);

            Where<SearchHistoryBean, Integer> where = qb.where();

            where.eq("keyWord", keyword);
            where.and();

            where.eq("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));

            PreparedQuery<SearchHistoryBean> query = qb.prepare();
            list = mSearchHistoryDao.query(query);
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            CalderenLog.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Trims the same way insertRecord does, then deletes the current user's row for that keyword;
     * when the lookup finds none, nothing is deleted.
     */
    public void removeSearchItemHistory(String keyword) {
        keyword = keyword.trim();
        SearchHistoryBean searchHistoryBean = searchHistoryByKeyword(keyword);
        if (searchHistoryBean != null) {
            SearchHistoryUtil.mSearchHistoryDao.delete(searchHistoryBean);
        }
    }

    /**
     * On SQLException the error is logged and an empty list is returned instead of null, so
     * callers can iterate the result directly.
     */
    public List<SearchHistoryBean> getSearchHistory() {
        List<SearchHistoryBean> list;
        try {
            QueryBuilder<SearchHistoryBean, Integer> qb = mSearchHistoryDao.queryBuilder();
            qb.orderBy("time", false);
            // Caps the result at the five newest entries; older rows stay in the table and are
            // just not returned.
            qb.limit(5l);
            Where<SearchHistoryBean, Integer> where = qb.where();
            where.eq("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));

            PreparedQuery<SearchHistoryBean> query = qb.prepare();
            list = SearchHistoryUtil.mSearchHistoryDao.query(query);
        } catch (SQLException e) {
            CalderenLog.e(TAG, e.getMessage());
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Deletes exactly the given beans; no uid filter is applied here.
     */
    public void deleteSearchHistory(List<SearchHistoryBean> data) {
        SearchHistoryUtil.mSearchHistoryDao.delete(data);
    }

    public void clearSearchHistory() {
        // SelectArg binds the user id as a query argument instead of writing it into the SQL text;
        // only this user's rows are loaded and deleted.
        List<SearchHistoryBean> list = SearchHistoryUtil.mSearchHistoryDao.queryForEq("uid", new SelectArg(UserUtils.getUid(XFQ2CAppApplication.getInstance())));
        SearchHistoryUtil.mSearchHistoryDao.delete(list);
    }
}
