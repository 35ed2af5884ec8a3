/*
 * Pager whose swiping can be turned off. While noScroll is true, both touch handlers return false,
 * so the pager neither intercepts nor consumes touches and they go to its children or parent
 * instead. setCurrentItem and scrollTo only delegate, so page changes made in code still work with
 * swiping off.
 */
package com.fennovik.stocknews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garraren.ui.viewpager.KdsViewPager;

/**
 * ViewPager 默认是可以左右滑动的
 * 我们添加这个变量 然后重写onInterceptTouchEvent(), onTouchEvent()
 * 传入的参数true,那么就不可以左右滑动
 * 传入的参数false, 不大影响
 */
public class ZXViewPager  extends KdsViewPager {

    public boolean noScroll = false;

    public ZXViewPager(Context context) {
        super(context);
    }

    public ZXViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 将这个返回false, 就是不可以左右滑动了的（即传入的参数是true）
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * Can be changed at any time; it takes effect from the next touch event.
     */
    public void setNoScroll(boolean noScroll){
        this.noScroll = noScroll;
    }

}
