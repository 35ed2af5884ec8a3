/*
 * Vertical two-child container whose first child is a collapsible top part stacked above a content
 * child, with the collapse state expressed as this view's own scrollY. A scrollY of topHeight (the
 * first child's height plus its vertical margins) hides the top part, and 0 shows it fully.
 * Vertical drags are intercepted only while the content child is unscrolled and are applied as
 * damped deltas clamped to that range. On release a Scroller animation, stepped in computeScroll,
 * settles the view by fling direction or by the midpoint. expandState remembers the chosen end so
 * relayouts restore it, and enableExpand decides whether the top part may open at all.
 */
package com.velrodor.trade.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

public class TradeDrawerLayout extends ViewGroup {

    private boolean isDragging = false;

    /**
     * Pointer id followed during a gesture; -1 means none.
     */
    private int activePointerId = -1;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private VelocityTracker velocityTracker;

    /**
     * Y of the last handled event for the active pointer; each move scrolls by the difference from
     * it.
     */
    private int lastTouchY;

    /**
     * Vertical offset applied to the velocity tracker's event copies; reset to 0 on each down and
     * on each intercepted drag.
     */
    private int nestedScrollOffset;

    private Scroller scroller;

    /**
     * Scroller Y seen at the previous animation frame, so computeScroll applies only the per-frame
     * difference.
     */
    private int lastScrollY;

    private int topHeight;

    /**
     * 1 when the last settle target was expanded, 0 when collapsed; onLayout uses it to restore
     * the position.
     */
    private int expandState = 0;

    private ScrollChangeListener scrollChangeListener;

    private boolean enableExpand;

    public TradeDrawerLayout(Context context) {
        this(context, null);
    }

    public TradeDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setClipChildren(false);
    }

    public int getTopHeight() {
        return topHeight;
    }

    /**
     * When smooth, animation frames go through scrollByDelta, so with expanding disabled the first
     * frame pins the view at topHeight and the unconsumed delta aborts the animation.
     */
    public void expand(boolean smooth) {
        expandState = 1;
        if (smooth) {
            animateScrollTo(getScrollY(), 0);
        } else {
            scrollTo(getScrollX(), 0);
        }
    }

    public void collapse(boolean smooth) {
        expandState = 0;
        if (smooth) {
            animateScrollTo(getScrollY(), topHeight);
        } else {
            scrollTo(getScrollX(), topHeight);
        }
    }

    @Override
    public void computeScroll() {
        // Returns early when no animation runs, so the view scrolls only through explicit scroll
        // calls in that case.
        if (!scroller.isFinished()) {
            scroller.computeScrollOffset();
        } else {
            return;
        }
        int currY = scroller.getCurrY();
        int dy = currY - lastScrollY;
        lastScrollY = currY;
        // Routing the frame delta through scrollByDelta applies the clamp; whatever it fails to
        // consume means an end was reached.
        if (dy != 0) {
            int oldScrollY = getScrollY();
            scrollByDelta(dy);
            int dyConsumed = getScrollY() - oldScrollY;
            dy -= dyConsumed;
        }
        // E.g. topHeight 300, scrollY 290, frame delta 20: only 10 is consumed, 10 is left over
        // and the animation is aborted.
        if (dy != 0) {
            stopScroll();
        }

        if (!scroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // MarginLayoutParams are required because onMeasure and onLayout cast every child's params
        // to that type.
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Once a drag is under way, every move is claimed without checking the slop again.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != -1) {
                    int pointerIndex = event.findPointerIndex(activePointerId);

                    if (pointerIndex == -1) {
                        break;
                    }
                    int y = (int) event.getY(pointerIndex);
                    // Positive dy here means the finger moved down, the opposite sign of dy in
                    // onTouchEvent.
                    int dy = y - lastTouchY;

                    // an upward drag is not intercepted once the top part is fully collapsed
                    if (Math.abs(dy) > touchSlop && !isContentScrolled() && (dy >= 0 || getScrollY() != topHeight)) {
                        // Reached only past the touch slop with the content child unscrolled, and
                        // not for an upward drag while fully collapsed.
                        isDragging = true;
                        lastTouchY = y;

                        ensureVelocityTracker();
                        velocityTracker.addMovement(event);
                        nestedScrollOffset = 0;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Keeps ancestors from taking the gesture once this view owns the
                            // drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = (int) event.getY();
                activePointerId = event.getPointerId(0);

                initVelocityTracker();
                velocityTracker.addMovement(event);

                // A touch landing while a settle animation runs is treated as a drag at once, so
                // the finger catches the moving part.
                scroller.computeScrollOffset();
                isDragging = !scroller.isFinished();
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(event);
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isDragging = false;
                activePointerId = -1;
                recycleVelocityTracker();
                break;
            }
        }

        return isDragging;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Visible children are stacked downward from the top padding, each offset by its own
        // margins.
        final int childCount = getChildCount();

        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        boolean relayoutScroll = false;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            final int childX = childLeft + lp.leftMargin;
            childTop += lp.topMargin;

            child.layout(childX, childTop, childX + width, childTop + height);

            childTop += height + lp.bottomMargin;

            // topHeight follows the first child's measured height plus vertical margins, e.g. 200
            // tall with 10 above and below gives 220; if that child is GONE, topHeight is left
            // unchanged.
            if (i == 0) {
                int childSizeH = height + lp.topMargin + lp.bottomMargin;
                if (childSizeH != topHeight) {
                    topHeight = childSizeH;
                    relayoutScroll = true;
                }
            }
        }

        // When topHeight changes, the scroll position is snapped to 0 only if expanded and
        // expanding is enabled, otherwise to the new topHeight.
        if (relayoutScroll) {
            if (expandState == 1 && enableExpand) {
                scrollTo(getScrollX(), 0);
            } else {
                scrollTo(getScrollX(), topHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // Exactly two direct children are required; any other count throws during measure.
        if (childCount != 2) {
            throw new IllegalStateException("TradeDrawerLayout must have and only have two direct children");
        }
        int childState = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // the top child may be as tall as it wants
            measureChildWithMargins(child, widthMeasureSpec, 0, i == 0 ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED) : heightMeasureSpec, 0);

            // The second child is measured against the parent's height spec, so a match_parent
            // content child is as tall as the viewport and fills it when the view is scrolled to
            // topHeight.
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }

        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        width += paddingH;
        height += paddingV;

        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // Height state is shifted into the height bits, as resolveSizeAndState expects for the
        // vertical dimension.
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, childState), resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker may have been recycled by interception or by a disallow request, so it is
        // recreated here.
        ensureVelocityTracker();

        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedScrollOffset = 0;
        }

        // The copy carries the nested offset for velocity tracking only and is recycled after
        // being added.
        MotionEvent vtevent = MotionEvent.obtain(event);
        vtevent.offsetLocation(0, nestedScrollOffset);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                if (getChildCount() == 0) {
                    return false;
                }
                // A down during a running animation stops it and starts dragging immediately.
                isDragging = !scroller.isFinished();
                if (isDragging) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (!scroller.isFinished()) {
                    stopScroll();
                }
                lastTouchY = (int) event.getY();
                activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }
                final int y = (int) event.getY(activePointerIndex);
                // Positive dy means the finger moved up, which raises scrollY toward the collapsed
                // end.
                int dy = lastTouchY - y;
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isDragging = true;
                    // The slop is deducted so the drag does not jump at its start, e.g. slop 8 and
                    // a 20 px upward move scrolls by 12 before damping.
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }
                if (isDragging) {
                    // With expanding enabled a 30 px move scrolls 15 px; integer division turns a
                    // 1 px move into no scroll.
                    lastTouchY = y;
                    // damp the drag, more strongly when expanding is disabled
                    scrollByDelta(dy / (enableExpand ? 2 : 5));
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newly placed pointer becomes the active one, and its Y becomes the reference
                // for the next move.
                final int index = event.getActionIndex();
                lastTouchY = (int) event.getY(index);
                activePointerId = event.getPointerId(index);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                // Re-reads Y from whichever pointer handlePointerUp left active, so the next move
                // does not jump.
                lastTouchY = (int) event.getY(event.findPointerIndex(activePointerId));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second capped at the maximum; a fast downward release
                // expands and a fast upward one collapses. A slow release uses the midpoint, e.g.
                // topHeight 300 and scrollY 140 expands while 160 collapses. Without enableExpand
                // every release collapses.
                if (enableExpand) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                    if (Math.abs(initialVelocity) >= minFlingVelocity) {
                        if (initialVelocity > 0) {
                            expand(true);
                        } else {
                            collapse(true);
                        }
                    } else {
                        if (getScrollY() < topHeight / 2) {
                            expand(true);
                        } else {
                            collapse(true);
                        }
                    }
                } else {
                    collapse(true);
                }
                activePointerId = -1;
                resetTouchState();
                break;
        }
        // On up or cancel the tracker was already recycled by resetTouchState, hence the null
        // check.
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtevent);
        }
        vtevent.recycle();
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Velocity samples are discarded when a descendant asks to keep the gesture, so a later
        // fling does not use stale movement.
        if (disallowIntercept) {
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public void setEnableExpand(boolean enableExpand) {
        this.enableExpand = enableExpand;
        // Turning expanding off while expanded snaps the top part shut without animation.
        if (!enableExpand && expandState == 1) {
            collapse(false);
        }
    }

    public void setOnScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    private void handlePointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        // If the lifted pointer was the active one, tracking switches to the other of the first
        // two pointers and the velocity history is cleared so it does not mix two fingers.
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Unlike initVelocityTracker, an existing tracker keeps its samples.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void resetTouchState() {
        isDragging = false;
        recycleVelocityTracker();
    }

    private void stopScroll() {
        scroller.abortAnimation();
    }

    private void syncScrollAndInvalidate() {
        // The animation starts from the current scrollY, so the first frame's delta is measured
        // from the scroller's start point.
        lastScrollY = getScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void animateScrollTo(int startY, int targetY) {
        int dy = targetY - startY;
        // Duration scales with distance, so a full collapse takes 600 ms and half the distance 300
        // ms; a zero topHeight gives a zero duration.
        int duration = topHeight == 0 ? 0 : 600 * dy / topHeight;
        // Only Y moves; the absolute value is needed because expanding gives a negative distance
        // and duration.
        scroller.startScroll(getScrollX(), startY, 0, dy, Math.abs(duration));
        syncScrollAndInvalidate();
    }

    /**
     * Clamps to [0, topHeight] when expanding is enabled, e.g. scrollY 280 plus 50 with topHeight
     * 300 stops at 300; otherwise the position is pinned at topHeight regardless of the delta.
     */
    private void scrollByDelta(int by) {
        final int height = topHeight;
        final int scrollY = getScrollY();
        if (enableExpand) {
            int t = scrollY + by;
            if (t < 0) {
                scrollTo(getScrollX(), 0);
            } else if (t > height) {
                scrollTo(getScrollX(), height);
            } else {
                scrollBy(getScrollX(), by);
            }
        } else {
            scrollTo(getScrollX(), height);
        }
    }

    private boolean isContentScrolled() {
        // Only the content child's own scrollY is checked.
        View contentView = getChildAt(1);
        return contentView.getScrollY() > 0;
    }

    /**
     * Receives every scroll change of the layout, including those from animation frames and
     * relayout snaps.
     */
    public interface ScrollChangeListener {
        void onScrollChange(TradeDrawerLayout drawerLayout, int l, int t, int oldl, int oldt);
    }
}
