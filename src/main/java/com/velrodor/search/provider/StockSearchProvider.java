/*
 * Stock source for searches. It looks up matching stocks for the query and data types
 * synchronously, logs how long that took, and posts the result to the main thread.
 */
package com.velrodor.search.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velrodor.log.AppLog;
import com.velrodor.common.setting.StockSorter;
import com.velrodor.market.api.MarketData;
import com.velrodor.search.manager.OnSearchCompleteListener;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;

import java.util.List;

/**
 * 股票搜索数据提供类
 */
public class StockSearchProvider extends SearchProvider {

    public StockSearchProvider(Context context) {
        super(context);
    }

    @Override
    public void search(@NonNull UPSearchRequest request, @NonNull OnSearchCompleteListener listener) {
        long time = System.currentTimeMillis();
        // Runs on the caller's thread. When called from SearchManager that is the work thread, so
        // a slow lookup does not hold up the UI.
        List<MarketData> list = StockSorter.loadSortedList(context, request.query, request.dataTypes);
        // A null or empty list leaves result null, which SearchResult.merge ignores, so the merged
        // stocks stay unchanged.
        SearchResult result = null;
        if (list != null && list.size() > 0) {
            result = new SearchResult();
            result.stocks = list;
        }
        AppLog.log(context, "UPSearch", "search stock query: " + request.query + " take time : " + (System.currentTimeMillis() - time) + "ms");
        postResult(listener, request, result);
    }

    @Override
    public UPSearchRequest.ReqType getReqType() {
        return UPSearchRequest.ReqType.STOCK;
    }
}
