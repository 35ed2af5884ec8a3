/*
 * Draws one dot per page of an attached ViewPager and fills the dot of the current page, redrawing
 * as the pager reports page changes through the listener this view registers. The page count is
 * read live from the pager's adapter on each measure and draw. The current page is cached in
 * currentPage and updated by setViewPager, setCurrentItem and onPageSelected.
 */
package com.velrodor.base2.ui.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is filled.
 */
public class UPCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;
    private boolean centered = true;

    public UPCirclePageIndicator(Context context) {
        this(context, null);
    }

    public UPCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(0xFFE93030);
        emptyPaint.setColor(0x66999999);
    }

    public void setViewPager(ViewPager pager) {
        // Returns early for the same pager, so the listener is not registered twice.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            // Detaches from the old pager so that its page changes stop moving these dots.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            currentPage = pager.getCurrentItem();
        }
        invalidate();
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        setViewPager(pager);
        setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            // Moves the pager as well; when the page changes, the pager also calls onPageSelected,
            // which sets the same value.
            viewPager.setCurrentItem(item);
        }
        currentPage = item;
        invalidate();
    }

    /**
     * Centered draws the dots in the middle of the view; otherwise from its left edge.
     */
    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    private int getCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each dot's diameter plus one diameter of gap between dots: 3 dots with radius 3 give 18
        // + 12 = 30 px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * 2 * radius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // The step from one centre to the next is a diameter plus a gap of one diameter, which
        // matches onMeasure.
        float step = 4 * radius;
        float dotsWidth = (count - 1) * step + 2 * radius;
        float left = getPaddingLeft();
        if (centered) {
            // Centring uses the width left inside the padding. If the view is narrower than the
            // dots, this is negative and the row starts left of the padding.
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth) / 2f;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + radius + i * step, cy, radius, i == currentPage ? fillPaint : emptyPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
