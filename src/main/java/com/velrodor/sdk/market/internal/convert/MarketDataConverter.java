/*
 * Converts quote-server protocol structures (the HQSys and HQExtend types) into SDK model objects
 * such as MarketData, SampleSet, Kline and ChipData. Each public method takes a protocol array or
 * response, builds one model per element in input order, and returns a list or single object,
 * generally null for null or empty input. Private helpers fill the shared parts: limit-up labels
 * and lead blocks, trading-block flags, money-flow net and ratio values, relation records, and
 * chip snapshots. All methods are static and keep no state between calls. fillQuoteFromCache reads
 * MarketApi and toChipDistribution logs through SdkLog; everything else works only on its
 * arguments.
 */
package com.velrodor.sdk.market.internal.convert;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.CrossPair;
import com.velrodor.market.model.Candle;
import com.velrodor.market.model.ChipData;
import com.velrodor.market.model.DepthItem;
import com.velrodor.market.model.Histogram;
import com.velrodor.market.model.Kline;
import com.velrodor.market.model.Ledger;
import com.velrodor.market.model.LabelSet;
import com.velrodor.market.api.model.MarketStatus;
import com.velrodor.market.model.MoneyFlowData;
import com.velrodor.market.model.PackedQuote;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.QuoteBar;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.QuoteDetail;
import com.velrodor.market.model.QuoteInfo;
import com.velrodor.market.model.Ranking;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.SeriesCursor;
import com.velrodor.market.model.Sequence;
import com.velrodor.market.model.SlotIndex;
import com.velrodor.market.model.Statistics;
import com.velrodor.market.model.TradeOrder;
import com.velrodor.market.model.TradeStats;
import com.velrodor.market.model.Tick;
import com.velrodor.market.model.TrendIndicator;
import com.velrodor.market.model.VolumeIndicator;
import com.velrodor.market.model.Indicator;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.quote.CodeEntity;
import com.velrodor.sdk.market.internal.quote.QuoteData;
import com.velrodor.taf.protocol.HQExtend.CYQData;
import com.velrodor.taf.protocol.HQExtend.CYQDataByDate;
import com.velrodor.taf.protocol.HQExtend.CYQDataSimple;
import com.velrodor.taf.protocol.HQExtend.CYQRsp;
import com.velrodor.taf.protocol.HQExtend.LatestData;
import com.velrodor.taf.protocol.HQExtend.PriceVolume;
import com.velrodor.taf.protocol.HQExtend.StockHq;
import com.velrodor.taf.protocol.HQSys.BlockBasicInfo;
import com.velrodor.taf.protocol.HQSys.HAHItem;
import com.velrodor.taf.protocol.HQSys.HAHStock;
import com.velrodor.taf.protocol.HQSys.HAnalyData;
import com.velrodor.taf.protocol.HQSys.HBrokerData;
import com.velrodor.taf.protocol.HQSys.HBrokerQueue;
import com.velrodor.taf.protocol.HQSys.HDDERank;
import com.velrodor.taf.protocol.HQSys.HDDZData;
import com.velrodor.taf.protocol.HQSys.HDxjl;
import com.velrodor.taf.protocol.HQSys.HFXInfo;
import com.velrodor.taf.protocol.HQSys.HHqSnapRsp;
import com.velrodor.taf.protocol.HQSys.HKZZInfo;
import com.velrodor.taf.protocol.HQSys.HMFlowRank;
import com.velrodor.taf.protocol.HQSys.HMFlowTrend;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfo;
import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictInfo;
import com.velrodor.taf.protocol.HQSys.HOrderQueue;
import com.velrodor.taf.protocol.HQSys.HOrderQueuePrice;
import com.velrodor.taf.protocol.HQSys.HPriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.HPriceVolInfo;
import com.velrodor.taf.protocol.HQSys.HRTMinData;
import com.velrodor.taf.protocol.HQSys.HRTMinDataAuc;
import com.velrodor.taf.protocol.HQSys.HRTMinDataSimp;
import com.velrodor.taf.protocol.HQSys.HRtminAuctionRsp;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfo;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.protocol.HQSys.HStockRankData;
import com.velrodor.taf.protocol.HQSys.HStockTB;
import com.velrodor.taf.protocol.HQSys.HTickData;
import com.velrodor.taf.protocol.HQSys.HTolMoneyFlow;
import com.velrodor.taf.protocol.HQSys.HTradeTime;
import com.velrodor.taf.protocol.HQSys.HTransaction;
import com.velrodor.taf.protocol.HQSys.HTypeStatusData;
import com.velrodor.taf.protocol.HQSys.HVolPriceRsp;
import com.velrodor.taf.protocol.HQSys.HWarrantData;
import com.velrodor.taf.protocol.HQSys.HWarrantHkData;
import com.velrodor.taf.protocol.HQSys.HYYInfo;
import com.velrodor.taf.protocol.HQSys.OptStockHqEx;
import com.velrodor.taf.protocol.HQSys.RelationStock;
import com.velrodor.taf.protocol.HQSys.SQXData;
import com.velrodor.taf.protocol.HQSys.SShortLineData;
import com.velrodor.taf.protocol.HQSys.SZTData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协议数据->SDK对象转换类
 */
public final class MarketDataConverter {

    /**
     * Copies identity, name, type, flag, precision and trade status from a cached code entry into
     * a new MarketData, or returns null for a null entry.
     */
    public static MarketData convertStockQuote(CodeEntity quote) {
        if (quote == null) return null;
        MarketData data = new MarketData();
        data.setIdentity(quote.market, quote.code);
        data.name = quote.name;
        data.type = quote.type;
        // The entry's own category is kept when its type is 200 or its category is already 17. Any
        // other entry has its category recomputed from market and type with sub-type 0. For
        // example, type 200 keeps quote.category, while type 5 with category 3 becomes
        // ProtocolHeaders.getCategory(market, 5, 0).
        if (!(data.type == 200 || quote.category == 17)) {
            data.category = ProtocolHeaders.getCategory(quote.market, data.type, 0);
        } else {
            data.category = quote.category;
        }
        data.flag = quote.flag;
        data.precise = quote.precise;
        data.tradeStatus = quote.tradeStatus;
        return data;
    }

    /**
     * HTolMoneyFlow->NetFlow
     *
     * @param flow 资金流向数据
     * @return 资金流向净流入
     */
    private static double totalNetFlow(HTolMoneyFlow flow) {
        // Net flow is the four inflow tiers minus the four outflow tiers. For example, inflows 10,
        // 20, 30 and 40 (total 100) and outflows of 5 each (total 20) give 80. The caller must
        // pass a non-null flow; fillStockQuote checks stMF before calling.
        return flow.fSuperIn + flow.fBigIn + flow.fMidIn + flow.fSmallIn - flow.fSuperOut - flow.fBigOut - flow.fMidOut - flow.fSmallOut;
    }

    /**
     * HTolMoneyFlow->MoneyFlow
     *
     * @param flow 资金流向数据
     * @return 资金流向Model
     */
    public static MoneyFlowData toMoneyFlow(HTolMoneyFlow flow) {
        // Copies the eight in/out tiers one to one without scaling. A null flow gives null, which
        // toDdzData relies on because each of its three flows may be absent.
        if (flow == null) return null;
        MoneyFlowData data = new MoneyFlowData();
        data.superIn = flow.fSuperIn;
        data.superOut = flow.fSuperOut;
        data.bigIn = flow.fBigIn;
        data.bigOut = flow.fBigOut;
        data.midIn = flow.fMidIn;
        data.midOut = flow.fMidOut;
        data.smallIn = flow.fSmallIn;
        data.smallOut = flow.fSmallOut;
        return data;
    }

    /**
     * HTradeTime[] -> short[][]
     * 相邻且首尾相接的时段会被合并
     *
     * @param slots 协议返回的交易时段
     * @return 分时图交易时间
     */
    public static short[][] toTradeTimes(HTradeTime[] slots) {
        // Each result row is {begin, end, flag}. begin and end come from TimeUtils.hhmmToMinutes,
        // which is passed true for slots whose trade date differs from the first slot's and false
        // otherwise. Adjacent slots are merged when the next one starts 0 or 1 units after the
        // previous end. Null or empty input gives null.
        if (slots == null || slots.length == 0) return null;
        // The buffer is sized to the input count, the largest possible result, because merging
        // only ever reduces the number of rows.
        short[][] result = new short[slots.length][3];
        int tDate = slots[0].iTradeDate;
        int t = 0;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].iTradeDate != tDate) {
                result[t][0] = TimeUtils.hhmmToMinutes(slots[i].iBegTime, true);
                result[t][1] = TimeUtils.hhmmToMinutes(slots[i].iEndTime, true);
            } else {
                result[t][0] = TimeUtils.hhmmToMinutes(slots[i].iBegTime, false);
                result[t][1] = TimeUtils.hhmmToMinutes(slots[i].iEndTime, false);
            }
            result[t][2] = (short) slots[i].iFlag;
            // A gap of 0 or 1 extends the previous row and keeps t unchanged, so the next slot
            // overwrites this row. For example, row [a, 690] followed by a slot converted to [690,
            // 780] or [691, 780] becomes [a, 780]. A slot starting at 692, or at 680 (a negative
            // gap from overlap), opens a new row. A merged row keeps the earlier slot's flag.
            if (t > 0 && result[t][0] - result[t - 1][1] >= 0 && result[t][0] - result[t - 1][1] <= 1) {
                result[t - 1][1] = result[t][1];
                // Clearing the absorbed row keeps it from being read as a real slot if no later
                // slot overwrites it. It lies at index t, so the trimming copy below drops it.
                result[t][0] = 0;
                result[t][1] = 0;
            } else {
                t++;
            }
        }
        // t is at least 1 here, because the first slot always takes the increment branch (t > 0 is
        // false), so a non-empty input never yields an empty array. The copy takes only the first
        // t rows; System.arraycopy copies row references, so ret shares its inner arrays with the
        // buffer.
        short[][] ret = new short[t][3];
        System.arraycopy(result, 0, ret, 0, t);
        return ret;
    }

    /**
     * HStockBaseInfo -> QuoteData
     *
     * @param baseInfo 协议返回的 HStockBaseInfo
     * @return 本地个股基本信息
     */
    public static QuoteData toStockBaseInfo(HStockBaseInfo baseInfo) {
        // Builds the local base-info record from HStockBaseInfo, or returns null for null input.
        // The market number is written to both mode and market, and the code to both label and
        // code.
        if (baseInfo == null) return null;
        QuoteData data = new QuoteData();
        data.mode = data.market = baseInfo.shtSetcode;
        data.label = data.code = baseInfo.sCode;
        data.name = baseInfo.sName;
        data.nameEx = baseInfo.sNameEx;
        // category must be computed before subCategory, because getSubCategory takes the freshly
        // computed category as an argument.
        data.category = ProtocolHeaders.getCategory(data.market, baseInfo.iType, baseInfo.iSubType);
        data.precise = baseInfo.cPrecise;
        data.subCategory = ProtocolHeaders.getSubCategory(data.market, data.category, baseInfo.iType, baseInfo.iSubType);
        data.type = baseInfo.iType;
        data.netValue = baseInfo.dNetValue;
        data.dynamicEarnings = baseInfo.dDTSY;
        data.earningsPerShare = baseInfo.dMGSY;
        data.coinType = ProtocolHeaders.toCoinType((int) baseInfo.cCoinType);
        data.totalShares = baseInfo.dZGB;
        data.circulationShares = baseInfo.fCirculationStocks;
        // Margin and lending marks count as set for 'Y', 'y', 'T' or 't'; any other byte leaves
        // them false. The tag loop below can still switch them on.
        data.marginTrading = baseInfo.bMarginMark == 'Y' ||
                baseInfo.bMarginMark == 'y' ||
                baseInfo.bMarginMark == 't' ||
                baseInfo.bMarginMark == 'T';
        data.securitiesLending = baseInfo.bSecuritiesMark == 'Y' ||
                baseInfo.bSecuritiesMark == 'y' ||
                baseInfo.bSecuritiesMark == 't' ||
                baseInfo.bSecuritiesMark == 'T';
        data.target = baseInfo.eTarget == 1;
        // Tag types are copied in order. Any tag of type 1 forces both marginTrading and
        // securitiesLending to true, whatever the mark bytes said. tagTypes stays unassigned when
        // there are no tags.
        if (baseInfo.vTags != null && baseInfo.vTags.length > 0) {
            data.tagTypes = new int[baseInfo.vTags.length];
            for (int i = 0; i < baseInfo.vTags.length; i++) {
                data.tagTypes[i] = baseInfo.vTags[i].shtType;
                if (data.tagTypes[i] == 1) {
                    data.marginTrading = data.securitiesLending = true;
                }
            }
        }
        data.diffRight = baseInfo.bDiffRight;
        data.cdr = baseInfo.bCDR;
        data.gdr = baseInfo.bGDR;
        data.ipoPrime = baseInfo.bIpoPrime;
        data.ipoFlag = baseInfo.bIpoFlag;
        data.ipoDate = baseInfo.iIPODate;
        data.issuePrice = baseInfo.dFXJ;
        data.issueShares = baseInfo.dFXGB;
        data.dividendTtm = baseInfo.dDivide_TTM;
        data.dividendLfy = baseInfo.dDivide_LFY;
        // Dividend rates arrive as percentages and are stored as fractions, so 3.5 becomes 0.035.
        data.dividendRateTtm = baseInfo.dDivideRate_TTM / 100.0;
        data.dividendRateLfy = baseInfo.dDivideRate_LFY / 100.0;
        data.unit = baseInfo.iUnit;
        data.peStatic = baseInfo.dPE_Static;
        data.peTtm = baseInfo.dPE_TTM;
        data.limitRatio = baseInfo.fZDLimit;
        data.deficit = baseInfo.bDeficit;
        data.proControl = baseInfo.bProControl;
        data.switchOn = baseInfo.iSwitch == 1;
        // Relations are converted by toRelations. A null array gives a null list and an empty
        // array gives an empty list.
        data.relations = MarketDataConverter.toRelations(baseInfo.vRelationStock);
        data.registeredCapital = baseInfo.dZCZB;
        data.industryBlockCode = baseInfo.sHyBlockCode;
        data.industryBlockName = baseInfo.sHyBlockName;
        data.flagged = baseInfo.cFlag == 1;
        data.endDate = baseInfo.iEndDate;
        data.relationBlockId = baseInfo.sRelationBlockId;
        data.epsBase = baseInfo.fMGSYBase;
        data.epsTtm = baseInfo.dMGSYTTM;
        // These three ratios are divided as floats, so 12.5 becomes 0.125 at float precision.
        data.roe = baseInfo.fJZCSYL / 100.0F;
        data.revenueGrowth3y = baseInfo.fYSZZL3Y / 100.0F;
        data.profitGrowth3y = baseInfo.fJLRZZL3Y / 100.0F;
        // The HK auction and limit-price fields are copied only when the HK sub-structure is
        // present; otherwise they keep their defaults.
        if (baseInfo.stHK != null) {
            data.cas = baseInfo.stHK.bCAS;
            data.vcm = baseInfo.stHK.bVCM;
            data.pos = baseInfo.stHK.bPOS;
            data.openHighLimitPrice = baseInfo.stHK.dOpenHighLimitPrice;
            data.openLowLimitPrice = baseInfo.stHK.dOpenLowLimitPrice;
        }
        data.tszlsr = baseInfo.bTSZLSR;

        // Only status values 1 to 4 are copied to exRightStatus; any other value leaves the field
        // unassigned.
        if (baseInfo.shtCQCXStatus == 1) {
            data.exRightStatus = 1;
        } else if (baseInfo.shtCQCXStatus == 2) {
            data.exRightStatus = 2;
        } else if (baseInfo.shtCQCXStatus == 3) {
            data.exRightStatus = 3;
        } else if (baseInfo.shtCQCXStatus == 4) {
            data.exRightStatus = 4;
        }

        data.marketMakerCount = baseInfo.shtMarketMakeCount;
        data.sellBack = baseInfo.bSellBack;
        data.transferShare = baseInfo.bTransferShare;
        data.convStockPrice = baseInfo.fConvStockPrice;
        data.convStockEndDate = baseInfo.iConvStockEndDate;
        data.tradeType = baseInfo.shtTradeType;
        return data;
    }

    /**
     * HTypeStatusData[] -> MarketStatus
     *
     * @param type   状态类型
     * @param time   时间
     * @param status 交易状态
     * @return 交易状态Model
     */
    public static MarketStatus toTypeStatus(int type, long time, HTypeStatusData[] status) {
        // Returns null for a null or empty array. When type is 0 or 1, the loop returns at the
        // first entry whose eType equals type. When nothing matches, or type is neither 0 nor 1,
        // the first entry's status is used. In every case a new MarketStatus is returned.
        if (status == null || status.length == 0) return null;
        MarketStatus data = new MarketStatus();
        for (HTypeStatusData d : status) {
            if (type == 0) {
                if (d.eType == 0) {
                    ProtocolHeaders.toTypeStatus(d.iStatus);
                    return data;
                }
            } else if (type == 1) {
                if (d.eType == 1) {
                    ProtocolHeaders.toTypeStatus(d.iStatus);
                    return data;
                }
            }
        }
        ProtocolHeaders.toTypeStatus(status[0].iStatus);
        return data;
    }

    /**
     * 批量转换
     *
     * @param quotes 协议返回的行情列表
     * @return 行情Model列表
     */
    public static List<MarketData> toStockQuotes(HStockHq[] quotes) {
        // Returns one MarketData per input element. A null element still yields an entry, because
        // fillStockQuote returns early and leaves it blank, so the list size always equals the
        // array length.
        if (quotes == null || quotes.length == 0) return null;
        List<MarketData> result = new ArrayList<>();
        for (HStockHq quote : quotes) {
            MarketData data = new MarketData();
            fillStockQuote(quote, data);
            result.add(data);
        }
        return result;
    }

    /**
     * Fills data from each optional sub-structure independently; a missing sub-structure leaves
     * its fields untouched. Order matters: the stDeriveHq block can overwrite the tradeStatus set
     * by stExHq, and the money-flow blocks reuse the indexInfo created by stDeriveHq.
     */
    private static void fillStockQuote(HStockHq hStockHq, MarketData data) {
        if (hStockHq == null) return;
        data.setIdentity(hStockHq.shtSetcode, hStockHq.sCode);
        data.name = hStockHq.sName;
        data.precise = hStockHq.shtPrecise;
        if (hStockHq.stSimHq != null) {
            data.nowPrice = hStockHq.stSimHq.fNowPrice;
            data.changeValue = hStockHq.stSimHq.fChgValue;
            // Change ratio and amplitude arrive as percentages and are stored as fractions, so 2.5
            // becomes 0.025.
            data.changeRatio = hStockHq.stSimHq.fChgRatio / 100.0;
            data.amplitude = hStockHq.stSimHq.fZhenfu / 100.0;
            data.openPrice = hStockHq.stSimHq.fOpen;
            data.highPrice = hStockHq.stSimHq.fHigh;
            data.lowPrice = hStockHq.stSimHq.fLow;
            data.preClosePrice = hStockHq.stSimHq.fClose;
            data.volume = hStockHq.stSimHq.lVolume;
            data.turnover = hStockHq.stSimHq.fAmount;
            data.openAmount = hStockHq.stSimHq.dOpenAmount;
            data.openVolume = hStockHq.stSimHq.lOpenVolume;
            // Limit-up labels and the lead block are filled only when the simple quote is present.
            MarketDataConverter.fillLimitUpInfo(hStockHq.stSimHq.ztData, hStockHq.stSimHq.leadBlock, data);
        }

        if (hStockHq.stExHq != null) {
            data.nowVolume = hStockHq.stExHq.lNowVol;
            data.bsFlag = hStockHq.stExHq.iBSFlag;
            data.insideVolume = hStockHq.stExHq.lInside;
            data.outsideVolume = hStockHq.stExHq.lOutside;
            data.avgPrice = hStockHq.stExHq.fAveragePrice;
            data.ztPrice = hStockHq.stExHq.fZTPrice;
            data.dtPrice = hStockHq.stExHq.fDTPrice;
            data.turnoverRate = hStockHq.stExHq.fTurnoverRate / 100.0;
            // the handicap's more panel and the lists read turnover from changeRate
            data.changeRate = data.turnoverRate;
            data.totalValue = hStockHq.stExHq.dZSZ;
            data.circulationValue = hStockHq.stExHq.dLTZS;
            data.peRatio = hStockHq.stExHq.dPeRatio;
            data.pbRatio = hStockHq.stExHq.dPriceRatio;
            data.zdMark = hStockHq.stExHq.bZDMark;
            data.tradeStatus = ProtocolHeaders.toTradeStatus(hStockHq.stExHq.bTransactionStatus);
            data.tradeDate = hStockHq.stExHq.iTradeDate;
            data.tradeTime = hStockHq.stExHq.iTradeTime;
            data.tradeMinute = hStockHq.stExHq.iTradeMin;

            // The snapshot is created lazily and shared with the stDeriveHq block below, so
            // whichever block runs first creates it. The depth arrays are assigned by reference,
            // as Java array assignment does not copy.
            if (data.snapshot == null) data.snapshot = new MarketData.SeriesData();
            data.snapshot.buyPrices = hStockHq.stExHq.vBuyp;
            data.snapshot.buyVolumes = hStockHq.stExHq.vBuyv;
            data.snapshot.sellPrices = hStockHq.stExHq.vSellp;
            data.snapshot.sellVolumes = hStockHq.stExHq.vSellv;
            data.snapshot.buyNums = hStockHq.stExHq.vBuyNum;
            data.snapshot.sellNums = hStockHq.stExHq.vSellNum;
        }
        if (hStockHq.stQhHq != null) {

            data.preSettlementPrice = hStockHq.stQhHq.dPreSettlementPrice;
            data.openInterest = (long) hStockHq.stQhHq.dOpenInterest;
            data.dayIncrease = hStockHq.stQhHq.dDayIncrease;
        }
        if (hStockHq.stBlockHq != null) {
            data.stockCount = hStockHq.stBlockHq.iStockNum;
            data.upCount = hStockHq.stBlockHq.iUpNum;
            data.downCount = hStockHq.stBlockHq.iDownNum;
            data.equalCount = hStockHq.stBlockHq.iEqualNum;
            data.limitUpCount = hStockHq.stBlockHq.iZTNum;
            data.headMarket = hStockHq.stBlockHq.sHeadMarket;
            data.headCode = hStockHq.stBlockHq.sHeadCode;
            data.headName = hStockHq.stBlockHq.sHeadName;
            data.headNow = hStockHq.stBlockHq.fHeadNow;
            // The head stock's change is its now price minus its close. The ratio is computed only
            // for a non-zero close and otherwise keeps its default. For example, now 11 and close
            // 10 give change 1 and ratio 0.1.
            data.headChange = hStockHq.stBlockHq.fHeadNow - hStockHq.stBlockHq.fHeadClose;
            if (hStockHq.stBlockHq.fHeadClose != 0.0) {
                data.headChangeRatio = data.headChange / hStockHq.stBlockHq.fHeadClose;
            }
            data.upDays = hStockHq.stBlockHq.iUpNDay;
            // Block market values are multiplied by 1000 before storing, so 2.5 becomes 2500.0.
            data.circulationMarketValue = hStockHq.stBlockHq.dCirculationMarketValue * 1000.0;
            data.totalMarketValue = hStockHq.stBlockHq.dTotalMarketValue * 1000.0;
        }
        if (hStockHq.stDeriveHq != null) {
            // Trade status is re-derived through toStockTradeStatus only for setcodes 0, 1, 3, 64,
            // 10, 12 and 7. Other markets keep the status taken from stExHq.
            if (hStockHq.shtSetcode == 0 ||
                    hStockHq.shtSetcode == 1 ||
                    hStockHq.shtSetcode == 3 ||
                    hStockHq.shtSetcode == 64 ||
                    hStockHq.shtSetcode == 10 ||
                    hStockHq.shtSetcode == 12 ||
                    hStockHq.shtSetcode == 7) {
                data.tradeStatus = ProtocolHeaders.toStockTradeStatus(hStockHq.stDeriveHq.eStatus);
            }
            data.lbRatio = hStockHq.stDeriveHq.dLiangBi;
            data.upSpeed = hStockHq.stDeriveHq.dUpSpeed / 100.0;

            if (data.snapshot == null) data.snapshot = new MarketData.SeriesData();
            data.snapshot.buyAvgPrice = hStockHq.stDeriveHq.dBuyAvg;
            data.snapshot.sellAvgPrice = hStockHq.stDeriveHq.dSellAvg;
            data.snapshot.buyPriceNum = hStockHq.stDeriveHq.lBuyPriceNum;
            data.snapshot.sellPriceNum = hStockHq.stDeriveHq.lSellPriceNum;
            data.snapshot.buyVolume = hStockHq.stDeriveHq.lBuyVol;
            data.snapshot.sellVolume = hStockHq.stDeriveHq.lSellVol;
            // The sum and difference of the buy and sell order volumes feed orderRatio, which is
            // their quotient. When the sum is 0 the ratio is set to 0, so an empty book does not
            // divide by zero.
            data.snapshot.orderVolumeSum = data.snapshot.buyVolume + data.snapshot.sellVolume;
            data.snapshot.orderVolumeDiff = data.snapshot.buyVolume - data.snapshot.sellVolume;
            data.snapshot.orderRatio = data.snapshot.orderVolumeSum != 0 ? data.snapshot.orderVolumeDiff / data.snapshot.orderVolumeSum : 0;
            data.snapshot.atpAmount = hStockHq.stDeriveHq.dAtpAmount;
            data.snapshot.atpVolume = hStockHq.stDeriveHq.lAtpVolume;
            data.snapshot.gzhgAvgBp = hStockHq.stDeriveHq.iGzhgAvgBP;
            data.snapshot.gzhgBp = hStockHq.stDeriveHq.iGzhgBP;
            data.snapshot.tenDayReturnRate = hStockHq.stDeriveHq.d10DayReturnRate / 100.0;
            data.snapshot.week52High = hStockHq.stDeriveHq.d52WeekMax;
            data.snapshot.week52Low = hStockHq.stDeriveHq.d52WeekMin;
            data.snapshot.historyHigh = hStockHq.stDeriveHq.dHistoryMax;
            data.snapshot.historyLow = hStockHq.stDeriveHq.dHistoryMin;
            data.snapshot.matchPrice = hStockHq.stDeriveHq.dMatchPrice;
            data.snapshot.matchVolume = hStockHq.stDeriveHq.lMatchVol;
            data.snapshot.noMatchVolume = hStockHq.stDeriveHq.lNoMatchVol;
            data.snapshot.refBeginPrice = hStockHq.stDeriveHq.dRefBeginPrice;
            data.snapshot.refEndPrice = hStockHq.stDeriveHq.dRefEndPrice;

            // indexInfo is created lazily here and reused by the money-flow blocks further down.
            if (data.indexInfo == null) data.indexInfo = new MarketData.IndexMetrics();
            data.indexInfo.threeDayNetInflow = hStockHq.stDeriveHq.d3DayNetInflow;
            data.indexInfo.fiveDayNetInflow = hStockHq.stDeriveHq.d5DayNetInflow;
            data.indexInfo.tenDayNetInflow = hStockHq.stDeriveHq.d10DayNetInflow;
            data.indexInfo.twentyDayNetInflow = hStockHq.stDeriveHq.d20DayNetInflow;

            data.snapshot.fiveDayChange = hStockHq.stDeriveHq.d5DayChg / 100.0;
            data.snapshot.tenDayChange = hStockHq.stDeriveHq.d10DayChg / 100.0;
            data.snapshot.twentyDayChange = hStockHq.stDeriveHq.d20DayChg / 100.0;
            data.snapshot.monthChange = hStockHq.stDeriveHq.dMonthChg / 100.0;
            data.snapshot.seasonChange = hStockHq.stDeriveHq.dSeasonChg / 100.0;
            data.snapshot.yearChange = hStockHq.stDeriveHq.dYearChg / 100.0;
            data.snapshot.thisYearChange = hStockHq.stDeriveHq.dThisYearChg / 100.0;
            data.snapshot.activeBsFlag = ProtocolHeaders.toActiveBsFlag(hStockHq.stDeriveHq.bActBSFlag);
            data.snapshot.lastChange = hStockHq.stDeriveHq.fLastChg;
            data.snapshot.blockTrade = hStockHq.stDeriveHq.bBlockTrade;
            data.snapshot.totalChange = hStockHq.stDeriveHq.dTotalChg / 100.0;
        }
        if (hStockHq.stCwHq != null) {
            data.netAssetPerShare = hStockHq.stCwHq.dMGJZC;
            data.roe = hStockHq.stCwHq.dJZCSYL / 100.0;
            data.revenueGrowth3y = hStockHq.stCwHq.dYSZZL3Y / 100.0;
            data.profitGrowth3y = hStockHq.stCwHq.dJLSZZL3Y / 100.0;
        }

        // If any of the six flow structures is present, indexInfo is created once here. The six
        // blocks that follow each dereference it without a check.
        if (hStockHq.stMF != null || hStockHq.st3MinMF != null || hStockHq.st5MinMF != null ||
                hStockHq.st10MinMF != null || hStockHq.st30MinMF != null || hStockHq.st60MinMF != null) {
            if (data.indexInfo == null) data.indexInfo = new MarketData.IndexMetrics();
        }
        if (hStockHq.stMF != null) {
            // For the day flow: netInflow is all tiers in minus out, mainInflow is super plus big
            // net, and mainRatio is flowRatio of the main net. For example, super/big in 50/30 and
            // out 20/10 give main 50; with all eight tiers summing to 500, the ratio is 50 × 2 /
            // 500 = 0.2.
            data.indexInfo.netInflow = totalNetFlow(hStockHq.stMF);
            data.indexInfo.mainInflow = mainNetFlow(hStockHq.stMF);
            data.indexInfo.mainRatio = flowRatio(data.indexInfo.mainInflow, hStockHq.stMF);
        }
        if (hStockHq.st3MinMF != null) {
            data.indexInfo.threeMinMainInflow = mainNetFlow(hStockHq.st3MinMF);
            data.indexInfo.threeMinMainRatio = flowRatio(data.indexInfo.threeMinMainInflow, hStockHq.st3MinMF);
        }
        if (hStockHq.st5MinMF != null) {
            data.indexInfo.fiveMinMainInflow = mainNetFlow(hStockHq.st5MinMF);
            data.indexInfo.fiveMinMainRatio = flowRatio(data.indexInfo.fiveMinMainInflow, hStockHq.st5MinMF);
        }
        if (hStockHq.st10MinMF != null) {
            data.indexInfo.tenMinMainInflow = mainNetFlow(hStockHq.st10MinMF);
            data.indexInfo.tenMinMainRatio = flowRatio(data.indexInfo.tenMinMainInflow, hStockHq.st10MinMF);
        }
        if (hStockHq.st30MinMF != null) {
            data.indexInfo.thirtyMinMainInflow = mainNetFlow(hStockHq.st30MinMF);
            data.indexInfo.thirtyMinMainRatio = flowRatio(data.indexInfo.thirtyMinMainInflow, hStockHq.st30MinMF);
        }
        if (hStockHq.st60MinMF != null) {
            data.indexInfo.sixtyMinMainInflow = mainNetFlow(hStockHq.st60MinMF);
            data.indexInfo.sixtyMinMainRatio = flowRatio(data.indexInfo.sixtyMinMainInflow, hStockHq.st60MinMF);
        }
        // depthInfo is replaced with a fresh object, not created lazily. quotePrice is derived as
        // ratePer1k / 10 + 100, so ratePer1k 25 gives 102.5. The year rate is a percentage stored
        // as a float fraction.
        if (hStockHq.stZQhq != null) {
            data.depthInfo = new MarketData.DepthLevel();
            data.depthInfo.yearRate = hStockHq.stZQhq.fRoRPerYear / 100.0F;
            data.depthInfo.ratePer100k = hStockHq.stZQhq.dRatePer10w;
            data.depthInfo.ratePer1k = hStockHq.stZQhq.dRatePer1k;
            data.depthInfo.quotePrice = data.depthInfo.ratePer1k / 10.0 + 100.0;
            data.depthInfo.days = hStockHq.stZQhq.shtDays;
            data.depthInfo.actualDays = hStockHq.stZQhq.shtZkDays;
            data.depthInfo.interestFrom = hStockHq.stZQhq.iJxFrom;
            data.depthInfo.interestTo = hStockHq.stZQhq.iJxTo;
            data.depthInfo.todayBuy = hStockHq.stZQhq.iTodayBuy;
            data.depthInfo.fundsUsableDay = hStockHq.stZQhq.iZjUserDay;
            data.depthInfo.fundsFetchDay = hStockHq.stZQhq.iZjFetchDay;
            data.depthInfo.premiumRate = hStockHq.stZQhq.fYJL;
            data.depthInfo.conversionValue = hStockHq.stZQhq.fGZJZ;
            data.depthInfo.underlyingPrice = hStockHq.stZQhq.dBdPrice;
        }

        // Trading-block flags replace any earlier flagInfo; see fillTradingBlock.
        if (hStockHq.stTB != null) {
            fillTradingBlock(data, hStockHq.stTB);
        }
        if (hStockHq.stOpt != null) {
            data.intrinsicValue = hStockHq.stOpt.fInstrinsicValue;
            // Premium and leverage ratios are divided as floats. Intrinsic value and implied
            // volatility are copied unscaled.
            data.premiumRatio = hStockHq.stOpt.fPremiumRatio / 100.0f;
            data.impliedVolatility = hStockHq.stOpt.fImpliedVolatility;
            data.leverageRatio = hStockHq.stOpt.fLeverageRatio / 100.0f;
        }
        if (hStockHq.stHK != null) {
            // A new priceSnapshot is built on each call, and the direction byte is widened to
            // short.
            data.priceSnapshot = new MarketData.PriceSnapshot();
            data.priceSnapshot.balancePrice = hStockHq.stHK.dBalancePrice;
            data.priceSnapshot.balanceVolume = hStockHq.stHK.lBalanceVol;
            data.priceSnapshot.referencePrice = hStockHq.stHK.dReferencePrice;
            data.priceSnapshot.lowLimitPrice = hStockHq.stHK.dLowLimitPrice;
            data.priceSnapshot.highLimitPrice = hStockHq.stHK.dHighLimitPrice;
            data.priceSnapshot.direction = (short) hStockHq.stHK.cDirection;
            data.priceSnapshot.imbalanceVolume = hStockHq.stHK.lImbalanceVol;
            data.priceSnapshot.buyLowLimitPrice = hStockHq.stHK.dBuyLowLimitPrice;
            data.priceSnapshot.buyHighLimitPrice = hStockHq.stHK.dBuyHighLimitPrice;
            data.priceSnapshot.sellLowLimitPrice = hStockHq.stHK.dSellLowLimitPrice;
            data.priceSnapshot.sellHighLimitPrice = hStockHq.stHK.dSellHighLimitPrice;
        }
    }

    /**
     * HTickData[] -> PackedQuote
     *
     * @param ticks 协议返回的 HTickData
     * @return 分笔数据
     */
    public static List<PackedQuote> toTicks(HTickData[] ticks) {
        // Produces one PackedQuote per tick in input order, with minute, price, volume and in/out
        // flag. Elements must be non-null, since each is dereferenced directly.
        if (ticks == null || ticks.length == 0) return null;
        List<PackedQuote> result = new ArrayList<>();
        for (HTickData tick : ticks) {
            PackedQuote data = new PackedQuote();
            data.minute = tick.shtMinute;
            int hhmm = tick.iTime;
            data.price = tick.fNowPrice;
            data.volume = tick.uiNowVol;
            data.inOutFlag = tick.shtInOutFlag;
            result.add(data);
        }
        return result;
    }

    /**
     * HTransaction[] -> QuoteBar
     *
     * @param items 协议返回的 HTransaction
     * @return 逐笔成交
     */
    public static List<QuoteBar> toTransactions(HTransaction[] items) {
        // Produces one QuoteBar per transaction in input order, with the long time narrowed to int
        // plus price, volume and type.
        if (items == null || items.length == 0) return null;
        List<QuoteBar> result = new ArrayList<>();
        for (HTransaction item : items) {
            QuoteBar data = new QuoteBar();
            data.time = (int) item.lTime;
            data.price = item.dPrice;
            data.volume = item.lVolume;
            data.type = item.bType;
            short tradeType = item.shtTradeType;
            long sellNo = item.lSellNo;
            long buyNo = item.lBuyNo;
            result.add(data);
        }
        return result;
    }

    /**
     * HRTMinData[] -> MinuteData
     *
     * @param date      日期
     * @param tradeDate 交易日期
     * @param preClose  前收
     * @param items     返回的 HRTMinData
     * @return 分时数据
     */
    public static List<SampleSet> toMinuteData(int date, int tradeDate, double preClose, HRTMinData[] items) {
        // Wraps a single day in one-entry maps keyed by date and delegates to buildMinuteData with
        // skipEmpty false. A day with no minute items therefore still yields one SampleSet whose
        // items are null.
        Map<Integer, HRTMinData[]> data = new HashMap<>(1);
        data.put(date, items);
        Map<Integer, Double> preCloses = new HashMap<>(1);
        preCloses.put(date, preClose);
        Map<Integer, Integer> tradeDates = new HashMap<>(1);
        tradeDates.put(date, tradeDate);
        return buildMinuteData(data, preCloses, tradeDates, false);
    }

    /**
     * 分时数据 map -> List<MinuteData>
     * 按日期升序生成合成分时数据
     *
     * @param data       分时 map
     * @param preCloses  前收
     * @param tradeDates 交易日期
     * @param skipEmpty  是否跳过无分时数据的日期
     * @return 合成分时数据
     */
    public static List<SampleSet> buildMinuteData(Map<Integer, HRTMinData[]> data, Map<Integer, Double> preCloses, Map<Integer, Integer> tradeDates, boolean skipEmpty) {
        // Dates are driven by preCloses, so a date present in data but missing from preCloses is
        // ignored. data must be non-null because it is read without a check. The result is ordered
        // by ascending date whatever the map iteration order.
        if (preCloses == null || preCloses.size() == 0) return null;
        List<SampleSet> result = new ArrayList<>();
        int tradeDate = 0;
        for (Map.Entry<Integer, Double> entry : preCloses.entrySet()) {
            Integer date = entry.getKey();
            Double preClose = entry.getValue();
            HRTMinData[] hrtMinData = data.get(date);
            // A date with no tradeDates entry reuses the trade date of the date handled before it,
            // starting from 0.
            if (tradeDates != null && tradeDates.containsKey(date)) {
                tradeDate = tradeDates.get(date);
            }
            SampleSet datam = new SampleSet();
            // count holds the date and ratio the previous close; the ordered insert below sorts on
            // count.
            datam.count = date;
            datam.ratio = preClose;
            if (hrtMinData != null && hrtMinData.length > 0) {
                datam.items = new SampleSet.Sample[hrtMinData.length];
                SampleSet.Sample previous = null;
                for (int i = 0; i < hrtMinData.length; i++) {
                    datam.items[i] = new SampleSet.Sample();
                    // Each Sample field holds a protocol value as follows. weight is the minute,
                    // open the current price and close the average price. volume is the bar
                    // volume, amount the buy volume and turnover the sell volume. average is the
                    // amount, timestamp the volume in stock, and valid is true when the flag
                    // equals 1.
                    datam.items[i].weight = hrtMinData[i].shtMinute;
                    datam.items[i].open = hrtMinData[i].fNow;
                    datam.items[i].close = hrtMinData[i].fAverage;
                    datam.items[i].volume = hrtMinData[i].uiNowVol;
                    datam.items[i].amount = hrtMinData[i].uiBuyv;
                    datam.items[i].turnover = hrtMinData[i].uiSellv;
                    datam.items[i].average = hrtMinData[i].dAmount;
                    datam.items[i].timestamp = hrtMinData[i].uiVolInStock;
                    datam.items[i].valid = hrtMinData[i].shtFlag == 1;
                    // 分钟回退说明已跨日，此后取较大的日期
                    if (!datam.crossDay && (previous == null || datam.items[i].weight > previous.weight)) {
                        // Let D be date and T the later tradeDate. While minutes strictly
                        // increase, items get the smaller date D. An equal or lower minute counts
                        // as a day change: that item and all later ones get T, and crossDay stays
                        // true for the rest of the set.
                        datam.items[i].index = Math.min(date, tradeDate);
                    } else {
                        datam.items[i].index = Math.max(date, tradeDate);
                        datam.crossDay = true;
                    }
                    // When the smaller date is 0 (no trade date known yet), the larger one is used
                    // instead. Index is therefore 0 only when both dates are 0.
                    if (datam.items[i].index == 0) {
                        datam.items[i].index = Math.max(date, tradeDate);
                    }

                    previous = datam.items[i];
                }
            } else if (skipEmpty) {
                continue;
            }

            //按序排列
            int flag = 0;
            // The insert scans for the first existing set with a larger date and places the new
            // one before it. For example, counts [1, 3, 5] with date 4 stop at position 2 and give
            // [1, 3, 4, 5]. A duplicate date goes after the existing equal one.
            while (flag < result.size()) {
                if (result.get(flag).count > date) break;
                flag++;
            }
            result.add(flag, datam);
        }
        return result;
    }

    /**
     * HAnalyData[] -> Statistics
     *
     * @param items 返回的 HAnalyData
     * @return K线数据
     */
    public static List<Statistics> toAnalyData(HAnalyData[] items) {
        // Produces one Statistics per bar in input order. averagePrice is filled from the amount
        // field, and ratio holds the turnover rate divided by 100 as a float. count and tier get
        // the date and time only when sttDateTime is present.
        if (items == null || items.length == 0) return null;
        List<Statistics> result = new ArrayList<>();
        for (HAnalyData item : items) {
            Statistics data = new Statistics();
            data.openPrice = item.fOpen;
            data.highPrice = item.fHigh;
            data.lowPrice = item.fLow;
            data.closePrice = item.fClose;
            data.averagePrice = item.fAmount;
            data.volumeTotal = item.lVolume;
            data.settlementPrice = item.dSettlementPrice;
            data.atpVolume = item.uiAtpVolume;
            data.atpAmount = item.dAtpAmount;
            long atpTradeNum = item.uiAtpTradeNum;
            data.ratio = item.fTurnoverRate / 100.0F;
            float amplitude = item.fZhenfu;
            if (item.sttDateTime != null) {
                data.count = item.sttDateTime.iDate;
                data.tier = item.sttDateTime.shtTime;
            }
            result.add(data);
        }
        return result;
    }

    /**
     * SQXData[] -> SlotIndex
     *
     * @param items 返回的 SQXData
     * @return 复权因子数据
     */
    public static List<SlotIndex> toXdrData(SQXData[] items) {
        // Each item becomes a SlotIndex whose changes map is keyed by change date, narrowed to
        // int. A repeated date keeps the later change, since SparseArray.put replaces the earlier
        // one. changes stays unassigned when the item has no change records.
        if (items == null || items.length == 0) return null;
        List<SlotIndex> result = new ArrayList<>();
        for (SQXData item : items) {
            SlotIndex data = new SlotIndex();
            short marketId = item.shtMarket;
            String code = item.sCode;
            if (item.mChgData != null && item.mChgData.length > 0) {
                data.changes = new SparseArray<>();
                for (int i = 0; i < item.mChgData.length; i++) {
                    SlotIndex.Slot change = new SlotIndex.Slot();
                    change.date = (int) item.mChgData[i].lChanDate;
                    change.cashBonus = item.mChgData[i].dCashBt;
                    change.bonusShares = item.mChgData[i].dBonusShr;
                    change.capitalShares = item.mChgData[i].dCapShr;
                    change.allotRatio = item.mChgData[i].dAllotPct;
                    change.allotPrice = item.mChgData[i].dAllotPrice;
                    change.issuePrice = item.mChgData[i].dIssPri;
                    change.issueShares = item.mChgData[i].dIssShareNum;
                    data.changes.put(change.date, change);
                }
            }
            result.add(data);
        }
        return result;
    }

    /**
     * HMFlowRank[] -> TrendIndicator
     *
     * @param items 返回的 HMFlowRank
     * @return 资金流向趋势
     */
    public static List<TrendIndicator> toMoneyFlowRanks(HMFlowRank[] items) {
        // Returns one TrendIndicator per rank row. tradeStatus uses toStockTradeStatus for
        // setcodes 0, 1, 3, 64, 10 and 12, and toTradeStatus for every other setcode.
        if (items == null || items.length == 0) return null;
        List<TrendIndicator> result = new ArrayList<>();
        for (HMFlowRank item : items) {
            TrendIndicator data = new TrendIndicator();
            data.setIdentity(item.shtSetcode, item.sCode);
            data.name = item.sName;
            data.nowPrice = item.fNowPrice;
            data.changeValue = item.fChange;
            data.changeRatio = item.fChg / 100.0D;
            if (item.shtSetcode == 0 ||
                    item.shtSetcode == 1 ||
                    item.shtSetcode == 3 ||
                    item.shtSetcode == 64 ||
                    item.shtSetcode == 10 ||
                    item.shtSetcode == 12) {
                data.tradeStatus = ProtocolHeaders.toStockTradeStatus(item.bTransactionStatus);
            } else {
                data.tradeStatus = ProtocolHeaders.toTradeStatus(item.bTransactionStatus);
            }

            // Each horizon's trend goes through toFlowTrend and is null when that horizon is
            // absent.
            data.dayTrend = toFlowTrend(item.fDayMFlowTrend);
            data.threeDayTrend = toFlowTrend(item.f3DayMFlowTrend);
            data.fiveDayTrend = toFlowTrend(item.f5DayMFlowTrend);
            data.tenDayTrend = toFlowTrend(item.f10DayMFlowTrend);
            data.threeMinTrend = toFlowTrend(item.f3MinMFlowTrend);
            data.fiveMinTrend = toFlowTrend(item.f5MinMFlowTrend);
            data.tenMinTrend = toFlowTrend(item.f10MinMFlowTrend);
            data.thirtyMinTrend = toFlowTrend(item.f30MinMFlowTrend);
            toFlowTrend(item.f60MinMFlowTrend);
            // the list cells read the price as value, the change as baseValue and the ratio as topValue; the day's main,
            // super large, large and middle order flows as snapshotA, snapshotB, startMark and endMark
            data.value = item.fNowPrice;
            // The cell fields duplicate the quote values: value is the price, baseValue the raw
            // change, and topValue the already-scaled change ratio.
            data.baseValue = item.fChange;
            data.topValue = data.changeRatio;
            HMFlowTrend day = item.fDayMFlowTrend;
            // The four day breakdown points are set only when a day trend exists; otherwise they
            // stay unassigned.
            if (day != null) {
                data.snapshotA = toFlowPoint(day.fMainMoneyInflow, day.fMainMoneyRatio);
                data.snapshotB = toFlowPoint(day.fSuperLargeInflow, day.fSuperLargeRatio);
                data.startMark = toFlowPoint(day.fLargeInflow, day.fLargeRatio);
                data.endMark = toFlowPoint(day.fMiddleInflow, day.fMiddleRatio);
            }
            fillLimitUpInfo(item.ztData, item.leadBlock, data);
            result.add(data);
        }
        return result;
    }

    /** A flow as the cells (value: the net amount, flag: its ratio) and the sorter (fields 101 and 100) read it. */
    private static TrendIndicator.Point toFlowPoint(double inflow, double ratio) {
        // The inflow and ratio are copied without scaling, unlike toFlowTrend. Inflow 5e6 and
        // ratio 3.2 give value = vertical = 5e6 and flag = horizontal = 3.2.
        TrendIndicator.Point point = new TrendIndicator.Point();
        point.value = point.vertical = inflow;
        point.flag = point.horizontal = ratio;
        return point;
    }

    /**
     * Returns null for a missing trend. Otherwise the returned point carries only the main inflow
     * and a main ratio scaled by 2 / 100, so 12.5 becomes 0.25.
     */
    private static TrendIndicator.Point toFlowTrend(HMFlowTrend data) {
        if (data == null) return null;
        TrendIndicator.Point result = new TrendIndicator.Point();
        result.mainInflow = data.fMainMoneyInflow;
        result.mainRatio = data.fMainMoneyRatio * 2.0 / 100.0;
        double retailInflow = data.fRetailMoneyInflow;
        double retailRatio = data.fRetailMoneyRatio;
        double superLargeInflow = data.fSuperLargeInflow;
        double superLargeRatio = data.fSuperLargeRatio;
        double largeInflow = data.fLargeInflow;
        double largeRatio = data.fLargeRatio;
        double middleInflow = data.fMiddleInflow;
        double middleRatio = data.fMiddleRatio;
        double smallInflow = data.fSmallInflow;
        double smallRatio = data.fSmallRatio;
        return result;
    }

    /**
     * HOrderQueue[] -> Histogram
     *
     * @param items 返回的 HOrderQueue
     * @return 委托队列数据
     */
    public static List<Histogram> toOrderQueues(HOrderQueue[] items) {
        // Produces one Histogram per price level, copying price, volume, order count and side.
        // Per-order volumes and statuses come through ProtocolHeaders.toOrderStatus; orders stays
        // unassigned when the level lists no orders.
        if (items == null || items.length == 0) return null;
        List<Histogram> result = new ArrayList<>();
        for (HOrderQueue item : items) {
            Histogram data = new Histogram();
            long time = item.lTime;
            data.price = item.dPrice;
            data.volume = item.lVolume;
            data.orderCount = item.lOrderNum;
            data.buySell = item.bBuySell;
            if (item.vOrder != null && item.vOrder.length > 0) {
                data.orders = new Histogram.Bucket[item.vOrder.length];
                for (int i = 0; i < item.vOrder.length; i++) {
                    data.orders[i] = new Histogram.Bucket();
                    data.orders[i].volume = item.vOrder[i].lVolume;
                    data.orders[i].status = ProtocolHeaders.toOrderStatus(item.vOrder[i].eStatus);
                }
            }
            result.add(data);
        }
        return result;
    }

    /**
     * HPriceOrderRsp -> PriceOrder
     *
     * @param rsp 返回的 HPriceOrderRsp
     * @return 价位委托数据
     */
    public static CrossPair toPriceOrder(HPriceOrderRsp rsp) {
        // rsp must be non-null because it is read without a check. Buy and sell levels are each
        // null when their list is empty. Support and resistance are filled only when the summary
        // and the matching entry both exist.
        CrossPair data = new CrossPair();
        data.buyLevels = toOrderQueuePrices(rsp.vBuyOrder);
        data.sellLevels = toOrderQueuePrices(rsp.vSellOrder);
        if (rsp.stSum != null && rsp.stSum.support != null) {
            data.support = new CrossPair.Level();
            data.support.price = rsp.stSum.support.dPrice;
            data.support.volume = rsp.stSum.support.lVol;
        }
        if (rsp.stSum != null && rsp.stSum.obstruction != null) {
            data.resistance = new CrossPair.Level();
            data.resistance.price = rsp.stSum.obstruction.dPrice;
            data.resistance.volume = rsp.stSum.obstruction.lVol;
        }
        return data;
    }

    /**
     * Converts price levels in order. volume comes from the summed volume and bigVolume from the
     * large-order volume; null or empty input gives null.
     */
    private static CrossPair.Level[] toOrderQueuePrices(HOrderQueuePrice[] items) {
        if (items == null || items.length == 0) return null;
        CrossPair.Level[] res = new CrossPair.Level[items.length];
        for (int i = 0; i < items.length; i++) {
            res[i] = new CrossPair.Level();
            res[i].price = items[i].dPrice;
            res[i].volume = items[i].lSumVol;
            res[i].bigVolume = items[i].lBigVol;
        }
        return res;
    }

    /**
     * SShortLineData[] -> Candle
     *
     * @param items 返回的 SShortLineData
     * @return 短线精灵
     */
    public static List<Candle> toShortLines(SShortLineData[] items) {
        // mField must be non-null. PriceNow and RiseNow are parsed outside any try, so a malformed
        // value throws NumberFormatException out of the method. The buy and sell statistics are
        // parsed in separate try blocks, so a bad value ends only its own side.
        if (items == null || items.length == 0) return null;
        List<Candle> result = new ArrayList<>();
        for (SShortLineData item : items) {
            Candle data = new Candle();
            data.setIdentity(item.shtMarket, item.sCode);
            data.name = item.sName;
            if (item.mField.containsKey("PriceNow")) {
                data.nowPrice = Double.parseDouble(item.mField.get("PriceNow"));
            }
            if (item.mField.containsKey("RiseNow")) {
                data.changeRatio = Double.parseDouble(item.mField.get("RiseNow"));
            }
            data.buyStats = new Candle.Bar2();
            data.sellStats = new Candle.Bar2();
            // Fields parsed before a failure keep their values. For example, buyTimes "3" with
            // buyTotal "x" leaves times at 3 and total and volume at their defaults, while the
            // sell side is still parsed.
            try {
                if (item.mField.containsKey("buyTimes")) {
                    data.buyStats.times = Integer.parseInt(item.mField.get("buyTimes"));
                }
                if (item.mField.containsKey("buyTotal")) {
                    data.buyStats.total = Double.parseDouble(item.mField.get("buyTotal"));
                }
                if (item.mField.containsKey("buyVolume")) {
                    // Volumes are parsed as double and then truncated, so "1200.7" becomes 1200.
                    data.buyStats.volume = (long) Double.parseDouble(item.mField.get("buyVolume"));
                }
            } catch (Exception ignored) {
            }
            try {
                if (item.mField.containsKey("sellTimes")) {
                    data.sellStats.times = Integer.parseInt(item.mField.get("sellTimes"));
                }
                if (item.mField.containsKey("sellTotal")) {
                    data.sellStats.total = Double.parseDouble(item.mField.get("sellTotal"));
                }
                if (item.mField.containsKey("sellVolume")) {
                    data.sellStats.volume = (long) Double.parseDouble(item.mField.get("sellVolume"));
                }
            } catch (Exception ignored) {
            }
            result.add(data);
        }
        return result;
    }

    /**
     * HDDZData[] -> PriceBands
     *
     * @param items 返回的 HDDZData
     * @return 大单追踪
     */
    public static List<PriceBands> toDdzData(HDDZData[] items) {
        // Each entry gets three flows (amount, volume and count) through toMoneyFlow. Each flow is
        // null when its source is absent.
        if (items == null || items.length == 0) return null;
        List<PriceBands> result = new ArrayList<>();
        for (HDDZData item : items) {
            PriceBands data = new PriceBands();
            data.time = item.iTime;
            data.amountFlow = toMoneyFlow(item.stMfAmt);
            data.volumeFlow = toMoneyFlow(item.stMfVol);
            data.countFlow = toMoneyFlow(item.stMfNum);
            result.add(data);
        }
        return result;
    }

    /**
     * HBrokerQueue -> LabelSet
     *
     * @param item 返回的 HBrokerQueue
     * @return 经纪队列
     */
    public static LabelSet toBrokerQueue(HBrokerQueue item) {
        // Returns null for a null queue and a new LabelSet otherwise; each side's broker map
        // passes through toBrokerData.
        if (item == null) return null;
        LabelSet data = new LabelSet();
        short market = item.shtSetcode;
        String code = item.sCode;
        toBrokerData(item.buySide);
        toBrokerData(item.sellSide);
        return data;
    }

    /**
     * Groups brokers by map key into a SparseArray of labels. Keys whose array is null or empty
     * are skipped, so the result can be empty. A null or empty map gives null.
     */
    private static SparseArray<LabelSet.Label[]> toBrokerData(Map<Integer, HBrokerData[]> items) {
        if (items == null || items.isEmpty()) return null;
        SparseArray<LabelSet.Label[]> data = new SparseArray<>();
        for (Map.Entry<Integer, HBrokerData[]> entry : items.entrySet()) {
            Integer key = entry.getKey();
            HBrokerData[] broker = entry.getValue();
            if (broker != null && broker.length > 0) {
                LabelSet.Label[] value = new LabelSet.Label[broker.length];
                for (int i = 0; i < broker.length; i++) {
                    value[i] = new LabelSet.Label();
                    value[i].id = broker[i].sId;
                    value[i].enName = broker[i].sEnName;
                    value[i].enShortName = broker[i].sEnShtName;
                    value[i].chName = broker[i].sChName;
                    value[i].chShortName = broker[i].sChShtName;
                }
                data.put(key, value);
            }
        }
        return data;
    }

    /**
     * HAHStock[] -> Tick
     *
     * @param items 返回的 HAHStock
     * @return AH股列表
     */
    public static List<Tick> toAhStocks(HAHStock[] items) {
        // premiumRate is the percentage divided by 100. Each side comes from toAhItem and is null
        // when that side is missing.
        if (items == null || items.length == 0) return null;
        List<Tick> result = new ArrayList<>();
        for (HAHStock item : items) {
            Tick data = new Tick();
            data.premiumRate = item.fPremiumRate / 100.0;
            data.aStock = toAhItem(item.stAItem);
            data.hStock = toAhItem(item.stHItem);
            result.add(data);
        }
        return result;
    }

    /**
     * Returns a one-element list only when the item converts and has a non-empty code; otherwise
     * it returns null. Markets 0, 1, 67, 66 and 68 fill aStock and any other market fills hStock,
     * leaving the other side null. For example, market 1 sets aStock.
     */
    public static List<Tick> toAhItems(HAHItem item, double dChg) {
        Tick.Quote quote = toAhItem(item);
        if (quote != null && !TextUtils.isEmpty(quote.code)) {
            List<Tick> result = new ArrayList<>(1);
            Tick data = new Tick();
            data.premiumRate = dChg / 100.0;
            if (quote.market == 0 ||
                    quote.market == 1 ||
                    quote.market == 67 ||
                    quote.market == 66 ||
                    quote.market == 68) {
                data.aStock = quote;
            } else {
                data.hStock = quote;
            }
            result.add(data);
            return result;
        }
        return null;
    }

    /**
     * changeRatio is the percentage divided by 100; changeValue is copied as is.
     */
    private static Tick.Quote toAhItem(HAHItem item) {
        if (item == null) return null;
        Tick.Quote result = new Tick.Quote();
        result.market = item.shtMarket;
        result.code = item.sCode;
        result.name = item.sName;
        result.nowPrice = item.fNowPrice;
        result.changeRatio = item.fChg / 100.0;
        result.changeValue = item.dChangeValue;
        return result;
    }

    /**
     * OptStockHqEx[] -> MarketData
     * 无扩展行情的代码从本地缓存补充基本信息
     *
     * @param quotes 自选股行情
     * @return 自选股行情列表
     */
    public static List<MarketData> toOptionQuotes(Context context, StockSubscription ssb, OptStockHqEx[] quotes) {
        // Works in three passes: index the live quotes by code key, build one MarketData per
        // subscribed id in subscription order, then fill each from its quote or, failing that,
        // from the cache. The result size equals the subscription count, giving an empty list for
        // a null subscription. Quotes for unsubscribed codes are ignored.
        List<MarketData> result = new ArrayList<>(ssb == null ? 0 : ssb.getIdCount());
        SparseArray<OptStockHqEx> exData = new SparseArray<>();
        // A repeated code key keeps the last quote, since SparseArray.put replaces the earlier
        // one.
        if (quotes != null && quotes.length > 0) {
            for (OptStockHqEx quote : quotes) {
                exData.put(UPMarketDataCache.getCodeKey(quote.shtSetcode, quote.sCode), quote);
            }
        }
        if (ssb != null && ssb.getIdCount() > 0) {
            for (int i = 0; i < ssb.getIdCount(); i++) {
                result.add(new MarketData(ssb.getIdAt(i), ssb.getLabelAt(i)));
            }
        }
        for (MarketData data : result) {
            int id = UPMarketDataCache.getCodeKey(data.market, data.code);
            OptStockHqEx quote = exData.get(id);
            if (quote != null) {
                // The quote's setcode and code overwrite the identity taken from the subscription.
                data.setIdentity(quote.shtSetcode, quote.sCode);
                data.name = quote.sName;
                data.nowPrice = quote.fNowPrice;
                data.changeValue = quote.fChgValue;
                data.changeRatio = quote.fChg / 100.0;
                // As in toMoneyFlowRanks, setcodes 0, 1, 3, 64, 10 and 12 use toStockTradeStatus
                // and every other setcode uses toTradeStatus.
                if (quote.shtSetcode == 0 ||
                        quote.shtSetcode == 1 ||
                        quote.shtSetcode == 3 ||
                        quote.shtSetcode == 64 ||
                        quote.shtSetcode == 10 ||
                        quote.shtSetcode == 12) {
                    data.tradeStatus = ProtocolHeaders.toStockTradeStatus(quote.bTransactionStatus);
                } else {
                    data.tradeStatus = ProtocolHeaders.toTradeStatus(quote.bTransactionStatus);
                }
                data.turnoverRate = quote.fTurnoverRate / 100.0;
                data.upSpeed = quote.dUpSpeed / 100.0;

                // indexInfo is replaced on every matched quote. Every main ratio is scaled by 2 /
                // 100, so 7.5 becomes 0.15.
                data.indexInfo = new MarketData.IndexMetrics();
                data.indexInfo.mainInflow = quote.fDayMainMoneyInflow;
                data.indexInfo.mainRatio = quote.fDayMainMoneyRatio * 2.0 / 100.0;
                data.indexInfo.threeDayMainInflow = quote.f3DayMainMoneyInflow;
                data.indexInfo.threeDayMainRatio = quote.f3DayMainMoneyRatio * 2.0 / 100.0;
                data.indexInfo.fiveDayMainInflow = quote.f5DayMainMoneyInflow;
                data.indexInfo.fiveDayMainRatio = quote.f5DayMainMoneyRatio * 2.0 / 100.0;

                data.indexInfo.threeMinMainInflow = quote.f3MinMainMoneyInflow;
                data.indexInfo.threeMinMainRatio = quote.f3MinMainMoneyRatio * 2.0 / 100.0;
                data.indexInfo.fiveMinMainInflow = quote.f5MinMainMoneyInflow;
                data.indexInfo.fiveMinMainRatio = quote.f5MinMainMoneyRatio * 2.0 / 100.0;
                data.indexInfo.tenMinMainInflow = quote.f10MinMainMoneyInflow;
                data.indexInfo.tenMinMainRatio = quote.f10MinMainMoneyRatio * 2.0 / 100.0;
                data.indexInfo.thirtyMinMainInflow = quote.f30MinMainMoneyInflow;
                data.indexInfo.thirtyMinMainRatio = quote.f30MinMainMoneyRatio * 2.0 / 100.0;
                data.indexInfo.sixtyMinMainInflow = quote.f60MinMainMoneyInflow;
                data.indexInfo.sixtyMinMainRatio = quote.f60MinMainMoneyRatio * 2.0 / 100.0;

                data.precise = quote.precise;
                data.openPrice = quote.dOpen;
                data.highPrice = quote.dHigh;
                data.lowPrice = quote.dLow;
                data.preClosePrice = quote.dPreClose;
                data.volume = quote.lVolume;
                data.turnover = quote.dAmount;
                data.amplitude = quote.fZhenfu / 100.0F;
                data.lbRatio = quote.fLiangBi;
                // The snapshot is created only if missing. The order ratio and period changes are
                // percentages divided as floats.
                if (data.snapshot == null) data.snapshot = new MarketData.SeriesData();
                data.snapshot.orderRatio = quote.fWeibi / 100.0F;
                data.snapshot.fiveDayChange = quote.f5DayChg / 100.0F;
                data.snapshot.tenDayChange = quote.f10DayChg / 100.0F;
                data.snapshot.twentyDayChange = quote.f20DayChg / 100.0F;
                data.snapshot.monthChange = quote.fMonthChg / 100.0F;
                data.snapshot.seasonChange = quote.fSeasonChg / 100.0F;
                data.snapshot.yearChange = quote.fYearChg / 100.0F;
                data.snapshot.thisYearChange = quote.fThisYearChg / 100.0F;
                if (quote.stTB != null) {
                    fillTradingBlock(data, quote.stTB);
                }
                fillLimitUpInfo(quote.ztData, quote.leadBlock, data);
                // The embedded minute data carries only minute, now price and average per sample;
                // count and ratio are not set on this SampleSet.
                if (quote.vRTMinData != null && quote.vRTMinData.length > 0) {
                    data.minuteData = new SampleSet();
                    data.minuteData.items = new SampleSet.Sample[quote.vRTMinData.length];
                    for (int i = 0; i < quote.vRTMinData.length; i++) {
                        HRTMinDataSimp tminData = quote.vRTMinData[i];
                        SampleSet.Sample sample = new SampleSet.Sample();
                        sample.weight = tminData.shtMinute;
                        sample.open = tminData.fNow;
                        sample.close = tminData.fAverage;
                        data.minuteData.items[i] = sample;
                    }
                }
            } else {
                // A subscribed code with no live quote gets its static fields from the local cache
                // instead.
                fillQuoteFromCache(context, data);
            }
        }
        return result;
    }

    /**
     * Does nothing for null data or an empty code. Otherwise it copies name, category, type,
     * precision and trade status from MarketApi.getQuote when that returns a quote, and leaves
     * data unchanged when it returns null.
     */
    public static void fillQuoteFromCache(Context context, MarketData data) {
        if (data == null || TextUtils.isEmpty(data.code)) return;
        QuoteBase quote = MarketApi.getQuote(context, data.market, data.code);
        if (quote != null) {
            data.name = quote.name;
            data.category = quote.category;
            data.type = quote.type;
            data.precise = quote.precise;
            data.tradeStatus = quote.tradeStatus;
        }
    }

    /**
     * HWarrantData[] -> MarketData
     *
     * @param type  权证分类
     * @param items 权证数据
     * @return 权证列表
     */
    public static List<MarketData> toWarrants(int type, HWarrantData[] items) {
        // Every warrant row gets the same requested type as warrantType, plus identity, name,
        // price and amount.
        if (items == null || items.length == 0) return null;
        List<MarketData> result = new ArrayList<>();
        for (HWarrantData item : items) {
            MarketData data = new MarketData();
            data.setIdentity(item.shtMarket, item.sCode);
            data.name = item.sName;
            data.nowPrice = item.dNowPrice;
            data.turnover = item.dAmount;
            data.warrantType = type;
            result.add(data);
        }
        return result;
    }

    /**
     * HStockRankData[] -> VolumeIndicator
     * 第二个列表倒序追加在第一个列表之后
     *
     * @param items  正序排行
     * @param down20 倒序排行
     * @return 排行列表
     */
    public static List<VolumeIndicator> toRankList(HStockRankData[] items, HStockRankData[] down20) {
        // Returns null only when both arrays are null; an empty first array with a null second
        // gives an empty list. The rank value is stored as volumeRatio.
        if (items == null && down20 == null) return null;
        List<VolumeIndicator> result = new ArrayList<>();
        if (items != null) {
            for (HStockRankData data : items) {
                VolumeIndicator rank = new VolumeIndicator();
                rank.volumeRatio = data.dRankValue;
                rank.setIdentity(data.shtSetCode, data.sCode);
                result.add(rank);
            }
        }
        if (down20 != null && down20.length > 0) {
            // The second list is appended in reverse. For example, items [x, y] with down20 [a, b]
            // give [x, y, b, a].
            for (int i = down20.length - 1; i >= 0; i--) {
                VolumeIndicator rank = new VolumeIndicator();
                rank.volumeRatio = down20[i].dRankValue;
                rank.setIdentity(down20[i].shtSetCode, down20[i].sCode);
                result.add(rank);
            }
        }
        return result;
    }

    /**
     * HWarrantHkData -> MarketData
     *
     * @param data 港股权证数据
     * @return 港股权证
     */
    public static List<MarketData> toWarrantHk(HWarrantHkData data) {
        // Wraps the single warrant in a one-element list; changeRatio is the percentage divided by
        // 100.
        if (data == null) return null;
        List<MarketData> result = new ArrayList<>();
        MarketData item = new MarketData();
        item.setIdentity(data.shtMarket, data.sCode);
        item.name = data.sName;
        item.nowPrice = data.dNowPrice;
        item.changeValue = data.dChgValue;
        item.changeRatio = data.dChg / 100.0;
        result.add(item);
        return result;
    }

    /**
     * HDDERank[] -> Indicator
     *
     * @param ranks 协议返回 HDDERank
     * @return DDE排行
     */
    public static List<Indicator> toDdeRanks(HDDERank[] ranks) {
        // Unlike most converters, an empty array gives an empty list rather than null. Null
        // elements are skipped.
        if (ranks == null) return null;
        List<Indicator> result = new ArrayList<>();
        for (HDDERank item : ranks) {
            if (item == null) continue;
            Indicator ddeRank = new Indicator();
            ddeRank.setIdentity(item.shtSetcode, item.sCode);
            ddeRank.nowPrice = item.fNowPrice;
            ddeRank.name = item.sName;
            ddeRank.changeRatio = item.fChg / 100.0;
            ddeRank.turnoverRate = item.fTurnoverRate / 100.0;
            ddeRank.ddx = item.fDDX;
            ddeRank.ddy = item.fDDY;
            ddeRank.ddz = item.fDDZ;
            ddeRank.ddf = item.fDDF;
            ddeRank.ddx5 = item.fDDX5;
            ddeRank.ddy5 = item.fDDY5;
            ddeRank.ddx60 = item.fDDX60;
            ddeRank.ddy60 = item.fDDY60;
            result.add(ddeRank);
        }
        return result;
    }

    /**
     * CYQRsp -> ChipData
     *
     * @param rsp 协议返回 CYQRsp
     * @return 筹码分布
     */
    public static List<ChipData> toChipDistribution(Context context, CYQRsp rsp) {
        // rsp must be non-null. One ChipData is built per date.
        if (rsp.vData == null || rsp.vData.length == 0) return null;
        List<ChipData> result = new ArrayList<>();
        for (CYQDataByDate item : rsp.vData) {
            ChipData data = new ChipData();
            // Dashes are stripped from the date, and a value that then fails to parse as an int is
            // logged through SdkLog. The entry is still converted either way.
            if (!TextUtils.isEmpty(item.sDate)) {
                String dateStr = item.sDate.replaceAll("-", "");
                try {
                    Integer.parseInt(dateStr);
                } catch (Exception e) {
                    SdkLog.logError(context, "dataFromCYQRspData - date format error!", e.getMessage());
                }
            }
            double closePrice = item.dClosePrice;
            data.primarySnapshot = toChipData(item.stData);
            // The close price is attached as basePrice only when the primary snapshot exists.
            if (data.primarySnapshot != null) data.primarySnapshot.basePrice = closePrice;
            data.secondarySnapshot = toChipData(item.stMainData);
            toChipSimple(item.stGainData);
            toChipSimple(item.stLossData);
            // Each 90% and 70% region bound is written to two fields, a price alias and a region
            // alias.
            data.price90Low = data.beginRegion90 = item.fBeginRegion90;
            data.price90High = data.endRegion90 = item.fEndRegion90;
            data.price70Low = data.beginRegion70 = item.fBeginRegion70;
            data.price70High = data.endRegion70 = item.fEndRegion70;
            data.concentration90 = item.fConcenRatio90;
            data.concentration70 = item.fConcenRatio70;
            result.add(data);
        }
        return result;
    }

    /**
     * HVolPriceRsp -> Ledger
     *
     * @param rsp 协议返回 HVolPriceRsp
     * @return 成交分布
     */
    public static Ledger toVolPrice(HVolPriceRsp rsp) {
        // rsp must be non-null, and mPriceInfo is read without a check. An empty volume map
        // returns null even when per-price info exists. Entry order follows the map's iteration
        // order.
        if (rsp.mVolPrice == null || rsp.mVolPrice.size() == 0) return null;
        Ledger data = new Ledger();
        List<Ledger.LedgerEntry> entries = new ArrayList<>();
        for (Map.Entry<Double, Long> entry : rsp.mVolPrice.entrySet()) {
            Ledger.LedgerEntry temp = new Ledger.LedgerEntry();
            temp.price = entry.getKey();
            temp.volume = entry.getValue();
            entries.add(temp);
        }
        data.entries = entries;

        // priceInfo keeps the response's keys, with price and total volume taken from each info
        // value.
        Map<Double, Ledger.LedgerEntry> priceInfo = new HashMap<>();
        for (Map.Entry<Double, HPriceVolInfo> entry : rsp.mPriceInfo.entrySet()) {
            Ledger.LedgerEntry temp = new Ledger.LedgerEntry();
            HPriceVolInfo info = entry.getValue();
            temp.price = info.dPrice;
            temp.volume = info.lVol;
            long buyVolume = info.lBuyVol;
            long sellVolume = info.lSellVol;
            priceInfo.put(entry.getKey(), temp);
        }
        data.priceInfo = priceInfo;
        // The max entry carries buy and sell volumes; the summary holds average price, trade count
        // and volumes.
        if (rsp.statisticTrans != null) {
            if (rsp.statisticTrans.transMax != null) {
                data.maxEntry = new Ledger.LedgerEntry();
                data.maxEntry.price = rsp.statisticTrans.transMax.dPrice;
                data.maxEntry.volume = rsp.statisticTrans.transMax.lVol;
                data.maxEntry.buyVolume = rsp.statisticTrans.transMax.lBuyVol;
                data.maxEntry.sellVolume = rsp.statisticTrans.transMax.lSellVol;
            }
            if (rsp.statisticTrans.transStats != null) {
                data.summary = new Ledger.LedgerSummary();
                data.summary.avgPrice = rsp.statisticTrans.transStats.dAvgPrice;
                data.summary.tradeCount = rsp.statisticTrans.transStats.lTradeNum;
                data.summary.volume = rsp.statisticTrans.transStats.lVolume;
                data.summary.buyVolume = rsp.statisticTrans.transStats.lBuyVol;
                data.summary.sellVolume = rsp.statisticTrans.transStats.lSellVol;
            }
        }
        return data;
    }

    /**
     * HOptionBaseInfo -> QuoteInfo
     *
     * @param baseInfo 期权合约基础信息
     * @return 期权基本信息
     */
    public static QuoteInfo toOptionBaseInfo(HOptionBaseInfo baseInfo) {
        // Copies the option's identity, underlying, strike, end date, days left and contract type
        // into a QuoteInfo, or returns null for null input. callOrPut comes from toFlagP: 'P'
        // gives 1 and any other byte gives 0.
        if (baseInfo == null) return null;
        QuoteInfo data = new QuoteInfo();
        data.market = baseInfo.market;
        data.code = baseInfo.sCode;
        String sName = baseInfo.sName;
        // 标的代码
        data.underlyingCode = baseInfo.sUnderlyingCode;
        // 标的名称
        String sUnerlyingName = baseInfo.sUnerlyingName;
        // 标的市场代码
        data.underlyingMarket = baseInfo.usUnderlyingMarket;
        // 认购/认沽
        data.callOrPut = toFlagP(baseInfo.cCallOrPut);
        // 期权类型
        toFlagA(baseInfo.cOptionType);
        // 合约乘数
        data.contractUnit = baseInfo.iContractMutiplierUnit;
        // 行权价格
        data.exercisePrice = baseInfo.dExercisePrice;
        // End date is the only date field carried into QuoteInfo.
        data.endDate = baseInfo.iEndDate;
        int iExerciseDate = baseInfo.iExerciseDate;
        // 昨日收盘
        double dPreClose = baseInfo.dPreClose;
        // 昨日结算
        double dPreSettlPrice = baseInfo.dPreSettlPrice;
        // 涨停价
        double dUpLimit = baseInfo.dUpLimit;
        // 跌停价
        double dDownLimit = baseInfo.dDownLimit;
        // 整手数
        int iRoundLot = baseInfo.iRoundLot;
        // 最小变动价位
        float fTickSize = baseInfo.fTickSize;
        byte cTradeFlag = baseInfo.cTradeFlag;
        byte cTradePhase = baseInfo.cTradePhase;
        byte cExpireStatus = baseInfo.cExpireStatus;
        byte cChangeStatus = baseInfo.cChangeStatus;
        // 距离到期天数
        data.daysLeft = baseInfo.iDaysLeft;
        // 合约类别
        data.contractType = baseInfo.sContractType;
        return data;
    }

    /**
     * MarketData -> Ranking
     * 按合约类别、行权价分组，认购与认沽配对
     *
     * @param options 期权行情列表
     * @return 期权T型报价
     */
    public static List<Ranking> groupOptions(List<MarketData> options) {
        // Groups options first by contract type, then by exercise price, pairing the call and put
        // of each strike in one RankEntry. options must be non-null, and options without
        // optionInfo are skipped. The result order comes from Sorter.sortRankings.
        List<Ranking> result = new ArrayList<>();
        Map<String, Ranking> temp = new HashMap<>();
        Map<String, Map<Double, Ranking.RankEntry>> temp2 = new HashMap<>();
        for (MarketData option : options) {
            QuoteInfo optionInfo = option.optionInfo;
            if (optionInfo == null) continue;

            // The first option seen for a contract type sets that group's daysLeft and endDate;
            // later options of the same type do not change them.
            Ranking descriptor = temp.get(optionInfo.contractType);
            if (descriptor == null) {
                descriptor = new Ranking();
                temp.put(option.optionInfo.contractType, descriptor);
                descriptor.contractType = option.optionInfo.contractType;
                descriptor.daysLeft = option.optionInfo.daysLeft;
                int underlyingMarket = option.optionInfo.underlyingMarket;
                String underlyingCode = option.optionInfo.underlyingCode;
                descriptor.endDate = option.optionInfo.endDate;
                result.add(descriptor);
            }
            if (descriptor.entries == null) {
                descriptor.entries = new ArrayList<>();
            }
            // The strike map is kept per contract type, so equal strikes in different types stay
            // in separate groups.
            Map<Double, Ranking.RankEntry> strike = temp2.get(descriptor.contractType);
            if (strike == null) {
                strike = new HashMap<>();
                temp2.put(descriptor.contractType, strike);
            }
            // Strikes are matched by Double equality, so 3.0 and 3.00 share one entry, while two
            // prices differing in the last binary digit do not.
            Ranking.RankEntry dateMap2 = strike.get(option.optionInfo.exercisePrice);
            if (dateMap2 == null) {
                dateMap2 = new Ranking.RankEntry();
                dateMap2.exercisePrice = option.optionInfo.exercisePrice;
                descriptor.entries.add(dateMap2);
                strike.put(dateMap2.exercisePrice, dateMap2);
            }
            // callOrPut 0 fills the call side and any other value the put side. A second option
            // with the same type, strike and side replaces the first. For example, a call and a
            // put at strike 3.0 in one type form one entry holding both.
            if (option.optionInfo.callOrPut == 0) {
                dateMap2.callQuote = option;
            } else {
                dateMap2.putQuote = option;
            }
        }
        return Sorter.sortRankings(result);
    }

    /**
     * Map<market, HOptionUnderlyingDictInfo[]> -> MarketData
     *
     * @param markets market列表
     * @param underlyings 标的物信息
     * @return 标的列表
     */
    public static List<MarketData> toOptionUnderlyings(List<Integer> markets, Map<Integer, HOptionUnderlyingDictInfo[]> underlyings) {
        // The output follows the order of the markets list and then each market's array order.
        // Markets absent from the map, or with empty arrays, are skipped. markets must be
        // non-null.
        if (underlyings == null || underlyings.size() == 0) return null;
        List<MarketData> result = new ArrayList<>();
        for (Integer item : markets) {
            HOptionUnderlyingDictInfo[] option = underlyings.get(item);
            if (option == null || option.length <= 0) continue;
            for (HOptionUnderlyingDictInfo underlying : option) {
                MarketData data = new MarketData();
                data.setIdentity(underlying.shtSetcode, underlying.sCode);
                data.name = underlying.sName;
                result.add(data);
            }
        }
        return result;
    }

    /**
     * 发行信息转换
     *
     * @param market   market
     * @param datas    数据
     * @param exchange 类型过滤，0 或 3 时不过滤
     * @return 发行信息列表
     */
    public static List<DepthItem> toFxInfos(int market, HFXInfo[] datas, int exchange) {
        // Exchange values 0 and 3 keep every entry. Any other exchange keeps only entries whose
        // type equals it, so type-0 entries are always dropped then. For example, exchange 1 keeps
        // only type-1 rows.
        if (datas == null || datas.length == 0) return null;
        List<DepthItem> result = new ArrayList<>();
        for (HFXInfo data : datas) {
            if (exchange != 0 && exchange != 3) {
                if (data.shtType == 0 || (exchange != 0 && exchange != data.shtType)) {
                    continue;
                }
            }
            result.add(MarketDataConverter.toFxInfo(market, data));
        }
        return result;
    }

    /**
     * 要约信息转换
     *
     * @param market       market
     * @param yyInfoOffers 要约列表
     * @return 要约信息列表
     */
    public static List<TradeOrder> toYyInfos(int market, HYYInfo[] yyInfoOffers) {
        // Each offer goes through toYyInfo, so a null element adds a null entry to the list.
        if (yyInfoOffers == null || yyInfoOffers.length == 0) return null;
        List<TradeOrder> result = new ArrayList<>();
        for (HYYInfo yyInfo : yyInfoOffers) {
            TradeOrder data = toYyInfo(market, yyInfo);
            result.add(data);
        }
        return result;
    }

    /**
     * LatestData[] -> SeriesCursor
     *
     * @param items LatestData 列表
     * @return 最新异动个股
     */
    public static List<SeriesCursor> toLatestData(LatestData[] items) {
        // Rows whose hq or stock is missing are skipped. The change percentage is divided by 100
        // as a float.
        if (items == null || items.length == 0) return null;
        List<SeriesCursor> result = new ArrayList<>();
        for (LatestData item : items) {
            SeriesCursor data = new SeriesCursor();
            int rt = item.eAnomalyType;
            data.type = item.iType;
            StockHq hq = item.hq;
            if (hq == null || hq.stStock == null) continue;
            data.stock = new MarketData();
            data.stock.setIdentity(hq.stStock.shtMarket, hq.stStock.sCode);
            data.stock.name = hq.stStock.sName;
            data.stock.nowPrice = hq.fPrice;
            data.stock.changeRatio = hq.fZdf / 100.0F;
            result.add(data);
        }
        return result;
    }

    /**
     * HDxjl -> QuoteDetail
     *
     * @param items 返回的 HDxjl
     * @return 短线精灵
     */
    public static List<QuoteDetail> toDxjls(HDxjl[] items) {
        if (items == null || items.length == 0) return null;
        List<QuoteDetail> result = new ArrayList<>();
        for (HDxjl item : items) {
            // The alert lists read the market from rank, the code from name, the name from code, the
            // time (hhmmss) from bidVolume, the type from askVolume, the hands from change and the
            // price from bid.
            QuoteDetail data = new QuoteDetail();
            data.rank = item.shtSetcode;
            data.name = item.sCode;
            data.code = item.sName;
            data.bid = item.fNowPrice;
            // The change percentage is stored as a fraction, and the order volume goes into
            // change.
            data.changeRatio = item.fChg / 100.0;
            data.change = item.dOrderVol;
            data.bidVolume = item.iOrderTime;
            data.askVolume = item.iShtType;
            int num = item.iNum;
            result.add(data);
        }
        return result;
    }

    /**
     * HHqSnapRsp -> Kline
     * 集合竞价状态下只保留买一量与卖一量相等的快照
     *
     * @param item 返回的 HHqSnapRsp
     */
    public static Kline toSnapshot(HHqSnapRsp item) {
        // Keeps one bar per snapshot, with filtering only for snapshots that have extended data. A
        // snapshot without stExHq is kept with just its now price. With stExHq, only status 67 is
        // kept. When both volume arrays hold at least two levels, the first buy and sell volumes
        // must be equal or the snapshot is dropped.
        if (item == null || item.vecHq == null) return null;
        Kline data = new Kline();
        boolean bRemain = item.bRemain;
        data.bars = new ArrayList<>();
        for (HStockHq hStockHq : item.vecHq) {
            Kline.Bar v = new Kline.Bar();
            if (hStockHq.stSimHq != null) {
                v.nowPrice = hStockHq.stSimHq.fNowPrice;
            }
            if (hStockHq.stExHq != null) {
                v.tradeMinute = hStockHq.stExHq.iTradeMin;
                v.tradeTime = hStockHq.stExHq.iTradeTime;
                if (hStockHq.stExHq.bTransactionStatus != 67) continue;
                long[] buyVolumes = hStockHq.stExHq.vBuyv;
                if (buyVolumes != null && buyVolumes.length > 1) {
                    long[] sellVolumes = hStockHq.stExHq.vSellv;
                    if (sellVolumes != null && sellVolumes.length > 1) {
                        if (buyVolumes[0] != sellVolumes[0]) continue;
                        v.matchVolume = buyVolumes[0];
                        // Direction 1 takes the unmatched volume from buy level two, 2 from sell
                        // level two, and 0 means neither is non-zero. For example, buy [500, 200]
                        // and sell [500, 0] give match 500, unmatched 200 and direction 1.
                        if (buyVolumes[1] != 0) {
                            v.unmatchedVolume = buyVolumes[1];
                            v.direction = 1;
                        } else if (sellVolumes[1] != 0) {
                            v.unmatchedVolume = sellVolumes[1];
                            v.direction = 2;
                        } else {
                            v.direction = 0;
                        }
                    }
                }
            }
            data.bars.add(v);
        }
        return data;
    }

    /**
     * HRtminAuctionRsp -> Sequence
     *
     * @param item 返回的 HRtminAuctionRsp
     */
    public static Sequence toAuction(HRtminAuctionRsp item) {
        // Produces one Item per auction minute, so the list length equals the input length. A null
        // response or list gives null.
        if (item == null || item.vRTMinAuc == null) return null;
        Sequence data = new Sequence();
        data.items = new ArrayList<>();
        for (HRTMinDataAuc hrtMinDataAuc : item.vRTMinAuc) {
            Sequence.Item v = new Sequence.Item();
            int time = hrtMinDataAuc.shtTime;
            float auctionPrice = hrtMinDataAuc.fNow;
            long lVol = hrtMinDataAuc.lVol;
            long lUMVol = hrtMinDataAuc.lUmVol;
            short shTDir = hrtMinDataAuc.shtDir;
            data.items.add(v);
        }
        return data;
    }

    /**
     * HStockTB -> TradeFlags
     *
     * @param stTB 标记对象
     */
    private static void fillTradingBlock(MarketData stock, HStockTB stTB) {
        // flagInfo is replaced on every call. Each coded field is copied only within its listed
        // range (transfer type 1 to 4, status 1 to 5, tier 1 to 3, suspend 1 to 3, ex-right 1 to
        // 4, diff-right 0 to 2) and otherwise keeps its default.
        stock.flagInfo = new MarketData.TradeFlags();
        if (stTB.shtZRType == 1) {
            stock.flagInfo.transferType = 1;
        } else if (stTB.shtZRType == 2) {
            stock.flagInfo.transferType = 2;
        } else if (stTB.shtZRType == 3) {
            stock.flagInfo.transferType = 3;
        } else if (stTB.shtZRType == 4) {
            stock.flagInfo.transferType = 4;
        }
        if (stTB.shtZRStatus == 1) {
            stock.flagInfo.transferStatus = 1;
        } else if (stTB.shtZRStatus == 2) {
            stock.flagInfo.transferStatus = 2;
        } else if (stTB.shtZRStatus == 3) {
            stock.flagInfo.transferStatus = 3;
        } else if (stTB.shtZRStatus == 4) {
            stock.flagInfo.transferStatus = 4;
        } else if (stTB.shtZRStatus == 5) {
            stock.flagInfo.transferStatus = 5;
        }
        if (stTB.shtFC == 1) {
            stock.flagInfo.tier = 1;
        } else if (stTB.shtFC == 2) {
            stock.flagInfo.tier = 2;
        } else if (stTB.shtFC == 3) {
            stock.flagInfo.tier = 3;
        }
        // The type is copied without a range check and narrowed to byte.
        stock.flagInfo.type = (byte) stTB.shtType;
        if (stTB.shtTpStatus == 1) {
            stock.flagInfo.suspendStatus = 1;
        } else if (stTB.shtTpStatus == 2) {
            stock.flagInfo.suspendStatus = 2;
        } else if (stTB.shtTpStatus == 3) {
            stock.flagInfo.suspendStatus = 3;
        }
        if (stTB.shtCQCXStatus == 1) {
            stock.flagInfo.exRightStatus = 1;
        } else if (stTB.shtCQCXStatus == 2) {
            stock.flagInfo.exRightStatus = 2;
        } else if (stTB.shtCQCXStatus == 3) {
            stock.flagInfo.exRightStatus = 3;
        } else if (stTB.shtCQCXStatus == 4) {
            stock.flagInfo.exRightStatus = 4;
        }
        if (stTB.cDiffRight == 0) {
            stock.flagInfo.diffRight = 0;
        } else if (stTB.cDiffRight == 1) {
            stock.flagInfo.diffRight = 1;
        } else if (stTB.cDiffRight == 2) {
            stock.flagInfo.diffRight = 2;
        }
        stock.flagInfo.marketMakerCount = stTB.shtMarketMakeCount;
    }

    /**
     * SZTData -> quote
     *
     * @param ztData    涨停数据
     * @param leadBlock 领涨板块
     */
    private static void fillLimitUpInfo(SZTData ztData, BlockBasicInfo leadBlock, QuoteBase quote) {
        // Works on the QuoteBase parent, so MarketData and TrendIndicator share it. When ztData
        // exists, labelsByIndex is replaced even if no label results. boardDays is set only while
        // limit-up, and a non-empty description is stored under key 100.
        if (ztData != null) {
            quote.labelsByIndex = new SparseArray<>();
            String ztReason = describeLimitUp(ztData);
            quote.limitUp = ztData.bZT == 1;
            if (quote.limitUp) {
                quote.boardDays = ztData.iBoardDays;
            }
            if (!TextUtils.isEmpty(ztReason)) {
                quote.labelsByIndex.put(100, describeLimitUp(ztData));
            }
        }

        // When a lead block exists, leadBlocks is replaced with a one-element list.
        if (leadBlock != null) {
            quote.leadBlocks = new ArrayList<>();
            QuoteBase.Marker item = new QuoteBase.Marker();
            int market = quote.market;
            String code = leadBlock.sCode;
            String name = leadBlock.sName;
            quote.leadBlocks.add(item);
        }
    }

    /**
     * 涨停附加文本
     *
     * @param ztData 涨停数据
     * @return 连板或昨日涨停描述，无则为空串
     */
    private static String describeLimitUp(SZTData ztData) {
        // Picks the first matching case: limit-up today, then limit-up yesterday, then strong days
        // with board days. Otherwise it returns the empty string. For example, bZT 1 with three
        // board days gives "3连板", and bPreZT 1 with two gives "昨日2连板".
        String result = "";
        if (ztData.bZT == 1) { //涨停
            result = ztData.iBoardDays == 1 ? "首板" : ztData.iBoardDays + "连板";
        } else if (ztData.bPreZT == 1) {  //昨日涨停
            if (ztData.iBoardDays == 1) {
                result = "昨日涨停";
            } else {
                result = "昨日" + ztData.iBoardDays + "连板";
            }
        } else if (ztData.iStrongDays > 0 && ztData.iZDTDays > 0) {
            // With both counts positive, five strong days and three boards give "5天3板".
            result = ztData.iStrongDays + "天" + ztData.iZDTDays + "板";
        }
        return result;
    }

    /**
     * flowRatio
     *
     * @param net 净流入
     * @param now 当前时刻
     * @return 占比
     */
    private static double flowRatio(double net, HTolMoneyFlow now) {
        // The sum of all eight tiers, in plus out, is the total traded. Half of it is the mean of
        // inflow and outflow, so the net is doubled before dividing. Net 20 with a sum of 200
        // gives 0.2, and a zero sum gives 0.
        double sum = now.fSuperIn + now.fBigIn + now.fMidIn + now.fSmallIn +
                now.fSuperOut + now.fBigOut + now.fMidOut + now.fSmallOut;
        return sum != 0 ? net * 2 / sum : 0;
    }

    /**
     * mainNetFlow
     *
     * @param now 当前时刻
     * @return 主力净流入
     */
    private static double mainNetFlow(HTolMoneyFlow now) {
        // Only the super and big tiers count. For example, in 50 and 30 with out 20 and 10 give
        // 50.
        return now.fSuperIn + now.fBigIn - now.fSuperOut - now.fBigOut;
    }

    /**
     * Converts one offer, stamped with the caller's market, or returns null for null input. The
     * premium percentage is stored as a fraction.
     */
    private static TradeOrder toYyInfo(int market, HYYInfo yyInfo) {
        if (yyInfo == null) return null;
        TradeOrder data = new TradeOrder();
        data.market = market;
        data.code = yyInfo.sCode;                    // 代码
        data.name = yyInfo.sName;                    // 名称
        data.underlyingCode = yyInfo.sBdCode;        // 标的代码
        data.underlyingPrice = yyInfo.dBdPrice;      // 标的价格
        data.type = yyInfo.shtType;                  // 类型
        data.status = yyInfo.shtStatus;
        data.price = yyInfo.dPrice;
        data.startDate = yyInfo.iStartDate;          //开始日
        data.endDate = yyInfo.iEndDate;              // 结束日
        data.volume = yyInfo.dVol;
        data.premiumRate = yyInfo.dYJL / 100.0;      // 溢价率
        return data;
    }

    /**
     * Converts one issue entry stamped with the caller's market, or returns null for null input.
     * method is copied only for values 0 to 3 and otherwise keeps its default.
     */
    private static DepthItem toFxInfo(int market, HFXInfo data) {
        if (data == null) return null;
        DepthItem fxInfo = new DepthItem();
        fxInfo.market = market;
        fxInfo.symbol = data.sCode;
        fxInfo.name = data.sName;
        fxInfo.bdCode = data.sBdCode;
        fxInfo.type = data.shtType;
        fxInfo.price = data.dPrice;
        fxInfo.lowPrice = data.dLowPrice;
        fxInfo.highPrice = data.dHighPrice;
        fxInfo.startDate = data.iStartDate;
        fxInfo.endDate = data.iEndDate;
        fxInfo.minVolume = data.dMinVol;
        fxInfo.maxVolume = data.dMaxVol;
        fxInfo.volume = data.dVol;
        if (data.shtFXMethod == 0) {
            fxInfo.method = 0;
        } else if (data.shtFXMethod == 1) {
            fxInfo.method = 1;
        } else if (data.shtFXMethod == 2) {
            fxInfo.method = 2;
        } else if (data.shtFXMethod == 3) {
            fxInfo.method = 3;
        }
        return fxInfo;
    }

    /**
     * Builds one record per relation, computing category before subCategory because the latter
     * depends on it. A null array gives null.
     */
    private static List<QuoteBase.Record> toRelations(RelationStock[] info) {
        if (info == null) return null;
        ArrayList<QuoteBase.Record> res = new ArrayList<>();
        for (RelationStock item : info) {
            QuoteBase.Record item2 = new QuoteBase.Record();
            item2.market = item.shtMarket;
            item2.code = item.sCode;
            item2.name = item.sName;
            item2.relationType = item.shtType;
            item2.type = item.shtMainType;
            item2.category = ProtocolHeaders.getCategory(item2.market, item2.type, item.shtSubType);
            item2.subCategory = ProtocolHeaders.getSubCategory(item2.market, item2.category, item2.type, item.shtSubType);
            // Relation type 2 attaches issue info, 1 offer info and 3 convertible info. Any other
            // type attaches none.
            if (item.shtType == 2) {
                item2.fxInfo = toFxInfo(item.shtMarket, item.sFXInfo);
            } else if (item.shtType == 1) {
                item2.yyInfo = toYyInfo(item.shtMarket, item.sYYInfo);
            } else if (item.shtType == 3) {
                item2.kzzInfo = toKzzInfo(item.sKZZInfo);
            }
            res.add(item2);
        }
        return res;
    }

    /**
     * Keeps only price and the start and end dates; null input gives null.
     */
    private static TradeStats toKzzInfo(HKZZInfo item) {
        if (item == null) return null;
        TradeStats res = new TradeStats();
        res.price = item.fPrice;
        res.startDate = item.iStartDate;
        res.endDate = item.iEndDate;
        return res;
    }

    /**
     * profitRatio is the percentage divided by 100. levels stays unassigned when there are no
     * chips.
     */
    private static ChipData.ChipSnapshot toChipData(CYQData cyqData) {
        if (cyqData == null) return null;

        ChipData.ChipSnapshot data = new ChipData.ChipSnapshot();
        data.avgCost = cyqData.fAvgCost;
        double d = cyqData.fConcentrationRatio;
        data.profitRatio = cyqData.fEarningRatio / 100.0;
        double d1 = cyqData.fSupportPrice;
        double d2 = cyqData.fPressurePrice;
        if (cyqData.vChip != null && cyqData.vChip.length > 0) {
            data.levels = new ArrayList<>();
            for (PriceVolume vChip : cyqData.vChip) {
                ChipData.ChipLevel vol = new ChipData.ChipLevel();
                vol.price = vChip.fPrice;
                // Each chip's volume is written to both amount and volume.
                vol.amount = vol.volume = vChip.fVolume;
                data.levels.add(vol);
            }
        }
        return data;
    }

    /**
     * Copies price and volume per chip into a simple snapshot; levels stays unassigned for an
     * empty chip list.
     */
    private static ChipData.ChipSimple toChipSimple(CYQDataSimple stData) {
        if (stData == null) return null;
        ChipData.ChipSimple data = new ChipData.ChipSimple();
        if (stData.vChip != null && stData.vChip.length > 0) {
            data.levels = new ArrayList<>();
            for (PriceVolume vChip : stData.vChip) {
                ChipData.ChipLevel item = new ChipData.ChipLevel();
                item.price = vChip.fPrice;
                item.volume = vChip.fVolume;
                data.levels.add(item);
            }
        }
        return data;
    }

    /**
     * Packs an index and a size into one int. For example, i 2 and size 30 give 30030. Keys stay
     * distinct only while size is below 10000.
     */
    public static int encodeKey(int i, int size) {
        return (1 + i) * 10000 + size;
    }

    /**
     * 认购/认沽标识：'P' 为 1，其余为 0
     */
    private static short toFlagP(byte q) {
        return q == 'P' ? (short) 0x01 : (short) 0x00;
    }

    /**
     * 期权类型标识：'A' 为 1，其余为 0
     */
    private static short toFlagA(byte stockA) {
        return stockA == 'A' ? (short) 0x01 : (short) 0x00;
    }
}
