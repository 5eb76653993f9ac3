package com.calderen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods types come from the server; a brand opens the search for that brand. */
public class ProdOverAllActivityFragmentTest extends JobTestBase {

    /** Runs what the last clicks posted (ButterKnife re-enables its clicks by a posted runnable). */

    @Test
    public void showsServerTypesAndTapOpensBrandSearch() {
        Activity browse = open("xfq2c://goods/classify");
        final RadioGroup types = browse.findViewById(R.id.rg_phone_band);
        final RecyclerView grid = browse.findViewById(R.id.recyclerview_content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals("手机", ((RadioButton) types.getChildAt(0)).getText().toString());
        assertEquals("配件", ((RadioButton) types.getChildAt(2)).getText().toString());
        List<String> texts = visibleTexts(browse);
        assertTrue(texts.toString(), texts.contains("星耀") && texts.contains("米禾"));

        // the second type shows its own brands
        types.getChildAt(2).performClick();
        settle(100);
        texts = visibleTexts(browse);
        assertTrue(texts.toString(), texts.contains("迅能") && !texts.contains("星耀"));

        grid.getLayoutManager().findViewByPosition(1).performClick();
        Intent next = waitForNextStarted();
        assertEquals("xfq2c://goods/search?id=22", next.getDataString());
        // the brand search lists that brand's goods on sale
        final Activity search = launch(next);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(search).contains("迅能 充电宝 10000mAh");
            }
        });
        assertTrue(!visibleTexts(search).contains("迅能 充电宝 20000mAh"));
    }
}
