/*
 * Lists related securities as text rows in a vertical LinearLayout, each row showing the name, the
 * current price and a formatted change percent. Tapping a row opens that security. Each update
 * rebuilds every row from all stored groups.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.indicator.MarketNavigator;

import java.util.List;

/**
 * 个股详情中的关联证券（如可转债、正股），每行显示名称、现价与涨跌幅，点击打开该证券
 */
public class UPMarketSDIRelatedStockView extends LinearLayout implements View.OnClickListener {
    /** 按关联类型保存的证券，新的一组替换同类型的旧数据 */
    private final SparseArray<List<MarketData>> mStocks = new SparseArray<>();

    public UPMarketSDIRelatedStockView(Context context) {
        this(context, null);
    }

    public UPMarketSDIRelatedStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * A type already present has its group replaced. All rows are then rebuilt in ascending type
     * order, because SparseArray keeps its keys sorted.
     */
    public void setRelatedStocks(int type, List<MarketData> stocks) {
        mStocks.put(type, stocks);
        removeAllViews();
        for (int i = 0; i < mStocks.size(); i++) {
            for (MarketData data : mStocks.valueAt(i)) {
                TextView row = new TextView(getContext());
                // These padding values are pixels, not dp.
                row.setPadding(24, 12, 24, 12);
                row.setText(data.name + "  " + data.nowPrice + "  " + ChangePercentFormatter.formatChangePercent(data.changeRatio, data.changeValue));
                // The row's MarketData is kept in its tag so onClick can open it without a lookup.
                row.setTag(data);
                row.setOnClickListener(this);
                addView(row);
            }
        }
        // The view is hidden entirely when every stored group is empty.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        MarketNavigator.openSingleStock(getContext(), (MarketData) v.getTag());
    }
}
