/*
 * Base class for the per-stock pages of the stock detail screen, which report quote updates,
 * orientation switches, paging and history-minute selection to their host through StockCallback.
 */
package com.velrodor.market.stock;

import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.chart.BaseChart;

/**
 * 个股详情页中每只股票一页的基类，通过StockCallback与所在的Activity交互
 */
public abstract class MarketStockBaseFragment extends MarketBaseFragment {
    /**
     * Stays null until setCallback is called, so subclasses must check it before use.
     */
    protected StockCallback mCallback;

    public void setCallback(StockCallback callback) {
        mCallback = callback;
    }

    public interface StockCallback {
        /** 当前页的行情更新 */
        void updateCurrentData(MarketData data);

        /** 横竖屏切换 */
        void onSwitchLandPort();

        /** 上一只 */
        void goPrePage();

        /** 下一只 */
        void goNextPage();

        /** 显示或隐藏历史分时 */
        void showHisMinute(boolean show);

        /** 历史分时选中的日期 */
        void updateHisMinuteData(BaseChart.DataItem item, boolean isHist);
    }
}
