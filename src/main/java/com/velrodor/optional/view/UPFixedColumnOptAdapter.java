/*
 * Hosts a two-part list row in a RecyclerView: a fixed column on the left and a horizontally
 * scrollable remainder whose scroll offset follows a shared title scroll view. Row views are
 * created and bound through an ItemCallback, which must be supplied with the data before any
 * binding happens. Data can arrive as a page at an absolute offset, with earlier slots padded by
 * nulls. One row can be marked as expanded; adapter positions after it are shifted by one when
 * mapping back to data indices. Clicks and long clicks on a row report the data list and the bound
 * data index.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.widget.UPHScrollView;
import com.velrodor.optional.OptionalColors;
import com.velrodor.optional.OptionalDrawables;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定列的数据适配器
 *
 */
public class UPFixedColumnOptAdapter<T> extends RecyclerView.Adapter<UPFixedColumnOptAdapter.UPFixedViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final int ITEM_VIEW_TYPE_NONE = 0;
    private static final int ITEM_VIEW_TYPE_EXPAND = 1;

    private final Context mContext;

    private UPHScrollView mTitleScrollView;
    private ItemCallback<T> mCallback;

    /**
     * Stored as the data index plus one, so -1 means nothing is expanded and any expanded value is
     * at least 1.
     */
    private int mExpandPosition = -1;
    private T mExpandData = null;

    /**
     * Declared total row count, which can be larger than the loaded list; getItemCount reports one
     * more than this.
     */
    private int mTotalNumber;
    private int mFromPosition;
    private final ArrayList<T> mDataList;
    private UPFixedColumnOptView.ItemClickListener<T> mOnItemClickListener;

    public UPFixedColumnOptAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public List<T> getData() {
        return mDataList;
    }

    public T getExpandData() {
        return mExpandData;
    }

    public int getExpandPosition() {
        // Converts back to a data index, e.g. an internal value of 3 returns 2, and -1 returns -2.
        return mExpandPosition - 1;
    }

    public T getItem(int position) {
        // Indices at or past the list size, including rows not loaded yet, give null, which the
        // bind callbacks must accept.
        if (position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The one slot beyond mTotalNumber is the trailing slot that getItemViewType reports as
        // the expand type.
        return mTotalNumber + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mTotalNumber) {
            return ITEM_VIEW_TYPE_EXPAND;
        }
        return ITEM_VIEW_TYPE_NONE;
    }

    public UPHScrollView getTitleScrollView() {
        return mTitleScrollView;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            int position = (Integer) v.getTag();
            if (mOnItemClickListener != null) {
                // The tag holds the bound data index, passed on as is, like the long-click path.
                mOnItemClickListener.onItemClick(mDataList, position);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof Integer) {
            int position = (Integer) v.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v, mDataList, position);
            }
        }
        // Always consumes the long press, so a click does not follow it.
        return true;
    }

    public void setData(List<T> data, ItemCallback<T> callback) {
        // A null list counts as an empty page of size 0 starting at index 0.
        setPageData(data, 0, data == null ? 0 : data.size(), callback);
    }

    public void setExpandPosition(int position, T data) {
        if (position > -1) {
            // Shifts by one so the expanded slot sits directly under its data row, e.g. data index
            // 2 becomes adapter position 3.
            mExpandPosition = position + 1;
            mExpandData = data;
        } else {
            mExpandPosition = -1;
            mExpandData = null;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(UPFixedColumnOptView.ItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setPageData(List<T> list, int fromPosition, int totalNumber, ItemCallback<T> callback) {
        // Cleared before the callback check, so a null callback leaves the adapter empty and then
        // throws.
        mDataList.clear();

        if (callback != null) {
            mCallback = callback;
        } else {
            throw new IllegalArgumentException("callback may not be null");
        }

        mFromPosition = Math.max(fromPosition, 0);
        mTotalNumber = totalNumber;
        // A non-positive total falls back to the list size; with a null list it keeps the value
        // passed in.
        if (mTotalNumber <= 0 && list != null) {
            mTotalNumber = list.size();
        }
        // Pads with nulls so each page item lands at its absolute index, e.g. fromPosition 20 and
        // a list of 10 fill indices 20 to 29 after 20 nulls.
        for (int i = 0; i < mFromPosition; i++) {
            mDataList.add(null);
        }
        if (list != null) {
            mDataList.addAll(mFromPosition, list);
        }

        // Keeps the expanded row only if its index still exists and the callback reports that the
        // stored expand data (first argument) still matches the item now at that index (second
        // argument).
        if (mExpandData != null) {
            if (getExpandPosition() < mDataList.size()) {
                T oldData = mDataList.get(getExpandPosition());
                if (mCallback.isExpandDataChanged(mExpandData, oldData)) {
                    mExpandPosition = -1;
                    mExpandData = null;
                }
            } else {
                mExpandPosition = -1;
                mExpandData = null;

            }
        }

        notifyDataSetChanged();
    }

    public void setTitleScrollView(UPHScrollView view) {
        mTitleScrollView = view;
    }

    @Override
    public void onBindViewHolder(@NonNull UPFixedViewHolder holder, int position) {
        // The expanded slot itself gets no data binding.
        if (position == mExpandPosition) {
            return;
        }
        int newPos = position;
        // Rows below the expanded slot map back one index, e.g. with mExpandPosition 3, adapter
        // position 5 binds data index 4.
        if (mExpandPosition > 0 && newPos > mExpandPosition) {
            newPos--;
        }
        T itemData = getItem(newPos);

        // The tag carries the data index that onClick and onLongClick read back.
        holder.itemView.setTag(newPos);

        mCallback.onBindFixedView(holder.fixedView, itemData, newPos);
        mCallback.onBindOtherView(holder.otherView, itemData, newPos);
        // The float view is only created when this same callback flag is true, so the flag must
        // not change between creating and binding rows.
        if (mCallback.isNeedRiseFallFloatView()) {
            mCallback.onBindRiseFallFloatView(holder.floatView, itemData, newPos);
        }

    }

    @NonNull
    @Override
    public UPFixedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_EXPAND) {
            View itemView = mCallback.onCreateExpandView(mContext, parent);
            // The expand row has no sub-views, so its holder fields are all null.
            return new UPFixedViewHolder(itemView, null, null, null);
        } else {
            LinearLayout itemView = new LinearLayout(mContext);
            itemView.setOrientation(LinearLayout.HORIZONTAL);
            itemView.setBackgroundColor(mContext.getResources().getColor(OptionalColors.up_common_content_bg_color));
            // Blocks focus on children so the whole row, which has the adapter as its click
            // listener, receives the press.
            itemView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // Either callback view may be null, and the row is then built without that part.
            View fixedView = mCallback.onCreateFixedView(mContext, itemView);
            if (fixedView != null) {
                itemView.addView(fixedView);
                fixedView.setBackgroundResource(OptionalDrawables.up_common_transparent_item_selector);
            }
            View floatView = null;
            View otherView = mCallback.onCreateOtherView(mContext);
            if (otherView != null) {
                otherView.setBackgroundResource(OptionalDrawables.up_common_transparent_item_selector);
                // The row's scroll view is not user-scrollable; it only moves to mirror the title
                // scroll view.
                final UPHScrollView scrollView = new UPHScrollView(mContext);
                scrollView.setScrollable(false);
                scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Runs once on the first layout, so a freshly created row starts at the
                        // title's current horizontal offset instead of 0.
                        scrollView.removeOnLayoutChangeListener(this);
                        if (mTitleScrollView != null) {
                            scrollView.scrollTo(mTitleScrollView.getScrollX(), 0);
                        }
                    }
                });
                scrollView.addView(otherView);
                if (mTitleScrollView != null) {
                    // One listener is added to the title scroll view for each row created, and
                    // none is removed here.
                    ScrollSyncListener listener = new ScrollSyncListener(scrollView);
                    mTitleScrollView.addScrollListener(listener);
                }
                if (mCallback.isNeedRiseFallFloatView()) {
                    floatView = new View(mContext);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    RelativeLayout relativeLayout = new RelativeLayout(mContext);
                    relativeLayout.setLayoutParams(params);
                    // The float view is added before the scroll view, so it is drawn underneath
                    // the row content and fills the whole area.
                    relativeLayout.addView(floatView);
                    relativeLayout.addView(scrollView);
                    itemView.addView(relativeLayout);
                } else {
                    itemView.addView(scrollView);
                }
            }
            return new UPFixedViewHolder(itemView, fixedView, otherView, floatView);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ScrollSyncListener implements UPHScrollView.ScrollListener {
        private UPHScrollView scrollView;

        ScrollSyncListener(UPHScrollView view) {
            scrollView = view;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Passes both offsets straight through, so the row animates to the title's new
            // position.
            scrollView.smoothScrollTo(l, t);
        }
    }

    static class UPFixedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null for the expand row, and also null when the callback returned no view for that part.
         */
        final View fixedView;
        final View otherView;
        final View floatView;
        UPFixedViewHolder(View itemView, View fixedView, View otherView, View floatView) {
            super(itemView);
            this.fixedView = fixedView;
            this.otherView = otherView;
            this.floatView = floatView;
        }
    }

    /**
     * 数据列表操作的回调
     *
     */
    public interface ItemCallback<T> {
        /**
         * 创建固定列的View
         *
         * @param context 上下文
         * @return 固定列的View
         */
        View onCreateFixedView(Context context, ViewGroup parent);

        /**
         * 创建固定列以外的View
         *
         * @param context 上下文
         * @return 固定列以外的View
         */
        View onCreateOtherView(Context context);

        /**
         * 创建展开后的View
         *
         * @param context 上下文
         * @return 展开后的View
         */
        View onCreateExpandView(Context context, ViewGroup parent);

        /**
         * 绑定固定列
         *
         * @param fixedView 固定列的View
         * @param data      固定列的数据
         * @param position  固定列的位置
         */
        void onBindFixedView(View fixedView, T data, int position);

        /**
         * 绑定固定列以外
         *
         * @param otherView 固定列以外的View
         * @param data      固定列以外的数据
         * @param position  固定列以外的位置
         */
        void onBindOtherView(View otherView, T data, int position);

        /**
         * 是否需要显示上涨下跌的图标
         *
         * @return true：需要显示上涨下跌的浮层 false：不需显示
         */
        boolean isNeedRiseFallFloatView();

        /**
         * 展示上涨下跌的图标
         *
         * @param floatView 上涨下跌的View
         * @param data      上涨下跌的数据
         * @param position  上涨下跌的位置
         */
        void onBindRiseFallFloatView(View floatView, T data, int position);

        /**
         * 判断Expand的数据是否进行了刷新
         *
         * @param oldData 之前的数据
         * @param newData 现在的数据
         * @return true：数据已更新，false：数据未进行更新
         */
        boolean isExpandDataChanged(T oldData, T newData);
    }
}
