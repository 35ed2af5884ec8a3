/*
 * A horizontal scroll view that gives the drag to its parent when it is already at the edge in the
 * drag's direction and otherwise claims the drag from ancestors. The choice is made once per
 * gesture, on the first move beyond the touch slop, and released on up or cancel.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velrodor.common.widget.UPHScrollView;

/**
 * 可以水平滚动的ScrollView
 *
 */
public class UPOptionalHScrollView extends UPHScrollView {
    private int touchSlop;
    private float downX;
    private boolean dragging;

    public UPOptionalHScrollView(Context context) {
        this(context, null);
    }

    private void requestParentDisallowIntercept(boolean disallow) {
        // Needs the view to be attached, since getParent() is used without a null check.
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    private boolean isAtStart() {
        return getScrollX() == 0;
    }

    private boolean isAtEnd() {
        View lastView = getChildAt(getChildCount() - 1);
        // Exact match of the last child's right edge with the visible right edge minus padding.
        return lastView.getRight() == getScrollX() + getWidth() - getPaddingRight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                boolean moveOver = Math.abs(dx) > touchSlop;
                // dragging makes the edge check run only once per gesture.
                if (moveOver && !dragging) {
                    dragging = true;
                    // A positive dx moves toward the start, so being at the start means this view
                    // cannot scroll that way.
                    boolean isAtStart = dx > 0 && isAtStart();
                    boolean isAtEnd = dx < 0 && isAtEnd();
                    if (isAtStart || isAtEnd) {
                        requestParentDisallowIntercept(false);
                        // At an edge the move is consumed without passing it to the scroll view,
                        // leaving the parent free to intercept.
                        return true;
                    } else {
                        requestParentDisallowIntercept(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                requestParentDisallowIntercept(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                requestParentDisallowIntercept(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public UPOptionalHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


}
