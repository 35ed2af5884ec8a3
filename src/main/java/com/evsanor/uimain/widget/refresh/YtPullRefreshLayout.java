/*
 * Extends SmartRefreshLayout and overrides b and a so that each drops the caller's delay argument
 * and passes a fixed value to the superclass instead: 250 for b and 200 for a.
 */
package com.evsanor.uimain.widget.refresh;

import androidx.annotation.RequiresApi;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import c.k.a.a.a.h_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YtPullRefreshLayout  extends SmartRefreshLayout implements h_2 {
    /**
     * These are instance finals, so every layout passes the same two values and a caller cannot
     * change them.
     */
    public final int DEFAULT_REFRESH_DELAY = 250;
    public final int DEFAULT_LOAD_DELAY = 200;

    public YtPullRefreshLayout(Context context) {
        super(context);
    }

    public YtPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YtPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YtPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // the requested delay is ignored in favour of a fixed one
    @Override
    public SmartRefreshLayout b(int delay) {
        return super.b(DEFAULT_REFRESH_DELAY);
    }

    /**
     * Works like b: whatever delay is passed, for example 1000, super.a receives 200.
     */
    @Override
    public SmartRefreshLayout a(int delay) {
        return super.a(DEFAULT_LOAD_DELAY);
    }
}
