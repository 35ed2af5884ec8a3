/*
 * Positions TreeNode rectangles inside a container rectangle as a squarified treemap. The
 * constructor gives each node an area, half of the container split evenly and half by weight, and
 * sorts a copy of the list by descending area. layout() then repeatedly fills a row along the top
 * of the remaining space when it is taller than wide, or a column down its left side otherwise,
 * and shrinks the container after each one. The index start marks the first unplaced node and is
 * shared by every helper, so a second layout() call places nothing and returns the list as it is.
 */
package com.velrodor.market.tree;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可视化排序算法
 */
public class SquarifiedLayout {

    // 初始容器区域
    private RectF bounds;
    // 存放需要排序的矩形
    private List<TreeNode> nodes = new ArrayList<>();
    // 容器
    private TreeNode container;
    /**
     * sumArea, the worst helpers and both placers read nodes from this index onward, and each
     * placer advances it by the count it placed.
     */
    private int start = 0;

    public SquarifiedLayout(TreeNode container, List<TreeNode> nodes) {
        if (container == null || nodes == null || nodes.isEmpty()) {
            return;
        }
        this.container = container;
        this.nodes.addAll(nodes);

        // Copy of the starting container, kept because container itself shrinks during layout;
        // applyGap compares node edges against it.
        bounds = new RectF(container);

        float totalArea = 0;
        totalArea = container.width() * container.height();

        float totalWeight = 0;
        for (TreeNode node : nodes) {
            totalWeight += node.weight;
        }
        // 一半面积平均分配，另一半按权重分配
        float averArea = 0;
        averArea = totalArea / 2 / nodes.size();
        for (TreeNode node : nodes) {
            // Example: a 100 x 200 container (area 20000) with weights 1, 1 and 2 gives each node
            // 20000 / 2 / 3 = 3333.33 plus 10000 * weight / 4, so the areas are 5833.33, 5833.33
            // and 8333.33, which add up to the container area. The areas are written onto the
            // caller's own node objects.
            node.area = (float) (averArea + (totalArea / 2) * node.weight / totalWeight);
        }
        // 第一步排序，并保存到nodes中
        Collections.sort(this.nodes);
    }

    private void layoutHorizontalRow(int count) {
        float rowArea = sumArea(count);
        float x = container.left;
        float y = container.top;
        // The row spans the full container width, so its height is its total area over that width,
        // and each node then gets width = area / h.
        float h = rowArea / container.width();
        for (int i = start; i < start + count; i++) {
            TreeNode node = nodes.get(i);
            float w = 0;
            w = node.area / h;
            node.set(x, y, x + w, y + h);
            applyGap(node);
            x += w;
        }
        start += count;
        // Moving the top down removes the placed row from the space left for later nodes.
        container.top += h;
    }

    private void layoutVerticalColumn(int count) {
        float colArea = sumArea(count);
        float x = container.left;
        float y = container.top;
        float w = colArea / container.height();
        for (int i = start; i < start + count; i++) {
            TreeNode node = nodes.get(i);
            float h = node.area / w;
            node.set(x, y, x + w, y + h);
            applyGap(node);
            y += h;
        }
        start += count;
        // Moving the left edge right removes the placed column from the space left for later
        // nodes.
        container.left += w;
    }

    // 要重点理解下worst的含义
    private float worstHorizontal(int count) {
        // Returns the mean aspect ratio (always at least 1) that the next count unplaced nodes
        // would have as one row across the container width; lower means closer to squares.
        float totalArea = sumArea(count);
        // w 为container的宽度，也就是布局行中rect的长
        float w = container.width();
        // h 是rect的高
        float h = totalArea / w;
        float p = 0;
        // 初始化p
        for (int i = start; i < start + count; i++) {
            TreeNode node = nodes.get(i);
            // p为rect的长宽比
            p += aspectRatio(node.area / h, h);
        }
        p /= count;
        return p;
    }

    private float worstVertical(int count) {
        float totalArea = sumArea(count);
        float h = container.height();
        float w = totalArea / h;
        float p = 0;
        for (int i = start; i < start + count; i++) {
            TreeNode node = nodes.get(i);
            p += aspectRatio(w, node.area / w);
        }
        p /= count;
        return p;
    }

    public List<TreeNode> layout() {
        int size = nodes.size();
        while (start < size) {
            float w = container.width();
            float h = container.height();
            // A tall space takes a row across its width, and a wide or square space takes a column
            // down its height, so strips are stacked along the longer side.
            if (w < h) {
                // 这里是布局每一行之中的每一个rect
                float aspectRatio = Float.MAX_VALUE;
                int count = 0;
                // Grows the strip one node at a time while the mean ratio keeps falling, and stops
                // at the first rise or tie. The first node is always taken, so count is at least 1
                // and start always advances, which ends the outer loop. With the example areas,
                // one node in a 100-wide row is 100 x 83.33 (ratio 1.2), while two give a mean of
                // about 2.9. The row therefore holds only the 8333.33 node, and the space left is
                // 100 x 116.67.
                for (int i = 1; i <= size - start; i++) {
                    float t = worstHorizontal(i);
                    // 如果worst的结果比之前的好，那么我们再往一行中加入一个rect
                    // 第一次循环，i==1，这个时候会保存第一个rect的信息于是第二次循环
                    if (i == 1 || t < aspectRatio) {
                        aspectRatio = t;
                    } else {
                        break;
                    }
                    count = i;
                }
                layoutHorizontalRow(count);
            } else {
                float aspectRatio = Float.MAX_VALUE;
                int count = 0;
                for (int i = 1; i <= size - start; i++) {
                    float t = worstVertical(i);
                    if (i == 1 || t < aspectRatio) {
                        aspectRatio = t;
                    } else {
                        break;
                    }
                    count = i;
                }
                layoutVerticalColumn(count);
            }
        }
        // Returns the internal sorted list, where each node's own left, top, right and bottom now
        // hold its placed rectangle.
        return nodes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        for (int i = 0; i < nodes.size(); i++) {
            sb.append(nodes.get(i).toString());
            if (i != nodes.size() - 1) {
                sb.append(",\n");
            }
        }
        sb.append("\n}\n");
        return sb.toString();
    }

    /**
     * 隔开每个方格
     */
    private void applyGap(TreeNode node) {
        // Nodes not on the container's outer left or top edge lose 4 px from that side, which
        // leaves a 4 px gap to the neighbour before them. Right and bottom are untouched, so an
        // interior tile placed 50 wide ends up 46 wide.
        if (node.left != bounds.left) {
            node.left += 4;
        }
        if (node.top != bounds.top) {
            node.top += 4;
        }
    }

    private float sumArea(int count) {
        float totalArea = 0;
        for (int i = start; i < start + count; i++) {
            TreeNode node = nodes.get(i);
            totalArea += node.area;
        }
        return totalArea;
    }

    private double aspectRatio(double w, double h) {
        if (w < h) {
            return h / w;
        } else {
            return w / h;
        }
    }
}
