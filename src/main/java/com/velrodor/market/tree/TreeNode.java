/*
 * Holds one treemap item: its display fields, a weight, the area SquarifiedLayout derives from
 * that weight and, through RectF, the rectangle it is placed at.
 */
package com.velrodor.market.tree;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class TreeNode
        extends RectF
        implements Comparable<TreeNode> {

    public String name;                 // 股票名
    public double value;                // 需要显示的数值
    /**
     * Only relative size matters: each node's share of half the container area is its weight over
     * the sum of all weights.
     */
    public double weight;               // 权重
    public float area;                  // node面积

    public double changeRate;           //涨跌幅
    public double turnoverRate;         //换手率
    public double marketShare;          //量比

    public int flag = 0;

    public String tag = "";


    public TreeNode() {
    }

    public TreeNode(float x, float y, float w2, float h2) {
        // RectF reads these four as left, top, right and bottom.
        super(x, y, w2, h2);
    }

    @Override
    public int compareTo(@NonNull TreeNode another) {
        // The reversed arguments sort larger areas first: areas 8 and 5 give Double.compare(5, 8)
        // = -1, so the node with area 8 comes first.
        return Double.compare(another.area, area);
    }

    @Override
    public void set(float left, float top, float right, float bottom) {
        super.set(left, top, right, bottom);
        float w = width();
        float h = height();
        int orientation = 0;
        if (w < h) orientation = -1;
        else if (w == h) orientation = 0;
        else orientation = 1;

    }
}
