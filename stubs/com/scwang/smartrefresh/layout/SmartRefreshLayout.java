/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not on Maven Central), in the
 * shrunk member names the code calls: a small working pull-to-refresh, own code. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling it down past the header's height and letting go refreshes;
 * pulling it up past the footer's height loads more. finishRefresh/finishLoadMore close again.
 * No over-scroll and no nested scrolling: the content's own scrolling decides when a pull starts.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** a pull stays on the side it started: true for down (refresh) */
    private boolean pullDown;
    /** current offset of the content: above 0 pulled down, below 0 pulled up */
    private int spinner;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        // added first so a header that stays in place is drawn behind the content
        addView(header.getView(), 0);
        header.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(footer.getView(), 0);
        footer.getView().setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Whether a pull up may load more while the content does not fill the layout.
     */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * This layout never over-scrolls; kept for callers.
     */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /**
     * This layout never over-scrolls; kept for callers.
     */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /**
     * This layout takes part in no nested scrolling; kept for callers.
     */
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    /**
     * Opens the header and refreshes as if the user had pulled.
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh || header == null) {
            return false;
        }
        setState(RefreshState.RefreshReleased);
        post(new Runnable() {
            @Override
            public void run() {
                startAction(true);
            }
        });
        return true;
    }

    /**
     * Opens the footer and loads more as if the user had pulled.
     */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || footer == null) {
            return false;
        }
        setState(RefreshState.LoadReleased);
        post(new Runnable() {
            @Override
            public void run() {
                startAction(false);
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        return b(delayed);
    }

    public SmartRefreshLayout finishLoadMore() {
        return a(0);
    }

    /**
     * Ends loading after the delay, then closes the footer.
     */
    public SmartRefreshLayout a(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading || state == RefreshState.LoadReleased) {
                    finish(footer, RefreshState.LoadFinish);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    /**
     * Ends refreshing after the delay, then closes the header.
     */
    public SmartRefreshLayout b(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) {
                    finish(header, RefreshState.RefreshFinish);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    private void finish(RefreshHeader view, RefreshState finishState) {
        setState(finishState);
        int closeDelay = view.onFinish(this, true);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        }, Math.max(0, closeDelay));
    }

    /**
     * Opens the header (refresh) or footer fully, then tells it and the listener.
     */
    private void startAction(final boolean refresh) {
        final RefreshHeader view = refresh ? header : footer;
        final int height = view.getView().getMeasuredHeight();
        animateTo(refresh ? height : -height, new Runnable() {
            @Override
            public void run() {
                setState(refresh ? RefreshState.Refreshing : RefreshState.Loading);
                view.b(SmartRefreshLayout.this, height, maxDrag(height));
                if (refresh && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else if (!refresh && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private static int maxDrag(int height) {
        return height * 5 / 2;
    }

    /**
     * Only a header or footer passed to the setters is told apart from the content, and the first
     * other child is taken as the content. SmartRefreshLayout also recognizes RefreshHeader and
     * RefreshFooter views declared as its children in layout XML.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the view or a visible child can still scroll in the direction (-1 up, 1 down).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canPull(float dy) {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        if (dy > 0) {
            return enableRefresh && header != null && !canScroll(content, -1);
        }
        // Here, loading more starts only from a pull or from autoLoadMore. SmartRefreshLayout, by
        // default, also starts it on its own once the content is scrolled to its end.
        return enableLoadMore && footer != null && !canScroll(content, 1)
                && (enableLoadMoreWhenContentNotFull || canScroll(content, -1));
    }

    private boolean checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && canPull(dy)) {
            dragging = true;
            pullDown = dy > 0;
            lastY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != RefreshState.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return state == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (dragging || (state == RefreshState.None && checkDragStart(ev))) {
                    float total = spinner + (ev.getY() - lastY) * DRAG_RATE;
                    lastY = ev.getY();
                    dragTo(pullDown ? Math.max(0, (int) total) : Math.min(0, (int) total));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void dragTo(int offset) {
        RefreshHeader view = pullDown ? header : footer;
        int height = view.getView().getMeasuredHeight();
        int max = maxDrag(height);
        offset = Math.max(-max, Math.min(max, offset));
        if (offset > 0) {
            setState(offset >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0) {
            setState(-offset >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
        moveSpinner(offset, true);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh || state == RefreshState.ReleaseToLoad) {
            boolean refresh = state == RefreshState.ReleaseToRefresh;
            RefreshHeader view = refresh ? header : footer;
            int height = view.getView().getMeasuredHeight();
            setState(refresh ? RefreshState.RefreshReleased : RefreshState.LoadReleased);
            view.a(this, height, maxDrag(height));
            startAction(refresh);
        } else {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    private void animateTo(int target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        // The duration is fixed at 250 ms here. SmartRefreshLayout's rebound duration defaults to
        // 300 ms and can be changed.
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        RefreshHeader view = offset > 0 ? header : offset < 0 ? footer : null;
        // the header shows only while the content is down, the footer only while it is up
        if (header != null) {
            header.getView().setTranslationY(header.getSpinnerStyle() == SpinnerStyle.f ? 0 : offset);
            header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.getView().setTranslationY(footer.getSpinnerStyle() == SpinnerStyle.f ? 0 : offset);
            footer.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
        if (view != null) {
            int height = view.getView().getMeasuredHeight();
            view.onMoving(isDragging, height > 0 ? Math.abs(offset) / (float) height : 0, Math.abs(offset), height, maxDrag(height));
        }
    }

    /**
     * A header or footer (shown only while the content is pulled its way, see moveSpinner) is drawn
     * only in the room the pull opens: above the content or below it, never over it.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        View content = getContentView();
        boolean isHeader = header != null && child == header.getView();
        boolean isFooter = footer != null && child == footer.getView();
        if (content == null || !isHeader && !isFooter) {
            return super.drawChild(canvas, child, drawingTime);
        }
        canvas.save();
        if (isHeader) {
            canvas.clipRect(0, 0, getWidth(), content.getTop() + spinner);
        } else {
            canvas.clipRect(0, content.getBottom() + spinner, getWidth(), getHeight());
        }
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = getContentView();
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        int height = b - t;
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            int h = view.getMeasuredHeight();
            int top = header.getSpinnerStyle() == SpinnerStyle.f ? 0 : -h;
            view.layout(0, top, view.getMeasuredWidth(), top + h);
            header.onInitialized(this, h, maxDrag(h));
        }
        if (footer != null) {
            View view = footer.getView();
            int h = view.getMeasuredHeight();
            int top = footer.getSpinnerStyle() == SpinnerStyle.f ? height - h : height;
            view.layout(0, top, view.getMeasuredWidth(), top + h);
            footer.onInitialized(this, h, maxDrag(h));
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
