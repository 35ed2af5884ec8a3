/*
 * Draws a solid divider after RecyclerView items, below each item in vertical mode or to its right
 * in horizontal mode. getItemOffsets reserves mDividerHeight pixels on that side, and onDraw
 * paints a rectangle into the gap. Both ask the same optional filter by adapter position. Colour
 * and thickness come from common resources and can be overridden with the setters.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.CommonColors;
import com.velrodor.common.CommonDimens;

/**
 * 适用于{@link RecyclerView}的{@link RecyclerView.ItemDecoration}
 * <p>
 * 功能：
 * 可以在特定位置绘制分割线
 * 例如：支持指定 padding; 支持指定是否显示FooterView
 */
public class UPDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels along the list's direction, used both for the reserved offset and for
     * the painted rectangle.
     */
    private int mDividerHeight;
    private int mOrientation = RecyclerView.VERTICAL;

    private Paint mPaint;

    private int mPaddingLeft;

    private int mPaddingRight;

    private boolean mEnableFooterDivider;

    /**
     * When null, every position gets a divider.
     */
    private ItemDecorationFilter mCallback;

    public interface ItemDecorationFilter {
        boolean shouldDecorate(int position);
    }

    public UPDividerItemDecoration(Context context, ItemDecorationFilter callback) {
        this(context, RecyclerView.VERTICAL, 0, 0, callback);
    }

    public UPDividerItemDecoration(Context context) {
        this(context, 0);
    }

    public UPDividerItemDecoration(Context context, int paddingLeft) {
        this(context, RecyclerView.VERTICAL, paddingLeft, 0, null);
    }

    public UPDividerItemDecoration(Context context, int paddingLeft, int paddingRight) {
        this(context, RecyclerView.VERTICAL, paddingLeft, paddingRight, null);
    }

    public UPDividerItemDecoration(Context context, int orientation, int paddingLeft, int paddingRight, ItemDecorationFilter callback) {
        mCallback = callback;
        mOrientation = orientation;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
        // Only RecyclerView.VERTICAL or HORIZONTAL is accepted; any other int throws here, before
        // resources are read.
        if (mOrientation != RecyclerView.VERTICAL && mOrientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        final int color = context.getResources().getColor(CommonColors.up_common_divider_color);
        mDividerHeight = context.getResources().getDimensionPixelOffset(CommonDimens.up_common_divider_height);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * Takes effect on the next layout and draw pass, because nothing is invalidated here.
     */
    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void setEnableFooterDivider(boolean enable) {
        mEnableFooterDivider = enable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view being removed,
        // and that value is passed to the filter as is.
        if (!needItemDecoration(parent.getChildAdapterPosition(view))) {
            return;
        }
        if (mOrientation == RecyclerView.VERTICAL) {
            // Only the bottom edge is reserved. For example, height 1 gives outRect (0, 0, 0, 1),
            // the gap that drawVertical fills.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    private boolean needItemDecoration(int position) {
        return mCallback == null || mCallback.shouldDecorate(position);
    }

    private void drawVertical(@NonNull Canvas c, @NonNull RecyclerView parent) {
        // Both insets combine the RecyclerView's own padding with the constructor padding, so the
        // line spans the content width minus both.
        final int left = parent.getPaddingLeft() + mPaddingLeft;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - mPaddingRight;

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            // 不绘制最后一项的分割线，除非启用了FooterDivider
            if (!mEnableFooterDivider && i == count - 1) {
                // The skipped child is the last attached view, not necessarily the adapter's last
                // item. Whether its gap is reserved is decided separately in getItemOffsets.
                break;
            }
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (!needItemDecoration(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin. For example, bottom 200 and margin 10 give a
            // line from y 210 to 210 plus mDividerHeight.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private void drawHorizontal(@NonNull Canvas c, @NonNull RecyclerView parent) {
        // Horizontal dividers span the height inside the top and bottom padding; the constructor
        // paddings are used only in vertical mode.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            // 不绘制最后一项的分割线，除非启用了FooterDivider
            if (!mEnableFooterDivider && i == count - 1) {
                break;
            }
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (!needItemDecoration(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
