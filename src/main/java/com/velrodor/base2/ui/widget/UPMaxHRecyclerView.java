/*
 * RecyclerView whose measured height is capped at mMaxHeight, by replacing the height spec from
 * the parent with AT_MOST that value before RecyclerView measures.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its content up to a maximum height, then scrolls.
 */
public class UPMaxHRecyclerView extends RecyclerView {
    /**
     * In pixels; 0 or less means no cap, and the parent's spec is used unchanged.
     */
    private int mMaxHeight;

    public UPMaxHRecyclerView(Context context) {
        super(context);
    }

    public UPMaxHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // requestLayout makes the new cap apply on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // The parent's spec is replaced whatever its mode. With mMaxHeight 600, the view
            // measures at most 600 px, and less when the content is shorter.
            heightSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
