/*
 * ViewPager that, once start() is called, posts a Runnable on itself. Each run advances one page
 * with a smooth scroll, then reposts itself 4000 ms later, until stop() or detachment removes it.
 * start() removes any pending post first, so repeated calls never stack several loops.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves to the next page every few seconds between start() and stop(), wrapping
 * to the first page after the last.
 */
public class UPAutoScrollViewPager extends ViewPager {
    private static final long INTERVAL = 4000L;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps to the first page: with 3 pages, index 2 goes to (2+1)%3 = 0. A
                // missing adapter or a single page skips the move, but the timer still reposts.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public UPAutoScrollViewPager(Context context) {
        super(context);
    }

    public UPAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, INTERVAL);
    }

    public void stop() {
        removeCallbacks(mNextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the loop from running on a detached view; start() has to be
        // called again after the view is reattached.
        stop();
        super.onDetachedFromWindow();
    }
}
