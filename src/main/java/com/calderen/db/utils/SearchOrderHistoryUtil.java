/*
 * Keeps a per-user history of order search keywords in its own table, working the same way as the
 * general search history but through a separate DAO. Saving a keyword trims it, looks it up with
 * searchHistoryByKeyword and, if found, only refreshes its time before createOrUpdate stores it.
 * getSearchOrderHistory lists the current user's five newest keywords. The remove, delete and
 * clear methods drop a single keyword, an explicit list, or all of the user's rows. The static DAO
 * is filled by the private constructor, so getInstance must be called before any instance method.
 */
package com.calderen.db.utils;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.stmt.SelectArg;
import com.calderen.XFQ2CAppApplication;
import com.calderen.db.DatabaseHelper;
import com.calderen.db.beans.SearchOrderHistoryBean;
import com.calderen.toc.lib.base.utils.DateUtil;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchOrderHistoryUtil {
    /**
     * Created lazily on the first getInstance call; creating it also fills the two static fields
     * below.
     */
    private static SearchOrderHistoryUtil mInstance;
    private final static String TAG = SearchOrderHistoryUtil.class.getSimpleName();
    private static DatabaseHelper mDatabaseHelper;
    /**
     * Shared by every method and null until the constructor has run.
     */
    protected static RuntimeExceptionDao<SearchOrderHistoryBean, Integer> mSearchOrderHistoryDao;

    private SearchOrderHistoryUtil() {
        mDatabaseHelper = new DatabaseHelper(XFQ2CAppApplication.getInstance());
        mSearchOrderHistoryDao = mDatabaseHelper.getSearchOrderHistoryDao();
    }

    public static SearchOrderHistoryUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SearchOrderHistoryUtil();
        }
        return mInstance;
    }

    /**
     * Empty input adds nothing. Trimming before the lookup means "A12 " and "A12" update the same
     * row; a new bean gets the keyword and the current user id as a String, while an existing one
     * keeps both.
     */
    public void insertRecord(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        keyword = keyword.trim();
        SearchOrderHistoryBean bean = searchHistoryByKeyword(keyword);
        if (bean == null) {
            bean = new SearchOrderHistoryBean();
            bean.setKeyWord(keyword);
            bean.setUid(String.valueOf(UserUtils.getUid(XFQ2CAppApplication.getInstance())));
        }
        bean.setTime(DateUtil.getNow());
        // A bean returned by the lookup is updated in place, so repeating a keyword does not add a
        // row.
        mSearchOrderHistoryDao.createOrUpdate(bean);
    }

    /**
     * Exact match on keyword and current user id; with time descending, the newest matching row is
     * returned. Returns null both when nothing matches and when SQLException is thrown and logged.
     */
    public SearchOrderHistoryBean searchHistoryByKeyword(String keyword) {
        List<SearchOrderHistoryBean> list;
        try {
            QueryBuilder<SearchOrderHistoryBean, Integer> qb = mSearchOrderHistoryDao.queryBuilder();

            // Descending order makes list.get(0) the latest row when more than one matches.
            qb.orderBy("time", false);

            Where<SearchOrderHistoryBean, Integer> where = qb.where();

            where.eq("keyWord", keyword);
            where.and();

            where.eq("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));

            PreparedQuery<SearchOrderHistoryBean> query = qb.prepare();
            list = mSearchOrderHistoryDao.query(query);
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            CalderenLog.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Deletes the current user's row for the trimmed keyword; when the lookup returns null,
     * nothing is deleted.
     */
    public void removeSearchItemHistory(String keyword) {
        keyword = keyword.trim();
        SearchOrderHistoryBean searchOrderHistoryBean = searchHistoryByKeyword(keyword);
        if (searchOrderHistoryBean != null) {
            SearchOrderHistoryUtil.mSearchOrderHistoryDao.delete(searchOrderHistoryBean);
        }
    }

    /**
     * Returns at most five rows of the current user, newest first. If the query fails, it logs the
     * error and returns an empty list, never null.
     */
    public List<SearchOrderHistoryBean> getSearchOrderHistory() {
        List<SearchOrderHistoryBean> list;
        try {
            QueryBuilder<SearchOrderHistoryBean, Integer> qb = mSearchOrderHistoryDao.queryBuilder();
            qb.orderBy("time", false);
            // Only the five newest rows are returned; older ones remain stored.
            qb.limit(5l);
            Where<SearchOrderHistoryBean, Integer> where = qb.where();
            where.eq("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));

            PreparedQuery<SearchOrderHistoryBean> query = qb.prepare();
            list = SearchOrderHistoryUtil.mSearchOrderHistoryDao.query(query);
        } catch (SQLException e) {
            CalderenLog.e(TAG, e.getMessage());
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Deletes exactly the beans passed in, without checking their uid.
     */
    public void deleteSearchOrderHistory(List<SearchOrderHistoryBean> data) {
        SearchOrderHistoryUtil.mSearchOrderHistoryDao.delete(data);
    }

    public void clearSearchOrderHistory() {
        // Loads all rows whose uid equals the current user id, with the id bound through
        // SelectArg, and deletes that list; rows of other users stay.
        List<SearchOrderHistoryBean> list = SearchOrderHistoryUtil.mSearchOrderHistoryDao.queryForEq("uid", new SelectArg(UserUtils.getUid(XFQ2CAppApplication.getInstance())));
        SearchOrderHistoryUtil.mSearchOrderHistoryDao.delete(list);
    }
}
