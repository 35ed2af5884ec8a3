/*
 * Abstract base for the chart quote objects Candle, Indicator, TrendIndicator and VolumeIndicator.
 * It holds the price range, index window, layout values, drawing flags, identity and point lists
 * in public fields. Its only behaviour is setIdentity, which copies one market id and one code
 * into every field that stores them, so readers of any of those fields see the same values. label,
 * symbol, unit, format and tag start as empty strings, while title, hint, code, name and symbol2
 * start null.
 */
package com.velrodor.market.model;

import android.util.SparseArray;

import java.util.List;

public abstract class QuoteBase {
    public int mode = 0;
    public String label = "";
    public String symbol = "";
    public String unit = "";
    // K线高底价
    //----------------------------------
    // 最高价
    public double high = 0.0;
    // 最低价
    public double low = 0.0;
    // 收盘价
    public double close = 0.0;
    // 开盘价
    public double open = 0.0;
    public int startIndex = 0;
    public int endIndex = 0;
    public int[] indexes = null;
    public int barCount = 0, dayCount = 0, weekCount = 0;
    public double amplitude = 0.0;
    public int kind = 0;
    public double sum = 0.0, average = 0.0, deviation = 0.0;
    public double multiplier;
    public double bottom = 0.0, left = 0.0, right = 0.0, center = 0.0, beam = 0.0;
    public boolean animated = false;
    public boolean dirty;
    public boolean drawn = false;
    /**
     * segments, labelsByIndex, points and indexes start null, so code that adds to them must
     * assign a list, array or SparseArray first.
     */
    public List<Marker> segments = null;
    /**
     * A SparseArray maps int keys to label strings, keeping the keys sorted without boxing them.
     */
    public SparseArray<String> labelsByIndex = null;
    public boolean hollow = false;
    public int lineWidth;
    public boolean showVolume = false, smoothed = false, filled = false;
    public boolean selected;
    public boolean visible;
    public int maxCount = 0;
    public double ratio = 0.0;
    public double weight;
    public double threshold;
    public double maxValue;
    public double scale;
    public double upperBound;
    public int tickCount = 0;
    public double lowerBound;
    /**
     * shown starts true, while mirrored and cached start false.
     */
    public boolean mirrored = false, cached = false, shown = true;
    public List<Record> points = null;
    public double extent = 0.0;
    public String title;
    public String format = "";
    public boolean expanded = false;
    public long timestamp = 0;
    public String tag = "";
    public double sigma = 0.0, gamma = 0.0, delta = 0.0, epsilon = 0.0;
    public boolean reversed;
    public boolean hidden;
    public boolean loaded;
    public double minValue;
    public double radius;
    public boolean highlighted = false;
    public short colorIndex;
    public int revision = 0;
    public boolean ready;
    public boolean locked;
    public double power;
    public int offset;
    public int period;

    /**
     * Marker declares no fields; here it is used only as the element type of segments and
     * leadBlocks.
     */
    public static final class Marker {
    }

    /**
     * Record is the element type of points. fxInfo, kzzInfo and yyInfo share their types with
     * detail, meta and extra but are separate fields, so setting one leaves its counterpart
     * unchanged.
     */
    public static final class Record {
        public int category;
        public String code;
        public DepthItem fxInfo;
        public TradeStats kzzInfo;
        public int market;
        public String name;
        public short relationType;
        public double subCategory;
        public int type;
        public TradeOrder yyInfo;
        public short kind;
        public int sequence;
        public int version = 0;
        public String text = "", hint = "";
        public int size = 0, extent = 0;
        public TradeOrder extra = null;
        public DepthItem detail = null;
        public TradeStats meta = null;
    }
    public double baseline;
    public int boardDays;
    public int category;
    public int subCategory;
    public double changeRatio;
    public double changeValue;
    public String code;
    public double enabled;
    public double extraCount;
    public double grid;
    public String hint;
    public double inverted;
    public List<Marker> leadBlocks;
    public boolean limitUp;
    public int market;
    public int marketId;
    public String name;
    public double nowPrice;
    public double pointCount;
    public double pointLimit;
    public int precise;
    public int setCode;
    public String symbol2;
    public int tradeDate;
    public int tradeStatus;
    public int type;

    /** Sets the market and code under every name readers use for them. */
    public void setIdentity(int market, String code) {
        // Chained assignment stores the same value in every field: setIdentity(1, "600000") leaves
        // market, marketId, setCode and mode all 1, and code, symbol2 and label all "600000".
        this.market = this.marketId = this.setCode = this.mode = market;
        this.code = this.symbol2 = this.label = code;
    }
}
