/*
 * Tests goods search under Robolectric. The search helper opens the search screen, types a keyword
 * into the history fragment's field and presses its button, which switches the screen to the
 * results fragment. The keywords helper reads the stored history through SearchHistoryUtil, so the
 * tests can check what was kept after each search, delete or clear. The tests cover results for a
 * known keyword, suggestions when nothing matches, and history rows that search again, delete one
 * keyword or clear all.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.calderen.db.beans.SearchHistoryBean;
import com.calderen.db.utils.SearchHistoryUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search goods by keyword; the keyword is kept in the history; no result shows suggestions. */
public class SearchActivityTest extends JobTestBase {

    /** Runs what the last clicks posted (ButterKnife re-enables its clicks by a posted runnable). */

    private static SearchActivity search(String keyword) {
        SearchActivity search = open("xfq2c://goods/search");
        // The search field and its button live in the history fragment's view, not the activity's
        // layout.
        View history = search.mSearchHistoryFragment.getView();
        ((EditText) history.findViewById(R.id.tv_search_title_fake)).setText(keyword);
        history.findViewById(R.id.btn_tv_right).performClick();
        return search;
    }

    private static List<String> keywords() {
        List<String> r = new ArrayList<>();
        // Returns keywords in the order the store gives them, and an empty list when nothing is
        // kept.
        for (SearchHistoryBean bean : SearchHistoryUtil.getInstance().getSearchHistory()) {
            r.add(bean.getKeyWord());
        }
        return r;
    }

    @Test
    public void keywordListsServerGoodsAndIsKept() {
        final SearchActivity search = search("星耀");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(search).contains("星耀 P10 手机 黑色 128G");
            }
        });
        List<String> texts = visibleTexts(search);
        // The message prints every visible text if the check fails; the price must show, and a
        // product that does not match must not.
        assertTrue(texts.toString(), texts.contains("¥ 2999.00") && !texts.contains("米禾 Note 8 蓝色"));
        // The server answers this keyword with exactly three goods.
        assertEquals(3, ((RecyclerView) search.mSearchActivityFragment.getView().findViewById(R.id.recyclerview_content))
                .getAdapter().getItemCount());
        assertTrue(search.mSearchActivityFragment.isVisible());
        assertTrue(keywords().contains("星耀"));
    }

    @Test
    public void noResultShowsSuggestions() {
        final SearchActivity search = search("没有这种商品");
        final View results = search.mSearchActivityFragment.getView();
        // The suggestion list is hidden until a search comes back empty.
        final RecyclerView suggest = results.findViewById(R.id.recyclerview_suggest_prod);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return suggest.getVisibility() == View.VISIBLE;
            }
        });
        // When nothing matches, the normal result list is hidden.
        assertEquals(View.GONE, results.findViewById(R.id.linearlayout_content).getVisibility());
        // header + the server's advice
        assertTrue(suggest.getAdapter().getItemCount() > 1);
    }

    /**
     * Scans the history rows for the one whose label equals the keyword; rows without that label
     * are skipped, and null means none matched, which the delete check relies on.
     */
    private static View row(LinearLayout rows, String keyword) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tv_history_rec_item);
            if (text != null && keyword.equals(text.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void historyRowSearchesAgainAndCanBeDeletedOrCleared() {
        // Each call opens its own search screen, so the two searches leave two keywords in the
        // stored history.
        search("米禾");
        search("声悦");
        SearchActivity search = open("xfq2c://goods/search");
        // Gives the fresh screen time to read the history into its rows.
        settle(100);
        LinearLayout rows = search.mSearchHistoryFragment.getView().findViewById(R.id.linearlayout_content);
        // The clear label shows only when some history exists.
        assertTrue(visibleTexts(search).contains("清空搜索历史"));

        // a row searches its keyword again
        row(rows, "米禾").performClick();
        // A final copy is needed for the anonymous class, because search is assigned again below.
        final SearchActivity shown = search;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(shown).contains("米禾 Note 8 蓝色");
            }
        });

        // one row deleted, then all cleared
        search = open("xfq2c://goods/search");
        settle(100);
        rows = search.mSearchHistoryFragment.getView().findViewById(R.id.linearlayout_content);
        // Each row's delete icon removes that keyword from both the list and the store, leaving
        // the other keyword in place.
        row(rows, "声悦").findViewById(R.id.iv_delete_search_rec).performClick();
        assertNull(row(rows, "声悦"));
        assertFalse(keywords().contains("声悦"));
        assertTrue(keywords().contains("米禾"));
        // The last child is the clear row; clicking it empties both the row list and the stored
        // history.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertEquals(0, rows.getChildCount());
        assertTrue(keywords().isEmpty());
    }
}
