/*
 * Grid insets for a list whose first item is a full-width header. The header gets no inset, and
 * the remaining items are spaced as if the list started after it.
 */
package com.calderen.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 同 ItemDecorationAlbumColumns，但第0项是占满一行的头部，不留间距；其后的项从第一列排起
 */
public class ItemDecorationAlbumColumnsWithHeader extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final int mNumColumns;

    public ItemDecorationAlbumColumnsWithHeader(int spacing, int numColumns) {
        mSpacing = spacing;
        mNumColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Shifting by one puts item 1 in column 0 of the first row, so it gets no top inset. With
        // 3 columns, items 4 and later get spacing above.
        ItemDecorationAlbumColumns.setOffsets(outRect, position - 1, mSpacing, mNumColumns);
    }
}
