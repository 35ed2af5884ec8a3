/*
 * Puts a smiley loading view, 36 dp square and centered in a header at least 72 dp tall, at the
 * top of a pull-to-refresh frame. On each position change it drives the smiley and forwards the
 * percent to an optional listener.
 */
package com.evsanor.uimain.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.PtrFrameLayout;

/**
 * Pull-to-refresh frame with the smiley header: the smiley spins while refreshing, and the
 * pulled part (0..1 and beyond) goes to the OnIndicatorLastPercentListener.
 */
public class YtSmileyPtrFrameLayout extends PtrFrameLayout {
    private final YtSmileyLoadingView smiley;
    private OnIndicatorLastPercentListener percentListener;

    public YtSmileyPtrFrameLayout(Context context) {
        this(context, null);
    }

    public YtSmileyPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        smiley = new YtSmileyLoadingView(context);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        FrameLayout header = new FrameLayout(context);
        header.setMinimumHeight(size * 2);
        header.addView(smiley, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setHeaderView(header);
    }

    public void setOnIndicatorLastPercent(OnIndicatorLastPercentListener listener) {
        percentListener = listener;
    }

    @Override
    protected void onPositionChange(float percent) {
        // The spin starts only while refreshing with the header fully out, and each such call
        // restarts it from 0 degrees. Between 0 and 1 nothing changes, and a return to 0 stops the
        // smiley at once, with no closing sweep.
        if (isRefreshing() && percent >= 1f) {
            smiley.start();
        } else if (percent == 0f) {
            smiley.stop(false);
        }
        if (percentListener != null) {
            percentListener.onIndicatorLastPercent(percent);
        }
    }

    public interface OnIndicatorLastPercentListener {
        void onIndicatorLastPercent(float percent);
    }
}
