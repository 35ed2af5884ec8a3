/*
 * A list whose header and rows are split into two horizontally scrolling panes on either side of a
 * centre title, kept mirrored so that the left pane's offset plus the right pane's offset equals
 * maxScrollOffset. Everything is built in onFinishInflate, so the view must come from an XML
 * layout, and the setters and touch handling need that step done first. dispatchTouchEvent routes
 * each gesture to the pane under the down point. Once the movement passes the touch slop, it locks
 * the gesture as vertical, which is left to the list, or horizontal, which is fed to that pane
 * while the children are cancelled.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPHScrollView;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketMirrorAdapter;

import java.util.List;

public class MarketMirrorColumnView<T> extends FrameLayout {
    protected TextView centerTitle;
    protected UPHScrollView leftScroll;
    protected UPHScrollView rightScroll;
    private UPRefreshLayout refreshLayout;
    protected RecyclerView listView;
    private MarketMirrorAdapter<T> adapter;
    private boolean leftTouched;
    private float downX;
    private float downY;
    /**
     * Reset only on ACTION_UP and ACTION_CANCEL, so the lock lasts for one whole gesture.
     */
    private int touchMode = 0; // 0: None, 1: Vertical, 2: Horizontal
    private int touchSlop;
    /**
     * Right pane content width minus its viewport width, measured once after the right pane's
     * first layout change.
     */
    private int maxScrollOffset;

    public MarketMirrorColumnView(@NonNull Context context) {
        this(context, null);
    }

    public MarketMirrorColumnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketMirrorColumnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no rows, touches go through normal dispatch and neither pane is driven.
        if (adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                // The split is at half the screen width: on a 1080 px wide screen, a down at x 540
                // picks the left pane and a down at x 541 the right one.
                leftTouched = downX <= ScreenUtils.getScreenWidth(getContext()) / 2;
                if (leftTouched) {
                    // The pane gets the down event so it has a start point for a later drag; the
                    // event also continues to the children.
                    leftScroll.onTouchEvent(ev);
                } else {
                    rightScroll.onTouchEvent(ev);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (touchMode == 1) {
                    break;
                }
                if (touchMode == 2) {
                    if (leftTouched) {
                        leftScroll.onTouchEvent(ev);
                    } else {
                        rightScroll.onTouchEvent(ev);
                    }
                    return true;
                }
                // With a touch slop of 8 px, dx 12 and dy 5 lock horizontal, dx 3 and dy 10 lock
                // vertical, and movement within the slop leaves the mode undecided.
                if (dy > dx && dy > touchSlop) { // V
                    touchMode = 1;
                } else if (dx > dy && dx > touchSlop) { // H
                    touchMode = 2;
                    if (leftTouched) {
                        leftScroll.onTouchEvent(ev);
                    } else {
                        rightScroll.onTouchEvent(ev);
                    }
                    // After the pane has the move, the same event becomes a cancel for the
                    // children so the list and rows drop the gesture, and ancestors are asked not
                    // to intercept the rest of it.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    requestDisallowInterceptTouchEvent(true);
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Both panes get the end event, so whichever one was dragging can finish its
                // scroll.
                leftScroll.onTouchEvent(ev);
                rightScroll.onTouchEvent(ev);
                touchMode = 0;
                break;
            }
            case MotionEvent.ACTION_CANCEL:{
                leftScroll.onTouchEvent(ev);
                rightScroll.onTouchEvent(ev);
                touchMode = 0;
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public RecyclerView getListView() {
        return listView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_mirror_column_layout, this, true);
        leftScroll = findViewById(MarketViewIds.up_market_column_left);
        centerTitle = findViewById(MarketViewIds.up_market_column_center);
        centerTitle.setTextColor(getResources().getColor(MarketColorRes.up_common_text_secondary_color));
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_qq_text_size));
        rightScroll = findViewById(MarketViewIds.up_market_column_right);
        // Each pane's scroll moves the other to maxScrollOffset minus its own offset: with 900 px
        // of content in a 400 px viewport, maxScrollOffset is 500, and a left offset of 200 puts
        // the right pane at 300.
        leftScroll.addScrollListener(new UPHScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                rightScroll.smoothScrollTo(maxScrollOffset - leftScroll.getScrollX(), scrollY);
            }
        });
        rightScroll.addScrollListener(new UPHScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                leftScroll.smoothScrollTo(maxScrollOffset - rightScroll.getScrollX(), scrollY);
            }
        });
        rightScroll.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs once and reads the right pane's first child, so the right columns must be
                // in place by its first layout change.
                rightScroll.removeOnLayoutChangeListener(this);
                maxScrollOffset = rightScroll.getChildAt(0).getMeasuredWidth() - rightScroll.getWidth();
            }
        });

        rightScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rightScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Both one-shot listeners scroll the left pane to its right end; the mirror
                // listener then moves the right pane to maxScrollOffset minus that offset.
                leftScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });

        leftScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                leftScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                leftScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
        listView = findViewById(MarketViewIds.up_market_column_list);
        refreshLayout = findViewById(MarketViewIds.up_market_column_refresh_layout);
        // The adapter receives the left pane and is created only here, so setDatas, setCallback
        // and the column setters need onFinishInflate to have run.
        adapter = new MarketMirrorAdapter<>(getContext(), leftScroll);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        listView.setAdapter(adapter);
        listView.getRecycledViewPool().setMaxRecycledViews(0, 15);
    }

    public void setCenterTitle(String text) {
        centerTitle.setText(text);
    }

    public void setLeftColumns(String[] columns, float[] widthWeights, int[] aligns, boolean[] sorts) {
        fillColumns(leftScroll, columns, widthWeights, aligns, true);
        // The same column spec goes to the header and to the adapter, so row cells line up with
        // their titles.
        adapter.initLeftTitle(columns, widthWeights, aligns, sorts);
    }

    public void setRightColumns(String[] columns, float[] widthWeights, int[] aligns, boolean[] sorts) {
        fillColumns(rightScroll, columns, widthWeights, aligns, false);
        adapter.initRightTitle(columns, widthWeights, aligns, sorts);
    }

    public void setDatas(List<T> datas) {
        adapter.setDatas(datas);
    }

    public void setCallback(MarketMirrorAdapter.MirrorCallback<T> callback) {
        adapter.setCallback(callback);
    }

    public void setOnMirrorClickListener(MarketMirrorAdapter.MirrorClickListener listener) {
        adapter.setOnMirrorClickListener(listener);
    }

    public UPRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private ViewGroup.LayoutParams createColumnParams(float widthWeight) {
        // Widths come from the screen, not from this view: on a 1080 px screen a weight of 0.25
        // gives 270 px, and the height fills the pane.
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * widthWeight), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void fillColumns(UPHScrollView scrollView, String[] columns, float[] widthWeights, int[] aligns, boolean isLeft) {
        // Replaces any earlier titles; a single horizontal row is created on the first column, so
        // an empty columns array leaves the pane empty, and widthWeights and aligns must be at
        // least as long as columns.
        scrollView.removeAllViews();
        LinearLayout layout = null;
        for (int i = 0; i < columns.length; i++) {
            if (layout == null) {
                layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                scrollView.addView(layout);
            }
            layout.addView(createTitleView(columns[i], aligns[i]), createColumnParams(widthWeights[i]));
        }
    }

    private View createTitleView(String text, int align) {
        // Inflated without a parent, so the layout params come from createColumnParams when the
        // view is added; padding and compound drawables are cleared, and gravity comes from align.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_l2_title_view, null);
        textView.setText(text);
        textView.setPadding(0, 0, 0, 0);
        textView.setGravity(align);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return textView;
    }
}
