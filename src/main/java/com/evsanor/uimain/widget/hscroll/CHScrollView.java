/*
 * Keeps a horizontal scroller in step with other scrollers through a shared CHScrollManager. A
 * caller must call setManager before bindToManager, which registers the view with that manager.
 * Each scroll change reports its position to the manager's onScroll. The view that last got a
 * touch, recorded in onTouchEvent, hands its changes to the manager instead of to the base class.
 * With no manager, the view acts as a plain HorizontalScrollView.
 */
package com.evsanor.uimain.widget.hscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.app.ui.widget.scroll.CHScrollManager;

public class CHScrollView extends HorizontalScrollView {
    public CHScrollManager mCHScrollManager;

    public CHScrollView(Context context) {
        super(context);
        // Build.VERSION.SDK is a string, so it is parsed here. Mode 2 is OVER_SCROLL_NEVER, which
        // turns off edge effects on API 9 and later.
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            this.setOverScrollMode(2);
        }
    }
    @SuppressLint("NewApi")
    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            this.setOverScrollMode(2);
        }
    }

    public CHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            this.setOverScrollMode(2);
        }
    }

    public void setManager(CHScrollManager manager) {
        this.mCHScrollManager = manager;
    }

    /**
     * The manager must already be set, or this throws NullPointerException.
     */
    public void bindToManager() {
        this.mCHScrollManager.addScrollView(this);
    }

    @Override
    @SuppressLint("NewApi")
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (this.mCHScrollManager != null) {
            this.mCHScrollManager.onScroll(l, t);
        }

        // only the view being touched drives the other views
        if (this.mCHScrollManager != null && this.mCHScrollManager.getTouchView() == this) {
            this.mCHScrollManager.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }

    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouchEvent(MotionEvent event) {
        if (this.mCHScrollManager != null) {
            // When the manager refuses touch, returning false drops the event, so this view
            // neither scrolls nor becomes the touch view.
            if (!this.mCHScrollManager.canTouchEvent()) {
                return false;
            }

            this.mCHScrollManager.setTouchView(this);
        }

        return super.onTouchEvent(event);
    }
}
