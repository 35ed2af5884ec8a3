/*
 * Mutable holder for one security's quote fields, written field by field and read directly, with
 * grouped values kept in static nested holder classes. Identity comes in through setIdentity, the
 * copy constructor duplicates every instance field by reflection, and the Parcelable part carries
 * only the market id, code and name. A new field is picked up by the copy constructor
 * automatically but is never parceled.
 */
package com.velrodor.market.api;

import com.velrodor.market.model.*;
import com.velrodor.market.model.QuoteBase.Record;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Quote of one security as the screens read it. The identity is kept under every name the
 * callers use: market/marketId/setCode/mode and code/symbol2/label.
 */
public class MarketData extends QuoteBase implements android.os.Parcelable {
    /**
     * Leaves every field at its Java default (0, false or null); unlike MarketData(int, String),
     * no identity is set.
     */
    public MarketData() {
    }

    /**
     * createFromParcel also builds instances through this constructor, so identity is set the same
     * way for new and unparceled quotes.
     */
    public MarketData(int market, String code) {
        setIdentity(market, code);
    }

    /** Shallow copy of every field of src. */
    public MarketData(MarketData src) {
        // The walk starts at MarketData.class, not src.getClass(), so it copies the instance
        // fields of MarketData and every superclass, QuoteBase's included, but none declared in a
        // subclass; Object's are skipped because the loop stops there.
        for (Class<?> c = MarketData.class; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields such as CREATOR belong to the class, not the instance, and setting
                // a static final field through reflection would throw, so they are skipped.
                if (Modifier.isStatic(f.getModifiers())) continue;
                try {
                    // Needed so the loop can read and write private or protected fields declared
                    // in QuoteBase.
                    f.setAccessible(true);
                    // Only the reference is copied: arrays such as tradeFlags and stockTag, lists
                    // such as tags, and nested objects such as depthInfo end up shared, so
                    // changing one of them through the copy changes src too. A null src makes
                    // f.get throw NullPointerException on the first instance field.
                    f.set(this, f.get(src));
                } catch (IllegalAccessException e) {
                    // IllegalAccessException is checked, so it is rethrown unchecked to keep the
                    // constructor free of a throws clause.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Fields are public and set directly without validation; an unset numeric field reads 0 and an
     * unset object field reads null, so a 0.0 value cannot be told apart from one never filled.
     */
    public double amount;
    public double ask;
    public double askVolume;
    public double averagePrice;
    public double averagePriceValue;
    public double avgPrice;
    public double basePrice;
    public double bid;
    public double bidVolume;
    public int bsFlag;
    public long buyVolume;
    public int categoryCode;
    public double change;
    public double changeAmount;
    public double changePercent;
    public double changeRate;
    public double circulatingShares;
    public double circulationMarketValue;
    public double circulationStocks;
    public double circulationValue;
    public double closePrice;
    public int coinType;
    public double committeeRatio;
    public double dayIncrease;
    /**
     * depthInfo, flagInfo, indexInfo, priceSnapshot, snapshot and statusInfo point to the nested
     * holders below and stay null until something assigns them, so readers must null-check before
     * reaching their fields.
     */
    public DepthLevel depthInfo;
    public boolean diffRight;
    public int downCount;
    public double dtPrice;
    public int equalCount;
    public int exchangeCode;
    public double extraA;
    public double extraB;
    public double extraC;
    public double extraD;
    public int extraFlagQ;
    public int extraK;
    public int extraL;
    public int extraM;
    public String extraName;
    public double extraRatio;
    public byte flag;
    public boolean flagA;
    public boolean flagC;
    public TradeFlags flagInfo;
    public int flagJ;
    public int floatShares;
    public int handSize;
    public boolean hasExtInfo;
    public boolean hasTsFlag;
    public boolean hasXykzjg;
    public double headChange;
    public double headChangeRatio;
    public String headCode;
    public short headMarket;
    public String headName;
    public double headNow;
    public double highPrice;
    public double holdVolDiff;
    public String id;
    public double impliedVolatility;
    public IndexMetrics indexInfo;
    public SampleSet indicator;
    public double innerValue;
    public double innerVolume;
    public long insideVolume;
    public float intrinsicValue;
    public boolean ipoEarly;
    public boolean isCdr;
    public boolean isHlt;
    public int j;
    public double lastPrice;
    public double lbRatio;
    public double leverageRatio;
    public double limitDownPrice;
    public int limitUpCount;
    public byte limitUpDownMark;
    public double limitUpPrice;
    public int[] longValue;
    public double lowPrice;
    public int marketCode;
    public double marketValue;
    public double mgsy;
    public SampleSet minuteData;
    public double netAssetPerShare;
    public double netValue;
    public double netValueXsb;
    public long nowVol;
    public int nowVolBSFlag;
    public double nowVolume;
    public int o;
    public double openAmount;
    public long openInterest;
    public double openPrice;
    public long openVolume;
    public QuoteInfo optionInfo;
    public int origCategory;
    public double outerVolume;
    public long outsideVolume;
    public double pb;
    public double pbRatio;
    public double pe;
    public double peRatio;
    public double peStatic;
    public double peTtm;
    public double preClosePrice;
    public double preSettlementPrice;
    public float premiumRatio;
    public double prevClose;
    public double price;
    public PriceSnapshot priceSnapshot;
    public double profitGrowth3y;
    public double ratioA;
    public double ratioB;
    public double ratioC;
    public double ratioR;
    public double registerStocks;
    public String relatedCode;
    /**
     * relatedStocks and relations hold the same element type, QuoteBase.Record, written once fully
     * qualified and once through the import.
     */
    public List<QuoteBase.Record> relatedStocks;
    public List<Record> relations;
    public String remark;
    public double revenueGrowth3y;
    public double roe;
    public String secondName;
    public long sellVolume;
    public SeriesData snapshot;
    public boolean stFlag;
    public int status;
    public int statusCode;
    public StockStatus statusInfo;
    public int stockCount;
    public int[] stockTag;
    public int stockType;
    public int subType;
    public double swingRatio;
    public int sxbShares;
    public int tagCode;
    public int tagFlags;
    public int tagType;
    /**
     * The element type comes from the news module, so this class depends on
     * com.velrodor.news.api.model.
     */
    public List<com.velrodor.news.api.model.TagItem> tags;
    public QuoteInfo timeShare;
    public double total;
    public double totalMarketValue;
    public double totalStocks;
    public double totalValue;
    public long totalVolume;
    public long tradeCount;
    public int[] tradeFlags;
    public int tradeMinute;
    public int tradeTime;
    public boolean tsFlag;
    public double turnover;
    public double turnoverRate;
    public int upCount;
    public int upDays;
    public double upDownLimit;
    public double upSpeed;
    public double volume;
    public int volumeDigits;
    public double volumeRatio;
    public int warrantType;
    public boolean ylFlag;
    public double zPremiumRatio;
    public byte zdMark;
    public double ztPrice;
    /**
     * Plain value holders: none of the nested classes has a constructor or logic, and being static
     * they can be created without an enclosing MarketData.
     */
    public static class DepthLevel {
        public short actualDays;
        public double availableDate;
        public double buyBackPrice;
        public float conversionValue;
        public short days;
        public double diff;
        public int fundsFetchDay;
        public int fundsUsableDay;
        public double gzjz;
        public double incomePer10w;
        public double incomePer1k;
        public double incomeRatePerYear;
        public int interestFrom;
        public int interestTo;
        public int jxEndDate;
        public int jxStartDate;
        public double occupyDays;
        public double premiumRate;
        public float premiumRatio;
        public double profit;
        public double quotePrice;
        public double rate;
        public double ratePer100k;
        public double ratePer1k;
        public int todayBuy;
        public int todayBuyDate;
        public double underlyingPrice;
        public float yearRate;
        public double yieldRate;
        public double zgValue;
        public int zjAvailableDate;
        public int zjFetchableDate;
        public short zkDays;
        public double zqPremiumRatio;
    }
    public static class HitBoardRecord {
    }
    public static class IndexMetrics {
        public double changeRate;
        public double fiveDayMainInflow;
        public double fiveDayMainRatio;
        public double fiveDayNetInflow;
        public double fiveMinMainInflow;
        public double fiveMinMainRatio;
        public double indexValue;
        public double mainInflow;
        public double mainRatio;
        public double net10;
        public double net20;
        public double net3;
        public double net5;
        public double netInflow;
        public double sixtyMinMainInflow;
        public double sixtyMinMainRatio;
        public double tenDayNetInflow;
        public double tenMinMainInflow;
        public double tenMinMainRatio;
        public double thirtyMinMainInflow;
        public double thirtyMinMainRatio;
        public double threeDayMainInflow;
        public double threeDayMainRatio;
        public double threeDayNetInflow;
        public double threeMinMainInflow;
        public double threeMinMainRatio;
        public double twentyDayNetInflow;
    }
    public static class PriceSnapshot {
        public double balancePrice;
        public long balanceVolume;
        public double buyHighLimitPrice;
        public double buyLowLimitPrice;
        public int direction;
        public double highLimitPrice;
        public long imbalanceVolume;
        public double lowLimitPrice;
        public double referencePrice;
        public double sellHighLimitPrice;
        public double sellLowLimitPrice;
    }
    public static class SeriesData {
        public int activeBsFlag;
        public double afterDealAmount;
        public double afterDealVol;
        public double amount;
        public double askPrices;
        public double askVolumes;
        public double atpAmount;
        public long atpVolume;
        public double bidPrices;
        public double bidVolumes;
        public boolean bigDeal;
        public boolean blockTrade;
        public double buyAvgPrice;
        public double buyNum;
        public int[] buyNums;
        public double[] buyOrderPrice;
        public long[] buyOrderVol;
        public double buyPrice;
        public double buyPriceNum;
        public double[] buyPrices;
        public double buyTotalVol;
        public long buyVolume;
        public long[] buyVolumes;
        public int[] buyerNum;
        public long commitDiff;
        public long commitSum;
        public double committee;
        public double fiveDayChange;
        public int gzhgAvgBp;
        public int gzhgBp;
        public double historyHigh;
        public double historyLow;
        public double largeNet;
        public float lastChange;
        public double mainNet;
        public double matchPrice;
        public double matchVol;
        public long matchVolume;
        public double maxPrice52Week;
        public double maxPriceHistory;
        public double mediumNet;
        public double minPrice52Week;
        public double minPriceHistory;
        public double monthChange;
        public long noMatchVolume;
        public double orderRatio;
        public double orderVolumeDiff;
        public double orderVolumeSum;
        public double preDiff;
        public double[] primary;
        public double ratio;
        public double ratioA;
        public double ratioB;
        public double ratioC;
        public double ratioD;
        public double refBeginPrice;
        public double refEndPrice;
        public double refPrice;
        public double seasonChange;
        public double[] secondary;
        public double sellAvgPrice;
        public double sellNum;
        public int[] sellNums;
        public double[] sellOrderPrice;
        public long[] sellOrderVol;
        public double sellPrice;
        public double sellPriceNum;
        public double[] sellPrices;
        public double sellTotalVol;
        public long sellVolume;
        public long[] sellVolumes;
        public int[] sellerNum;
        public double sequence;
        public double smallNet;
        public double superNet;
        public double tenDayChange;
        public double tenDayReturnRate;
        public double thisYearChange;
        public double totalChange;
        public double turnover;
        public double twentyDayChange;
        public double unmatchVol;
        public double value;
        public double valueD;
        public double valueG;
        public double valueH;
        public double valueI;
        public double valueJ;
        public double valueN;
        public double week52High;
        public double week52Low;
        public double weiBiRatio;
        public double weiCha;
        public double yearChange;
    }
    public static class StockStatus {
        public String alias;
        public String displayName;
        public int end;
        public double group;
        public int kind;
        public double matchEnd;
        public double matchStart;
        public double matchType;
        public String name;
        public int percent;
        public int rank;
        public String sortName;
        public int start;
        public int type;
    }
    public static class TradeFlags {
        public int diffRight;
        public int exRightStatus;
        public int fcType;
        public byte flag;
        public double flagType;
        public int kind;
        public int marketMakerCount;
        public int securityType;
        public double sharesCount;
        public int subKind;
        public double subType;
        public int suspendStatus;
        public int tier;
        public int transferStatus;
        public int transferType;
        public int type;
        public double voteType;
        public int zrStatus;
        public int zrType;
    }
    public static class ZdRecord {
    }

    /** Passes the stock's identity (market, code, name) between screens. */
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which holds because writeToParcel writes
        // only an int and two strings.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // The write order is int, string, string, and createFromParcel must read in exactly that
        // order; every field besides these three is dropped, so a quote received from a parcel has
        // default prices and null nested objects.
        out.writeInt(marketId);
        out.writeString(code);
        out.writeString(name);
    }

    /**
     * Android finds the unparceling factory through a public static field named exactly CREATOR.
     */
    public static final Creator<MarketData> CREATOR = new Creator<MarketData>() {
        @Override
        public MarketData createFromParcel(android.os.Parcel in) {
            // Java evaluates constructor arguments left to right, so readInt runs before
            // readString here, matching the write order; name is read third and set afterwards.
            MarketData data = new MarketData(in.readInt(), in.readString());
            data.name = in.readString();
            return data;
        }

        @Override
        public MarketData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract asks.
            return new MarketData[size];
        }
    };
}
