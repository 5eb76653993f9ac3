/*
 * Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (an outside RecyclerView adapter
 * library built on android.support that no registry serves). Written from its callers in this
 * tree: a RecyclerView.Adapter over a List<T> that inflates one row layout, lets the subclass bind
 * each row in convert(), reports row and child clicks with the data position, and shows optional
 * header, footer and empty views.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** View types of the extra rows; data rows use 0 (or the item types of BaseMultiItemQuickAdapter). */
    static final int HEADER_VIEW = -1001;
    static final int FOOTER_VIEW = -1002;
    static final int EMPTY_VIEW = -1003;

    /** Set when the first row is created, from the RecyclerView's context. */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /** The list given to the adapter, held as given (not copied). */
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;
    private OnRecyclerViewItemChildClickListener mOnRecyclerViewItemChildClickListener;

    /** Row clicks; position is the index in the data list (headers not counted). */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Clicks on child views registered with BaseViewHolder.setOnClickListener(id, new OnItemChildClickListener()). */
    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Click listener for a child view of a row. Give it to BaseViewHolder.setOnClickListener; a
     * click then goes to the adapter's OnRecyclerViewItemChildClickListener with the row's data
     * position.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder mHolder;

        @Override
        public void onClick(View v) {
            if (mOnRecyclerViewItemChildClickListener != null && mHolder != null) {
                mOnRecyclerViewItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v,
                        mHolder.getLayoutPosition() - getHeaderCount());
            }
        }
    }

    /**
     * @param layoutResId layout inflated for every data row
     * @param data        the rows; null starts with an empty list
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    /** Binds one data row. */
    protected abstract void convert(BaseViewHolder helper, T item);

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnRecyclerViewItemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        mOnRecyclerViewItemChildClickListener = listener;
    }

    /** The data row at this data position. */
    public T getItem(int position) {
        return mData.get(position);
    }

    /** Replaces the rows with this list (held as given) and refreshes. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Appends these rows to the data list and refreshes. */
    public void addData(List<T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /** Removes the row at this data position from the list and from the screen. */
    public void remove(int position) {
        mData.remove(position);
        if (isEmptyViewShown()) {
            // The empty view takes the place of the last row.
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderCount());
        }
    }

    /** Adds a view above the rows; several headers stack in one full-width row. */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Adds a view below the rows; several footers stack in one full-width row. */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /**
     * A view shown in place of the rows while the data list is empty. It may be called from any
     * thread; the view is set and the list refreshed on the main thread.
     */
    public void setEmptyView(final View emptyView) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mEmptyView = emptyView;
            notifyDataSetChanged();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mEmptyView = emptyView;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int rows = isEmptyViewShown() ? 1 : mData.size();
        return getHeaderCount() + rows + (mFooterLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (isEmptyViewShown()) {
            return index == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (index < mData.size()) {
            return getDataViewType(index);
        }
        return FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                return new BaseViewHolder(detach(mHeaderLayout));
            case FOOTER_VIEW:
                return new BaseViewHolder(detach(mFooterLayout));
            case EMPTY_VIEW:
                return new BaseViewHolder(detach(mEmptyView));
            default:
                final BaseViewHolder holder = createDataHolder(parent, viewType);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnRecyclerViewItemClickListener != null) {
                            mOnRecyclerViewItemClickListener.onItemClick(v,
                                    holder.getLayoutPosition() - getHeaderCount());
                        }
                    }
                });
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position - getHeaderCount()));
    }

    /** In a grid the header, footer and empty rows take the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
                        return grid.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /** View type of the data row at this data index. */
    int getDataViewType(int index) {
        return 0;
    }

    /** Inflates a data row of this view type. */
    BaseViewHolder createDataHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    int getHeaderCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    private boolean isEmptyViewShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** A header, footer or empty view can sit in one row only; it is taken out of an old row first. */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }
}
