/*
 * Small replacement for the pull-to-refresh frame (with load-more) of the library variant the app
 * was written against; that variant is not served. Written from its callers in this tree (the
 * layouts and the screens that give it a PtrDefaultHandler2): pull-down refresh, the classic header
 * and refreshComplete are the served ultra-ptr 1.0.11 PtrFrameLayout's own. This adds the pull-up:
 * when the content can't scroll further down and the finger moves up past the touch slop, the
 * handler's onLoadMoreBegin is called, once, until refreshComplete() ends it.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private final PtrClassicDefaultHeader mHeader;
    private PtrHandler mHandler;
    private final int mTouchSlop;
    private float mDownY;
    /** A load-more was started in this gesture. */
    private boolean mPulledUp;
    /** A load-more runs: from onLoadMoreBegin until refreshComplete(). */
    private boolean mLoadingMore;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new PtrClassicDefaultHeader(context);
        setHeaderView(mHeader);
        addPtrUIHandler(mHeader);
        // refreshComplete() is final in PtrFrameLayout and first resets the complete hook: that reset
        // ends the load-more. The hook holds nothing back: asked to take over, it resumes at once.
        setRefreshCompleteHook(new PtrUIHandlerHook() {
            @Override
            public void reset() {
                mLoadingMore = false;
                super.reset();
            }

            @Override
            public void run() {
                resume();
            }
        });
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        mHeader.setLastUpdateTimeRelateObject(object);
    }

    @Override
    public void setPtrHandler(PtrHandler handler) {
        mHandler = handler;
        super.setPtrHandler(handler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean handled = super.dispatchTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mPulledUp = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulledUp && !mLoadingMore
                && mHandler instanceof PtrDefaultHandler2 && mDownY - e.getY() > mTouchSlop
                && ((PtrDefaultHandler2) mHandler).checkCanDoLoadMore(this, getContentView(), null)) {
            mPulledUp = true;
            mLoadingMore = true;
            ((PtrDefaultHandler2) mHandler).onLoadMoreBegin(this);
        }
        return handled;
    }
}
