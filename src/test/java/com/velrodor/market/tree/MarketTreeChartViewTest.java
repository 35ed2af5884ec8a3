/*
 * Runs with native graphics so that text is really measured and drawn. The first test gives
 * MarketTreeChartView 3, then 1, then 0 nodes, laying it out at 300×300 each time, and expects one
 * child per node, so that shrinking the data removes the surplus tiles. The second test draws one
 * TreeItemView twice onto a canvas that records the paint size of each drawText call. It checks
 * that the value text keeps its dimension size while the long name is free to shrink.
 */
package com.velrodor.market.tree;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.velrodor.market.MarketDimens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 资金风向树图：色块随数据增减，文字缩小只作用于本行
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketTreeChartViewTest {

    /**
     * Names N0, N1 and so on, with weights from 1 to count, so that no node has a zero weight.
     */
    private static List<TreeNode> nodes(int count) {
        List<TreeNode> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TreeNode node = new TreeNode();
            node.name = "N" + i;
            node.weight = i + 1;
            list.add(node);
        }
        return list;
    }

    /**
     * Measures and lays out at exactly 300 px square, so child counts are read after a fresh
     * layout.
     */
    private static void layout(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 300, 300);
    }

    @Test
    public void tilesFollowTheNodeCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarketTreeChartView chart = new MarketTreeChartView(activity);
        chart.setData(nodes(3));
        layout(chart);
        assertEquals(3, chart.getChildCount());

        chart.setData(nodes(1));
        layout(chart);
        assertEquals(1, chart.getChildCount());

        chart.setData(Collections.<TreeNode>emptyList());
        layout(chart);
        assertEquals(0, chart.getChildCount());
    }

    @Test
    public void shrinkingTheNameKeepsTheValueSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TreeItemView item = new TreeItemView(activity);
        TreeNode node = new TreeNode();
        // Twenty letters in an item only 80 px wide, so the name is the text that may need
        // shrinking.
        node.name = "ABCDEFGHIJKLMNOPQRST";
        node.value = 1.5;
        item.setData(node);
        // Given its 80×200 bounds directly, with no measure pass.
        item.layout(0, 0, 80, 200);

        final List<Float> sizes = new ArrayList<>();
        // Records the paint size on each four-argument drawText call and draws nothing, so only
        // calls to this overload are counted.
        Canvas canvas = new Canvas(Bitmap.createBitmap(80, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                sizes.add(paint.getTextSize());
            }
        };
        // Drawn twice so the value size is also checked on a repeat draw, after the name may
        // already have been shrunk.
        item.draw(canvas);
        item.draw(canvas);

        float valueSize = activity.getResources().getDimensionPixelSize(MarketDimens.up_market_zjfy_value_text_size);
        // Three drawText calls per draw, six in all; entries 1 and 4 are the second call of each
        // pass, which the test takes as the value text.
        assertEquals(6, sizes.size());
        assertEquals(valueSize, sizes.get(1), 0f);
        assertEquals(valueSize, sizes.get(4), 0f);
    }
}
