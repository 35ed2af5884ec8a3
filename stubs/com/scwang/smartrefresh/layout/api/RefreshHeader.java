/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not on Maven Central), in the
 * shrunk member names the code calls: a small working pull-to-refresh, own code. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A view shown above the content while it is pulled down.
 */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * percent is the offset over the view's height; at 1 or more a release starts the action.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * The user let go past the threshold.
     */
    void a(RefreshLayout layout, int height, int maxDragHeight);

    /**
     * The action (refresh or load) starts.
     */
    void b(RefreshLayout layout, int height, int maxDragHeight);

    /**
     * The action ended; returns the delay in ms before the view closes.
     */
    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
