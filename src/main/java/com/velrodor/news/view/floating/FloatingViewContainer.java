/*
 * Adds itself to the Activity's content view as soon as it is built, so no caller attaches it.
 * Touch events reach the child until a move strays more than 10 px from the down point; from then
 * on the container consumes the gesture and shifts itself by each event's raw delta. Insets from
 * layoutContent are read only during a drag, so changing them never moves the view by itself.
 */
package com.velrodor.news.view.floating;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds one view floating above an Activity's content; it can be dragged, kept inside the content
 * area minus the insets given to layoutContent.
 */
public class FloatingViewContainer<T extends View> extends FrameLayout {
    private T mContent;
    private int mLeft, mTop, mRight, mBottom;
    /**
     * Last raw point applied; each move updates it so that the next step adds only its own delta.
     */
    private float mDownX, mDownY;

    public FloatingViewContainer(Activity activity) {
        super(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
    }

    public void setContent(T content) {
        removeAllViews();
        mContent = content;
        addView(content);
    }

    public T getContent() {
        return mContent;
    }

    /** Insets (px) from the parent's edges that a drag may not cross. */
    public void layoutContent(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View parent = (View) getParent();
        if (ev.getAction() == MotionEvent.ACTION_MOVE && parent != null) {
            float x = getX() + ev.getRawX() - mDownX;
            float y = getY() + ev.getRawY() - mDownY;
            // Example: a parent 1080 px wide, zero insets and a container 300 wide clamp x to
            // 0..780; if that upper bound falls below mLeft, Math.max keeps mLeft.
            setX(Math.max(mLeft, Math.min(x, parent.getWidth() - mRight - getWidth())));
            setY(Math.max(mTop, Math.min(y, parent.getHeight() - mBottom - getHeight())));
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
        }
        return true;
    }
}
