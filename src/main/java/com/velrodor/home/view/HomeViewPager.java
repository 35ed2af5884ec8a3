/*
 * A view pager whose sideways swiping can be switched off at runtime. While it is off, the pager
 * neither intercepts drags nor pages.
 */
package com.velrodor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velrodor.common.widget.UPCommonViewPager;

/**
 * 首页的ViewPager<br>
 * 可返回禁止左右滑动
 *
 */
public class HomeViewPager extends UPCommonViewPager {

    private boolean mEnableScroll = true;

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true while disabled consumes the event, so it is not passed on.
        return !mEnableScroll || super.onTouchEvent(ev);
    }

    public void setEnableScroll(boolean enable) {
        mEnableScroll = enable;
    }
}
