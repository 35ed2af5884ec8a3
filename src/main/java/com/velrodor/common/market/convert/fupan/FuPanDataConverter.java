/*
 * Converts FuPan and IC protocol responses into the app's market models: MarketData, StockItem
 * lists, BlockRank lists, StockInfo2 lists, Endpoint lists, ResultHolder and a rank map. Each
 * public method is a stateless static entry that returns null when its input array is null, and
 * toMarketTrend, toBlockChanges and toLeadBlocks also return null when it is empty; otherwise a
 * fresh result is built. toMarketTrend hands each trend section to a private converter that
 * requires vecTime and its data array to line up index by index. The stock converters share
 * toZtStock for limit-up records and use mapBoardType and mapLevelType to translate protocol enum
 * values into local codes. Nothing is kept between calls, so they can run in any order.
 */
package com.velrodor.common.market.convert.fupan;

import com.velrodor.common.market.model.BlockRank;
import com.velrodor.common.market.model.MarketData;
import com.velrodor.common.market.model.ResultHolder;
import com.velrodor.common.market.model.StockItem;
import com.velrodor.market.model.Endpoint;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.StockInfo2;
import com.velrodor.taf.protocol.FuPan.FBlockSimpleInfo;
import com.velrodor.taf.protocol.FuPan.FBoardPeriod;
import com.velrodor.taf.protocol.FuPan.FHisFactorData;
import com.velrodor.taf.protocol.FuPan.FHitBoardCurrent;
import com.velrodor.taf.protocol.FuPan.FHitBoardTrend;
import com.velrodor.taf.protocol.FuPan.FHotBlockInfo;
import com.velrodor.taf.protocol.FuPan.FMDaySubNewStockInfo;
import com.velrodor.taf.protocol.FuPan.FMarketTrendData;
import com.velrodor.taf.protocol.FuPan.FOpenBoardCurrent;
import com.velrodor.taf.protocol.FuPan.FOpenBoardTrend;
import com.velrodor.taf.protocol.FuPan.FSimpleStockInfo;
import com.velrodor.taf.protocol.FuPan.FSimpleZTStockInfo;
import com.velrodor.taf.protocol.FuPan.FSubDragonHeadBlkRspInfo;
import com.velrodor.taf.protocol.FuPan.FSubNewStockInfo;
import com.velrodor.taf.protocol.FuPan.FZDCurrent;
import com.velrodor.taf.protocol.FuPan.FZDFenBuCurrent;
import com.velrodor.taf.protocol.FuPan.FZDFenBuNewCurrent;
import com.velrodor.taf.protocol.FuPan.FZDFenBuNewTrend;
import com.velrodor.taf.protocol.FuPan.FZDFenBuTrend;
import com.velrodor.taf.protocol.FuPan.FZDStockInfo;
import com.velrodor.taf.protocol.FuPan.FZDTrend;
import com.velrodor.taf.protocol.FuPan.FZTDTCurrent;
import com.velrodor.taf.protocol.FuPan.FZTDTTrend;
import com.velrodor.taf.protocol.FuPan.FZTModelBlkInfo;
import com.velrodor.taf.protocol.FuPan.FZTModelInfo;
import com.velrodor.taf.protocol.FuPan.FZTProfitCurrent;
import com.velrodor.taf.protocol.FuPan.FZTProfitTrend;
import com.velrodor.taf.protocol.FuPan.StockInfo;
import com.velrodor.taf.protocol.IC.SBlockChange;
import com.velrodor.taf.protocol.IC.SLeadBlkInfo;
import com.velrodor.taf.protocol.IC.SStocksInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 复盘的数据转换函数封装
 */
public class FuPanDataConverter {
    /**
     * Folds every non-null trend entry into one MarketData. Later entries overwrite what earlier
     * ones set, so the result holds the last non-zero iDate and, for each section, the last
     * non-empty list. For example, if entry 0 has a distribution list and entry 1 has none, entry
     * 0's list stays. If the array holds only null entries, a default MarketData is returned
     * rather than null.
     */
    public static MarketData toMarketTrend(FMarketTrendData[] vecData) {
        if (vecData == null || vecData.length == 0) {
            return null;
        }
        MarketData data = new MarketData();
        for (FMarketTrendData v : vecData) {
            if (v == null) {
                continue;
            }
            // A zero date is treated as absent, so it cannot overwrite a date set by an earlier
            // entry.
            if (v.iDate != 0) {
                data.resultCode = v.iDate;
            }
            // 涨跌分布
            if (v.stZDFenBu != null) {
                List<MarketData.DetailRecord> items = toZdFenBuItems(v.stZDFenBu);
                // Empty or null section results are ignored, so a later entry with missing data
                // does not clear a list an earlier entry filled.
                if (items != null && items.size() > 0) {
                    data.detailList = items;
                }
            }
            // 新涨跌分布
            if (v.stZDFenBuNew != null) {
                List<MarketData.RangeInfo> items = toZdNewItems(v.stZDFenBuNew);
                if (items != null && items.size() > 0) {
                    data.blockList = items;
                }
            }
            // 开板数量
            if (v.stOpenBoard != null) {
                List<MarketData.ItemStat> items = toOpenBoardItems(v.stOpenBoard);
                if (items != null && items.size() > 0) {
                    data.rankList = items;
                }
            }
            // 昨涨停赚亏
            if (v.stZTProfit != null) {
                List<MarketData.PriceStat> items = toZtProfitItems(v.stZTProfit);
                if (items != null && items.size() > 0) {
                    data.trendList = items;
                }
            }
            // 涨跌
            if (v.stZD != null) {
                List<MarketData.ZdRecord> items = toZdItems(v.stZD);
                if (items != null) {
                    items.size();
                }
            }
            if (v.stHitBoard != null) {
                List<MarketData.HitBoardRecord> items = toHitBoardItems(v.stHitBoard);
                if (items != null) {
                    items.size();
                }
            }
            // 涨停、跌停数量
            if (v.stZTDT != null) {
                List<MarketData.EmptyRecord> items = toZtdtItems(v.stZTDT);
                if (items != null) {
                    items.size();
                }
            }
        }
        return data;
    }

    /**
     * Builds one RangeInfo per time point from the distribution series stored under key 40 of
     * mapData. It returns null when that key is absent, when vecTime is empty, or when the two
     * arrays differ in length, because each record pairs vecTime[i] with vecData[i].
     */
    private static List<MarketData.RangeInfo> toZdNewItems(FZDFenBuNewTrend trend) {
        if (trend == null) {
            return null;
        }
        int[] vecTime = trend.vecTime;
        FZDFenBuNewCurrent[] vecData = trend.mapData.get(40);
        // The length check protects the index-based loop below. A series with 10 times but 9 data
        // rows is rejected instead of throwing on the last index.
        if (vecTime == null || vecTime.length <= 0 || vecData == null || vecTime.length != vecData.length) {
            return null;
        }
        List<MarketData.RangeInfo> items = new ArrayList<>();
        for (int i = 0; i < vecData.length; i++) {
            MarketData.RangeInfo item = new MarketData.RangeInfo();

            // 涨跌统计各个区间明细
            int time = vecTime[i];
            int iZTNum = vecData[i].iZTNum;
            int iZPer9Num = vecData[i].iZPer9Num;
            int iZPer8Num = vecData[i].iZPer8Num;
            int iZPer7Num = vecData[i].iZPer7Num;
            int iZPer6Num = vecData[i].iZPer6Num;
            int iZPer5Num = vecData[i].iZPer5Num;
            int iZPer4Num = vecData[i].iZPer4Num;
            int iZPer3Num = vecData[i].iZPer3Num;
            int iZPer2Num = vecData[i].iZPer2Num;
            int iZPer1Num = vecData[i].iZPer1Num;
            int iZPer0Num = vecData[i].iZPer0Num;
            int iDPer0Num = vecData[i].iDPer0Num;
            int iDPer1Num = vecData[i].iDPer1Num;
            int iDPer2Num = vecData[i].iDPer2Num;
            int iDPer3Num = vecData[i].iDPer3Num;
            int iDPer4Num = vecData[i].iDPer4Num;
            int iDPer5Num = vecData[i].iDPer5Num;
            int iDPer6Num = vecData[i].iDPer6Num;
            int iDPer7Num = vecData[i].iDPer7Num;
            int iDPer8Num = vecData[i].iDPer8Num;
            int iDPer9Num = vecData[i].iDPer9Num;
            int iDTNum = vecData[i].iDTNum;
            // Only three counters reach the output: iPPNum goes to start, iZNum to end and iDNum
            // to count.
            item.start = vecData[i].iPPNum;
            int iZPNum = vecData[i].iZPNum;
            item.end = vecData[i].iZNum;
            item.count = vecData[i].iDNum;

            items.add(item);
        }
        return items;
    }

    /**
     * Builds one PriceStat per time point from the previous-day limit-up profit series. It applies
     * the same null, empty and equal-length checks as the other trend converters.
     */
    private static List<MarketData.PriceStat> toZtProfitItems(FZTProfitTrend trend) {
        if (trend == null) {
            return null;
        }
        int[] vecTime = trend.vecTime;
        FZTProfitCurrent[] vecData = trend.vecData;
        if (vecTime == null || vecTime.length <= 0 || vecData == null || vecTime.length != vecData.length) {
            return null;
        }
        List<MarketData.PriceStat> items = new ArrayList<>();
        for (int i = 0; i < vecData.length; i++) {
            MarketData.PriceStat item = new MarketData.PriceStat();
            // The narrowing cast keeps only the low 16 bits, so any vecTime value above 32767
            // wraps. For example, 93000 becomes 27464.
            item.status = (short)(vecTime[i]);

            // 昨涨停赚亏
            item.valueC = vecData[i].dChgBProfit / 100.0;
            item.valueB = vecData[i].dOneBProfit / 100.0;
            item.valueD = vecData[i].dSHProfit / 100.0;
            double dZTProfit = vecData[i].dZTProfit;

            items.add(item);
        }
        return items;
    }

    /**
     * Builds one ItemStat per time point with opened-board and sealed-board counts plus the sealed
     * share. It rejects null, empty or misaligned series the same way as the other trend
     * converters.
     */
    private static List<MarketData.ItemStat> toOpenBoardItems(FOpenBoardTrend trend) {
        if (trend == null) {
            return null;
        }
        int[] vecTime = trend.vecTime;
        FOpenBoardCurrent[] vecData = trend.vecData;
        if (vecTime == null || vecTime.length <= 0 || vecData == null || vecTime.length != vecData.length) {
            return null;
        }
        List<MarketData.ItemStat> items = new ArrayList<>();
        for (int i = 0; i < vecData.length; i++) {
            MarketData.ItemStat item = new MarketData.ItemStat();

            // 开板家数
            item.flag = (short)(vecTime[i]);
            item.openCount = vecData[i].iOpenZTNum; // 炸板
            item.upLimitCount = vecData[i].iZTNum; // 封板
            // The guard avoids dividing by zero. When both counts are 0, ratio keeps the default
            // value of a new ItemStat. For example, 3 opened and 9 sealed give 9 / 12 = 0.75.
            if (item.openCount + item.upLimitCount != 0) {
                item.ratio = item.upLimitCount * 1.0 / (item.openCount + item.upLimitCount);
            }

            items.add(item);
        }
        return items;
    }

    /**
     * Builds one DetailRecord per time point by reusing DetailRecord's slots for rise/fall
     * distribution buckets. Only some buckets are copied: limit-up, +8, +6, +5, +4, +2, 0, and -0,
     * -2, -4, -5, -6, -8, limit-down.
     */
    private static List<MarketData.DetailRecord> toZdFenBuItems(FZDFenBuTrend trend) {
        if (trend == null) {
            return null;
        }
        int[] vecTime = trend.vecTime;
        FZDFenBuCurrent[] vecData = trend.vecData;
        if (vecTime == null || vecTime.length <= 0 || vecData == null || vecTime.length != vecData.length) {
            return null;
        }
        List<MarketData.DetailRecord> items = new ArrayList<>();
        for (int i = 0; i < vecData.length; i++) {
            MarketData.DetailRecord item = new MarketData.DetailRecord();

            // 涨跌统计
            int time = vecTime[i];
            // Each target slot takes a bucket count rather than a price. Readers of these records
            // must use this same slot-to-bucket mapping.
            item.open = vecData[i].iZPer5Num;
            item.high = vecData[i].iDPer5Num;
            item.low = vecData[i].iZTNum;
            item.close = vecData[i].iZPer8Num;
            item.volume = vecData[i].iZPer6Num;
            item.amount = vecData[i].iZPer4Num;
            item.preClose = vecData[i].iZPer2Num;
            item.upCount = vecData[i].iZPer0Num;
            item.downCount = vecData[i].iDPer0Num;
            item.turnover = vecData[i].iDPer2Num;
            item.rise = vecData[i].iDPer4Num;
            item.fall = vecData[i].iDPer6Num;
            item.flat = vecData[i].iDPer8Num;
            item.total = vecData[i].iDTNum;

            items.add(item);
        }
        return items;
    }

    /**
     * Checks the up/down series the same way as the other trend converters and returns one newly
     * created ZdRecord per time point, so the list length always equals vecTime's length.
     */
    private static List<MarketData.ZdRecord> toZdItems(FZDTrend trend) {
        if (trend == null) {
            return null;
        }
        int[] vecTime = trend.vecTime;
        FZDCurrent[] vecData = trend.vecData;
        if (vecTime == null || vecTime.length <= 0 || vecData == null || vecTime.length != vecData.length) {
            return null;
        }
        List<MarketData.ZdRecord> items = new ArrayList<>();
        for (int i = 0; i < vecData.length; i++) {
            MarketData.ZdRecord item = new MarketData.ZdRecord();

            // 涨跌
            int time = vecTime[i];
            int iDownNum = vecData[i].iDownNum;
            int iUpNum = vecData[i].iUpNum;
            double dRatio = vecData[i].dRatio;

            items.add(item);
        }
        return items;
    }

    /**
     * Checks the hit-board series with the same null, empty and equal-length rules and returns one
     * newly created HitBoardRecord per time point.
     */
    private static List<MarketData.HitBoardRecord> toHitBoardItems(FHitBoardTrend trend) {
        if (trend == null) {
            return null;
        }
        int[] vecTime = trend.vecTime;
        FHitBoardCurrent[] vecData = trend.vecData;
        if (vecTime == null || vecTime.length <= 0 || vecData == null || vecTime.length != vecData.length) {
            return null;
        }
        List<MarketData.HitBoardRecord> items = new ArrayList<>();
        for (int i = 0; i < vecData.length; i++) {
            MarketData.HitBoardRecord item = new MarketData.HitBoardRecord();

            int time = vecTime[i];
            double dHit = vecData[i].dHit;

            items.add(item);
        }
        return items;
    }

    /**
     * Checks the limit-up/limit-down count series with the same rules and returns one newly
     * created EmptyRecord per time point.
     */
    private static List<MarketData.EmptyRecord> toZtdtItems(FZTDTTrend trend) {
        if (trend == null) {
            return null;
        }
        int[] vecTime = trend.vecTime;
        FZTDTCurrent[] vecData = trend.vecData;
        if (vecTime == null || vecTime.length <= 0 || vecData == null || vecTime.length != vecData.length) {
            return null;
        }
        List<MarketData.EmptyRecord> items = new ArrayList<>();
        for (int i = 0; i < vecData.length; i++) {
            MarketData.EmptyRecord item = new MarketData.EmptyRecord();

            // 涨停、跌停数量
            int time = vecTime[i];
            int iDTNum = vecData[i].iDTNum;
            int iZTNum = vecData[i].iZTNum;
            int iOneBoardNum = vecData[i].iOneBoardNum;
            int iNoOneBNum = vecData[i].iNoOneBNum;

            items.add(item);
        }
        return items;
    }

    /**
     * Turns each block-change record into a StockInfo2, with its lead stocks as entries. A null
     * element in the array would throw, because the loop dereferences every element.
     */
    public static List<StockInfo2> toBlockChanges(SBlockChange[] changes) {
        if (changes == null || changes.length == 0) {
            return null;
        }
        List<StockInfo2> list = new ArrayList<>();
        for (SBlockChange change : changes) {
            StockInfo2 info = new StockInfo2();
            // code receives sName and name receives sCode, so callers read the display name from
            // code.
            info.code = change.sName;
            info.name = change.sCode;
            info.market = change.shtMarket;
            info.price = change.fRise;
            info.status = change.eType;
            info.type = change.iTime;
            info.count = change.iDate;

            SStocksInfo[] leadStocks = change.vLeadStocks;
            if (leadStocks != null && leadStocks.length > 0) {
                // The entries array is sized to the lead-stock count and filled one to one. When
                // there are no lead stocks, entries is not assigned.
                info.entries = new StockInfo2.Entry[leadStocks.length];
                for (int i = 0; i < change.vLeadStocks.length; i++) {
                    info.entries[i] = new StockInfo2.Entry();
                    info.entries[i].rank = change.vLeadStocks[i].iMarket;
                    info.entries[i].label = change.vLeadStocks[i].sCode;
                    info.entries[i].remark = change.vLeadStocks[i].sName;
                    // Lead-stock rise is scaled down by 100, so 315 becomes 3.15f.
                    info.entries[i].weight = change.vLeadStocks[i].fRise / 100f;
                }
            }
            list.add(info);
        }
        return list;
    }

    /**
     * Maps each leading-block record onto Endpoint fields: sName goes to host, eType to port,
     * iTime to timeout and iDate to retry.
     */
    public static List<Endpoint> toLeadBlocks(SLeadBlkInfo[] infos) {
        if (infos == null || infos.length == 0) {
            return null;
        }
        List<Endpoint> list = new ArrayList<>();
        for (SLeadBlkInfo info : infos) {
            Endpoint item = new Endpoint();
            item.host = info.sName;
            String sCode = info.sCode;
            int iMarket = info.iMarket;
            item.port = info.eType;
            item.timeout = info.iTime;
            item.retry = info.iDate;
            list.add(item);
        }
        return list;
    }

    /**
     * Converts rising/falling stock records into StockItems. An empty array gives an empty list,
     * not null. The list can be shorter than the input because some records are skipped.
     */
    public static List<StockItem> toZdStocks(FZDStockInfo[] datas) {
        if (datas == null) {
            return null;
        }
        List<StockItem> items = new ArrayList<>(datas.length);
        for (FZDStockInfo data : datas) {
            if (data.bIsST || data.bUnOpenNewStock) {
                // 跳过ST或未开板新股
                continue;
            }

            StockItem item = new StockItem();
            item.mode = data.iMarket;
            item.label = data.sCode;
            item.high = data.dNowPrice;
            // Change ratio and turnover arrive scaled by 100 and are divided here, so a dChgRatio
            // of 985 becomes 9.85.
            item.close = data.dChgRatio / 100.0;
            item.turnover = data.dTurnOver / 100.0;

            boolean bIsZT = data.bIsZt;
            item.continueBoard = data.iContinueBoard;
            item.detailNum = data.iDetailNum;

            // Passes the protocol level enum through mapLevelType, so values outside 2 to 4 become
            // 0.
            item.type = mapLevelType(data.eType);

            item.lastZdTime = data.iLastZDTime;
            item.firstZdTime = data.iFirstZDTime;
            item.lastZdtVolume = data.lLastZDTVol;

            FBoardPeriod board = data.stBoard;
            // Board-period counts are copied only when stBoard is present. Otherwise zdtNum and
            // oneNum keep StockItem's defaults.
            if (board != null) {
                int strongNum = board.iStrongWeakNum;
                item.zdtNum = board.iZDTNum;
                item.oneNum = board.iOneNum;
            }

            // 总市值、流通市值
            item.right = data.dTotalMarketValue;
            item.center = data.dFloatValue;

            // 板块列表
            if (data.vecBlk != null) {
                // Adds one Marker per related block, so the segment count matches vecBlk's length.
                item.segments = new ArrayList<>(data.vecBlk.length);
                for (FBlockSimpleInfo fBlockSimpleInfo : data.vecBlk) {
                    QuoteBase.Marker marker = new QuoteBase.Marker();
                    int mode = fBlockSimpleInfo.iMarket;
                    String label = fBlockSimpleInfo.sCode;
                    String remark = fBlockSimpleInfo.sName;
                    int type = mapBoardType(fBlockSimpleInfo.eType);
                    item.segments.add(marker);
                }
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Returns a new ResultHolder for any non-null array, including an empty one. Only when emTyep
     * is 7 does it look at the first element's stMarketCopyWriter, and it checks the length first
     * so an empty array does not throw.
     */
    public static ResultHolder toHisFactors(int emTyep, FHisFactorData[] datas) {
        if (datas == null) {
            return null;
        }
        ResultHolder result = new ResultHolder();
        if (emTyep == 7) {
            ResultHolder.Placeholder placeholder = new ResultHolder.Placeholder();
            if (datas.length > 0 && datas[0].stMarketCopyWriter != null) {

                int nDate = datas[0].stMarketCopyWriter.nDate;
                double dMarketHot = datas[0].stMarketCopyWriter.dMarketHot;
                String sLevel = datas[0].stMarketCopyWriter.sLevel;
                String sTrend = datas[0].stMarketCopyWriter.sTrend;
                String sFund = datas[0].stMarketCopyWriter.sFund;
                String sMakeMoney = datas[0].stMarketCopyWriter.sMakeMoney;
                String sShortTerm = datas[0].stMarketCopyWriter.sShortTerm;
                String sPositionRate = datas[0].stMarketCopyWriter.sPositionRate;
            }
        }
        return result;
    }

    /**
     * Converts limit-up records one to one through toZtStock. A null element becomes a null entry
     * in the list instead of being dropped.
     */
    public static List<StockItem> toZtStocks(FSimpleZTStockInfo[] datas) {
        if (datas == null) {
            return null;
        }
        List<StockItem> items = new ArrayList<>(datas.length);
        for (FSimpleZTStockInfo data: datas) {
            StockItem item = toZtStock(data);
            items.add(item);
        }
        return items;
    }

    /**
     * Builds a rank map from the first response's stock list only, keyed as market + "_" + code.
     * For example, market 0 and code "ABC" give "0_ABC". An empty array gives an empty map.
     */
    public static Map<String, Integer> toDragonHeadRanks(FSubDragonHeadBlkRspInfo[] datas) {
        if (datas == null) {
            return null;
        }
        Map<String, Integer> result = new HashMap<>();
        if (datas.length > 0) {
            FSimpleStockInfo[] stkList = datas[0].vecStk;
            for (int i = 0; i < stkList.length; i++) {
                FSimpleStockInfo one = stkList[i];
                // If the same market and code appear twice, the later put wins, so the key maps to
                // its last position.
                String key = one.iMarket + "_" + one.sCode;
                // 排名从1开始
                result.put(key, i + 1);
            }
        }
        return result;
    }

    /**
     * Builds one BlockRank per limit-up model. topLeader is the model's own stock and secondLeader
     * carries the block's set code and code. secondLeader is always a new StockItem, even when no
     * block info is present.
     */
    public static List<BlockRank> toZtModels(FZTModelInfo[] datas) {
        if (datas == null) {
            return null;
        }
        List<BlockRank> items = new ArrayList<>(datas.length);
        for (FZTModelInfo data : datas) {
            BlockRank item = new BlockRank();
            item.topLeader = toZtStock(data.stkInfo);
            item.secondLeader = new StockItem();
            FZTModelBlkInfo modelInfo = data.modelInfo;
            if (modelInfo != null) {
                StockInfo block = modelInfo.blk;
                if (block != null) {
                    item.secondLeader.mode = block.shtSetcode;
                    item.secondLeader.label = block.sCode;

                    // leaderList is assigned only when both the block and the stock vector exist.
                    // In every other case it keeps BlockRank's default.
                    if (modelInfo.vecStock != null) {
                        item.leaderList = new ArrayList<>();
                        for (FSimpleZTStockInfo stock : data.modelInfo.vecStock) {
                            item.leaderList.add(toZtStock(stock));
                        }
                    }

                }
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Converts sub-new stock records into StockItems, skipping entries with no stkInfo, ST stocks
     * and new stocks that have not opened. The list can therefore be shorter than the input.
     */
    public static List<StockItem> toNewStocks(FSubNewStockInfo[] datas) {
        if (datas == null) {
            return null;
        }
        List<StockItem> items = new ArrayList<>(datas.length);
        for (FSubNewStockInfo data : datas) {
            FMDaySubNewStockInfo sub = data.stkInfo;
            if (sub == null || sub.bIsST || sub.bUnOpenNewStock) {
                // 跳过ST或未开板新股
                continue;
            }
            StockItem item = new StockItem();

            FMDaySubNewStockInfo subNewStockInfo = data.stkInfo;
            StockInfo stockInfo = subNewStockInfo.stock;
            // Price, increase, turnover and max consecutive boards are copied only when the nested
            // stock is present. dIncrease and dTurnOver are copied as is, without the /100 scaling
            // that toZdStocks applies.
            if (stockInfo != null) {
                item.label = stockInfo.sCode;
                item.mode = stockInfo.shtSetcode;
                item.high = subNewStockInfo.dNowPrice;
                item.close = subNewStockInfo.dIncrease;
                item.turnover = subNewStockInfo.dTurnOver;
                item.maxContinuousBoard = subNewStockInfo.nMaxConBoard;
            }

            // 板块列表
            if (data.vecBlk != null) {
                item.segments = new ArrayList<>(data.vecBlk.length);
                for (FBlockSimpleInfo fBlockSimpleInfo : data.vecBlk) {
                    QuoteBase.Marker marker = new QuoteBase.Marker();
                    int mode = fBlockSimpleInfo.iMarket;
                    String label = fBlockSimpleInfo.sCode;
                    String remark = fBlockSimpleInfo.sName;
                    int type = mapBoardType(fBlockSimpleInfo.eType);
                    item.segments.add(marker);
                }
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Shared converter for one limit-up record, used by toZtStocks and toZtModels. A null input
     * returns null, so callers can receive null entries.
     */
    private static StockItem toZtStock(FSimpleZTStockInfo data) {
        if (data == null) {
            return null;
        }
        StockItem item = new StockItem();
        item.mode = data.iMarket;
        item.label = data.sCode;
        item.continueBoard = data.iContinueBoard;
        item.type = mapLevelType(data.eType);
        FBoardPeriod board = data.stBoard;
        if (board != null) {
            int strongNum = board.iStrongWeakNum;
            item.zdtNum = board.iZDTNum;
            item.oneNum = board.iOneNum;
        }

        // 板块列表
        if (data.vecHotBlk != null) {
            // Each hot-block entry is unwrapped to its inner block before mapping. An entry whose
            // block is null would throw here.
            item.segments = new ArrayList<>(data.vecHotBlk.length);
            for (FHotBlockInfo fBlockSimpleInfo : data.vecHotBlk) {
                QuoteBase.Marker marker = new QuoteBase.Marker();
                FBlockSimpleInfo blk = fBlockSimpleInfo.block;
                int mode = blk.iMarket;
                String label = blk.sCode;
                String remark = blk.sName;
                int type = mapBoardType(blk.eType);
                item.segments.add(marker);
            }
        }
        return item;
    }

    /**
     * Translates the protocol block-type enum into local codes: 0 becomes 6, 1 becomes 7 and 2
     * becomes 8. Any other value falls through to 0.
     */
    private static int mapBoardType(int in) {
        if (in == 1) {
            return 7;
        } else if (in == 0) {
            return 6;
        } else if (in == 2) {
            return 8;
        }
        return 0;
    }

    /**
     * Translates the protocol level enum in reverse order: 2 becomes 3, 3 stays 2 and 4 becomes 1.
     * Any other value, including 0 and 1, becomes 0.
     */
    private static int mapLevelType(int in) {
        if (in == 2) {
            return 3;
        } else if (in == 3) {
            return 2;
        } else if (in == 4) {
            return 1;
        }
        return 0;
    }


}
