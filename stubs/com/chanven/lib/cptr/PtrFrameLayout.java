// Stands in for chanven's Ptr library (not served): a frame whose content can be pulled down past
// an optional header; released past the header's height (or at once with setPullToRefresh(true))
// it starts a refresh through the PtrHandler until refreshComplete().
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private PtrHandler handler;
    private View header;
    private boolean pullToRefresh;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private float offset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    /** true: the refresh starts as soon as the pull passes the header; false: on release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setHeaderView(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            // the header waits above the content until pulled into view
            header.setTranslationY(offset - header.getHeight());
        }
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    /** The pull distance that starts a refresh. */
    private int threshold() {
        int h = header != null ? header.getHeight() : 0;
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !dragging
                && ev.getY() - downY > 8 && handler != null
                && handler.checkCanDoRefresh(this, content(), header)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows a fixed half of the finger's travel, where the library's
                // resistance can be set and is not fixed at 2.
                moveTo(Math.max(0, (ev.getY() - downY) / 2));
                if (pullToRefresh && offset >= threshold()) {
                    startRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!refreshing && offset >= threshold()) {
                    startRefresh();
                } else if (!refreshing) {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        dragging = false;
        moveTo(threshold());
        handler.onRefreshBegin(this);
    }

    /** Ends a refresh: the content goes back to its place. */
    public void refreshComplete() {
        refreshing = false;
        // The content jumps straight back here, where the library's PtrFrameLayout scrolls the
        // header closed over a set duration.
        moveTo(0);
    }

    private void moveTo(float y) {
        offset = y;
        content().setTranslationY(y);
        if (header != null) {
            header.setTranslationY(y - header.getHeight());
        }
        onPositionChange(y / threshold());
    }

    /** Pulled distance as a part of the refresh distance (1 = a release starts a refresh). */
    protected void onPositionChange(float percent) {
    }
}
