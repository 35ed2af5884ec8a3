/*
 * Holds one market response tied to the MarketRequest that produced it, with optional header,
 * index, quote, ticker and grouped-block payloads filled in through setters. Success is decided by
 * the status given to the constructor, and 0 means success. setStatus, setExtra, setParams and
 * setFlags have empty bodies, so status can change only through the constructor.
 */
package com.velrodor.common.market.push;

import com.velrodor.common.market.model.BlockRank;
import com.velrodor.common.market.model.MarketData;
import com.velrodor.common.market.model.ResultHolder;
import com.velrodor.common.market.model.StockItem;
import com.velrodor.common.market.request.MarketRequest;
import com.velrodor.market.model.Endpoint;
import com.velrodor.market.model.StockInfo2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PushData2 {

    /**
     * PushScheduler compares this by identity with its pending task and reads its tag as the
     * request type.
     */
    public final MarketRequest key;

    private MarketData header;

    private List<Endpoint> indexes;

    private List<StockInfo2> quotes;

    private List<StockItem> tickers;

    private List<BlockRank> groups;

    private int status;

    public PushData2(MarketRequest key) {
        this(key, 0);
    }

    /**
     * The one-argument constructor passes 0, so such instances report isSuccess() as true.
     */
    public PushData2(MarketRequest key, int status) {
        this.key = key;
        this.status = status;
    }

    public MarketData getHeader() {
        return header;
    }

    public void setHeader(MarketData header) {
        this.header = header;
    }

    public List<Endpoint> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<Endpoint> indexes) {
        this.indexes = indexes;
    }

    public List<StockInfo2> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<StockInfo2> quotes) {
        this.quotes = quotes;
    }

    public List<StockItem> getTickers() {
        return tickers;
    }

    public void setTickers(List<StockItem> tickers) {
        this.tickers = tickers;
    }

    public void setGroups(List<BlockRank> groups) {
        this.groups = groups;
    }

    /**
     * Adds topLeader, then secondLeader, then every leaderList entry for each block in order, and
     * skips null fields. For example, block A with a top leader and 3 leaders plus block B with
     * only a second leader give [A.top, A1, A2, A3, B.second]. Returns null when groups were never
     * set and an empty list when groups is empty.
     */
    public List<StockItem> flattenGroups() {
        if (groups != null) {
            List<StockItem> ret = new ArrayList<>();
            for (BlockRank br : groups) {
                if (br.topLeader != null) {
                    ret.add(br.topLeader);
                }
                if (br.secondLeader != null) {
                    ret.add(br.secondLeader);
                }
                if (br.leaderList != null) {
                    ret.addAll(br.leaderList);
                }
            }
            return ret;
        }
        return null;
    }

    public void setStatus(int status) {
        // 空实现
    }

    public boolean isSuccess() {
        return this.status == 0;
    }

    public void setExtra(ResultHolder extra) {
        // 空实现
    }

    public void setParams(Map<String, Integer> params) {
        // 空实现
    }

    public void setFlags(int flags) {
        // 空实现
    }
}
