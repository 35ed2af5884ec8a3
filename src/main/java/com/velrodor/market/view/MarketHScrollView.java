/*
 * Horizontal scroll view that settles, once per gesture, whether it or its parent handles a
 * horizontal drag. On the first move past the touch slop it checks whether the drag points past an
 * edge it has already reached. If it does, the parent may intercept and the event is consumed
 * without reaching the scroll view. Otherwise the parent is told not to intercept until the finger
 * lifts or the gesture is cancelled.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velrodor.common.widget.UPHScrollView;

/**
 * 水平滚动控件
 */
public class MarketHScrollView extends UPHScrollView {

    private int touchSlop;
    /**
     * Set on the first move past the slop so that the ownership decision is made only once per
     * gesture.
     */
    private boolean isDragging;
    private float downX;

    public MarketHScrollView(Context context) {
        this(context, null);
    }

    public MarketHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean moveEnough = Math.abs(ev.getX() - downX) > touchSlop;
                if (moveEnough && !isDragging) {
                    isDragging = true;
                    final float xDiff = ev.getX() - downX;
                    // A positive xDiff is a finger moving right, which would scroll toward the
                    // start, so this matches a drag that the view cannot follow any further.
                    boolean atHead = xDiff > 0 && isAtStart();
                    boolean atTail = xDiff < 0 && isAtEnd();
                    if (atHead || atTail) {
                        // The parent is allowed to take the gesture, and the event is consumed
                        // instead of being passed to the scroll view.
                        requestParentDisallow(false);
                        return true;
                    }
                    requestParentDisallow(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                // Hands interception back to the parent for the next gesture.
                requestParentDisallow(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void requestParentDisallow(boolean disallow) {
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    private boolean isAtStart() {
        return getScrollX() == 0;
    }

    private boolean isAtEnd() {
        View childView = getChildAt(getChildCount() - 1);
        // At the end when the last child's right edge lines up with the right edge of the visible
        // area inside the right padding.
        return (childView.getRight() == getScrollX() + getWidth() - getPaddingRight());
    }
}
