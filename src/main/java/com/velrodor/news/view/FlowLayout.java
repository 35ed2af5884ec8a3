/*
 * A ViewGroup that places children left to right and wraps to a new row when the next child, with
 * its margins, would pass the width inside the padding. onMeasure sizes the view by running that
 * wrapping over the measured children. onLayout repeats it to fill the row lists, then places each
 * row by gravity: -1 starts at the left padding, 0 centers, 1 aligns right and reverses the row's
 * order. Children must have MarginLayoutParams, which the generateLayoutParams overrides provide.
 */
package com.velrodor.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.velrodor.ids2.StyleableRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
  /**
   * Rebuilt on every onLayout pass: the children of each row, with each row's height and its width
   * including margins, kept at matching indexes.
   */
  protected List<List<View>> mLines = new ArrayList<>();
  protected List<Integer> mLineHeights = new ArrayList<>();
  protected List<Integer> mLineWidths = new ArrayList<>();
  private List<View> mCurrentLine = new ArrayList<>();

  /**
   * Gravity read from tag_gravity; -1, 0 and 1 select left, center and right placement in
   * onLayout, and any other value keeps the previous row's starting x.
   */
  private int mGravity;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.FlowLayout);
        mGravity = array.getInt(StyleableRes.FlowLayout_tag_gravity, -1);
        // If the system is RTL, it will change the left and right
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            // In a right-to-left locale, -1 (left) becomes 1 (right). Every other value, center
            // included, becomes -1.
            mGravity = mGravity == -1 ? 1 : -1;
        }
        array.recycle();
    }


    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first because each layout pass rebuilds the rows from scratch.
        mLines.clear();
        mLineHeights.clear();
        mLineWidths.clear();
        mCurrentLine.clear();

        int width = getWidth();

        int childCount = getChildCount();
        int measureWidth = 0;
        int measureHeight = 0;

        for (int j = 0; j < childCount; j++) {
            View childView = getChildAt(j);

            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childMeasureWidth = childView.getMeasuredWidth();
            int childMeasureHeight = childView.getMeasuredHeight();

            // If the measured child view widths and parent width are more then the measured width.
            // record the measured height and width , and build a new line.
            if (childMeasureWidth + measureWidth + lp.leftMargin + lp.rightMargin >
                width - getPaddingLeft() - getPaddingRight()) {

                // Closes the current row. A first child wider than the whole row lands here while
                // measureWidth is 0, which records an empty row of height 0 before it.
                mLineHeights.add(measureHeight);
                mLines.add(mCurrentLine);
                mLineWidths.add(measureWidth);

                // Starts the new row's height from the child that opened it; the max below keeps
                // it that size.
                measureHeight = lp.topMargin + childMeasureHeight + lp.bottomMargin;
                mCurrentLine = new ArrayList<>();
                measureWidth = 0;
            }

            measureWidth += childMeasureWidth + lp.leftMargin + lp.rightMargin;
            measureHeight = Math.max(measureHeight, childMeasureHeight + lp.topMargin + lp.bottomMargin);

            mCurrentLine.add(childView);
        }

        // The last row never meets the wrap condition, so it is added here. With no visible
        // children this adds one empty row.
        mLineHeights.add(measureHeight);
        mLineWidths.add(measureWidth);
        mLines.add(mCurrentLine);

        // Layout the FlowLayout child views.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int linesCount = mLines.size();
        for (int i = 0; i < linesCount; i++) {
            mCurrentLine = mLines.get(i);
            int lineHeight = mLineHeights.get(i);
            int lineWidth = mLineWidths.get(i);

            // set the gravity of the view by the "mGravity".
            switch (mGravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // Centers the row in the full width and then shifts it by the left padding.
                    // For example, width 300, row width 200 and left padding 10 give left = 60.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    // Right-aligns the row. The reverse below makes placement run from the last
                    // child to the first; the row list itself is reversed, so another pass over
                    // the same lists would flip it back.
                    left = width - (lineWidth + getPaddingLeft()) - getPaddingRight();
                    Collections.reverse(mCurrentLine);
                    break;
                default:
                    break;
            }

            for (int j = 0; j < mCurrentLine.size(); j++) {
                View child = mCurrentLine.get(j);

                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                // layout the child view.
                child.layout(lc, tc, rc, bc);

                // Moves the x position past the child and both of its horizontal margins, the same
                // step used when rows are built.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            // Rows stack by their tallest child plus its vertical margins; there is no gap between
            // rows.
            top += lineHeight;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mirrors the wrapping in onLayout: tempWidth and tempHeight track the current row, while
        // maxWidth and maxHeight hold the widest row and the total height of the finished rows.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int tempWidth = 0;
        int tempHeight = 0;

        int maxWidth = 0;
        int maxHeight = 0;

        int childCount = getChildCount();

        for (int j = 0; j < childCount; j++) {
            View childView = getChildAt(j);

            if (childView.getVisibility() == View.GONE) {
                // When the last child is GONE, the open row is still closed here, since the
                // closing code at the bottom of the loop is never reached for it.
                if (j == childCount - 1) {
                    maxWidth = Math.max(tempWidth, maxWidth);
                    maxHeight += tempHeight;
                }
                continue;
            }

            // measure the child view.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            // retrieve the child view width and height.
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // the child view width is more then parent view width . then record the measured width.
            // and record the measured height.
            if (tempWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                maxWidth = Math.max(maxWidth, tempWidth);

                maxHeight = maxHeight + tempHeight;

                tempWidth = childWidth;
                tempHeight = childHeight;

            } else {
                tempWidth += childWidth;
                tempHeight = Math.max(tempHeight, childHeight);
            }

            // The last visible child closes the open row into the totals. When no children exist,
            // both totals stay 0.
            if (j == childCount - 1) {
                maxWidth = Math.max(tempWidth, maxWidth);
                maxHeight += tempHeight;
            }
        }

        // If the measure mode is not EXACTLY, then use the measured content width and height.
        if (modeWidth != MeasureSpec.EXACTLY) {
            // For AT_MOST and UNSPECIFIED the width is the widest row plus padding, even if that
            // is larger than the size the parent allows.
            sizeWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        }

        sizeHeight = (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight :
                maxHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }

}
