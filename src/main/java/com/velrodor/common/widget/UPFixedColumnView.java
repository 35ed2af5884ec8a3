/*
 * Builds a table with frozen columns. It has a title bar whose first columns stay fixed and whose
 * remaining columns sit in a horizontal scroll view, a refreshable RecyclerView fed by
 * UPFixedColumnAdapter, and a mask image on the right edge. dispatchTouchEvent classifies drags as
 * vertical or horizontal and feeds horizontal ones to the title scroll view. The title's scroll
 * listeners then move every row and toggle the mask. setListeners must come before setData or
 * setPageData, because the adapter rejects a null callback. setTitleViews is needed before any
 * sideways scrolling happens.
 */
package com.velrodor.common.widget;

import android.content.Context;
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
import com.velrodor.common.CommonDimens;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.ViewIds;

import java.util.List;

/**
 * 固定列表
 *
 */
public class UPFixedColumnView<T> extends FrameLayout {

    /**
     * 滑动时的状态：0 未定，1 上下滑动，2 左右滑动
     */
    private int scrollState = 0;

    /**
     * 适配器
     */
    private UPFixedColumnAdapter<T> adapter;

    /**
     * 适配器的监听事件
     */
    private UPFixedColumnAdapter.AdapterCallback<T> adapterClickListener;

    /**
     * 子视图的监听事件
     */
    private ItemClickListener<T> itemClickListener;

    /**
     * 列表的滑动监听事件
     */
    private UPHScrollView.ScrollListener titleScrollListener = new UPHScrollView.ScrollListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            HorizontalScrollView scrollView = adapter.getTitleScrollView();
            View child = scrollView.getChildAt(0);
            // This hides the mask at the end of the content, with itemMargin of slack. For
            // example, scrollX 300, width 400, child width 710 and margin 10 count as the end,
            // because 700 >= 700.
            boolean isEnd = (scrollView.getScrollX() + scrollView.getWidth() >= child.getWidth() - itemMargin);
            maskView.setVisibility(maskEnabled && !isEnd ? VISIBLE : GONE);

        }
    };

    /**
     * 最小判断移动的距离，即当滑动大于这个距离就不属于点击事件了
     */
    private int touchSlop;

    /**
     * item之间的间距
     */
    private int itemMargin;

    /**
     * 按下时的x和y坐标，和判断是左右滑动还是上下滑动有关系
     */
    private float touchDownX, touchDownY;

    /**
     * 右侧的遮罩视图
     */
    private ImageView maskView;

    /**
     * 是否显示遮罩
     */
    private boolean maskEnabled = true;

    /**
     * 内部使用的RecyclerView
     */
    private RecyclerView listView;

    /**
     * 刷新控件
     */
    private UPRefreshLayout refreshLayout;

    /**
     * 标题栏
     */
    private LinearLayout titleLayout;

    public UPFixedColumnView(Context context) {
        this(context, null);
        // Without this call, a view built in code would have no adapter, list or mask.
        onFinishInflate();
    }

    public UPFixedColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // A finger must move past touchSlop before dispatchTouchEvent chooses a drag direction.
        touchSlop = configuration.getScaledTouchSlop();
        itemMargin = context.getResources().getDimensionPixelOffset(CommonDimens.up_common_fixed_column_item_margin);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When there is no scrolling title or no rows, touches pass through unchanged.
        if (adapter.getTitleScrollView() == null || adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        // Down, up and cancel always reach the title scroll view as well, so its drag tracking
        // starts and ends with the gesture whatever direction was chosen.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                adapter.getTitleScrollView().onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - touchDownX);
                float dy = Math.abs(ev.getY() - touchDownY);
                // Once locked vertical, moves go only to the children. Once locked horizontal,
                // they go only to the title scroll view.
                if (scrollState == 1) {
                    return super.dispatchTouchEvent(ev);
                } else if (scrollState == 2) {
                    adapter.getTitleScrollView().onTouchEvent(ev);
                    return true;
                }

                // The dominant axis wins once it passes the slop. With a slop of 8, dx 12 and dy 5
                // lock horizontal, dx 3 and dy 10 lock vertical, and dx 5 and dy 5 stay undecided.
                if (dy > dx && dy > touchSlop) {
                    scrollState = 1;
                } else if (dx > dy && dx > touchSlop) {
                    scrollState = 2;
                    adapter.getTitleScrollView().onTouchEvent(ev);
                    // This stops this view and its ancestors from intercepting the gesture. The
                    // children then get the same event rewritten to a cancel, so the list drops
                    // any press or scroll it had started.
                    requestDisallowInterceptTouchEvent(true);
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                adapter.getTitleScrollView().onTouchEvent(ev);
                scrollState = 0;
                break;
            case MotionEvent.ACTION_UP:
                adapter.getTitleScrollView().onTouchEvent(ev);
                scrollState = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获得展开的数据
     *
     * @return 展开的数据
     */
    public T getExpandData() {
        return adapter.getExpandData();
    }

    /**
     * 获得展开的行
     *
     * @return 默认返回是-1：表示没展开
     */
    public int getExpandPosition() {
        return adapter.getExpandPosition();
    }

    /**
     * 获得视图列表
     *
     * @return 视图列表
     */
    public RecyclerView getListView() {
        return listView;
    }

    /**
     * 获得下拉刷新视图
     *
     * @return UPRefreshLayout
     */
    public UPRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are inflated here (the one-argument constructor also calls this), so when built
        // from a layout the adapter and views stay null until inflation ends. Calling setData or
        // dispatching touches before that throws.
        LayoutInflater.from(getContext()).inflate(CommonLayouts.up_common_fixed_column_view, this, true);

        titleLayout = findViewById(ViewIds.up_market_column_title);
        refreshLayout = findViewById(ViewIds.up_market_column_refresh_layout);
        listView = findViewById(ViewIds.up_market_column_list);

        adapter = new UPFixedColumnAdapter<>(getContext());
        // itemClickListener may still be null here; setListeners passes the real one to the
        // adapter later.
        adapter.setOnItemClickListener(itemClickListener);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        listView.setAdapter(adapter);
        // The limit of 15 applies to view type 0, the regular rows. Expand rows keep the default
        // pool size.
        listView.getRecycledViewPool().setMaxRecycledViews(0, 15);

        maskView = new ImageView(getContext());
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The mask is added after the inflated layout, so it draws on top, pinned to the right
        // edge at full height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        addView(maskView, params);
    }

    /**
     * 设置数据
     *
     * @param data 整个数据
     */
    public void setData(List<T> data) {
        adapter.setData(data, adapterClickListener);
        boolean dataEmpty = adapter.getItemCount() > 0;
        // The mask shows only when it is enabled and the adapter has at least one row, counting
        // unloaded and expand rows.
        maskView.setVisibility(maskEnabled && dataEmpty ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示右侧遮罩
     *
     * @param enable TRUE显示
     */
    public void setMaskEnable(boolean enable) {
        maskEnabled = enable;
        // Enabling the mask shows it at once, whatever the row count or scroll position. Hiding it
        // at the scroll end works only if the mask was enabled when setTitleViews ran.
        maskView.setVisibility(maskEnabled ? VISIBLE : GONE);
    }

    /**
     * 设置展开内容
     */
    public void setExpandPosition(int position, T data) {
        adapter.setExpandPosition(position, data);
    }

    /**
     * 设置标题栏view
     *
     * @param views         View数组
     * @param params        与view对应的params
     * @param fixedNum      需要固定显示的view的数量
     */
    public void setTitleViews(View[] views, ViewGroup.LayoutParams[] params, int fixedNum) {
        // The first fixedNum views go straight into titleLayout, and the rest share one horizontal
        // row inside a UPHScrollView created at the first scrolling view. For example, 6 views
        // with fixedNum 2 give 2 fixed and 4 scrolling. params must be at least as long as views.
        titleLayout.removeAllViews();
        LinearLayout linear = null;
        for (int i = 0; i < views.length; i++) {
            if (i < fixedNum) {
                titleLayout.addView(views[i], params[i]);
            } else {
                if (linear == null) {
                    linear = new LinearLayout(getContext());
                    linear.setOrientation(LinearLayout.HORIZONTAL);
                    UPHScrollView scrollView = new UPHScrollView(getContext());
                    scrollView.addView(linear);
                    titleLayout.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Rows register with this scroll view only when their holders are created, so
                    // call this before setting data.
                    adapter.setTitleScrollView(scrollView);
                    if (maskEnabled) {
                        scrollView.addScrollListener(titleScrollListener);
                    }
                }
                linear.addView(views[i], params[i]);
            }
        }
    }

    /**
     * 设置标题栏的可见性
     */
    public void setTitleViewVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    /**
     * 设置自定义标题和item的监听事件
     *
     * @param adapterClickListener 标题和item的监听
     * @param itemClickListener    item的点击事件
     */
    public void setListeners(UPFixedColumnAdapter.AdapterCallback<T> adapterClickListener, ItemClickListener<T> itemClickListener) {
        this.adapterClickListener = adapterClickListener;
        this.itemClickListener = itemClickListener;
        // adapter is null before inflation ends; onFinishInflate then picks up the stored
        // listener.
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * 设置部分数据（分页）， 其他数据为空
     *
     * @param data         数据
     * @param fromPosition 开始的位置
     * @param totalNumber  总共数量
     */
    public void setPageData(List<T> data, int fromPosition, int totalNumber) {
        adapter.setPageData(data, fromPosition, totalNumber, adapterClickListener);
        // This follows the same mask rule as setData.
        boolean dataEmpty = adapter.getItemCount() > 0;
        maskView.setVisibility(maskEnabled && dataEmpty ? VISIBLE : GONE);
    }

    /**
     * 刷新当前页面的数据
     */
    public void refresh() {
        // Every row is rebound without touching the data, expand state or paging offset.
        adapter.notifyDataSetChanged();
    }

    /**
     * 行情点击的监听
     *
     * @param <T> 数据
     */
    public interface ItemClickListener<T> {

        /**
         * 列表被点击调用
         *
         * @param data     数据
         * @param position 点击的位置
         */
        void onItemClick(List<T> data, int position);

        /**
         * 列表长按事件被调用
         *
         * @param view     视图
         * @param data     数据
         * @param position 点击的位置
         */
        void onItemLongClick(View view, List<T> data, int position);
    }
}
