/*
 * Result of one search, merged across providers. Stocks from a later provider replace earlier
 * ones, complete stays true only while every merged part was complete, and words carry history
 * keywords.
 */
package com.velrodor.search.manager;

import com.velrodor.market.api.MarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResult implements Cloneable {
    public List<MarketData> stocks;
    public List<String> words;
    public boolean complete = true;
    private List<UPSearchRequest.ReqType> reqTypes;

    void addReqType(UPSearchRequest.ReqType reqType) {
        if (reqTypes == null) {
            reqTypes = new ArrayList<>(2);
        }
        reqTypes.add(reqType);
    }

    void merge(SearchResult result) {
        if (result != null) {
            if (result.stocks != null) {
                this.stocks = result.stocks;
            }
            complete &= result.complete;
        }
    }
}
