/*
 * Adapts a list into RecyclerView rows, each made of a fixed left part and a horizontally
 * scrolling right part, with an optional expand row inserted below one of them. An AdapterCallback
 * creates and binds every view, so setData or setPageData must supply it before rows are built.
 * mExpandPosition stores the expanded data index plus one, which is the adapter position of the
 * inserted row; rows after it are shifted back by one when bound. Each row's scroll view follows
 * the title scroll view through a ScrollSyncListener, so the whole table scrolls sideways
 * together.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.CommonColors;
import com.velrodor.common.CommonDrawables;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器
 *
 */

public class UPFixedColumnAdapter<T> extends RecyclerView.Adapter<UPFixedColumnAdapter.UPFixedViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Regular rows use this view type. The single expand row, built by onCreateExpandView, uses
     * the other one.
     */
    private static final int ITEM_VIEW_TYPE_NONE = 0;

    private static final int ITEM_VIEW_TYPE_EXPAND = 1;

    /**
     * 数据集合
     */
    private final ArrayList<T> mDataList;

    /**
     * 上下文环境
     */
    private final Context mContext;

    /**
     * 列表的适配器回调
     */
    private AdapterCallback<T> mCallback;

    /**
     * 点击Item事件
     */
    private UPFixedColumnView.ItemClickListener<T> mOnItemClickListener;

    /**
     * 最上面一排可滑动的View
     */
    private UPHScrollView mTitleScrollView;

    /**
     * 展开的item的位置
     */
    private int mExpandPosition = -1;

    /**
     * 展开的数据
     */
    private T mExpandData = null;

    /**
     * 数据开始的index
     */
    private int mFromPosition;

    /**
     * 总共数量
     */
    private int mTotalNumber;


    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public UPFixedColumnAdapter(Context context) {
        mContext = context;
        // The list is created once and refilled in place by setPageData, so the list returned by
        // getData is always the same live object.
        mDataList = new ArrayList<>();
    }

    /**
     * 获得数据列表
     *
     * @return 数据列表
     */
    public List<T> getData() {
        return mDataList;
    }

    /**
     * 获得展开行的数据
     *
     * @return 展开数据
     */
    public T getExpandData() {
        return mExpandData;
    }

    /**
     * 获得展开的行
     *
     * @return 默认返回是-1：表示没展开
     */
    public int getExpandPosition() {
        // This converts the stored adapter position back to a data index. For example,
        // setExpandPosition(4, x) stores 5, and this returns 4.
        return mExpandPosition - 1;
    }

    /**
     * 通过位置拿到item对象
     *
     * @param position 下标
     * @return 数据
     */
    public T getItem(int position) {
        // Indices past the loaded list return null instead of throwing. With paging, indices below
        // mFromPosition also return null because those slots hold null placeholders.
        if (position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // This counts the declared total, not the loaded size, plus one for an expand row. For
        // example, setPageData(20 items, 40, 100, cb) gives 100 rows, and 101 after
        // setExpandPosition(3, x).
        return mTotalNumber + (mExpandPosition > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the stored value (data index plus one) gets the expand
        // layout.
        if (position == mExpandPosition) {
            return ITEM_VIEW_TYPE_EXPAND;
        }
        return ITEM_VIEW_TYPE_NONE;
    }

    /**
     * 获得标题滑动控件
     *
     * @return UPHScrollView
     */
    public UPHScrollView getTitleScrollView() {
        return mTitleScrollView;
    }

    @Override
    public void onClick(View v) {
        // The Integer tag is the data index written in onBindViewHolder. Views with other tags are
        // ignored.
        if (v.getTag() instanceof Integer) {
            int pos = (Integer) v.getTag();
            if (mOnItemClickListener != null) {
                // The tag holds the data index. The click index is made relative to the page
                // start and passed with the page's own rows, while long click passes the absolute
                // tag.
                mOnItemClickListener.onItemClick(mDataList.subList(mFromPosition, mDataList.size()), pos - mFromPosition);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof Integer) {
            int pos = (Integer) v.getTag();
            if (mOnItemClickListener != null) {
                // mDataList includes the null placeholders before mFromPosition, so the listener
                // can receive nulls in the list.
                mOnItemClickListener.onItemLongClick(v, mDataList, pos);
            }
        }
        // Returning true consumes the long press even with no listener, so no click follows it.
        return true;
    }

    /**
     * 设置数据
     *
     * @param list 数据列表
     */
    public void setData(List<T> list, AdapterCallback<T> adapterClickListener) {
        // A null list gives a total of 0, which stays 0 because there is no page size to fall back
        // on.
        setPageData(list, 0, list == null ? 0 : list.size(), adapterClickListener);
    }

    /**
     * 设置选内容展开
     */
    public void setExpandPosition(int position, T data) {
        // Storing index plus one places the expand row directly below the chosen row, and any
        // negative index collapses it. For example, position 2 stores 3: adapter rows 0-2 show
        // data 0-2, row 3 is the expand view, and row 4 shows data 3.
        if (position > -1) {
            mExpandPosition = position + 1;
            mExpandData = data;
        } else {
            mExpandPosition = -1;
            mExpandData = null;
        }
        // A full refresh is used because every row after the insertion point changes position.
        notifyDataSetChanged();
    }

    /**
     * 设置每行item点击的监听
     *
     * @param listener listener
     */
    public void setOnItemClickListener(UPFixedColumnView.ItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 设置部分数据（分页）， 其他数据为空
     *
     * @param data          数据
     * @param fromPosition  开始的位置
     * @param totalNumber   总共数量
     * @param callback 监听器
     */
    public void setPageData(List<T> data, int fromPosition, int totalNumber, AdapterCallback<T> callback) {
        mDataList.clear();
        if (callback == null) {
            // Every create and bind path calls mCallback, so each data set needs a callback.
            throw new IllegalArgumentException("callback may not be null");
        }
        mCallback = callback;
        // A negative start offset is clamped to 0.
        mFromPosition = Math.max(fromPosition, 0);
        mTotalNumber = totalNumber;
        // A non-positive total falls back to the page size, so setPageData(20 items, 0, 0, cb)
        // shows 20 rows.
        if (mTotalNumber <= 0 && data != null) {
            mTotalNumber = data.size();
        }
        // Padding with nulls makes data indices equal absolute row indices. For example,
        // fromPosition 40 with 20 items gives a 60-slot list, with the page at indices 40-59.
        for (int i = 0; i < mFromPosition; i++) {
            mDataList.add(null);
        }
        if (data != null) {
            mDataList.addAll(mFromPosition, data);
        }
        // An expand row survives only if its data index is still inside the loaded list and the
        // callback reports the item there as unchanged. Otherwise it collapses. The item passed as
        // newData may be a null placeholder.
        if (mExpandData != null) {
            if (getExpandPosition() < mDataList.size()) {
                T item = mDataList.get(getExpandPosition());
                if (mCallback.isExpandDataChanged(mExpandData, item)) {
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
     * 设置标题滑动控件
     *
     * @param scrollView UPHScrollView
     */
    public void setTitleScrollView(UPHScrollView scrollView) {
        mTitleScrollView = scrollView;
    }

    @Override
    public void onBindViewHolder(@NonNull UPFixedViewHolder holder, int position) {
        // The expand row is not bound; onCreateExpandView builds it completely.
        if (position == mExpandPosition) {
            return;
        }
        // Rows below the expand row map back to the data index one lower.
        if (mExpandPosition > 0 && position > mExpandPosition) {
            position--;
        }
        T item = getItem(position);
        // onClick and onLongClick read this data index back from the tag.
        holder.itemView.setTag(position);
        // item is null for placeholder and unloaded rows, so the callbacks must accept null data.
        mCallback.onBindFixedView(holder.fixedView, item, position);
        mCallback.onBindOtherView(holder.otherView, item, position);
        // holder.floatView is null when the row was created without an other view or while this
        // flag was false, so the binding callback may receive null.
        if (mCallback.isNeedRiseFallFloatView()) {
            mCallback.onBindRiseFallFloatView(holder.floatView, item, position);
        }
    }

    @NonNull
    @Override
    public UPFixedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The expand holder carries no sub-views, which is why onBindViewHolder returns early for
        // it.
        if (viewType == ITEM_VIEW_TYPE_EXPAND) {
            View expandView = mCallback.onCreateExpandView(mContext, parent);
            return new UPFixedViewHolder(expandView, null, null, null);
        }

        LinearLayout itemView = new LinearLayout(mContext);
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        itemView.setBackgroundColor(mContext.getResources().getColor(CommonColors.up_common_content_bg_color));
        // Blocking descendant focus stops child views from taking focus, so the row itself handles
        // clicks and long clicks.
        itemView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        View fixedView = mCallback.onCreateFixedView(mContext, itemView);
        // If the fixed view is null, the row has only the scrolling part.
        if (fixedView != null) {
            itemView.addView(fixedView);
            // 设置item的背景选择器
            fixedView.setBackgroundResource(CommonDrawables.up_common_transparent_item_selector);
        }

        View otherView = mCallback.onCreateOtherView(mContext);
        if (otherView != null) {
            // 设置item的背景选择器
            otherView.setBackgroundResource(CommonDrawables.up_common_transparent_item_selector);
            final UPHScrollView scrollView = new UPHScrollView(mContext);
            // Rows cannot be dragged sideways by touch. Only the title scroll view moves them.
            scrollView.setScrollable(false);
            // This is a one-shot listener. On the row's first layout it jumps to the title's
            // current offset, so rows created after a scroll line up, and then it removes itself.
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
                // Each new row registers its own listener, so scrolling the title moves every row
                // created after setTitleScrollView.
                mTitleScrollView.addScrollListener(new ScrollSyncListener(scrollView));
            }

            View floatView = null;
            // The float view and the scroll view share a RelativeLayout. The float view is added
            // first, so it is drawn beneath the scrolling content.
            if (mCallback.isNeedRiseFallFloatView()) {
                floatView = new View(mContext);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                RelativeLayout layout = new RelativeLayout(mContext);
                layout.setLayoutParams(params);
                layout.addView(floatView);
                layout.addView(scrollView);
                itemView.addView(layout);
            } else {
                itemView.addView(scrollView);
            }
            return new UPFixedViewHolder(itemView, fixedView, otherView, floatView);
        }
        // This is reached only when there is no other view, and then the holder gets no float view
        // even if the callback asks for one.
        return new UPFixedViewHolder(itemView, fixedView, otherView, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * item的回调接口
     *
     * @param <T> 泛型字段
     */
    public interface AdapterCallback<T> {

        /**
         * 创建固定部分的视图
         *
         * @param context Context
         * @param parent  父布局
         * @return View
         */
        View onCreateFixedView(Context context, ViewGroup parent);

        /**
         * 创建非固定部分的视图
         *
         * @param context Context
         * @return View
         */
        View onCreateOtherView(Context context);

        /**
         * 创建展开的视图
         *
         * @param context Context
         * @param parent  父布局
         * @return View
         */
        View onCreateExpandView(Context context, ViewGroup parent);

        /**
         * 绑定固定部分的视图
         *
         * @param fixedView View
         * @param data      T
         * @param position  position
         */
        void onBindFixedView(View fixedView, T data, int position);

        /**
         * 绑定非固定部分的视图
         *
         * @param otherView View
         * @param data      T
         * @param position  position
         */
        void onBindOtherView(View otherView, T data, int position);

        /**
         * 展开数据是否有变化
         *
         * @param expandData 展开的数据
         * @param newData    新数据
         * @return 是 true
         */
        boolean isExpandDataChanged(T expandData, T newData);

        /**
         * 是否需要显示涨、平、跌的浮层
         *
         * @return true 显示
         */
        boolean isNeedRiseFallFloatView();

        /**
         * 绑定状态浮层
         *
         * @param layout   布局
         * @param data     数据
         * @param position 位置
         */
        void onBindRiseFallFloatView(View layout, T data, int position);
    }

    /**
     * UPHScrollView的滑动监听
     */
    private class ScrollSyncListener implements UPHScrollView.ScrollListener {

        private UPHScrollView scrollView;

        ScrollSyncListener(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // setScrollable(false) blocks only touch handling, so this programmatic smooth scroll
            // still moves the row to the title's offset.
            scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * UPFixedViewHolder
     */
    static class UPFixedViewHolder extends RecyclerView.ViewHolder {

        final View fixedView;

        final View otherView;

        final View floatView;

        /**
         * Any of the three views may be null: expand holders have none, and rows have a float view
         * only if it was requested.
         */
        UPFixedViewHolder(View root, View fixedView, View otherView, View floatView) {
            super(root);
            this.fixedView = fixedView;
            this.otherView = otherView;
            this.floatView = floatView;
        }
    }
}
