/*
 * Carries one parsed market-data reply from the parser to the screens. The parser fills whichever
 * typed lists or single items the reply holds through setters, and readers fetch them through
 * getters that return null for any part never set. Nothing is copied: each setter keeps the
 * caller's reference, so later changes to a passed list show through the getters. The request
 * kind, set at construction or through setRequestKind, decides both the success check and the
 * first-page check. A second group of methods gives other names to the same fields, so a value
 * written under one name is read back under each of its aliases.
 */
package com.velrodor.market.api;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.velrodor.market.api.model.MarketStatus;
import com.velrodor.market.api.model.StockPoolStat;
import com.velrodor.market.model.AuxiliaryData;
import com.velrodor.market.model.Candle;
import com.velrodor.market.model.ChipData;
import com.velrodor.market.model.CrossPair;
import com.velrodor.market.model.DepthItem;
import com.velrodor.market.model.Endpoint;
import com.velrodor.market.model.Histogram;
import com.velrodor.market.model.Indicator;
import com.velrodor.market.model.Kline;
import com.velrodor.market.model.LabelSet;
import com.velrodor.market.model.Ledger;
import com.velrodor.market.model.MoneyFlowData;
import com.velrodor.market.model.PackedQuote;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.QuoteBar;
import com.velrodor.market.model.QuoteDetail;
import com.velrodor.market.model.Ranking;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.SeriesCursor;
import com.velrodor.market.model.Sequence;
import com.velrodor.market.model.SlotIndex;
import com.velrodor.market.model.Snapshot;
import com.velrodor.market.model.Statistics;
import com.velrodor.market.model.StockInfo2;
import com.velrodor.market.model.SupplementData;
import com.velrodor.market.model.Tick;
import com.velrodor.market.model.TradeOrder;
import com.velrodor.market.model.TrendIndicator;
import com.velrodor.market.model.VolumeIndicator;
import com.velrodor.market.model.Workspace;
import com.velrodor.sdk.market.internal.MarketRequest;

import java.util.List;

/**
 * Every list and item field starts null and stays null until its setter runs, so an empty list
 * stored by the parser is distinct from a part the reply never carried.
 */
public final class ResponseBundle {
    @Nullable
    private List<PackedQuote> dayList;
    @Nullable
    private List<QuoteBar> tradeList;
    @Nullable
    private List<SlotIndex> tickList;
    @Nullable
    private List<Candle> indexList;
    /**
     * Header or quote rows, read through four list getters (getRequestType, getHeaders,
     * getQuoteList, getDataList) and through getFirstRequestType or getFirstHeader for element 0.
     */
    @Nullable
    private List<MarketData> requestType;
    @Nullable
    private List<SampleSet> levelList;
    @Nullable
    private List<Statistics> rankList;
    @Nullable
    private List<TrendIndicator> rankItems;
    @Nullable
    private List<VolumeIndicator> sectorList;
    @Nullable
    private MoneyFlowData summaryItem;
    @Nullable
    private List<SeriesCursor> historyList;
    @Nullable
    private List<Ranking> blockList;
    @Nullable
    private List<Histogram> stockList;
    @Nullable
    private CrossPair detailItem;
    @Nullable
    private Ledger marketItem;
    @Nullable
    private Kline bookItem;
    @Nullable
    private List<TradeOrder> stockItems;
    @Nullable
    private List<Tick> groupList;
    /**
     * Total count reported by the reply; it starts at 0 and is returned unchanged by
     * getResultCount, getTotalCount and getTotalNum.
     */
    private int resultCount;
    private boolean hasPartial;
    private boolean hasMore;
    /**
     * Request that this bundle answers; it is stored by both constructors and exposed as a public
     * field with no getter.
     */
    public MarketRequest client;
    /**
     * 0 is the default kind; isDefaultRequestKind, isSuccessful and isFirstPage all test for it,
     * so any other value makes all three false.
     */
    private int requestKind;
    private boolean viaHttp;
    @Nullable
    private List<ChipData> channelItem;
    @Nullable
    private List<Indicator> noticeList;
    @Nullable
    private List<PriceBands> flagList;
    @Nullable
    private List<DepthItem> depthList;
    @Nullable
    private List<Snapshot> ratioList;
    @Nullable
    private List<QuoteDetail> infoList;
    @Nullable
    private List<Workspace> snapList;

    /**
     * Delegates with kind 0, so a bundle built this way reports success and first page until
     * setRequestKind stores a non-zero kind.
     */
    public ResponseBundle(final MarketRequest requestClient) {
        this(requestClient, 0);
    }

    /**
     * Sets only the paging state, the client and the kind; every typed list and item is left null
     * for the parser to fill.
     */
    public ResponseBundle(final MarketRequest requestClient, final int kind) {
        this.resultCount = 0;
        this.hasPartial = false;
        this.hasMore = false;
        this.client = requestClient;
        this.requestKind = kind;
    }

    @Nullable
    public List<TradeOrder> getStockItems() {
        return this.stockItems;
    }

    /**
     * False until setHasMore(true) runs; the constructors start it false.
     */
    public boolean hasMore() {
        return this.hasMore;
    }

    public boolean hasPartial() {
        return this.hasPartial;
    }

    public boolean isDefaultRequestKind() {
        return this.requestKind == 0;
    }

    /**
     * Overloaded with a boolean form; a literal true or false selects that overload and leaves the
     * kind alone, so pass an int to change the kind.
     */
    public void setRequestKind(final int kind) {
        this.requestKind = kind;
    }

    /** Marks a reply that came over HTTP rather than the socket; the kind (error code) stays. */
    public void setRequestKind(final boolean viaHttp) {
        this.viaHttp = viaHttp;
    }

    public void setHasPartial(final boolean hasPartial) {
        this.hasPartial = hasPartial;
    }

    public void setFlagList(final List<PriceBands> flagList) {
        this.flagList = flagList;
    }

    @Nullable
    public List<PriceBands> getFlagList() {
        return this.flagList;
    }

    public void setRequestType(final List<MarketData> requestType) {
        this.requestType = requestType;
    }

    /**
     * Returns null both when no list was set and when the stored list is empty, so this cannot
     * tell those cases apart; use getRequestType to check which.
     */
    @Nullable
    public MarketData getFirstRequestType() {
        if (this.requestType != null && this.requestType.size() > 0) {
            return this.requestType.get(0);
        }
        return null;
    }

    @Nullable
    public List<MarketData> getRequestType() {
        return this.requestType;
    }

    public void setSnapList(final List<Workspace> snapList) {
        this.snapList = snapList;
    }

    public void setRankList(final List<Statistics> rankList) {
        this.rankList = rankList;
    }

    public void setIndexList(final List<Candle> indexList) {
        this.indexList = indexList;
    }

    @Nullable
    public List<Statistics> getRankList() {
        return this.rankList;
    }

    public void setLevelList(final List<SampleSet> levelList) {
        this.levelList = levelList;
    }

    @Nullable
    public List<SampleSet> getLevelList() {
        return this.levelList;
    }

    @Nullable
    public MoneyFlowData getSummaryItem() {
        return this.summaryItem;
    }

    @Nullable
    public List<TrendIndicator> getRankItems() {
        return this.rankItems;
    }

    public void setStockList(final List<Histogram> stockList) {
        this.stockList = stockList;
    }

    public void setTickList(final List<SlotIndex> tickList) {
        this.tickList = tickList;
    }

    @Nullable
    public List<Histogram> getStockList() {
        return this.stockList;
    }

    @Nullable
    public CrossPair getDetailItem() {
        return this.detailItem;
    }

    public void setDayList(final List<PackedQuote> dayList) {
        this.dayList = dayList;
    }

    @Nullable
    public List<SlotIndex> getTickList() {
        return this.tickList;
    }

    public void setBlockList(final List<Ranking> blockList) {
        this.blockList = blockList;
    }

    @Nullable
    public List<PackedQuote> getDayList() {
        return this.dayList;
    }

    public int getResultCount() {
        return this.resultCount;
    }

    @Nullable
    public List<QuoteBar> getTradeList() {
        return this.tradeList;
    }

    @Nullable
    public List<Ranking> getBlockList() {
        return this.blockList;
    }

    public void setHasMore(final boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setResultCount(final int resultCount) {
        this.resultCount = resultCount;
    }

    @Nullable
    public List<ChipData> getChannelItem() {
        return this.channelItem;
    }

    public void setNoticeList(final List<Indicator> noticeList) {
        this.noticeList = noticeList;
    }

    @Nullable
    public List<Indicator> getNoticeList() {
        return this.noticeList;
    }

    public void setRatioList(final List<Snapshot> ratioList) {
        this.ratioList = ratioList;
    }

    @Nullable
    public List<QuoteDetail> getInfoList() {
        return this.infoList;
    }

    @Nullable
    public List<Snapshot> getRatioList() {
        return this.ratioList;
    }

    @Nullable
    public List<Workspace> getSnapList() {
        return this.snapList;
    }

    @Nullable
    public List<Candle> getIndexList() {
        return this.indexList;
    }

    public void setRankItems(final List<TrendIndicator> rankItems) {
        this.rankItems = rankItems;
    }

    public void setSectorList(final List<VolumeIndicator> sectorList) {
        this.sectorList = sectorList;
    }

    public void setDepthList(final List<DepthItem> depthList) {
        this.depthList = depthList;
    }

    @Nullable
    public List<VolumeIndicator> getSectorList() {
        return this.sectorList;
    }

    @Nullable
    public List<DepthItem> getDepthList() {
        return this.depthList;
    }

    public void setHistoryList(final List<SeriesCursor> historyList) {
        this.historyList = historyList;
    }

    @Nullable
    public Ledger getMarketItem() {
        return this.marketItem;
    }

    public void setTradeList(final List<QuoteBar> tradeList) {
        this.tradeList = tradeList;
    }

    @Nullable
    public List<SeriesCursor> getHistoryList() {
        return this.historyList;
    }

    public void setStockItems(final List<TradeOrder> stockItems) {
        this.stockItems = stockItems;
    }

    public void setSummaryItem(final MoneyFlowData summaryItem) {
        this.summaryItem = summaryItem;
    }

    public void setChannelItem(final List<ChipData> channelItem) {
        this.channelItem = channelItem;
    }

    public void setInfoList(final List<QuoteDetail> infoList) {
        this.infoList = infoList;
    }

    public void setDetailItem(final CrossPair detailItem) {
        this.detailItem = detailItem;
    }

    @Nullable
    public Kline getBookItem() {
        return this.bookItem;
    }

    @Nullable
    public List<Tick> getGroupList() {
        return this.groupList;
    }

    public void setGroupList(final List<Tick> groupList) {
        this.groupList = groupList;
    }

    public void setMarketItem(final Ledger marketItem) {
        this.marketItem = marketItem;
    }

    public void setBookItem(final Kline bookItem) {
        this.bookItem = bookItem;
    }

    // The following setters accept data that this bundle does not keep.
    public void setSnapArray(final SparseArray<List<Workspace>> array) {
    }

    public void setAuxiliaryData(final AuxiliaryData data) {
    }

    public void setSupplementData(final SupplementData data) {
    }

    public void setLabelSet(final LabelSet set) {
    }

    public void setSequence(final Sequence quotes) {
    }

    public void setEndpoints(final List<Endpoint> list) {
    }

    public void setStockInfos(final List<StockInfo2> list) {
    }
    // Names the screens and the parser use for the lists above.
    public boolean isSuccessful() {
        // Uses the same test as isFirstPage, so the two always agree: kind 0 reads as both a
        // successful reply and a first page.
        return isDefaultRequestKind();
    }

    public boolean isFirstPage() {
        return isDefaultRequestKind();
    }

    /**
     * Alias of hasMore(); both read the flag written by setHasMore, just as isHasPartial and
     * hasPartial share theirs.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isHasPartial() {
        return hasPartial;
    }

    /**
     * getTotalCount and getTotalNum both return resultCount unchanged; for example, after
     * setResultCount(42), each of them and getResultCount gives 42.
     */
    public int getTotalCount() {
        return resultCount;
    }

    public int getTotalNum() {
        return resultCount;
    }

    /**
     * Routes through setRequestType, so getHeaders, getQuoteList, getDataList and getRequestType
     * all return this same list.
     */
    public void setHeaders(final List<MarketData> headers) {
        setRequestType(headers);
    }

    @Nullable
    public List<MarketData> getHeaders() {
        return requestType;
    }

    /**
     * Null when the header list is missing or empty, via getFirstRequestType.
     */
    @Nullable
    public MarketData getFirstHeader() {
        return getFirstRequestType();
    }

    @Nullable
    public List<MarketData> getQuoteList() {
        return requestType;
    }

    @Nullable
    public List<MarketData> getDataList() {
        return requestType;
    }

    /**
     * Writes levelList, the field behind getLevelList, so setSectorItems and setLevelList replace
     * each other and the later call wins.
     */
    public void setSectorItems(final List<SampleSet> items) {
        levelList = items;
    }

    @Nullable
    public List<SampleSet> getSectorItems() {
        return levelList;
    }

    /**
     * Writes rankList; getRankList, getIndexItems and getFundFlowList all return it.
     */
    public void setIndexItems(final List<Statistics> items) {
        rankList = items;
    }

    @Nullable
    public List<Statistics> getIndexItems() {
        return rankList;
    }

    @Nullable
    public List<Statistics> getFundFlowList() {
        return rankList;
    }

    /**
     * Writes flagList, so getFlagList and getLevelItems return it, not the SampleSet list behind
     * getLevelList.
     */
    public void setLevelItems(final List<PriceBands> items) {
        flagList = items;
    }

    @Nullable
    public List<PriceBands> getLevelItems() {
        return flagList;
    }

    /**
     * Writes tickList, which is readable through both getTickList and getOrderItems.
     */
    public void setOrderItems(final List<SlotIndex> items) {
        tickList = items;
    }

    @Nullable
    public List<SlotIndex> getOrderItems() {
        return tickList;
    }

    /**
     * setFlagItems, setSnapItems and setSnapList all replace the same snapList; getDetailItems and
     * getSnapList return whichever was set last.
     */
    public void setFlagItems(final List<Workspace> items) {
        snapList = items;
    }

    public void setSnapItems(final List<Workspace> items) {
        snapList = items;
    }

    @Nullable
    public List<Workspace> getDetailItems() {
        return snapList;
    }

    /**
     * Writes channelItem, which getChannelItem and getChannelItems both return.
     */
    public void setChipDistribution(final List<ChipData> items) {
        channelItem = items;
    }

    @Nullable
    public List<ChipData> getChannelItems() {
        return channelItem;
    }

    /**
     * Returns the same list as getStockItems, filled by setStockItems.
     */
    @Nullable
    public List<TradeOrder> getYYDetailList() {
        return stockItems;
    }

    /**
     * Writes sectorList, which getSectorList and getSubList read; it is a different field from the
     * SampleSet list that setSectorItems writes.
     */
    public void setSubList(final List<VolumeIndicator> items) {
        sectorList = items;
    }

    @Nullable
    public List<VolumeIndicator> getSubList() {
        return sectorList;
    }

    /**
     * setMoneyFlow, setPriceAmount, setPriceOrder and the Kline form of setAuction each fill one
     * single-item field: summaryItem, marketItem, detailItem and bookItem respectively.
     */
    public void setMoneyFlow(final MoneyFlowData item) {
        summaryItem = item;
    }

    public void setPriceAmount(final Ledger item) {
        marketItem = item;
    }

    public void setPriceOrder(final CrossPair item) {
        detailItem = item;
    }

    /**
     * The overload is chosen by argument type: a Kline is kept in bookItem, while a Sequence goes
     * to setSequence and nothing is stored.
     */
    public void setAuction(final Kline item) {
        bookItem = item;
    }

    public void setAuction(final Sequence quotes) {
        setSequence(quotes);
    }

    /**
     * Both A-H setters replace groupList, so the later call wins; getGroupList returns it.
     */
    public void setAhStockList(final List<Tick> items) {
        groupList = items;
    }

    public void setRelatedAhStock(final List<Tick> items) {
        groupList = items;
    }

    /**
     * Forwards to setLabelSet, so nothing is stored; setSubjectChangeList, onExtraItems and
     * onSparseArray below forward to their bodiless setters in the same way.
     */
    public void setBrokerQueue(final LabelSet set) {
        setLabelSet(set);
    }

    public void setSubjectChangeList(final List<StockInfo2> list) {
        setStockInfos(list);
    }

    public void onExtraItems(final List<Endpoint> list) {
        setEndpoints(list);
    }

    public void onSparseArray(final SparseArray<List<Workspace>> array) {
        setSnapArray(array);
    }

    public void setMarketStatus(final MarketStatus status) {
    }

    public void setPoolStat(final StockPoolStat stat) {
    }
}
