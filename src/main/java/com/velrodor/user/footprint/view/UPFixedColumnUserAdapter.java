/*
 * Turns a list of T into RecyclerView rows, each with a fixed left part and a right part that
 * scrolls sideways in step with a shared title scroll view. Row views come from the Callback given
 * to setPageData, which must run before rows are created, since onCreateViewHolder and
 * onBindViewHolder call it. One extra detail row can be inserted after a chosen data row.
 * setExpandPosition stores that row's adapter position one past the data row, and binding shifts
 * later positions back by one to reach the data index.
 */
package com.velrodor.user.footprint.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.widget.UPHScrollView;
import com.velrodor.user.UserColorRes;
import com.velrodor.user.UserDrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 样式一个或者多个列固定的、左右滑动的RecyclerView的适配器
 */
public class UPFixedColumnUserAdapter<T> extends RecyclerView.Adapter<UPFixedColumnUserAdapter.UPFixedViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final int ITEM_VIEW_TYPE_NONE = 0; // 默认
    private static final int ITEM_VIEW_TYPE_EXPAND = 1; // 展开详情的View

    private final Context mContext;
    /**
     * Holds the page's items after mFromPosition null placeholders, so a data index equals its
     * page-wide position; getItem and the click callbacks index it directly.
     */
    private final ArrayList<T> mDataList;

    private int mFromPosition;
    private int mTotalNumber;

    private UPHScrollView mTitleScrollView;

    /**
     * Adapter position of the detail row, one more than the data row it follows, or -1 when
     * nothing is expanded; for example, expanding data row 3 stores 4.
     */
    private int mExpandPosition = -1;
    private T mExpandData = null;

    private Callback<T> mCallback;
    private UPFixedColumnUserView.ItemClickListener<T> mOnItemClickListener;

    public UPFixedColumnUserAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public UPFixedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The detail row holder carries no part views; onBindViewHolder returns before touching
        // them for that position.
        if (viewType == ITEM_VIEW_TYPE_EXPAND) {
            View exListView = mCallback.onCreateExpandView(mContext, parent);
            return new UPFixedViewHolder(exListView, null, null, null);
        }

        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setBackgroundColor(mContext.getResources().getColor(UserColorRes.up_common_content_bg_color));

        // 设置父控件焦点
        itemLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // 条目点击事件
        itemLayout.setOnClickListener(this);
        itemLayout.setOnLongClickListener(this);

        // The fixed part is added straight to the row and not wrapped in a scroll view, so it
        // never moves sideways.
        View fixedView = mCallback.onCreateFixedView(mContext, itemLayout);
        if (fixedView != null) {
            itemLayout.addView(fixedView);
            fixedView.setBackgroundResource(UserDrawableRes.up_common_transparent_item_selector);
        }
        View otherView = mCallback.onCreateOtherView(mContext);
        View floatView = null;
        if (otherView != null) {
            otherView.setBackgroundResource(UserDrawableRes.up_common_transparent_item_selector);
            // 非固定部分
            UPHScrollView scrollView = new UPHScrollView(mContext);
            // 设置是否可以滚动
            scrollView.setScrollable(false);
            // Rows can be created after the title has already scrolled, so on its first layout
            // this one-shot listener removes itself and moves the row to the title's current
            // horizontal offset.
            scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    scrollView.removeOnLayoutChangeListener(this);
                    if (mTitleScrollView != null) {
                        scrollView.scrollTo(mTitleScrollView.getScrollX(), 0);
                    }
                }
            });
            scrollView.addView(otherView);
            if (mTitleScrollView != null) {
                // Each row created while a title exists registers its own listener, so later title
                // scrolls are mirrored into it; rows created before setTitleScrollView get no
                // listener.
                mTitleScrollView.addScrollListener(new TitleScrollSync(scrollView));
            }
            if (mCallback.isNeedRiseFallFloatView()) {
                // 涨跌悬浮
                floatView = new View(mContext);
                RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                RelativeLayout relativeLayout = new RelativeLayout(mContext);
                relativeLayout.setLayoutParams(rLayoutParams);
                // floatView is added before scrollView, so it sits beneath the scrolling columns
                // and fills the whole RelativeLayout behind them.
                relativeLayout.addView(floatView);
                relativeLayout.addView(scrollView);
                itemLayout.addView(relativeLayout);
            } else {
                itemLayout.addView(scrollView);
            }
        }
        return new UPFixedViewHolder(itemLayout, fixedView, otherView, floatView);
    }

    @Override
    public void onBindViewHolder(@NonNull UPFixedViewHolder holder, int position) {
        if (position == mExpandPosition) { // 详情的View
            return;
        }
        // Rows after the detail row sit one adapter position later than their data; e.g. with
        // mExpandPosition 4, adapter position 5 binds data index 4.
        if (mExpandPosition > 0 && position > mExpandPosition) {
            position -= 1;
        }
        T data = getItem(position);
        // The tag stores the data index, not the adapter position, so onClick and onLongClick can
        // report it against mDataList.
        holder.itemView.setTag(position);

        // Placeholder slots before the current page bind with null data, so the callbacks receive
        // null for them.
        mCallback.onBindFixedView(holder.fixedView, data, position);
        mCallback.onBindOtherView(holder.otherView, data, position);
        if (mCallback.isNeedRiseFallFloatView()) {
            mCallback.onBindRiseFallFloatView(holder.floatView, data, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The detail view type is keyed to mExpandPosition, so only the detail row is built with
        // onCreateExpandView.
        if (position == mExpandPosition) {
            return ITEM_VIEW_TYPE_EXPAND;
        }
        return ITEM_VIEW_TYPE_NONE;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is the data list size, including the null placeholders that setPageData puts
        // before the current page, plus one slot for the detail row when a row is expanded.
        return mExpandPosition > 0 ? mDataList.size() + 1 : mDataList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mOnItemClickListener != null) {
                // Click positions report the raw tag position, which indexes mDataList directly.
                mOnItemClickListener.onItemClick(mDataList, position);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mOnItemClickListener != null) {
                // Long clicks report the raw tag position, as onClick does.
                mOnItemClickListener.onItemLongClick(v, mDataList, position);
            }
        }
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }

    /**
     * 获取数据
     */
    public List<T> getData() {
        return mDataList;
    }

    public T getExpandData() {
        return mExpandData;
    }

    /**
     * 获取展开细节控件在列表中的位置
     */
    public int getExpandPosition() {
        // Converts the stored adapter position back to the data row index; with nothing expanded
        // the stored -1 gives -2.
        return mExpandPosition - 1;
    }

    /**
     * 获取指定位的数据
     */
    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing.
        if (position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    public UPHScrollView getTitleScrollView() {
        return mTitleScrollView;
    }

    /**
     * 重新设置数据
     */
    public void setData(List<T> dataList, Callback<T> callback) {
        int dataSize = dataList == null ? 0 : dataList.size();
        // Whole-list mode: no placeholders, and the total becomes the list size.
        setPageData(dataList, 0, dataSize, callback);
    }

    /**
     * 设置列表的展开详情控件
     */
    public void setExpandPosition(int position, T expandData) {
        // Any negative position clears the detail row and its data.
        if (position > -1) {
            mExpandPosition = position + 1; // 要加上详情
            mExpandData = expandData;
        } else {
            mExpandPosition = -1;
            mExpandData = null;
        }
        // A full refresh is used because both the item count and the view type of positions
        // change.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(UPFixedColumnUserView.ItemClickListener<T> itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * 重新设置分页数据，会刷新列表
     */
    public void setPageData(List<T> dataList, int curPage, int totalNumber, Callback<T> callback) {
        // The list is cleared before the callback check, so a null callback leaves the adapter
        // empty before the exception is thrown.
        mDataList.clear();

        // 设置新的内容
        if (callback == null) {
            throw new IllegalArgumentException("callback may not be null");
        }
        mCallback = callback;
        mFromPosition = Math.max(curPage, 0);
        // A positive totalNumber is kept; otherwise the list size is used, or the given value
        // itself when dataList is null.
        mTotalNumber = totalNumber > 0 ? totalNumber : (dataList == null ? totalNumber : dataList.size());
        // Pads with nulls so page items land at their page-wide positions; e.g. curPage 20 with 10
        // items gives 30 entries, with indices 0 to 19 null.
        for (int i = 0; i < mFromPosition; ++i) {
            mDataList.add(null);
        }
        if (dataList != null) {
            mDataList.addAll(mFromPosition, dataList);
        }

        // 重新设置详情
        if (mExpandData != null) {
            // Keeps the detail row only while its data row still exists and the callback reports
            // the item there as unchanged; a shorter list or a changed item clears it.
            if (getExpandPosition() < mDataList.size()) {
                T t = mDataList.get(getExpandPosition());
                if (mCallback.isExpandDataChanged(mExpandData, t)) {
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

    /**
     * 设置标题位置的滚动控件
     */
    public void setTitleScrollView(UPHScrollView titleScrollView) {
        mTitleScrollView = titleScrollView;
    }

    /**
     * Mirrors title scroll offsets into one row's scroll view, whose own scrolling is disabled, so
     * the row moves only when the title does.
     */
    private class TitleScrollSync implements UPHScrollView.ScrollListener {
        private UPHScrollView scrollView;

        TitleScrollSync(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            scrollView.smoothScrollTo(l, t);
        }

    }

    /**
     * 回调函数
     */
    public interface Callback<T> {
        /**
         * 是否需要上色悬浮层，红绿(浮层只加在OtherView上)
         */
        boolean isNeedRiseFallFloatView();

        /**
         * 创建固定显示的View
         */
        View onCreateFixedView(Context context, ViewGroup parent);

        /**
         * 创建展开获取详情的View
         */
        View onCreateExpandView(Context context, ViewGroup parent);

        /**
         * 创建其他列的View
         */
        View onCreateOtherView(Context context);

        /**
         * 绑定固定列的数据
         */
        void onBindFixedView(View fixedView, T data, int position);

        /**
         * 绑定其他列的数据
         */
        void onBindOtherView(View otherView, T data, int position);

        /**
         * 绑定上色悬浮层数据,比如 红绿
         */
        void onBindRiseFallFloatView(View floatView, T data, int position);

        /**
         * 当展开的详情被项被改变的时候进行判断是否展开的View显示在不该显示的item上
         */
        boolean isExpandDataChanged(T expand, T data);
    }

    /**
     * ViewHolder对象
     */
    static class UPFixedViewHolder extends RecyclerView.ViewHolder {
        final View fixedView; // 固定的View
        final View otherView; // 其他内容的View
        final View floatView; // 上色悬浮层(当前是涨跌红绿)

        UPFixedViewHolder(View itemView, View fixedView, View otherView, View floatView) {
            super(itemView);
            this.fixedView = fixedView;
            this.otherView = otherView;
            this.floatView = floatView;
        }
    }
}
