/*
 * Copies quote fields from MarketData and its nested records into UPStockDetailBean and its nested
 * info classes. toDetailBean builds the base bean, and each fill method attaches one optional
 * section to an existing bean, so callers create the bean first and then choose which sections to
 * add. The public-facing methods do nothing when the bean, the header or the needed source section
 * is null, leaving that bean field as it was. The private to* helpers convert the sub-objects of
 * each relation record and return null when a sub-object is absent.
 */
package com.velrodor.common.webview.quote.convert;

import com.velrodor.common.webview.stock.model.UPStockDetailBean;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.DepthItem;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.TradeOrder;
import com.velrodor.market.model.TradeStats;

import java.util.ArrayList;

/**
 * Stateless static helpers, visible only inside this package, shared by the listeners here.
 */
class DetailConverter {

    /**
     * A null header still yields a non-null bean with its fields as constructed, so callers can go
     * on setting fields without a null check.
     */
    static UPStockDetailBean toDetailBean(MarketData header) {
        UPStockDetailBean bean = new UPStockDetailBean();
        if (header != null) {
            bean.name = header.name;
            bean.code = header.symbol2;
            // longName takes String.valueOf(market), the text form of the market value.
            bean.longName = String.valueOf(header.market);
            bean.setCode = header.marketId;
            bean.category = header.category;
            bean.nowPrice = header.nowPrice;
            bean.changeValue = header.changeValue;
            bean.changeRatio = header.changeRatio;
            bean.yClosePrice = header.price;
            bean.precise = header.type;
            bean.tagType = header.tagType;
            bean.origCategory = header.origCategory;
            // The boolean stFlag is stored as 1 or 0 in the bean's numeric field.
            bean.isStFlag = header.stFlag ? 1 : 0;
        }
        return bean;
    }

    static void fillRelationStocks(UPStockDetailBean detailBean, MarketData header) {
        // relationStockList is built only when there is at least one relation; with none, the
        // bean's existing list is left untouched rather than set to an empty list.
        if (detailBean != null && header != null && header.relations != null && !header.relations.isEmpty()) {
            // Presized to the relation count and replaced on every call, so filling twice does not
            // append duplicates.
            detailBean.relationStockList = new ArrayList<>(header.relations.size());
            for (int i = 0; i < header.relations.size(); i++) {
                // Each record must be non-null, since its fields are read directly.
                QuoteBase.Record record = header.relations.get(i);

                UPStockDetailBean.RelationStockInfo relationStockInfo = new UPStockDetailBean.RelationStockInfo();
                relationStockInfo.setCode = record.version;
                relationStockInfo.code = record.text;
                relationStockInfo.name = record.hint;
                relationStockInfo.relationType = record.size;
                relationStockInfo.category = record.extent;
                relationStockInfo.origCategory = record.kind;
                relationStockInfo.subCategory = record.sequence;
                // Each nested sub-object converts to null when absent, so a relation can carry any
                // mix of these three data sets.
                relationStockInfo.yyStockData = toYyStockData(record.extra);
                relationStockInfo.fxStockData = toFxStockData(record.detail);
                relationStockInfo.kzzData = toKzzData(record.meta);
                detailBean.relationStockList.add(relationStockInfo);
            }
        }
    }

    /**
     * Requires flagInfo; the snapshot fields below are copied only when a snapshot is present.
     */
    static void fillXsbData(UPStockDetailBean detailBean, MarketData header) {
        if (detailBean != null && header != null && header.flagInfo != null) {
            // Created fresh whenever flagInfo exists, replacing any earlier xsbExData.
            detailBean.xsbExData = new UPStockDetailBean.XsbExInfo();
            detailBean.xsbExData.zrType = header.flagInfo.zrType;
            detailBean.xsbExData.zrStatus = header.flagInfo.zrStatus;
            detailBean.xsbExData.fcType = header.flagInfo.fcType;
            detailBean.xsbExData.securityType = header.flagInfo.securityType;
            if (header.snapshot != null) {
                detailBean.xsbExData.refPrice = header.snapshot.refPrice;
                // The explicit long cast drops any fractional part if the source is floating
                // point, e.g. 1234.9 becomes 1234.
                detailBean.xsbExData.matchVol = (long) header.snapshot.matchVol;
                detailBean.xsbExData.unmatchVol = (long) header.snapshot.unmatchVol;
            }
        }
    }

    static void fillZqData(UPStockDetailBean detailBean, MarketData header) {
        // zqExData is attached only when depthInfo is present; its twelve fields are copied from
        // depthInfo unchanged.
        if (detailBean != null && header != null && header.depthInfo != null) {
            detailBean.zqExData = new UPStockDetailBean.ZQExInfo();
            detailBean.zqExData.incomeRatePerYear = header.depthInfo.incomeRatePerYear;
            detailBean.zqExData.incomePer10w = header.depthInfo.incomePer10w;
            detailBean.zqExData.incomePer1k = header.depthInfo.incomePer1k;
            detailBean.zqExData.zkDays = header.depthInfo.zkDays;
            detailBean.zqExData.jxStartDate = header.depthInfo.jxStartDate;
            detailBean.zqExData.jxEndDate = header.depthInfo.jxEndDate;
            detailBean.zqExData.todayBuyDate = header.depthInfo.todayBuyDate;
            detailBean.zqExData.zjAvailableDate = header.depthInfo.zjAvailableDate;
            detailBean.zqExData.zjFetchableDate = header.depthInfo.zjFetchableDate;
            detailBean.zqExData.buyBackPrice = header.depthInfo.buyBackPrice;
            detailBean.zqExData.zqPremiumRatio = header.depthInfo.zqPremiumRatio;
            detailBean.zqExData.gzjz = header.depthInfo.gzjz;
        }
    }

    static void fillExtraData(UPStockDetailBean detailBean, MarketData header) {
        // extraData depends only on snapshot, so it can be set even when fillXsbData skipped its
        // section for lack of flagInfo.
        if (detailBean != null && header != null && header.snapshot != null) {
            detailBean.extraData = new UPStockDetailBean.ExtData();
            detailBean.extraData.buyOrderPrice = header.snapshot.buyOrderPrice;
            detailBean.extraData.buyOrderVol = header.snapshot.buyOrderVol;
            detailBean.extraData.sellOrderPrice = header.snapshot.sellOrderPrice;
            detailBean.extraData.sellOrderVol = header.snapshot.sellOrderVol;
            detailBean.extraData.buyerNum = header.snapshot.buyerNum;
            detailBean.extraData.sellerNum = header.snapshot.sellerNum;
            detailBean.extraData.buyAvgPrice = header.snapshot.buyAvgPrice;
            detailBean.extraData.sellAvgPrice = header.snapshot.sellAvgPrice;
            detailBean.extraData.buyPriceNum = header.snapshot.buyPriceNum;
            detailBean.extraData.sellPriceNum = header.snapshot.sellPriceNum;
            detailBean.extraData.buyTotalVol = header.snapshot.buyTotalVol;
            detailBean.extraData.sellTotalVol = header.snapshot.sellTotalVol;
            detailBean.extraData.committee = header.snapshot.committee;
            detailBean.extraData.commitSum = header.snapshot.commitSum;
            detailBean.extraData.commitDiff = header.snapshot.commitDiff;
            // blockTrade is stored as 1 or 0.
            detailBean.extraData.blockTrade = header.snapshot.blockTrade ? 1 : 0;
        }
    }

    /**
     * Returns null for a missing order so the relation's yyStockData stays null; channel is
     * narrowed to int.
     */
    private static UPStockDetailBean.UPMarketXSBYYStockData toYyStockData(TradeOrder order) {
        if (order == null) {
            return null;
        }
        UPStockDetailBean.UPMarketXSBYYStockData data = new UPStockDetailBean.UPMarketXSBYYStockData();
        data.setCode = order.serial;
        data.code = order.buyer;
        data.name = order.seller;
        data.bdCode = order.broker;
        data.bdPrice = order.price;
        data.type = order.quantity;
        data.price = order.amount;
        data.status = order.side;
        data.startDate = order.status;
        data.endDate = order.kind;
        data.volume = (int) order.channel;
        data.yjl = order.fee;
        return data;
    }

    /**
     * Returns null for a missing item; startDate and endDate are narrowed to int.
     */
    private static UPStockDetailBean.UPMarketXSBFXStockData toFxStockData(DepthItem order) {
        if (order == null) {
            return null;
        }
        UPStockDetailBean.UPMarketXSBFXStockData data = new UPStockDetailBean.UPMarketXSBFXStockData();
        data.setCode = order.setCode;
        data.code = order.code;
        data.name = order.name;
        data.bdCode = order.bdCode;
        data.type = order.type;
        data.price = order.price;
        data.lowPrice = order.lowPrice;
        data.highPrice = order.highPrice;
        data.startDate = (int) order.startDate;
        data.endDate = (int) order.endDate;
        data.minVol = order.minVol;
        data.maxVol = order.maxVol;
        data.volume = order.volume;
        return data;
    }

    /**
     * Returns null when stats is absent, leaving the relation's kzzData null.
     */
    private static UPStockDetailBean.UPMarketKZZData toKzzData(TradeStats stats) {
        if (stats == null) {
            return null;
        }
        UPStockDetailBean.UPMarketKZZData data = new UPStockDetailBean.UPMarketKZZData();
        data.zgPrice = stats.average;
        data.startDate = stats.count;
        data.endDate = stats.total;
        return data;
    }
}
