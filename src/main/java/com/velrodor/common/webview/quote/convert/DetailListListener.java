/*
 * Adapts a list response from the market API into a list of detail beans for a Callback. Each
 * header goes through the shared base conversion plus the zqExData section only.
 */
package com.velrodor.common.webview.quote.convert;

import com.velrodor.common.webview.quote.Callback;
import com.velrodor.common.webview.stock.model.UPStockDetailBean;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;

import java.util.ArrayList;
import java.util.List;

public class DetailListListener implements DataCallback {
    private Callback<List<UPStockDetailBean>> callback;

    public DetailListListener(Callback<List<UPStockDetailBean>> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ResponseBundle bundle) {
        List<UPStockDetailBean> detailBeans = null;
        // Only the first page is converted; any other page still reaches the callback, but with
        // null instead of a list.
        if (bundle.isFirstPage()) {
            List<MarketData> marketDataList = bundle.getHeaders();
            detailBeans = new ArrayList<>();
            // A first page without headers yields an empty list, not null.
            if (marketDataList != null && !marketDataList.isEmpty()) {
                for (MarketData marketData : marketDataList) {
                    UPStockDetailBean detailBean = toDetailBean(marketData);
                    detailBeans.add(detailBean);
                }
            }
        }
        // callback is used without a null check, so the constructor must be given one.
        callback.onResult(detailBeans);
    }

    private UPStockDetailBean toDetailBean(MarketData marketData) {
        UPStockDetailBean detailBean = DetailConverter.toDetailBean(marketData);
        DetailConverter.fillZqData(detailBean, marketData);
        return detailBean;
    }
}
