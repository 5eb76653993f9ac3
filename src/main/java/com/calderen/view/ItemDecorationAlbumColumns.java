/*
 * Computes per-item insets for a grid so that each gap between neighbouring cells is spacing
 * pixels wide and each column loses nearly the same width. getItemOffsets only looks up the
 * adapter position. setOffsets does the arithmetic and is shared with the header variant.
 */
package com.calderen.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：相邻两列、相邻两行之间各留 spacing 像素，四周不留；每列分到的宽度相同
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final int mNumColumns;

    public ItemDecorationAlbumColumns(int spacing, int numColumns) {
        mSpacing = spacing;
        mNumColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        setOffsets(outRect, parent.getChildAdapterPosition(view), mSpacing, mNumColumns);
    }

    /**
     * 第 position 项（从0数）的四边间距。第 c 列左边 c*spacing/n、右边 spacing-(c+1)*spacing/n，
     * 两列相接处合起来正好 spacing；第一行以外上边留 spacing
     */
    static void setOffsets(Rect outRect, int position, int spacing, int numColumns) {
        // A view with no adapter position, which getChildAdapterPosition reports as negative, gets
        // no inset.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % numColumns;
        // With spacing 10 and 3 columns, left/right are 0/7, 3/4 and 6/0. Each gap is 7+3 or 4+6 =
        // 10, and cells lose 7, 7 and 6, as even as integer division allows.
        outRect.left = column * spacing / numColumns;
        outRect.right = spacing - (column + 1) * spacing / numColumns;
        outRect.top = position >= numColumns ? spacing : 0;
        outRect.bottom = 0;
    }
}
