/*
 * Builds a toolbar by hand, with a scroll view holding a container of three items that each wrap a
 * tool text, all under the ids the test sets. The toolbar is bound to a StockIndexController whose
 * host reports portrait, no trend mode and no current fragment, and then an index is selected.
 * Each text starts in a color chosen by the test, and the final loop expects the unselected
 * resource color instead. The test therefore passes only if the selection recolors every text.
 */
package com.velrodor.market.stock.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 指标工具栏：绑定后切换指标刷新工具栏的选中色
 */
@RunWith(RobolectricTestRunner.class)
public class StockIndexControllerTest {

    @Test
    public void choosingAnIndexRefreshesTheBoundToolbar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout toolbar = new FrameLayout(activity);
        HorizontalScrollView scrollView = new HorizontalScrollView(activity);
        scrollView.setId(R.id.up_market_stock_tools_scroll_view);
        LinearLayout container = new LinearLayout(activity);
        container.setId(R.id.up_market_stock_tools_container);
        TextView[] texts = new TextView[3];
        for (int i = 0; i < texts.length; i++) {
            FrameLayout item = new FrameLayout(activity);
            texts[i] = new TextView(activity);
            texts[i].setId(R.id.up_market_stock_tool_text);
            // A fixed starting color of the test's own, so that the resource color found at the
            // end has to come from the controller.
            texts[i].setTextColor(0xFF123456);
            item.addView(texts[i]);
            container.addView(item);
        }
        scrollView.addView(container);
        toolbar.addView(scrollView);

        // Each of the three host answers is a constant, so the controller runs its portrait,
        // non-trend path with no fragment.
        StockIndexController controller = new StockIndexController(activity, new StockIndexController.IndexHost() {
            @Override
            public boolean isLandscape() {
                return false;
            }

            @Override
            public boolean isTrendMode() {
                return false;
            }

            @Override
            public Fragment getCurrentFragment() {
                return null;
            }
        });
        // Bound before selectIndex, so the controller already holds the toolbar whose texts the
        // selection refreshes.
        controller.bindStockInfo(toolbar, new MarketData(1, "600000"));
        controller.selectIndex(true, 3);

        int unselected = ContextCompat.getColor(activity, R.color.up_common_text_secondary_1_color);
        for (TextView text : texts) {
            assertEquals(unselected, text.getCurrentTextColor());
        }
    }
}
