/*
 * Reserves space after every item except the last and paints the divider into that space: below
 * the items in a vertical list and to their right in a horizontal one. getItemOffsets and onDraw
 * both take the thickness from size(), so the gap and the painted strip always match.
 */
package com.core.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider drawable between the items of a vertical or horizontal list (none after the last).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;

    public DividerDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    /**
     * With no divider the gap is zero; a drawable with no intrinsic size, such as a ColorDrawable
     * reporting -1, still gets 1 pixel.
     */
    private int size() {
        if (divider == null) {
            return 0;
        }
        int s = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(s, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The check uses the adapter position, so only the adapter's last item has no gap; a view
        // being removed reports -1 and keeps its gap.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Draws after every visible child but the last visible one, which is not always the
        // adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip spans the list's width inside its padding and runs from the child's
                // bottom edge down by size().
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size());
            } else {
                // In a horizontal list the strip starts at the child's right edge and spans the
                // height inside the padding.
                divider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + size(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
