/*
 * Generic paged banner: a ViewPager fills the layout, with a row of dot indicators pinned
 * bottom-center over it. Callers chain the fluent setters and then call startScroll, which
 * installs a fresh adapter over mDatas, rebuilds the dots and, when enabled, posts scrollTask.
 * Each goOnScroll advances one page and reposts itself, and detaching from the window cancels the
 * loop.
 */
package com.evsanor.cardbox.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import c.d.a.a.b.SelectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner with indicator dots: one page per source item (made by onCreateItemView), an
 * item click listener, and auto scrolling every period seconds.
 */
public abstract class YtIndicatorBanner<E, T extends YtIndicatorBanner<E, T>> extends RelativeLayout {
    /**
     * Subclasses read this list in onCreateItemView; setSource keeps it non-null and stores the
     * caller's own list, so later changes to that list show up here.
     */
    public List<E> mDatas = new ArrayList<E>();
    public ViewPager mViewPager;
    public LinearLayout mIndicators;
    /**
     * Instantiated by reflection on every selection, so the class needs an accessible no-argument
     * constructor.
     */
    private Class<? extends SelectAnimator> selectAnimClass;
    private long period = 5;
    private boolean autoScrollEnable = true;
    private OnItemClickListener onItemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so removeCallbacks can always find and cancel the pending step.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            goOnScroll();
        }
    };

    public YtIndicatorBanner(Context context) {
        this(context, null);
    }

    public YtIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(6);
        addView(mIndicators, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /** The page view of the source item at position. */
    public abstract View onCreateItemView(int position);

    /**
     * T is the concrete subclass, so the setters return it and chained calls keep subclass
     * methods; the cast is unchecked because nothing forces a subclass to name itself as T.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setSelectAnimClass(Class<? extends SelectAnimator> cls) {
        selectAnimClass = cls;
        return self();
    }

    /** Seconds between pages when scrolling by itself. */
    public T setPeriod(long seconds) {
        period = seconds;
        return self();
    }

    /**
     * Only stores the list; nothing on screen changes until startScroll.
     */
    public T setSource(List<E> datas) {
        mDatas = datas == null ? new ArrayList<E>() : datas;
        return self();
    }

    public T setAutoScrollEnable(boolean enable) {
        autoScrollEnable = enable;
        return self();
    }

    public T setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return self();
    }

    /** Shows the source from its first page and starts scrolling when enabled and there is more than one page. */
    public void startScroll() {
        // Cancelling first keeps repeated startScroll calls from stacking several timers.
        handler.removeCallbacks(scrollTask);
        mViewPager.setAdapter(new BannerAdapter());
        mIndicators.removeAllViews();
        // Dots appear only for two or more items; with zero or one item the row stays empty and
        // selectIndicator has nothing to mark.
        for (int i = 0; mDatas.size() > 1 && i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicators.addView(dot, lp);
        }
        selectIndicator(0);
        if (autoScrollEnable && mDatas.size() > 1) {
            // period is in seconds: the default 5 gives a first move after 5000 ms.
            handler.postDelayed(scrollTask, period * 1000);
        }
    }

    /** Moves to the next page (after the last: the first) and schedules the next move. */
    public void goOnScroll() {
        if (mDatas.size() > 1) {
            // Wraps at the end: with 3 items and page 2 showing, (2 + 1) % 3 moves to page 0;
            // reposting below is what makes the scroll repeat.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            handler.postDelayed(scrollTask, period * 1000);
        }
    }

    private void selectIndicator(int position) {
        // Every dot gets a new oval drawable, opaque white for the selected one and translucent
        // white for the rest.
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            View dot = mIndicators.getChildAt(i);
            dot.setBackground(d);
            if (i == position && selectAnimClass != null) {
                try {
                    selectAnimClass.newInstance().play(dot);
                } catch (Exception e) {
                    // A failed instantiation or animation is only printed; the dot keeps its new
                    // color.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop once the view leaves the window; scrolling resumes only through another
        // startScroll call.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5 + 0.5, truncated to 17.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One page per item; pages are built on demand and removed when the pager discards them, so
     * onCreateItemView may run again for the same position.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            // This replaces any click listener the subclass set on the page root; position is
            // captured per page, and the listener field is read at tap time.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mDatas.get(position));
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object entry);
    }
}
