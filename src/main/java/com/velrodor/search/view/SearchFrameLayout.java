/*
 * Frame layout that reports the start of each touch gesture to a listener before normal dispatch,
 * without consuming or changing the event.
 */
package com.velrodor.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 搜索模块的frame layout
 */
public class SearchFrameLayout extends FrameLayout {
    private OnMotionEventListener listener;

    public SearchFrameLayout(Context context) {
        super(context);
    }

    public SearchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw action equals ACTION_DOWN only for the first finger; later fingers arrive as
        // ACTION_POINTER_DOWN and are not reported. The listener fires even when a child handles
        // the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onTouchDown();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnMotionEventListener(OnMotionEventListener listener) {
        this.listener = listener;
    }

    public interface OnMotionEventListener {
        void onTouchDown();
    }
}
