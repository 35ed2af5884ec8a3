/*
 * Keeps quote display and prompt preferences as static values backed by ConfigStore, loaded lazily
 * and cached for the life of the process. Each scalar setting pairs a nullable field, where null
 * means not yet loaded, with a getter and a setter. The getter reads the setting's key once and
 * maps the stored string to a value. The setter skips an unchanged value and updates the field
 * only after ConfigStore.setValue returns true. Index choices share indexCache instead, keyed by
 * the same strings used in the store, and all values are written as strings: booleans as "1" or
 * "0", numbers via String.valueOf.
 */
package com.velrodor.market;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.market.storage.ConfigStore;

import java.util.HashMap;

public final class HqSettings {
    public static boolean enabled = true;
    /**
     * Holds raw stored strings for index settings by their ConfigStore key. A key present with a
     * null value records that the store had nothing, so later reads return the default without
     * asking the store again.
     */
    private static final HashMap<String, String> indexCache = new HashMap<>();
    /**
     * Each nullable field below caches one setting; null means its getter has not loaded it yet,
     * and the next getter call will.
     */
    private static Integer showAuctionValue = null;
    private static Integer fbPosition = null;
    private static Integer xrxdValue = null;
    private static Integer kLineStyle = null;
    private static Boolean showGap = null;
    private static Boolean showHoldingCosts = null;
    private static Boolean hkHqDisclaimed = null;
    private static Boolean hkStockHqDisclaimed = null;
    private static Boolean usStockHqExplained = null;
    private static Boolean stockSlideGuided = null;
    private static Boolean showPoint = null;
    private static Boolean showFastTrade = null;
    private static Integer defaultHome = null;
    private static Boolean creditTrade = null;

    /**
     * Only a stored "1" gives true; a missing key or "0" gives false. The result is cached, so
     * changes made to the store by anything other than setCreditTrade are not seen until the
     * process restarts.
     */
    public static boolean isCreditTrade(Context ctx) {
        if (creditTrade == null) {
            String value = ConfigStore.getInstance(ctx).getValue("is_credit_trade");
            creditTrade = "1".equals(value);
        }
        return creditTrade;
    }

    /**
     * 设置融资融券切换状态
     * @param ctx
     * @param creditTrade
     */
    public static void setCreditTrade(Context ctx, boolean creditTrade) {
        // An equal cached value skips the store write. While the field is still null the write
        // always happens, even if the stored value already matches.
        if (HqSettings.creditTrade != null && HqSettings.creditTrade == creditTrade) {
            return;
        }
        // The field is updated only when setValue reports success, so a failed write leaves the
        // cache as it was and the getter keeps returning the previous value.
        if (ConfigStore.getInstance(ctx).setValue("is_credit_trade", creditTrade ? "1" : "0")) {
            HqSettings.creditTrade = creditTrade;
        }
    }

    /**
     * 判断默认启动页面
     * @param ctx
     * @return
     */
    public static int getDefaultHome(Context ctx) {
        if (defaultHome == null) {
            // Stored "1" to "5" map to the same ints, and anything else, including a missing key,
            // maps to 0. Example: after setDefaultHome(ctx, 7) this process keeps returning 7 from
            // the cache, but after a restart the stored "7" reads back as 0.
            String value = ConfigStore.getInstance(ctx).getValue("default_home_value");
            if ("1".equals(value)) {
                defaultHome = 1;
            } else if ("2".equals(value)) {
                defaultHome = 2;
            } else if ("3".equals(value)) {
                defaultHome = 3;
            } else if ("5".equals(value)) {
                defaultHome = 5;
            } else if ("4".equals(value)) {
                defaultHome = 4;
            } else {
                defaultHome = 0;
            }
        }
        return defaultHome;
    }

    /**
     * 设置默认启动页面
     * @param ctx
     * @param mode
     */
    public static void setDefaultHome(Context ctx, int mode) {
        if (defaultHome != null && defaultHome == mode) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("default_home_value", String.valueOf(mode))) {
            defaultHome = mode;
        }
    }
    
    /**
     * 是否需要显示快速交易条
     * @param ctx
     * @return
     */
    public static boolean isShowFastTrade(Context ctx) {
        if (showFastTrade == null) {
            String value = ConfigStore.getInstance(ctx).getValue("is_show_fast_trade");
            // Unlike isCreditTrade, a missing key defaults to true here; only a stored value other
            // than "1", such as "0", turns it off.
            showFastTrade = value == null || "1".equals(value);
        }
        return showFastTrade;
    }

    public static void setShowFastTrade(Context ctx, boolean isShow){
        if (showFastTrade != null && showFastTrade == isShow) {
            return;
        }

        if (ConfigStore.getInstance(ctx).setValue("is_show_fast_trade", isShow ? "1" : "0")) {
            showFastTrade = isShow;
        }
    }

    public static boolean isShowMarketPoint(Context ctx) {
        if (showPoint == null) {
            String value = ConfigStore.getInstance(ctx).getValue("is_show_point");
            // Same default as isShowFastTrade: a missing key means shown.
            showPoint = value == null || "1".equals(value);
        }
        return showPoint;
    }

    public static void setShowMarketPoint(Context ctx, boolean isShow) {
        if (showPoint != null && showPoint == isShow) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("is_show_point", isShow ? "1" : "0")) {
            showPoint = isShow;
        }
    }

    /**
     * 缺口
     * @param ctx
     * @return
     */
    public static boolean isShowGap(Context ctx) {
        if (showGap == null) {
            String value = ConfigStore.getInstance(ctx).getValue("is_show_gap");
            // A missing key means hidden; the gap display is on only once "1" is stored.
            showGap = "1".equals(value);
        }
        return showGap;
    }

    public static void setShowGap(Context ctx, boolean isShow) {
        if (showGap != null && showGap == isShow) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("is_show_gap", isShow ? "1" : "0")) {
            showGap = isShow;
        }
    }

    public static void setShowHoldingCosts(Context ctx, boolean showHoldingCosts) {
        if (HqSettings.showHoldingCosts != null && HqSettings.showHoldingCosts == showHoldingCosts) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("is_show_holding_costs", showHoldingCosts ? "1" : "0")) {
            HqSettings.showHoldingCosts = showHoldingCosts;
        }
    }

    public static boolean isShowHoldingCosts(Context ctx) {
        if (showHoldingCosts == null) {
            String value = ConfigStore.getInstance(ctx).getValue("is_show_holding_costs");
            // A missing key means holding costs are shown.
            showHoldingCosts = value == null || "1".equals(value);
        }
        return showHoldingCosts;
    }

    /**
     * 判断主图或副图显示什么指标
     * @param ctx
     * @param isMain
     * @return
     */
    public static int getIndexCurrentId(Context ctx, boolean isMain, int market ,boolean isLine, int defIndex) {
        // The key combines chart role, market and line flag, so each combination keeps its own
        // choice. Example: isMain true, market 1, isLine false gives
        // "main_index_current_id_1_false".
        String key = (isMain ? "main_index_current_id" : "vice_index_current_id") + "_" + market + "_" + isLine;
        String value;

        // The first lookup of a key caches whatever the store returns, even null, so each key
        // reaches ConfigStore at most once per process unless a setter overwrites it.
        if (indexCache.containsKey(key)) {
            value = indexCache.get(key);
        } else {
            ConfigStore configStore = ConfigStore.getInstance(ctx);
            value = configStore.getValue(key);
            indexCache.put(key, value);
        }
        // A null or empty value falls back to defIndex. A non-numeric stored string makes
        // Integer.valueOf throw NumberFormatException.
        return !TextUtils.isEmpty(value) ? Integer.valueOf(value) : defIndex;

    }
    
    public static void setIndexCurrentId(Context ctx, boolean isMain, int market, boolean isLine, int indexId) {
        String key = (isMain ? "main_index_current_id" : "vice_index_current_id") + "_" + market + "_" + isLine;
  
        // The cache is written before the store and regardless of its result, so reads in this
        // process see indexId whether or not setValue persists it.
        indexCache.put(key, String.valueOf(indexId));
        ConfigStore.getInstance(ctx).setValue(key, String.valueOf(indexId));
    }
    
    /**
     * 设置副图显示几个指标
     * @param isKline
     * @param num
     */
    public static void setViceIndexNumber(Context ctx, boolean isKline, int num) {
        // K-line and line charts keep separate counts. These keys share indexCache with the index
        // ids but never match their pattern.
        String key = isKline ? "Kline_vice_index_number" : "line_vice_index_number";

        indexCache.put(key, String.valueOf(num));
        ConfigStore.getInstance(ctx).setValue(key, String.valueOf(num));
    }

    /**
     * 判断副图显示几个指标
     * @param isKline
     * @return
     */
    public static int getViceIndexNumber(Context ctx, boolean isKline) {
        String key = isKline ? "Kline_vice_index_number" : "line_vice_index_number";
        String value;
        if (indexCache.containsKey(key)) {
            value = indexCache.get(key);
        } else {
            ConfigStore configStore = ConfigStore.getInstance(ctx);
            value = configStore.getValue(key);
            indexCache.put(key, value);
        }
        // Defaults to one vice index when the value is null or empty.
        return TextUtils.isEmpty(value) ? 1 : Integer.valueOf(value);

    }
    
    /**
     * 设置分钟画面副图配置选择
     * @param ctx
     * @param indexId
     */
    public static void setHisMinViceIndexCurrentId(Context ctx, int indexId) {
        // One key for all markets, unlike the keys built by setIndexCurrentId.
        String key = "his_min_vice_index_current_id";
  
        indexCache.put(key, String.valueOf(indexId));
        ConfigStore.getInstance(ctx).setValue(key, String.valueOf(indexId));
    }

    /**
     * 获取分钟图副图显示什么指标
     * @param defIndex
     * @return
     */
    public static int getHisMinViceIndexCurrentId(Context ctx, int defIndex) {
        String key = "his_min_vice_index_current_id";
        String value;

        if (indexCache.containsKey(key)) {
            value = indexCache.get(key);
        } else {
            ConfigStore configStore = ConfigStore.getInstance(ctx);
            value = configStore.getValue(key);
            indexCache.put(key, value);
        }
        // Same fallback rule as getIndexCurrentId.
        return !TextUtils.isEmpty(value) ? Integer.valueOf(value) : defIndex;

    }
    
    public static void setHkHqDisclaimed(Context ctx, boolean hkHqDisclaimed) {
        if (HqSettings.hkHqDisclaimed != null && HqSettings.hkHqDisclaimed == hkHqDisclaimed) {
            return;
        }

        // Each disclaimer flag has its own store key, so the hk, hk stock and us stock flags are
        // set and read independently.
        if (ConfigStore.getInstance(ctx).setValue("hk_hq_disclaimed", hkHqDisclaimed ? "1" : "0")) {
            HqSettings.hkHqDisclaimed = hkHqDisclaimed;
        }
    }

    public static boolean isHkHqDisclaimed(Context ctx) {
        if (hkHqDisclaimed == null) {
            String value = ConfigStore.getInstance(ctx).getValue("hk_hq_disclaimed");
            // A missing key means false, so the flag stays false until true is stored.
            hkHqDisclaimed = "1".equals(value);
        }
        return hkHqDisclaimed;
    }

    public static void setHkStockHqDisclaimed(Context ctx, boolean hkStockHqDisclaimed) {
        if (HqSettings.hkStockHqDisclaimed != null && HqSettings.hkStockHqDisclaimed == hkStockHqDisclaimed) {
            return;
        }

        if (ConfigStore.getInstance(ctx).setValue("hk_stock_hq_disclaimed", hkStockHqDisclaimed ? "1" : "0")) {
            HqSettings.hkStockHqDisclaimed = hkStockHqDisclaimed;
        }
    }

    public static boolean isHkStockHqDisclaimed(Context ctx) {
        if (hkStockHqDisclaimed == null) {
            String value = ConfigStore.getInstance(ctx).getValue("hk_stock_hq_disclaimed");
            hkStockHqDisclaimed = "1".equals(value);
        }
        return hkStockHqDisclaimed;
    }

    public static void setUsStockHqExplained(Context ctx, boolean usStockHqExplained) {
        if (HqSettings.usStockHqExplained != null && HqSettings.usStockHqExplained == usStockHqExplained) {
            return;
        }

        if (ConfigStore.getInstance(ctx).setValue("us_stock_hq_explained", usStockHqExplained ? "1" : "0")) {
            HqSettings.usStockHqExplained = usStockHqExplained;
        }
    }

    public static boolean isUsStockHqExplained(Context ctx) {
        if (usStockHqExplained == null) {
            String value = ConfigStore.getInstance(ctx).getValue("us_stock_hq_explained");
            usStockHqExplained = "1".equals(value);
        }
        return usStockHqExplained;
    }

    public static void setStockSlideGuided(Context ctx, boolean stockSlideGuided) {
        if (HqSettings.stockSlideGuided != null && HqSettings.stockSlideGuided == stockSlideGuided) {
            return;
        }

        if (ConfigStore.getInstance(ctx).setValue("stock_slide_guided", stockSlideGuided ? "1" : "0")) {
            HqSettings.stockSlideGuided = stockSlideGuided;
        }
    }

    public static boolean isStockSlideGuided(Context ctx) {
        if (stockSlideGuided == null) {
            String value = ConfigStore.getInstance(ctx).getValue("stock_slide_guided");
            stockSlideGuided = "1".equals(value);
        }
        return stockSlideGuided;
    }

    public static void setFbPosition(Context ctx, int position) {
        if (fbPosition != null && fbPosition == position) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("fb_position_value", String.valueOf(position))) {
            fbPosition = position;
        }
    }

    public static int getFbPosition(Context ctx) {
        if (fbPosition == null) {
            String value = ConfigStore.getInstance(ctx).getValue("fb_position_value");
            // Only "1" maps to 1; any other stored value, or none, gives 0. A position other than
            // 0 or 1 written by setFbPosition therefore reads back as 0 after a restart.
            if ("1".equals(value)) {
                fbPosition = 1;
            } else {
                fbPosition = 0;
            }
        }
        return fbPosition;
    }
    
    public static void setXrxdValue(Context ctx, int position) {
        if (xrxdValue != null && xrxdValue == position) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("xrxd_value", String.valueOf(position))) {
            xrxdValue = position;
        }
    }

    public static int getXrxdValue(Context ctx) {
        if (xrxdValue == null) {
            String value = ConfigStore.getInstance(ctx).getValue("xrxd_value");
            // A missing or unrecognised value gives 1, so 1 is the default here. "0" and "2" are
            // the only other values read back.
            if ("0".equals(value)) {
                xrxdValue = 0;
            } else if ("2".equals(value)) {
                xrxdValue = 2;
            } else {
                xrxdValue = 1;
            }
        }
        return xrxdValue;
    }
    
    public static void setKLineStyle(Context ctx, int position) {
        if (kLineStyle != null && kLineStyle == position) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("k_line_style_value", String.valueOf(position))) {
            kLineStyle = position;
        }
    }

    public static int getKLineStyle(Context ctx) {
        if (kLineStyle == null) {
            String value = ConfigStore.getInstance(ctx).getValue("k_line_style_value");
            // Stored "1" selects KlineStyle.KLINE_STYLE_CANDLE (1); anything else, including no
            // value, selects KLINE_STYLE_LINE (0).
            if ("1".equals(value)) {
                kLineStyle = KlineStyle.KLINE_STYLE_CANDLE;
            } else {
                kLineStyle = KlineStyle.KLINE_STYLE_LINE;
            }
        }
        return kLineStyle;
    }

    public static void setShowAuctionValue(Context ctx, int position) {
        if (showAuctionValue != null && showAuctionValue == position) {
            return;
        }
        if (ConfigStore.getInstance(ctx).setValue("show_auction_value", String.valueOf(position))) {
            showAuctionValue = position;
        }
    }

    public static int getShowAuctionValue(Context ctx) {
        if (showAuctionValue == null) {
            String value = ConfigStore.getInstance(ctx).getValue("show_auction_value");
            // Recognises "1" and "2"; everything else reads as 0.
            if ("1".equals(value)) {
                showAuctionValue = 1;
            } else if ("2".equals(value)){
                showAuctionValue = 2;
            } else {
                showAuctionValue = 0;
            }
        }
        return showAuctionValue;
    }

}
