/*
 * Small replacement for the load-more handler of the pull-to-refresh library variant the app was
 * written against. The served ultra-ptr 1.0.11 has pull-to-refresh (PtrDefaultHandler) but no
 * load-more: this adds the onLoadMoreBegin callback the screens implement, which this package's
 * PtrClassicFrameLayout calls when the user pulls up at the end of the content.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    /** Called when the user asks for the next page. */
    public abstract void onLoadMoreBegin(PtrFrameLayout frame);

    /** Whether the content can load more: it is scrolled to its end. */
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return content != null && !content.canScrollVertically(1);
    }
}
