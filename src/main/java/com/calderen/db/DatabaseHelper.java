/*
 * Opens the app's local SQLite database through ORMLite, creates five tables on first use and
 * rebuilds them on any version change. Each table has a getter that creates its
 * RuntimeExceptionDao on the first call and returns the same instance afterward. The DAO fields
 * are that cache and stay null until requested, so callers should go through the getters rather
 * than the fields.
 */
package com.calderen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calderen.db.beans.CartBean;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.db.beans.ChatListDB;
import com.calderen.db.beans.SearchHistoryBean;
import com.calderen.db.beans.SearchOrderHistoryBean;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "calderen2c.db";
    /**
     * Package-private per-table DAO cache, filled lazily by the getters below.
     */
    RuntimeExceptionDao<SearchHistoryBean, Integer> mSearchHistoryDB;
    RuntimeExceptionDao<SearchOrderHistoryBean, Integer> mSearchOrderHistoryBeanDB;
    RuntimeExceptionDao<CartBean, Integer> mCartBeanDB;
    RuntimeExceptionDao<ChatListDB, Integer> mChatListDB;
    RuntimeExceptionDao<ChatHistoryDB, Integer> mChatHistoryDB;

    public DatabaseHelper(Context context) {
        // Schema version 7. Raising it makes Android call onUpgrade on existing installs, which
        // drops every table and all stored search, cart and chat data.
        super(context, DB_NAME, null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SearchHistoryBean.class);
            TableUtils.createTable(connectionSource, SearchOrderHistoryBean.class);
            TableUtils.createTable(connectionSource, CartBean.class);
            TableUtils.createTable(connectionSource, ChatListDB.class);
            TableUtils.createTable(connectionSource, ChatHistoryDB.class);
        } catch (SQLException e) {
            // The override cannot throw SQLException, so a failed create is rethrown unchecked and
            // aborts opening the database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Drops with ignoreErrors true, so a table missing from the old schema does not stop
            // the rebuild. oldVersion and newVersion are not consulted, so every upgrade path ends
            // with empty tables.
            TableUtils.dropTable(connectionSource, SearchHistoryBean.class, true);
            TableUtils.dropTable(connectionSource, SearchOrderHistoryBean.class, true);
            TableUtils.dropTable(connectionSource, CartBean.class, true);
            TableUtils.dropTable(connectionSource, ChatListDB.class, true);
            TableUtils.dropTable(connectionSource, ChatHistoryDB.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * getRuntimeExceptionDao gives a DAO whose calls rethrow SQLException as RuntimeException, so
     * callers need no checked handling; the same holds for each getter below.
     */
    public RuntimeExceptionDao<SearchHistoryBean, Integer> getSearchHistoryDao() {
        if (mSearchHistoryDB == null) {
            mSearchHistoryDB = getRuntimeExceptionDao(SearchHistoryBean.class);
        }
        return mSearchHistoryDB;
    }

    public RuntimeExceptionDao<SearchOrderHistoryBean, Integer> getSearchOrderHistoryDao() {
        if (mSearchOrderHistoryBeanDB == null) {
            mSearchOrderHistoryBeanDB = getRuntimeExceptionDao(SearchOrderHistoryBean.class);
        }
        return mSearchOrderHistoryBeanDB;
    }

    public RuntimeExceptionDao<CartBean, Integer> getCartBeanDao() {
        if (mCartBeanDB == null) {
            mCartBeanDB = getRuntimeExceptionDao(CartBean.class);
        }
        return mCartBeanDB;
    }

    public RuntimeExceptionDao<ChatListDB, Integer> getChatListDao() {
        if (mChatListDB == null) {
            mChatListDB = getRuntimeExceptionDao(ChatListDB.class);
        }
        return mChatListDB;
    }

    public RuntimeExceptionDao<ChatHistoryDB, Integer> getChatHistoryDao() {
        if (mChatHistoryDB == null) {
            mChatHistoryDB = getRuntimeExceptionDao(ChatHistoryDB.class);
        }
        return mChatHistoryDB;
    }
}
