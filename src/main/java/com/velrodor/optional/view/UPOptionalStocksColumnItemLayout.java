/*
 * A linear layout that intercepts every touch event, so its children never receive touches and the
 * layout itself handles them.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class UPOptionalStocksColumnItemLayout extends LinearLayout {
    public UPOptionalStocksColumnItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UPOptionalStocksColumnItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
