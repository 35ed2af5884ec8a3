/*
 * Hosts a titled table: an inflated layout with a title row, a refresh layout and a RecyclerView
 * fed by UPFixedColumnUserAdapter, plus a mask image pinned to the right edge. addTitleViews puts
 * the scrollable title columns into one UPHScrollView and hands it to the adapter, whose rows
 * follow its offset. dispatchTouchEvent feeds each gesture to that title view and, once a drag
 * proves horizontal, cancels the list's touch so only the title scrolls. setListeners must come
 * before setData, because the adapter rejects a null callback.
 */
package com.velrodor.user.footprint.view;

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
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserDimenRes;
import com.velrodor.user.UserLayoutRes;

import java.util.List;

/**
 * 有固定列的列表控件
 */
public class UPFixedColumnUserView<T> extends FrameLayout {

    private UPFixedColumnUserAdapter.Callback<T> callback;
    private ItemClickListener itemClickListener;

    private UPHScrollView.ScrollListener titleScrollListener;

    private int gestureState = 0; // 手势状态 0:MotionEvent.ACTION_DOWN; 1:onVerticalScroll; 2:onHorizontalScroll
    private float downX;
    private float downY;
    private int touchSlop;
    /**
     * Right-edge allowance in pixels: the title counts as scrolled to its end this many pixels
     * early.
     */
    private int itemMargin;
    private boolean maskEnabled = true;

    private LinearLayout titleLayout;
    private UPRefreshLayout refreshLayout;
    private RecyclerView listView;
    private UPFixedColumnUserAdapter adapter;
    private ImageView maskView;


    public UPFixedColumnUserView(Context context) {
        this(context, null);
    }
    public UPFixedColumnUserView(Context context, AttributeSet attrs) {
        super(context,attrs);
        titleScrollListener = new UPHScrollView.ScrollListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                HorizontalScrollView titleScrollView = adapter.getTitleScrollView();
                View titleChild = titleScrollView.getChildAt(0);
                // E.g. with child width 1000, view width 600 and itemMargin 20, a scrollX of 380
                // gives 980 >= 980, so the mask hides.
                boolean isScrollToEnd = titleScrollView.getScrollX() + titleScrollView.getWidth() >= titleChild.getWidth() - itemMargin;
                maskView.setVisibility(maskEnabled && !isScrollToEnd ? VISIBLE : GONE);
            }
        };

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        Resources resource = context.getResources();
        itemMargin = resource.getDimensionPixelOffset(UserDimenRes.up_common_fixed_column_item_margin);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no scrollable title or no rows there is nothing to sync, so touches pass through
        // unchanged.
        if (adapter.getTitleScrollView() == null || adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The title view gets the down event so it can track the drag that follows.
                adapter.getTitleScrollView().onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(event.getX() - downX);
                float moveY = Math.abs(event.getY() - downY);
                // Once the gesture is locked vertical, the title stops receiving moves and only
                // the list scrolls.
                if (gestureState == 1) { // onVerticalScroll
                    return super.dispatchTouchEvent(event);
                } else if (gestureState == 2) { // onHorizontalScroll
                    adapter.getTitleScrollView().onTouchEvent(event);
                    return true;
                } else {
                    // The axis is chosen once movement on the larger axis passes touchSlop; e.g.
                    // with a slop of 8, a move of (20, 5) locks horizontal.
                    if (moveY > moveX && moveY > touchSlop) {
                        gestureState = 1;
                    } else if (moveX > moveY && moveX > touchSlop) {
                        gestureState = 2;
                        adapter.getTitleScrollView().onTouchEvent(event);

                        // 向左右滑动
                        requestDisallowInterceptTouchEvent(true);
                        // After the title has seen the move, the same event is turned into a
                        // cancel for the children, so the list and refresh layout drop the
                        // gesture; later moves bypass them.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(event);
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // The title also gets the up or cancel so it can end its drag, and the axis lock
                // resets for the next gesture.
                adapter.getTitleScrollView().onTouchEvent(event);
                gestureState = 0; // 还原
                break;

            case MotionEvent.ACTION_CANCEL:
                adapter.getTitleScrollView().onTouchEvent(event);
                gestureState = 0; // 还原
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 获取展开的数据
     */
    public Object getExpandData() {
        return adapter.getExpandData();
    }

    /**
     * 获取展开的View的位置
     */
    public int getExpandPosition() {
        return adapter.getExpandPosition();
    }

    /**
     * 获取当前的列表
     */
    public RecyclerView getListView() {
        return listView;
    }

    /**
     * 获取刷新对象
     */
    public UPRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children, the adapter and maskView exist only after this inflation, and the other
        // methods rely on them.
        LayoutInflater.from(getContext()).inflate(UserLayoutRes.up_user_fixed_column_view, this, true);

        titleLayout = (LinearLayout) findViewById(ResourceIds.up_market_column_title);
        refreshLayout = (UPRefreshLayout) findViewById(ResourceIds.up_market_column_refresh_layout);
        refreshLayout.setEnableNestedScroll(false);
        listView = (RecyclerView) findViewById(ResourceIds.up_market_column_list);
        adapter = new UPFixedColumnUserAdapter(getContext());
        // Applies a listener given to setListeners before inflation.
        adapter.setOnItemClickListener(itemClickListener);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        listView.setAdapter(adapter);
        // Type 0 is the adapter's normal row type; up to 15 spare rows of it are kept for reuse.
        listView.getRecycledViewPool().setMaxRecycledViews(0, 15);

        maskView = new ImageView(getContext());
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added last, so it draws over the title and list along the right edge.
        LayoutParams maskParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        maskParams.gravity = Gravity.RIGHT;
        addView(maskView, maskParams);
    }

    /**
     * 设置列表数据
     */
    public void setData(List<T> dataList) {
        // Passes the callback stored by setListeners; setPageData throws if it is still null.
        adapter.setData(dataList, callback);
        // Shown whenever enabled and rows exist, whatever the scroll position; the title listener
        // updates it on the next scroll.
        maskView.setVisibility((maskEnabled && adapter.getItemCount() > 0) ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示尽头的蒙层
     */
    public void setMaskEnable(boolean enable) {
        maskEnabled = enable;
        maskView.setVisibility(maskEnabled ? VISIBLE : GONE);
    }

    /**
     * 设置标题的显示或隐藏
     */
    public void setTitleViewVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    /**
     * 添加表头控件，前fixedCount个控件固定显示，其余控件添加到可横向滚动的区域
     */
    public void addTitleViews(View[] views, ViewGroup.LayoutParams[] params, int fixedCount) {
        titleLayout.removeAllViews();

        // Views from fixedCount on share one horizontal LinearLayout inside one scroll view,
        // created for the first such view; if fixedCount covers every view, none is created and
        // the adapter keeps its earlier title scroll view.
        UPHScrollView hScrollView = null;
        LinearLayout itemLayout = null;
        for (int i = 0; i < views.length; ++i) {

            if (i < fixedCount) {
                titleLayout.addView(views[i], params[i]);
            } else {
                if (itemLayout == null) {
                    itemLayout = new LinearLayout(getContext());
                    itemLayout.setOrientation(LinearLayout.HORIZONTAL);

                    hScrollView = new UPHScrollView(getContext());
                    hScrollView.addView(itemLayout);
                    titleLayout.addView(hScrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Only rows created after this call follow the new title, so titles should be
                    // added before data is set.
                    adapter.setTitleScrollView(hScrollView);

                    // The mask listener is added only if the mask is enabled at this moment.
                    if (maskEnabled) {
                        hScrollView.addScrollListener(titleScrollListener);
                    }
                }
                itemLayout.addView(views[i], params[i]);
            }
        }
    }

    /**
     * 设置回调函数
     */
    public void setListeners(UPFixedColumnUserAdapter.Callback<T> asyncListViewCallback,
                             ItemClickListener itemClickListener) {
        this.callback = asyncListViewCallback;
        this.itemClickListener = itemClickListener;

        // Before inflation there is no adapter yet; onFinishInflate applies the stored listener
        // instead.
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * 条目点击的回调函数
     */
    public interface ItemClickListener<T> {
        /**
         * position is the data index into data, not the adapter position.
         */
        void onItemClick(List<T> data, int position);

        void onItemLongClick(View view, List<T> data, int position);
    }
}
