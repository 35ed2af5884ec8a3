/*
 * Adds spacing below the "mine" screen's RecyclerView items and draws divider lines. A callback,
 * given each item's adapter position, says whether the item has no divider or ends a group.
 * getItemOffsets reserves nothing, a larger gap at a group end, or one divider height, and it adds
 * optional top padding on the first item. onDraw paints a line under visible children in child
 * order and stops at the first group end.
 */
package com.velrodor.user.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.user.UserColorRes;
import com.velrodor.user.UserDimenRes;

/**
 * 「我的」界面间隔的处理类
 *
 */
public class UserItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Extra top offset applied only to adapter position 0.
     */
    private int mTopPadding;
    private int mDividerHeight;
    private int mDividerSpaceHeight;
    private Paint mPaint;
    private int mDividerColor;
    private int mDividerMarginLeft;
    /**
     * Optional. While it is null, every visible item gets a plain divider.
     */
    private DecorationCallback mCallback;

    /**
     * Same as passing a top padding of 0.
     */
    public UserItemDecoration(Context context, DecorationCallback callback) {
        this(context, 0, callback);
    }

    public UserItemDecoration(Context context, int topPadding, DecorationCallback callback) {
        mCallback = callback;
        mTopPadding = topPadding;

        mDividerColor = ContextCompat.getColor(context, UserColorRes.up_common_divider_color);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mDividerHeight = context.getResources().getDimensionPixelOffset(UserDimenRes.up_common_divider_height);
        mDividerSpaceHeight = context.getResources().getDimensionPixelOffset(UserDimenRes.up_user_divider_space_height);
        mDividerMarginLeft = context.getResources().getDimensionPixelOffset(UserDimenRes.up_user_divider_line_margin_left);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This can be -1 for a view that no longer has an adapter position. Such a view gets no
        // top padding, and the -1 is passed to the callback as is.
        int index = parent.getChildAdapterPosition(view);

        int topPadding = index == 0 ? mTopPadding : 0;
        // A GONE item leaves outRect as it came in, so it reserves no extra space.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        if (mCallback != null && mCallback.hasNoDivider(index)) {
            // The no-divider check comes first and also drops the top padding, so a first item
            // without a divider loses mTopPadding.
            outRect.set(0, 0, 0, 0);
        } else if (mCallback != null && mCallback.isGroupEnd(index)) {
            // A group end reserves the larger space height instead of the line height.
            outRect.set(0, topPadding, 0, mDividerSpaceHeight);
        } else {
            outRect.set(0, topPadding, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int index = parent.getChildAdapterPosition(childView);

            // 遇到分组结束时停止绘制后续分割线
            if (mCallback != null && mCallback.isGroupEnd(index)) {
                break;
            }

            // The line spans the parent's width inside its padding and is shifted right by
            // mDividerMarginLeft.
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // The line starts just below the child's bottom margin and fills the mDividerHeight
            // offset reserved in getItemOffsets.
            int top = childView.getBottom() + params.bottomMargin;

            mPaint.setColor(mDividerColor);
            canvas.drawRect(mDividerMarginLeft + left, top, right, top + mDividerHeight, mPaint);
        }
    }

    /**
     * Implemented by the list's owner. index is the adapter position and can be -1.
     */
    public interface DecorationCallback {
        boolean hasNoDivider(int index);

        boolean isGroupEnd(int index);
    }
}
