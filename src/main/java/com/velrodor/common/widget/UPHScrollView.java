package com.velrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以横向滑动的scrollview，内部只能有一个子视图
 */
public class UPHScrollView extends HorizontalScrollView {

    private final List<ScrollListener> scrollListeners = new ArrayList<>();

    /**
     * 是否可以滑动
     */
    private boolean mScrollable = true;

    /**
     * 构造方法，构造对象
     *
     * @param context 上下文对象
     */
    public UPHScrollView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法，传入上下文对象和参数
     *
     * @param context 上下文对象
     * @param attrs   参数
     */
    public UPHScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法，显示设置主题样式
     *
     * @param context      上下文对象
     * @param attrs        参数
     * @param defStyleAttr 主题ID
     */
    public UPHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * 添加滑动监听
     *
     * @param scrollListener 滑动监听
     */
    public void addScrollListener(ScrollListener scrollListener) {
        // Adding the same listener twice has no effect. There is no removal method, so listeners
        // live as long as this view.
        if (!scrollListeners.contains(scrollListener)) {
            scrollListeners.add(scrollListener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Listeners are notified after the base class has updated its scroll state.
        for (ScrollListener listener : scrollListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, every touch returns false, so the view does not consume the
        // gesture.
        return mScrollable && super.onTouchEvent(ev);
    }

    /**
     * 设置是否可以滑动
     */
    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    /**
     * 滚动监听
     */
    public interface ScrollListener {

        /**
         * 滚动变化
         *
         * @param l    左边
         * @param t    上边
         * @param oldl 老的左边
         * @param oldt 老的上边
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
