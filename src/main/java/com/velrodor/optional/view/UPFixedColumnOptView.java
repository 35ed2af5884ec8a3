/*
 * Builds a list view with a title row whose first columns stay fixed while the rest scroll
 * sideways, and keeps every list row's scrollable part in step with that title. After inflation it
 * creates the adapter and a right-edge mask image; the mask shows only while unscrolled title
 * columns remain to the right. Touch dispatch decides once per gesture whether a drag is vertical,
 * passed to the list, or horizontal, fed to the title scroll view. Callers must bind listeners
 * before setData, because the adapter throws when given a null callback, and must call setData and
 * addColumns only after inflation, when the adapter exists.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPHScrollView;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;

import java.util.List;

/**
 * 固定某一列的列表展示View
 *
 */
public class UPFixedColumnOptView<T> extends FrameLayout {
    private LinearLayout titleLayout;
    private ImageView maskView;
    private UPRefreshLayout refreshLayout;
    private RecyclerView listView;
    private UPFixedColumnOptAdapter<T> adapter;
    private UPFixedColumnOptAdapter.ItemCallback<T> adapterCallback;
    private ItemClickListener<T> itemClickListener;

    private int touchSlop;
    private float downX, downY;
    /**
     * Gesture state: 0 undecided, 1 vertical drag left to the list, 2 horizontal drag driving the
     * title scroll view; it is reset on up or cancel.
     */
    private int interceptMode = 0;

    private boolean maskEnabled = true;
    private int fixedColumnMargin;
    private UPHScrollView.ScrollListener titleScrollListener = new UPHScrollView.ScrollListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            HorizontalScrollView scrollView = adapter.getTitleScrollView();
            View child = scrollView.getChildAt(0);
            // The last column counts as visible within fixedColumnMargin of the end, e.g. child
            // width 1000, viewport 400 and margin 20 hide the mask from scrollX 580.
            boolean lastItemVisible = scrollView.getScrollX() + scrollView.getWidth() >= child.getWidth() - fixedColumnMargin;
            maskView.setVisibility(maskEnabled && !lastItemVisible ? VISIBLE : GONE);
        }
    };

    public UPFixedColumnOptView(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a scrollable title there is nothing to sync, so events follow normal dispatch.
        if (adapter.getTitleScrollView() == null || adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The title scroll view receives the down event too, so it has a starting point if
                // the drag turns horizontal.
                adapter.getTitleScrollView().onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);

                if (interceptMode == 1) {
                    return super.dispatchTouchEvent(ev);
                } else if (interceptMode == 2) {
                    adapter.getTitleScrollView().onTouchEvent(ev);
                    return true;
                } else {
                    // The larger axis wins once it passes the touch slop, e.g. slop 8, dx 12 and
                    // dy 3 choose horizontal; until then moves pass through normally.
                    if (dy > dx && dy > touchSlop) {
                        interceptMode = 1;
                    } else if (dx > dy && dx > touchSlop) {
                        interceptMode = 2;
                        adapter.getTitleScrollView().onTouchEvent(ev);
                        // Stops ancestors from taking over the horizontal drag.
                        requestDisallowInterceptTouchEvent(true);
                        // Rewrites this event to a cancel so the list and pressed rows drop their
                        // current touch state.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                adapter.getTitleScrollView().onTouchEvent(ev);
                interceptMode = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                adapter.getTitleScrollView().onTouchEvent(ev);
                interceptMode = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取展开数据
     *
     * @return 展开数据
     */
    public Object getExpandData() {
        return adapter.getExpandData();
    }

    /**
     * 获取展开的位置
     *
     * @return 展开的位置
     */
    public int getExpandPosition() {
        return adapter.getExpandPosition();
    }

    /**
     * 获取列表
     *
     * @return 列表
     */
    public RecyclerView getListView() {
        return listView;
    }

    /**
     * 获取下拉刷新布局
     *
     * @return 下拉刷新布局
     */
    public UPRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(OptionalLayoutRes.up_optional_fixed_column_view, this, true);

        titleLayout = findViewById(OptionalResourceIds.up_market_column_title);
        refreshLayout = findViewById(OptionalResourceIds.up_market_column_refresh_layout);
        listView = findViewById(OptionalResourceIds.up_market_column_list);

        adapter = new UPFixedColumnOptAdapter<>(getContext());
        adapter.setOnItemClickListener(itemClickListener);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        listView.setAdapter(adapter);
        // View type 0 is the adapter's normal row type, so up to 15 spare rows are kept for reuse.
        listView.getRecycledViewPool().setMaxRecycledViews(0, 15);

        maskView = new ImageView(getContext());
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        // Added after the inflated layout, so the mask draws over the right edge of the content at
        // full height.
        this.addView(maskView, params);
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setData(List<T> data) {
        // The adapter throws if bindListeners has not supplied a callback yet.
        adapter.setData(data, adapterCallback);
        maskView.setVisibility(maskEnabled && adapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    public void setMaskEnable(boolean enable) {
        maskEnabled = enable;
        // Shows the mask at once, whatever the scroll position; the scroll listener is only
        // attached if masking was enabled when addColumns ran.
        maskView.setVisibility(maskEnabled ? VISIBLE : GONE);
    }

    /**
     * 设置TitleView的显示模式
     *
     * @param visibility TitleView的显示模式
     */
    public void setTitleViewVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    public UPFixedColumnOptView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        Resources res = context.getResources();
        fixedColumnMargin = res.getDimensionPixelOffset(OptionalDimens.up_common_fixed_column_item_margin);
    }

    /**
     * 添加列
     *
     * @param columns 列的View
     * @param params 列的布局参数
     * @param fixedCount 固定列的个数
     */
    public void addColumns(View[] columns, ViewGroup.LayoutParams[] params, int fixedCount) {
        // The title is rebuilt from scratch on each call.
        titleLayout.removeAllViews();

        LinearLayout childLayout = null;
        for (int i = 0; i < columns.length; i++) {
            // The first fixedCount columns go straight into the title; params must have at least
            // as many entries as columns.
            if (i < fixedCount) {
                titleLayout.addView(columns[i], params[i]);
            } else {
                // One scroll view holds all non-fixed columns and is created on the first of them,
                // so with fixedCount equal to or above the column count none is created.
                if (childLayout == null) {
                    childLayout = new LinearLayout(getContext());
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    UPHScrollView horizontalScrollView = new UPHScrollView(getContext());
                    horizontalScrollView.addView(childLayout);
                    titleLayout.addView(horizontalScrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Registering it with the adapter makes newly created rows follow its scroll
                    // offset.
                    adapter.setTitleScrollView(horizontalScrollView);
                    if (maskEnabled) {
                        horizontalScrollView.addScrollListener(titleScrollListener);
                    }
                }
                childLayout.addView(columns[i], params[i]);
            }
        }
    }

    /**
     * 绑定监听器
     * @param callback 列表操作的回调接口
     * @param clickListener 列表点击事件的回调
     */
    public void bindListeners(UPFixedColumnOptAdapter.ItemCallback<T> callback, ItemClickListener<T> clickListener) {
        adapterCallback = callback;
        itemClickListener = clickListener;
        // May run before inflation; onFinishInflate then applies the stored click listener to the
        // new adapter.
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    public void refresh() {
        // Rebinds every row without changing data or the expanded row.
        adapter.notifyDataSetChanged();
    }

    /**
     * 列表点击事件的回调
     *
     */
    public interface ItemClickListener<T> {
        /**
         * 列表项被点击
         *
         * @param data     列表的数据
         * @param position 列表项被点击的位置
         */
        void onItemClick(List<T> data, int position);

        /**
         * 列表项被长按
         *
         * @param itemView 列表项的View
         * @param data     列表的数据
         * @param position 列表项被长按的位置
         */
        void onItemLongClick(View itemView, List<T> data, int position);
    }
}
