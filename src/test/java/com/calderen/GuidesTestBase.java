package com.calderen;



/** Tests of guides, reservations, messages, cards and settings: logs in as LoginActivity does. */
public abstract class GuidesTestBase extends JobTestBase {

    /**
     * Static state outlives a test: ToastUtil's one Toast (made under an earlier test's application,
     * this test's ShadowToast would not see it) and ButterKnife's click debounce (re-enabled by a
     * message on the main looper, which is dropped when a test ends right after a click).
     */
    @org.junit.Before
    public void resetStaticUiState() throws Exception {
        java.lang.reflect.Field toast = com.calderen.utils.ToastUtil.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Lays the list out as a screen would and returns row position's view. */
    protected static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
