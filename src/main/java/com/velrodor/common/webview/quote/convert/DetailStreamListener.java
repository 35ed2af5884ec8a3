/*
 * Turns each streamed detail response into one populated UPStockDetailBean for a Callback.
 * onResult takes the first header of a first page, and toDetailBean starts from the shared base
 * conversion, adds the per-stream price, volume and date fields, then attaches the snapshot, zq,
 * xsb and relation sections through DetailConverter.
 */
package com.velrodor.common.webview.quote.convert;

import androidx.annotation.NonNull;

import com.velrodor.common.webview.quote.Callback;
import com.velrodor.common.webview.stock.model.UPStockDetailBean;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;

/**
 * 明细数据，流式回调
 */
public class DetailStreamListener implements DataCallback {
    private Callback<UPStockDetailBean> callback;

    public DetailStreamListener(Callback<UPStockDetailBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ResponseBundle bundle) {
        // The callback fires once per response: with a bean for a first page that has a header,
        // and with null in every other case, so consumers must handle null.
        if (bundle.isFirstPage()) {
            if (bundle.getFirstHeader() != null) {
                callback.onResult(toDetailBean(bundle.getFirstHeader()));
            } else {
                callback.onResult(null);
            }
        } else {
            callback.onResult(null);
        }
    }

    @NonNull
    private UPStockDetailBean toDetailBean(@NonNull MarketData marketData) {
        UPStockDetailBean detailBean = DetailConverter.toDetailBean(marketData);
        // These assignments only set fields the base conversion left untouched, so nothing from
        // toDetailBean is overwritten.
        detailBean.tradeStatus = marketData.flagJ;
        detailBean.swingRatio = marketData.openPrice;
        detailBean.openPrice = marketData.highPrice;
        detailBean.highPrice = marketData.lowPrice;
        detailBean.lowPrice = marketData.closePrice;
        detailBean.ySettlementPrice = marketData.averagePrice;
        detailBean.avgPrice = marketData.avgPrice;
        detailBean.limitUpPrice = marketData.limitUpPrice;
        detailBean.limitDownPrice = marketData.limitDownPrice;
        detailBean.turnoverRate = marketData.changeRate;
        detailBean.nowVol = marketData.nowVol;
        detailBean.nowVolBSFlag = marketData.nowVolBSFlag;
        // volume is cast to long for dealVol.
        detailBean.dealVol = (long) marketData.volume;
        detailBean.dealAmount = marketData.turnover;
        detailBean.limitUpDownMark = marketData.limitUpDownMark;
        detailBean.tradeDate = marketData.tradeDate;
        detailBean.tradeTime = marketData.extraFlagQ;

        // Each fill method checks its own source section and writes a different bean field, so any
        // of them may leave its field unset and their order does not change the result.
        DetailConverter.fillExtraData(detailBean, marketData);
        DetailConverter.fillZqData(detailBean, marketData);
        DetailConverter.fillXsbData(detailBean, marketData);
        DetailConverter.fillRelationStocks(detailBean, marketData);
        return detailBean;
    }
}
