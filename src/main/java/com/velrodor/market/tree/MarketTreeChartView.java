/*
 * Shows a list of TreeNode items as a treemap of tappable tiles. Layout is computed only once both
 * a non-empty node list (setData) and a positive size (onSizeChanged) are known, in either order.
 * computeLayout runs SquarifiedLayout over the whole view area, stores the positioned nodes and
 * requests a new layout pass. onMeasure and onLayout then keep one TreeItemView child per node at
 * the same index, and size and place each child at its node's rectangle.
 */
package com.velrodor.market.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class MarketTreeChartView extends FrameLayout {

    // 是否有数据
    private boolean hasData = false;
    // 是否有宽度和高度
    private boolean hasSize = false;
    // 是否更新布局
    private boolean layoutReady = false;

    /**
     * Holds the list given to setData until computeLayout replaces it with the positioned list,
     * which is sorted by area.
     */
    private List<TreeNode> nodes;

    private TreeItemView.OnItemClickListener itemClickListener;

    public MarketTreeChartView(@NonNull Context context) {
        super(context);
    }

    public MarketTreeChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketTreeChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds or removes children so there is one per node.
     */
    private void addChildViews() {
        // Extra children are removed from the end, so child i keeps matching node i. New children
        // get the listener held at that moment, and setOnItemClick does not reach children that
        // already exist.
        int cCount = getChildCount();
        int nCount = nodes.size();
        if (cCount < nCount) {
            for (int i = 0; i < nCount - cCount; i++) {
                TreeItemView child = new TreeItemView(getContext());
                child.setOnItemClick(itemClickListener);
                addView(child);
            }
        } else if (cCount > nCount) {
            removeViews(nCount, cCount - nCount);
        }
    }

    private void computeLayout() {
        if (!hasSize || !hasData) {
            return;
        }
        // RectF reads these as left, top, right and bottom, so with the origin at zero the right
        // and bottom equal the view's width and height.
        TreeNode container = new TreeNode(0, 0, (float) getWidth(), (float) getHeight());
        SquarifiedLayout layout = new SquarifiedLayout(container, nodes);
        // The returned list is the layout's own copy sorted by descending area, so from here on
        // nodes is in area order rather than the order given to setData.
        nodes = layout.layout();

        // Cleared again by every new size or data, so onMeasure and onLayout only touch children
        // after a layout for the current size and data exists.
        layoutReady = true;

        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!layoutReady) {
            return;
        }
        addChildViews();
        int nodeSize = nodes.size();
        for (int i = 0; i < nodeSize; i++) {
            // The cast holds only while every child was added by addChildViews.
            TreeItemView view = (TreeItemView) getChildAt(i);
            TreeNode node = nodes.get(i);
            view.setData(node);
            // Float coordinates are truncated to whole pixels, so a left edge of 83.9 becomes 83.
            view.layout((int) node.left, (int) node.top, (int) node.right, (int) node.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!layoutReady) {
            return;
        }
        addChildViews();
        int nodeSize = nodes.size();
        for (int i = 0; i < nodeSize; i++) {
            TreeItemView view = (TreeItemView) getChildAt(i);
            TreeNode node = nodes.get(i);
            view.measure((int) node.width(), (int) node.height());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero width or height blocks layout until a later size change brings a positive size.
        hasSize = (w > 0 && h > 0);
        layoutReady = false;
        computeLayout();
    }

    public void setData(List<TreeNode> data) {
        nodes = data;
        // Null or empty data leaves layoutReady false and removes the children.
        hasData = nodes != null && !nodes.isEmpty();
        if (!hasData) {
            removeAllViews();
        }
        layoutReady = false;
        computeLayout();
    }

    public void setOnItemClick(TreeItemView.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
