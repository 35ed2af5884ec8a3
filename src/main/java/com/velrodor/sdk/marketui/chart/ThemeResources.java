/*
 * Loads chart styling values from Android resources on demand and keeps them for reuse: pixel
 * sizes read with getDimensionPixelSize, ARGB colors read with ContextCompat.getColor, and bitmaps
 * decoded with BitmapFactory. Each getter checks its backing field against an unset marker (0 for
 * numbers, null for bitmaps), loads from the passed Context only while the field is unset, and
 * then returns the field. Pixel sizes sit in static fields shared by every instance, while colors
 * and bitmaps sit in instance fields. No call order is required; the first call for a value
 * decides which Context's resources supply it.
 */
package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

import com.velrodor.sdk.marketui.R;

/**
 * Two cache scopes sit side by side, so a maintainer adding a value must choose one: a static
 * field is loaded once for the whole process, while an instance field is loaded again by each new
 * ThemeResources object.
 */
public final class ThemeResources {

    /**
     * Static, so a size loaded through one instance or Context is seen by every later caller in
     * the process; it stays 0 until its getter first runs.
     */
    private static int trendAxisTextSize;

    private static int trendBaseTextMargin;

    private static int trendBaseTextSize;

    private static int candleArrowMargin;

    private static int candleArrowRadiusHeight;

    private static int candleArrowRadiusWidth;

    private static int candleArrowWidth;

    private static int stockHoldCostTagHeight;

    private static int stockHoldCostTagMargin;

    private static int trendIndexNameRectHeight;

    private static int trendIndexNameRectWidth;

    private static int trendIndexNameTextSize;

    private static int trendLockTextSize;

    private static int trendLockViewWidth;

    private static int trendSmall2TextSize;

    private static int trendSmall3TextSize;

    private static int trendSmall4TextSize;

    private static int trendSmall5TextSize;

    private static int trendSmallTextSize;

    private static int stockAuctionPointRadius;

    /**
     * Landscape counterpart of stockAuctionWidth; the two are separate resources with separate
     * caches, so loading one never fills the other.
     */
    private static int stockAuctionLandWidth;
    private static int stockAuctionWidth;

    private static int trendTitleIconItemMargin;

    private static int trendTitleIconRadius;

    private static int trendTitleIconTextMargin;

    /**
     * Per-instance bitmap caches where null means not yet decoded, so two ThemeResources objects
     * each decode and hold their own copy of the same image.
     */
    private Bitmap settingIcon;
    private Bitmap trendChipOffIcon;
    private Bitmap trendChipOnIcon;
    private Bitmap trendLockIcon;

    public static int getTrendAxisTextSize(Context context) {
        // 0 doubles as the not-loaded marker, so a dimension that resolves to 0 px is read from
        // resources again on every call instead of being cached.
        if (trendAxisTextSize == 0) {
            // getDimensionPixelSize converts the dimension to whole pixels for the display
            // density, rounding and keeping any nonzero size at least 1 px; for example 12dp at
            // density 2.0 gives 24, and 0.3dp at density 1.0 gives 1 rather than 0.
            trendAxisTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_axis_text_size);
        }
        return trendAxisTextSize;
    }

    public static int getTrendBaseTextMargin(Context context) {
        // Once set, the field is never cleared in this class, so a later call with a Context
        // carrying another density or configuration still returns the size loaded first.
        if (trendBaseTextMargin == 0) {
            trendBaseTextMargin = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_base_text_margin);
        }
        return trendBaseTextMargin;
    }

    public static int getTrendBaseTextSize(Context context) {
        if (trendBaseTextSize == 0) {
            trendBaseTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_base_text_size);
        }
        return trendBaseTextSize;
    }

    /**
     * The four candle-arrow sizes are independent caches; each loads only when its own getter is
     * first called, so reading the margin does not load the radius or width values.
     */
    public static int getCandleArrowMargin(Context context) {
        if(candleArrowMargin == 0) {
            candleArrowMargin = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_candle_arrow_margin);
        }
        return candleArrowMargin;
    }

    public static int getCandleArrowRadiusHeight(Context context) {
        if(candleArrowRadiusHeight == 0) {
            candleArrowRadiusHeight = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_candle_arrow_radius_height);
        }
        return candleArrowRadiusHeight;
    }

    public static int getCandleArrowRadiusWidth(Context context) {
        if(candleArrowRadiusWidth == 0) {
            candleArrowRadiusWidth = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_candle_arrow_radius_width);
        }
        return candleArrowRadiusWidth;
    }

    public static int getCandleArrowWidth(Context context) {
        if(candleArrowWidth == 0) {
            candleArrowWidth = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_candle_arrow_width);
        }
        return candleArrowWidth;
    }

    /**
     * The hold-cost tag height and margin are cached separately; a caller laying out the tag needs
     * both getters, and each reads its resource at most once while its value is nonzero.
     */
    public static int getStockHoldCostTagHeight(Context context) {
        if(stockHoldCostTagHeight == 0) {
            stockHoldCostTagHeight = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_stock_hold_cost_tag_height);
        }
        return stockHoldCostTagHeight;
    }

    public static int getStockHoldCostTagMargin(Context context) {
        if(stockHoldCostTagMargin == 0) {
            stockHoldCostTagMargin = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_stock_hold_cost_tag_margin);
        }
        return stockHoldCostTagMargin;
    }

    /**
     * Package-private, like the other index-name rect and lock-view sizes, so only classes in this
     * chart package can read it; the static cache behaves the same as for the public getters.
     */
    static int getTrendIndexNameRectHeight(Context context) {
        if (trendIndexNameRectHeight == 0) {
            trendIndexNameRectHeight = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_index_name_rect_height);
        }
        return trendIndexNameRectHeight;
    }

    static int getTrendIndexNameRectWidth(Context context) {
        if (trendIndexNameRectWidth == 0) {
            trendIndexNameRectWidth = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_index_name_rect_width);
        }
        return trendIndexNameRectWidth;
    }

    /**
     * Unlike the rect height and width, this index-name size is public, so callers outside the
     * package can size index-name text without reaching the rect dimensions.
     */
    public static int getTrendIndexNameTextSize(Context context) {
        if (trendIndexNameTextSize == 0) {
            trendIndexNameTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_index_name_text_size);
        }
        return trendIndexNameTextSize;
    }

    static int getTrendLockTextSize(Context context) {
        if (trendLockTextSize == 0) {
            trendLockTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_lock_text_size);
        }
        return trendLockTextSize;
    }

    static int getTrendLockViewWidth(Context context) {
        if (trendLockViewWidth == 0) {
            trendLockViewWidth = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_lock_view_width);
        }
        return trendLockViewWidth;
    }

    /**
     * The numbered small text sizes are separate resources with separate caches; calling
     * getTrendSmallTextSize loads none of the 2 to 5 variants, and each of those loads only on its
     * own first call.
     */
    public static int getTrendSmall2TextSize(Context context) {
        if (trendSmall2TextSize == 0) {
            trendSmall2TextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_small_2_text_size);
        }
        return trendSmall2TextSize;
    }

    public static int getTrendSmall3TextSize(Context context) {
        if (trendSmall3TextSize == 0) {
            trendSmall3TextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_small_3_text_size);
        }
        return trendSmall3TextSize;
    }

    public static int getTrendSmall4TextSize(Context context) {
        if (trendSmall4TextSize == 0) {
            trendSmall4TextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_small_4_text_size);
        }
        return trendSmall4TextSize;
    }

    public static int getTrendSmall5TextSize(Context context) {
        if (trendSmall5TextSize == 0) {
            trendSmall5TextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_small_5_text_size);
        }
        return trendSmall5TextSize;
    }

    public static int getTrendSmallTextSize(Context context) {
        if (trendSmallTextSize == 0) {
            trendSmallTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_small_text_size);
        }
        return trendSmallTextSize;
    }

    /**
     * 获取盘前盘后点radius
     */
    public static int getStockAuctionPointRadius(Context context){
        // Cached under the same 0 marker as the other sizes; the radius comes from the resources
        // of whichever Context first reaches this line.
        if (stockAuctionPointRadius == 0) {
            stockAuctionPointRadius = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_stock_auction_point_radius);
        }
        return stockAuctionPointRadius;
    }

    /**
     * 获取盘前盘后横屏宽度
     */
    public static int getStockAuctionLandWidth(Context context){
        // Because the field is static and never reset, a later Context in another orientation does
        // not reload this width; the caller picks between this and the portrait width itself.
        if (stockAuctionLandWidth == 0) {
            stockAuctionLandWidth = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_stock_auction_land_width);
        }
        return stockAuctionLandWidth;
    }

    /**
     * 获取盘前盘后竖屏宽度
     */
    public static int getStockAuctionWidth(Context context){
        // Portrait width, loaded independently of the landscape one; both can be cached at once,
        // and which applies depends only on which getter the caller invokes.
        if (stockAuctionWidth == 0) {
            stockAuctionWidth = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_stock_auction_width);
        }
        return stockAuctionWidth;
    }

    /**
     * The three title-icon sizes (item margin, radius, text margin) are cached independently, so a
     * layout using all three triggers up to three resource reads the first time and none
     * afterwards.
     */
    public static int getTrendTitleIconItemMargin(Context context) {
        if (trendTitleIconItemMargin == 0) {
            trendTitleIconItemMargin = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_title_icon_item_margin);
        }
        return trendTitleIconItemMargin;
    }

    public static int getTrendTitleIconRadius(Context context) {
        if (trendTitleIconRadius == 0) {
            trendTitleIconRadius = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_title_icon_radius);
        }
        return trendTitleIconRadius;
    }

    public static int getTrendTitleIconTextMargin(Context context) {
        if (trendTitleIconTextMargin == 0) {
            trendTitleIconTextMargin = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_title_icon_text_margin);
        }
        return trendTitleIconTextMargin;
    }

    /**
     * Color caches hold ARGB ints; 0 is both the unset marker and the int for fully transparent
     * black (0x00000000), so a color resource with that value is looked up again on every call.
     */
    private int ma1Color;
    private int ma2Color;
    private int ma3Color;
    private int ma4Color;
    private int ma5Color;
    private int ma6Color;
    private int ma7Color;
    private int ma8Color;
    private int fallColor;
    private int riseColor;
    private int equalColor;
    private int trendBaseTextColor;
    private int trendLightTextColor;
    private int trendBorderColor;
    private int trendCrossColor;
    private int trendCrossRectColor;
    private int trendQxRectColor;
    private int trendQxTextColor;
    private int trendCrossTextColor;
    private int trendAxisLineColor;
    private int avgPriceLineColor;
    private int nowPriceLineColor;
    private int nowPriceShaderStartColor;
    private int nowPriceShaderEndColor;
    private int dd1Color;
    private int dd2Color;
    private int dd3Color;
    private int dd4Color;
    public int getMa1Color(Context context) {
        // ContextCompat.getColor resolves the color through the Context's theme where the platform
        // supports it, so the first Context passed fixes the shade this instance returns; a color
        // loaded under one theme stays that way after a theme change unless a new ThemeResources
        // is created.
        if (ma1Color == 0) {
            ma1Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma1_color);
        }
        return ma1Color;
    }

    public int getMa2Color(Context context) {
        if (ma2Color == 0) {
            ma2Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma2_color);
        }
        return ma2Color;
    }

    public int getMa3Color(Context context) {
        if (ma3Color == 0) {
            ma3Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma3_color);
        }
        return ma3Color;
    }

    public int getMa4Color(Context context) {
        if (ma4Color == 0) {
            ma4Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma4_color);
        }
        return ma4Color;
    }

    public int getMa5Color(Context context) {
        if (ma5Color == 0) {
            ma5Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma5_color);
        }
        return ma5Color;
    }

    public int getMa6Color(Context context) {
        if (ma6Color == 0) {
            ma6Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma6_color);
        }
        return ma6Color;
    }

    public int getMa7Color(Context context) {
        if (ma7Color == 0) {
            ma7Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma7_color);
        }
        return ma7Color;
    }

    public int getMa8Color(Context context) {
        if (ma8Color == 0) {
            ma8Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_ma8_color);
        }
        return ma8Color;
    }

    /**
     * Rise, fall and equal colors each have their own field, so a caller coloring by price
     * direction loads only the ones it actually touches.
     */
    public int getRiseColor(Context context) {
        if (riseColor == 0) {
            riseColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_rise_color);
        }
        return riseColor;
    }

    public int getFallColor(Context context) {
        if (fallColor == 0) {
            fallColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_fall_color);
        }
        return fallColor;
    }

    public int getEqualColor(Context context) {
        if (equalColor == 0) {
            equalColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_equal_color);
        }
        return equalColor;
    }

    /**
     * Base and light text colors are distinct resources cached apart; swapping one for the other
     * in drawing code costs at most one extra lookup per instance.
     */
    public int getTrendBaseTextColor(Context context) {
        if (trendBaseTextColor == 0) {
            trendBaseTextColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_base_text_color);
        }
        return trendBaseTextColor;
    }

    public int getTrendLightTextColor(Context context) {
        if (trendLightTextColor == 0) {
            trendLightTextColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_light_text_color);
        }
        return trendLightTextColor;
    }

    public int getTrendBorderColor(Context context) {
        if (trendBorderColor == 0) {
            trendBorderColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_border_color);
        }
        return trendBorderColor;
    }

    public int getTrendCrossColor(Context context) {
        if (trendCrossColor == 0) {
            trendCrossColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_cross_color);
        }
        return trendCrossColor;
    }

    /**
     * Package-private color getters are usable only inside this package; they follow the same
     * caching rule as the public ones.
     */
    int getTrendCrossRectColor(Context context) {
        if (trendCrossRectColor == 0) {
            trendCrossRectColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_cross_rect_color);
        }
        return trendCrossRectColor;
    }

    int getTrendQxRectColor(Context context) {
        if (trendQxRectColor == 0) {
            trendQxRectColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_qx_rect_color);
        }
        return trendQxRectColor;
    }

    int getTrendQxTextColor(Context context) {
        if (trendQxTextColor == 0) {
            trendQxTextColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_qx_text_color);
        }
        return trendQxTextColor;
    }

    int getTrendCrossTextColor(Context context) {
        if (trendCrossTextColor == 0) {
            trendCrossTextColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_cross_text_color);
        }
        return trendCrossTextColor;
    }

    /**
     * The four dd colors are independent resources with independent caches, each read on its own
     * first call.
     */
    public int getDd1Color(Context context) {
        if (dd1Color == 0) {
            dd1Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_dd1_color);
        }
        return dd1Color;
    }

    public int getDd2Color(Context context) {
        if (dd2Color == 0) {
            dd2Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_dd2_color);
        }
        return dd2Color;
    }

    public int getDd3Color(Context context) {
        if (dd3Color == 0) {
            dd3Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_dd3_color);
        }
        return dd3Color;
    }

    public int getDd4Color(Context context) {
        if (dd4Color == 0) {
            dd4Color = ContextCompat.getColor(context, R.color.up_marketui_sdk_dd4_color);
        }
        return dd4Color;
    }

    /**
     * Axis line color is an instance cache, unlike the static axis text size, so two
     * ThemeResources objects can end up with the same size but different colors if built from
     * different themed Contexts.
     */
    public int getTrendAxisLineColor(Context context) {
        if (trendAxisLineColor == 0) {
            trendAxisLineColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_axis_line_color);
        }
        return trendAxisLineColor;
    }

    public int getAvgPriceLineColor(Context context) {
        if (avgPriceLineColor == 0) {
            avgPriceLineColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_avg_price_line_color);
        }
        return avgPriceLineColor;
    }

    public int getNowPriceLineColor(Context context) {
        if (nowPriceLineColor == 0) {
            nowPriceLineColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_now_price_line_color);
        }
        return nowPriceLineColor;
    }

    /**
     * Start and end shader colors are cached independently; a gradient using both needs both
     * getters called, and if callers pass different Contexts the two ends can come from different
     * themes.
     */
    public int getNowPriceShaderStartColor(Context context) {
        if (nowPriceShaderStartColor == 0) {
            nowPriceShaderStartColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_now_price_shader_start_color);
        }
        return nowPriceShaderStartColor;
    }

    public int getNowPriceShaderEndColor(Context context) {
        if (nowPriceShaderEndColor == 0) {
            nowPriceShaderEndColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_now_price_shader_end_color);
        }
        return nowPriceShaderEndColor;
    }

    /**
     * Per-instance fields declared next to their getters; they start at 0, which the getters treat
     * as not loaded.
     */
    private int maskCandleColor;
    private int maskLineColor;
    public int getMaskCandleColor(Context context) {
        if (maskCandleColor == 0) {
            maskCandleColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_mask_candle_color);
        }
        return maskCandleColor;
    }

    public int getMaskLineColor(Context context) {
        if (maskLineColor == 0) {
            maskLineColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_mask_line_color);
        }
        return maskLineColor;
    }

    /**
     * Same 0-marker caching as the other colors, held per instance.
     */
    private int auctionMaskColor;
    public int getAuctionMaskColor(Context context) {
        if (auctionMaskColor == 0) {
            auctionMaskColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_auction_mask_color);
        }
        return auctionMaskColor;
    }

    /**
     * Per-instance cache for the kline gap color, loaded on the first call to its getter.
     */
    private int klineGapColor;

    public int getKlineGapColor(Context context) {
        if (klineGapColor == 0) {
            klineGapColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_kline_gap_color);
        }
        return klineGapColor;
    }

    /**
     * Static like the other sizes even though its getter is an instance method, so every
     * ThemeResources object shares one loaded value.
     */
    private static int klineItemMargin;

    /**
     * Returns the cached int widened to float; for example a margin of 6 px comes back as 6.0f,
     * never a fractional value, because getDimensionPixelSize has already rounded it.
     */
    public float getKlineItemMargin(Context context) {
        if (klineItemMargin == 0) {
            klineItemMargin = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_kline_item_margin);
        }
        return klineItemMargin;
    }

    /**
     * Hold-cost line and row colors are cached separately per instance and pair with the static
     * hold-cost tag sizes above.
     */
    private int holdCostLineColor;
    private int holdCostRowColor;

    public int getHoldCostLineColor(Context context) {
        if (holdCostLineColor == 0) {
            holdCostLineColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_hold_cost_line_color);
        }
        return holdCostLineColor;
    }

    public int getHoldCostRowColor(Context context) {
        if (holdCostRowColor == 0) {
            holdCostRowColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_hold_cost_row_color);
        }
        return holdCostRowColor;
    }

    /**
     * Index-name text, fill and border colors are three per-instance caches, each loaded on the
     * first call to its own getter.
     */
    private int trendIndexNameColor;

    private int trendIndexNameRectColor;

    private int trendIndexNameBorderColor;

    public int getTrendIndexNameBorderColor(Context context) {
        if (trendIndexNameBorderColor == 0) {
            trendIndexNameBorderColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_index_name_border_color);
        }
        return trendIndexNameBorderColor;
    }

    public int getTrendIndexNameColor(Context context) {
        if (trendIndexNameColor == 0) {
            trendIndexNameColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_index_name_color);
        }
        return trendIndexNameColor;
    }

    int getTrendIndexNameRectColor(Context context) {
        if (trendIndexNameRectColor == 0) {
            trendIndexNameRectColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_index_name_rect_color);
        }
        return trendIndexNameRectColor;
    }

    /**
     * Lock-view background and text colors, cached per instance alongside the static lock-view
     * sizes.
     */
    private int trendLockViewBgColor;

    private int trendLockTextColor;

    /**
     * decodeResource scales the image from the resource density to the display density and returns
     * null if decoding fails; since null is also the unset marker, a failed decode is retried on
     * the next call and the caller gets null meanwhile. After success, every later call returns
     * the same Bitmap object.
     */
    Bitmap getSettingIcon(Context context) {
        if (settingIcon == null) {
            settingIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.up_marketui_sdk_trend_setting_icon);
        }
        return settingIcon;
    }

    /**
     * Off and on chip icons are separate bitmaps, each decoded the first time its own getter runs;
     * once both are loaded, switching between them costs no decoding.
     */
    public Bitmap getTrendChipOffIcon(Context context) {
        if (trendChipOffIcon == null) {
            trendChipOffIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.up_marketui_sdk_trend_chip_off_icon);
        }
        return trendChipOffIcon;
    }

    public Bitmap getTrendChipOnIcon(Context context) {
        if (trendChipOnIcon == null) {
            trendChipOnIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.up_marketui_sdk_trend_chip_on_icon);
        }
        return trendChipOnIcon;
    }

    int getTrendLockViewBgColor(Context context) {
        if (trendLockViewBgColor == 0) {
            trendLockViewBgColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_lock_view_bg_color);
        }
        return trendLockViewBgColor;
    }

    int getTrendLockTextColor(Context context) {
        if (trendLockTextColor == 0) {
            trendLockTextColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_trend_lock_text_color);
        }
        return trendLockTextColor;
    }

    /**
     * Package-private, like getSettingIcon; callers in this package all receive the one Bitmap
     * held by this instance rather than a fresh decode.
     */
    Bitmap getTrendLockIcon(Context context) {
        if (trendLockIcon == null) {
            trendLockIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.up_marketui_sdk_trend_lock_icon);
        }
        return trendLockIcon;
    }

}
