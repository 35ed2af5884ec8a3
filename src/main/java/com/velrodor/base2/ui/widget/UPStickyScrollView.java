/*
 * ScrollView that passes each onScrollChanged on to a single listener, after the base class has
 * handled the change.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to one listener.
 */
public class UPStickyScrollView extends ScrollView {

    /**
     * A separate interface, so the view reaches the listener typed as UPStickyScrollView.
     */
    public interface ScrollChangeListener {
        void onScrollChange(UPStickyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollChangeListener mListener;

    public UPStickyScrollView(Context context) {
        super(context);
    }

    public UPStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloads the platform setOnScrollChangeListener, which takes a different listener type, so
     * the two listeners are held apart. A new call replaces the earlier listener, and null stops
     * the callbacks.
     */
    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) {
            // x and y are the new scroll offsets; oldx and oldy are the previous ones.
            mListener.onScrollChange(this, x, y, oldx, oldy);
        }
    }
}
