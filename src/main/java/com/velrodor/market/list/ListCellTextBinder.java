/*
 * Fills list cells with market values: each bind method takes a 1-based column position and a
 * MarketData or TrendIndicator, then writes that column's formatted value into the given TextView,
 * usually with a color as well. Each bind method has a map method that turns the same position
 * into a field id. A cell's value and the id reported for its column agree only while the two
 * switches list columns in the same order. The work goes through the set and apply helpers at the
 * end, which call TextFormatUtils, ChangePercentFormatter, StockTags and ColorHelper. All methods
 * are static and keep no state, and only the passed view is changed.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.TrendIndicator;
import com.velrodor.sdk.marketui.util.ColorHelper;

/**
 * Fills list cell text views with formatted market values and maps list column
 * positions to the field ids used for those columns.
 */
public class ListCellTextBinder {

    /**
     * Columns start at 1, and each case writes one formatted field into the view. Columns not
     * listed leave the view untouched, so a reused view keeps its earlier text. The column order
     * must match mapDealColumn.
     */
    public static void bindDealCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Each case lines up with the same case in mapDealColumn. Column 2 writes turnover and
        // mapDealColumn(2) returns 5, column 8 writes nowVolume and returns 12, and column 14
        // writes orderRatio and returns 17. A case added or moved here has to be added or moved
        // there too, or a cell will show one value while its column reports the id of another.
        switch (column) {
            case 1:
                // The price text comes from formatOrDash with precise digits and is trimmed, but
                // its color is picked from changeValue. A price of 12.3 with a changeValue of
                // -0.15 is therefore colored by what ColorHelper returns for -0.15, not for 12.3.
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setPlainText(textView, marketData.turnover);
                break;
            case 3:
                // changeRatio goes to ChangePercentFormatter as the top value with changeValue as
                // the base, and changeValue also decides the color. The formatted text is trimmed
                // before it is set.
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 4:
                // changeValue is passed both as the number to format and as the color threshold.
                // precise sets the digit count and true goes to formatNumber as its flag.
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                // Amplitude is shown as a percent and also colored by its own value through
                // getColorByValue.
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 6:
                // Only the text is set for the open price. A recycled cell that last showed a
                // colored value therefore keeps that color here.
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 7:
                // Volume is formatted by formatUnitAmountTwoDecimals and gets no color of its own.
                setPriceText(textView, marketData.volume);
                break;
            case 8:
                // nowVolume is cast to long before formatting, which drops any fraction toward
                // zero: 1500.9 becomes 1500 and -2.7 becomes -2. The same truncated value,
                // together with volumeDigits, goes to ColorHelper.getColorForChange for the color.
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 9:
                // The low price is formatted with precise digits. Its color comes from
                // getColorForValue, which receives both lowPrice and preClosePrice as the
                // threshold.
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 10:
                // preClosePrice is passed as both the value and the threshold for
                // getColorForValue, so this cell's color depends on that one number alone.
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                // Turnover rate here and up speed in column 12 are both written with one-argument
                // formatPercent and set no color.
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 12:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 13:
                // applyPercentText writes only text, so the ratio in this column keeps whatever
                // text color the view already had.
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 14:
                // A null snapshot is shown as 0 in this column instead of being read, and 0 is
                // also the value the color is taken from.
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 15:
                // The PE text comes from StockTags.getPeRatioText, which needs the context. The PB
                // text in the next case comes from StockTags.formatPrice without one. Neither case
                // sets a color.
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 16:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 17:
                // circulationValue here and totalValue in the next case are both written with
                // formatUnitAmountTwoDecimals and leave the color alone.
                setPriceText(textView, marketData.circulationValue);
                break;
            case 18:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 19:
                // Columns 19 to 22 read snapshot directly, without the null test used in column
                // 14. Showing any of them therefore needs a non-null snapshot, or the bind throws
                // NullPointerException. The one period change is passed as top value, base and
                // color source alike.
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            // Any other column, including 0 and negative positions, falls through without touching
            // the view.
            default:
                break;
        }
    }

    /**
     * The column order must match mapHSSortColumn.
     */
    public static void bindYieldCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // This layout has no open, low or previous close price and no PE, PB or market value
        // columns. It pairs with mapHSSortColumn: column 4 (turnoverRate) maps to 4, column 5
        // (lbRatio) to 3, column 6 (upSpeed) to 2, and columns 10 to 13 map to 37, 40, 41 and 42.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 4:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 5:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 6:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 7:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 8:
                setPlainText(textView, marketData.turnover);
                break;
            case 9:
                setPriceText(textView, marketData.volume);
                break;
            case 10:
                // Columns 10 to 13 read snapshot directly, so showing them needs a non-null
                // snapshot.
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 11:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 12:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 13:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapGZColumn.
     */
    public static void bindChangeCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Pairs with mapGZColumn. This layout and bindAmountCell are the only ones here with a
        // high price column, which maps to 34. No case reads snapshot, so every column works with
        // a null snapshot.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 4:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 5:
                setPriceText(textView, marketData.volume);
                break;
            case 6:
                setPlainText(textView, marketData.turnover);
                break;
            case 7:
                // The high price uses applyNumberText, which sets text and color the same way
                // setNumberColor does for the low price in the next case: precise digits, with
                // preClosePrice passed as the threshold.
                applyNumberText(context, textView, marketData.highPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 8:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 9:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 10:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 11:
                setMarketText(context, textView, marketData.peRatio);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapGZTurnoverColumn.
     */
    public static void bindAmountCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Shows the same eleven fields as bindChangeCell, but turnover rate moves to column 2 and
        // the columns before it shift down by one. mapGZTurnoverColumn follows the same shift, so
        // its column 2 returns 4 and so does its default. As in bindChangeCell, nothing here reads
        // snapshot.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 3:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 4:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 6:
                setPriceText(textView, marketData.volume);
                break;
            case 7:
                setPlainText(textView, marketData.turnover);
                break;
            case 8:
                applyNumberText(context, textView, marketData.highPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 9:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 10:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                setMarketText(context, textView, marketData.peRatio);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapGdrColumn.
     */
    public static void bindGdrCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // The shortest full layout: eight columns that mapGdrColumn maps to 6, 1, 10, 33, 11, 5,
        // 35 and 36 in order. No case reads snapshot, and column 9 or higher leaves the view
        // untouched.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 4:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 5:
                setPriceText(textView, marketData.volume);
                break;
            case 6:
                setPlainText(textView, marketData.turnover);
                break;
            case 7:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 8:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapNczjColumn. Column 3 holds valueN, which maps to field
     * 45.
     */
    public static void bindNczjCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Shows the same fields as bindRiseCell with valueN inserted at column 3, so each Rise
        // column from 3 on sits one place later here. For example, preClosePrice moves from column
        // 10 there to 11 here. The lbRatio column keeps the same category rule that bindRiseCell
        // applies.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                // valueN is passed as top, base and color value. snapshot is read directly, so
                // column 3 needs a non-null snapshot, just as columns 20 to 23 do.
                setRangeText(context, textView, marketData.snapshot.valueN, marketData.snapshot.valueN, marketData.snapshot.valueN);
                break;
            case 4:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 6:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 7:
                setPriceText(textView, marketData.volume);
                break;
            case 8:
                setPlainText(textView, marketData.turnover);
                break;
            case 9:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 10:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 12:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 13:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 14:
                // When flagM is 2 or 4, the value is formatted with 2 digits whatever
                // marketData.precise says. Other flagM values use precise as the digit count.
                if (2 == marketData.category || 4 == marketData.category) {
                    applyPercentText(context, textView, marketData.lbRatio, 2, marketData.lbRatio);
                } else {
                    applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                }
                break;
            case 15:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 16:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 17:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 18:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 19:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 23:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapNationalColumn. Here valueN sits in column 5.
     */
    public static void bindNationalCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Shows the same fields as bindNczjCell, but valueN comes after amplitude instead of after
        // changeRatio. Columns 3, 4 and 5 hold changeValue, amplitude and valueN, and
        // mapNationalColumn returns 10, 8 and 45 for them.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 4:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 5:
                // Like the period change columns, this reads snapshot directly, so valueN needs a
                // non-null snapshot.
                setRangeText(context, textView, marketData.snapshot.valueN, marketData.snapshot.valueN, marketData.snapshot.valueN);
                break;
            case 6:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 7:
                setPriceText(textView, marketData.volume);
                break;
            case 8:
                setPlainText(textView, marketData.turnover);
                break;
            case 9:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 10:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 12:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 13:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 14:
                // With category 4 and a precise of 3, lbRatio is written with 2 digits; with
                // category 1 it is written with 3. Neither branch touches the color.
                if (2 == marketData.category || 4 == marketData.category) {
                    applyPercentText(context, textView, marketData.lbRatio, 2, marketData.lbRatio);
                } else {
                    applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                }
                break;
            case 15:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 16:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 17:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 18:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 19:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 23:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapHorseColumn. Columns 6–8 pass false as the formatter flag.
     */
    public static void bindHorseCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Keeps only the price, the change ratio and the valuation and period columns, plus ratioR
        // and extraA to extraD. mapHorseColumn gives ratioR, extraA, extraB, extraC and extraD the
        // ids 18 to 22 in that order. Most cases here write text only, so only columns 1, 2 and 12
        // to 15 set a color.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 4:
                // ratioR here and extraA in the next case are both formatted with precise digits
                // and no color.
                setDecimalTextAlt(textView, marketData.ratioR, marketData.precise);
                break;
            case 5:
                setScaledText(textView, marketData.extraA, marketData.precise);
                break;
            case 6:
                // Columns 6 to 8 each call TextFormatUtils.formatNumber with a fixed 2 digits, so
                // these three columns do not use precise.
                setFlagText(textView, marketData.extraB, false);
                break;
            case 7:
                setFlaggedText(textView, marketData.extraC, false);
                break;
            case 8:
                setBoolFormatted(textView, marketData.extraD, false);
                break;
            case 9:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 10:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 11:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 12:
                // Columns 12 to 15 read snapshot directly and need it to be non-null.
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 13:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 14:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 15:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapWeightColumn.
     */
    public static void bindWeightCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Shows the same fields as bindNczjCell, except that valueJ takes column 2 in place of
        // valueN in column 3, and changeRatio follows it. lbRatio in column 14 always uses precise
        // digits here, whatever the category. mapWeightColumn returns 43 for column 2 and also
        // falls back to 43.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                // A null snapshot shows and colors as 0 here. The field is read twice, once for
                // the text and once for the color, with changeValue as the base.
                setRangeText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.valueJ, marketData.changeValue, marketData.snapshot == null ? 0 : marketData.snapshot.valueJ);
                break;
            case 3:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 4:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 6:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 7:
                setPriceText(textView, marketData.volume);
                break;
            case 8:
                setPlainText(textView, marketData.turnover);
                break;
            case 9:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 10:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 12:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 13:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 14:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 15:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 16:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 17:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 18:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 19:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 20:
                // Unlike column 2, the period change columns read snapshot directly, so they need
                // it to be non-null.
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 23:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapHKColumn.
     */
    public static void bindRatioCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Pairs with mapHKColumn. The layout has no changeValue, open, volume or price columns. It
        // puts PE, PB, circulation and total value in columns 7 to 10 and turnover at column 11,
        // just before the four period change columns.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 4:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 5:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 6:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 7:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 8:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 9:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 10:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 11:
                setPlainText(textView, marketData.turnover);
                break;
            case 12:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 13:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 14:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 15:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * The column order must match mapRiseColumn.
     */
    public static void bindRiseCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // bindUpSpeedCell, bindTurnoverCell, bindSwingRatioCell and bindVolRatioCell show the same
        // 22 fields as this layout. Each moves one field into column 2 and shifts the columns in
        // between down by one, and their map methods shift the same way.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 4:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 5:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 6:
                setPriceText(textView, marketData.volume);
                break;
            case 7:
                setPlainText(textView, marketData.turnover);
                break;
            case 8:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 9:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 10:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 12:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 13:
                // Of the five layouts that share these 22 fields, only this one applies the
                // category rule to lbRatio. The other four always use precise.
                if (2 == marketData.category || 4 == marketData.category) {
                    applyPercentText(context, textView, marketData.lbRatio, 2, marketData.lbRatio);
                } else {
                    applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                }
                break;
            case 14:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 15:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 16:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 17:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 18:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 19:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * Up speed moves to column 2, matching field 2 in mapUpSpeedColumn.
     */
    public static void bindUpSpeedCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // An example of the shift: upSpeed sits in column 12 of bindRiseCell but in column 2 here.
        // changeRatio moves from 2 to 3, preClosePrice from 10 to 11 and turnoverRate from 11 to
        // 12. lbRatio and everything after it keep columns 13 to 22.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 3:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 4:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 6:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 7:
                setPriceText(textView, marketData.volume);
                break;
            case 8:
                setPlainText(textView, marketData.turnover);
                break;
            case 9:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 10:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 12:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 13:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 14:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 15:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 16:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 17:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 18:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 19:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * Change rate moves to column 2, matching field 4 in mapTurnoverColumn.
     */
    public static void bindTurnoverCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // turnoverRate comes from column 11 of bindRiseCell, so that layout's columns 2 to 10
        // become 3 to 11 here, and upSpeed stays in 12. mapTurnoverColumn mirrors this and also
        // returns 4 for unknown columns.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 3:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 4:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 6:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 7:
                setPriceText(textView, marketData.volume);
                break;
            case 8:
                setPlainText(textView, marketData.turnover);
                break;
            case 9:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 10:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 12:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 13:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 14:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 15:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 16:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 17:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 18:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 19:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the price and the change ratio, so every column from 3 up leaves the view as it
     * was. mapSubNewColumn returns 6 for column 1 and 1 for anything else, which covers column 2.
     */
    public static void bindSubNewCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            default:
                break;
        }
    }

    /**
     * Diff value moves to column 2, matching field 8 in mapSwingRatioColumn.
     */
    public static void bindSwingRatioCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // amplitude is taken from column 4 of bindRiseCell into column 2, so changeRatio and
        // changeValue move to 3 and 4. From column 5 on, the cases line up with bindRiseCell
        // again, apart from the category rule on lbRatio.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 3:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 4:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 6:
                setPriceText(textView, marketData.volume);
                break;
            case 7:
                setPlainText(textView, marketData.turnover);
                break;
            case 8:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 9:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 10:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 12:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 13:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 14:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 15:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 16:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 17:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 18:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 19:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * Ratio value moves to column 2, matching field 3 in mapVolRatioColumn.
     */
    public static void bindVolRatioCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // lbRatio comes from column 13 of bindRiseCell, so that layout's columns 2 to 12 become 3
        // to 13 here, and orderRatio at 14 and everything after it keep their places. lbRatio uses
        // precise digits whatever the category.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 3:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 4:
                setFlagColorText(context, textView, marketData.changeValue, marketData.precise, true, marketData.changeValue);
                break;
            case 5:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 6:
                setDecimalText(textView, marketData.openPrice, marketData.precise);
                break;
            case 7:
                setPriceText(textView, marketData.volume);
                break;
            case 8:
                setPlainText(textView, marketData.turnover);
                break;
            case 9:
                setVolumeColor(context, textView, (long) marketData.nowVolume, (long) marketData.nowVolume, marketData.volumeDigits);
                break;
            case 10:
                setNumberColor(context, textView, marketData.lowPrice, marketData.precise, marketData.preClosePrice);
                break;
            case 11:
                applyNumberColor(context, textView, marketData.preClosePrice, marketData.precise, marketData.preClosePrice);
                break;
            case 12:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 13:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 14:
                setAmountColorText(context, textView, marketData.snapshot == null ? 0 : marketData.snapshot.orderRatio);
                break;
            case 15:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 16:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 17:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 18:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 19:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 20:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 21:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 22:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    /**
     * The total market value moves to column 3, matching field 16 in mapUSColumn.
     */
    public static void bindUSCell(final TextView textView, final Context context, final int column, final MarketData marketData) {
        // Shows the same fields as bindRatioCell, with totalValue moved from column 10 to column 3
        // and that layout's columns 3 to 9 shifted to 4 to 10. mapUSColumn returns 16 for column
        // 3, which is what mapHKColumn returns for column 10.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, marketData.nowPrice, marketData.precise, marketData.changeValue);
                break;
            case 2:
                setRangeText(context, textView, marketData.changeRatio, marketData.changeValue, marketData.changeValue);
                break;
            case 3:
                setRawPriceText(textView, marketData.totalValue);
                break;
            case 4:
                setTurnoverText(textView, marketData.turnoverRate);
                break;
            case 5:
                applyPercentText(context, textView, marketData.lbRatio, marketData.precise, marketData.lbRatio);
                break;
            case 6:
                setAmountText(textView, marketData.upSpeed);
                break;
            case 7:
                setAmountColor(context, textView, marketData.amplitude, marketData.amplitude);
                break;
            case 8:
                setMarketText(context, textView, marketData.peRatio);
                break;
            case 9:
                setMarketTextNoContext(textView, marketData.pbRatio);
                break;
            case 10:
                setPriceText(textView, marketData.circulationValue);
                break;
            case 11:
                setPlainText(textView, marketData.turnover);
                break;
            case 12:
                setRangeText(context, textView, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange, marketData.snapshot.fiveDayChange);
                break;
            case 13:
                setRangeText(context, textView, marketData.snapshot.monthChange, marketData.snapshot.monthChange, marketData.snapshot.monthChange);
                break;
            case 14:
                setRangeText(context, textView, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange, marketData.snapshot.seasonChange);
                break;
            case 15:
                setRangeText(context, textView, marketData.snapshot.yearChange, marketData.snapshot.yearChange, marketData.snapshot.yearChange);
                break;
            default:
                break;
        }
    }

    // The mappers below turn a column position into the field id shown in that column.

    public static int mapDealColumn(final int column) {
        // Case 1 returns 6 in this mapper, as it does in every mapper here. The ids follow
        // bindDealCell column by column, so mapDealColumn(9) gives 35 for the low price and
        // mapDealColumn(10) gives 36 for the previous close.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 5;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 12;
            case 9:
                return 35;
            case 10:
                return 36;
            case 11:
                return 4;
            case 12:
                return 2;
            case 13:
                return 3;
            case 14:
                return 17;
            case 15:
                return 13;
            case 16:
                return 14;
            case 17:
                return 15;
            case 18:
                return 16;
            case 19:
                return 37;
            case 20:
                return 40;
            case 21:
                return 41;
            case 22:
                return 42;
            // Anything outside 1 to 22, including 0 and negatives, returns 5, the id this mapper
            // gives column 2.
            default:
                return 5;
        }
    }

    public static int getNetRatioSortColumn(final int column) {
        // Pairs with bindStockCell. Column 3, which shows topValue against baseValue, returns 1;
        // column 4, the block name, returns 0; and columns 6 to 11 return 102 to 107 in order.
        // Unknown columns return 100, the same id as column 2.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 100;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 101;
            case 6:
                return 102;
            case 7:
                return 103;
            case 8:
                return 104;
            case 9:
                return 105;
            case 10:
                return 106;
            case 11:
                return 107;
            default:
                return 100;
        }
    }

    public static int mapHSSortColumn(final int column) {
        // Unknown columns return 1, the id of column 2. The period change columns 10 to 13 get the
        // same 37, 40, 41 and 42 used by the other layouts.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 4;
            case 5:
                return 3;
            case 6:
                return 2;
            case 7:
                return 8;
            case 8:
                return 5;
            case 9:
                return 11;
            case 10:
                return 37;
            case 11:
                return 40;
            case 12:
                return 41;
            case 13:
                return 42;
            default:
                return 1;
        }
    }

    public static int mapGZColumn(final int column) {
        // Column 7, the high price in bindChangeCell, returns 34. Only this mapper and
        // mapGZTurnoverColumn return that id.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 34;
            case 8:
                return 35;
            case 9:
                return 36;
            case 10:
                return 4;
            case 11:
                return 13;
            default:
                return 1;
        }
    }

    public static int mapGZTurnoverColumn(final int column) {
        // Column 2 returns 4 because turnover rate sits there, and mapGZColumn's columns 2 to 9
        // appear here as columns 3 to 10. Column 11 returns 13 in both mappers.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 33;
            case 6:
                return 11;
            case 7:
                return 5;
            case 8:
                return 34;
            case 9:
                return 35;
            case 10:
                return 36;
            case 11:
                return 13;
            default:
                return 4;
        }
    }

    public static int mapGdrColumn(final int column) {
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 35;
            case 8:
                return 36;
            default:
                return 1;
        }
    }

    public static int mapNczjColumn(final int column) {
        // Column 3 returns 45 for valueN. From column 4 on, each column returns the id
        // mapRiseColumn gives one column earlier: mapRiseColumn(3) = 10 reappears here at column
        // 4, and mapRiseColumn(22) = 42 at column 23.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 45;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 12;
            case 10:
                return 35;
            case 11:
                return 36;
            case 12:
                return 4;
            case 13:
                return 2;
            case 14:
                return 3;
            case 15:
                return 17;
            case 16:
                return 13;
            case 17:
                return 14;
            case 18:
                return 15;
            case 19:
                return 16;
            case 20:
                return 37;
            case 21:
                return 40;
            case 22:
                return 41;
            case 23:
                return 42;
            default:
                return 1;
        }
    }

    public static int mapNationalColumn(final int column) {
        // Differs from mapNczjColumn only in columns 3 to 5, which return 10, 8 and 45 here
        // instead of 45, 10 and 8. Unknown columns return 1 in both.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 8;
            case 5:
                return 45;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 12;
            case 10:
                return 35;
            case 11:
                return 36;
            case 12:
                return 4;
            case 13:
                return 2;
            case 14:
                return 3;
            case 15:
                return 17;
            case 16:
                return 13;
            case 17:
                return 14;
            case 18:
                return 15;
            case 19:
                return 16;
            case 20:
                return 37;
            case 21:
                return 40;
            case 22:
                return 41;
            case 23:
                return 42;
            default:
                return 1;
        }
    }

    public static int mapHorseColumn(final int column) {
        // Columns 9 to 11 return 14, 15 and 16, and columns 12 to 15 return 37, 40, 41 and 42.
        // These are the ids the other layouts use for PB ratio, circulation value, total value and
        // the period changes.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 13;
            case 4:
                return 18;
            case 5:
                return 19;
            case 6:
                return 20;
            case 7:
                return 21;
            case 8:
                return 22;
            case 9:
                return 14;
            case 10:
                return 15;
            case 11:
                return 16;
            case 12:
                return 37;
            case 13:
                return 40;
            case 14:
                return 41;
            case 15:
                return 42;
            default:
                return 5;
        }
    }

    public static int getInflowSortColumn(final int column) {
        // Matches getNetRatioSortColumn except that columns 2 and 5 trade 100 and 101, and the
        // fallback becomes 101 so it still equals column 2.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 101;
            case 3:
                return 1;
            case 4:
                return 0;
            case 5:
                return 100;
            case 6:
                return 102;
            case 7:
                return 103;
            case 8:
                return 104;
            case 9:
                return 105;
            case 10:
                return 106;
            case 11:
                return 107;
            default:
                return 101;
        }
    }

    public static int mapWeightColumn(final int column) {
        // Column 3 returns 1, which mapNczjColumn gives for column 2, and columns 4 to 23 return
        // the same ids as mapNczjColumn. Only column 2 (valueJ) differs, with 43.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 43;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 12;
            case 10:
                return 35;
            case 11:
                return 36;
            case 12:
                return 4;
            case 13:
                return 2;
            case 14:
                return 3;
            case 15:
                return 17;
            case 16:
                return 13;
            case 17:
                return 14;
            case 18:
                return 15;
            case 19:
                return 16;
            case 20:
                return 37;
            case 21:
                return 40;
            case 22:
                return 41;
            case 23:
                return 42;
            default:
                return 43;
        }
    }

    public static int mapHKColumn(final int column) {
        // Only 15 columns. Column 11 returns 5 for turnover, which here follows the valuation ids
        // 13 to 16 instead of preceding them.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 3;
            case 5:
                return 2;
            case 6:
                return 8;
            case 7:
                return 13;
            case 8:
                return 14;
            case 9:
                return 15;
            case 10:
                return 16;
            case 11:
                return 5;
            case 12:
                return 37;
            case 13:
                return 40;
            case 14:
                return 41;
            case 15:
                return 42;
            default:
                return 1;
        }
    }

    public static int mapRiseColumn(final int column) {
        // This is the reference order the four single-move mappers below derive from. Unknown
        // columns return 1, the id of column 2.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 8;
            case 5:
                return 33;
            case 6:
                return 11;
            case 7:
                return 5;
            case 8:
                return 12;
            case 9:
                return 35;
            case 10:
                return 36;
            case 11:
                return 4;
            case 12:
                return 2;
            case 13:
                return 3;
            case 14:
                return 17;
            case 15:
                return 13;
            case 16:
                return 14;
            case 17:
                return 15;
            case 18:
                return 16;
            case 19:
                return 37;
            case 20:
                return 40;
            case 21:
                return 41;
            case 22:
                return 42;
            default:
                return 1;
        }
    }

    public static int mapUpSpeedColumn(final int column) {
        // Column 2 returns 2. Columns 3 to 12 return mapRiseColumn's ids for columns 2 to 11, and
        // columns 13 onward match mapRiseColumn exactly.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 12;
            case 10:
                return 35;
            case 11:
                return 36;
            case 12:
                return 4;
            case 13:
                return 3;
            case 14:
                return 17;
            case 15:
                return 13;
            case 16:
                return 14;
            case 17:
                return 15;
            case 18:
                return 16;
            case 19:
                return 37;
            case 20:
                return 40;
            case 21:
                return 41;
            case 22:
                return 42;
            default:
                // Unlisted columns fall back to field 2, the same field as column 2 (up speed).
                return 2;
        }
    }

    public static int mapTurnoverColumn(final int column) {
        // Columns 3 to 11 return mapRiseColumn's ids for columns 2 to 10, and column 12 keeps 2.
        // The default is 4, the id of column 2.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 12;
            case 10:
                return 35;
            case 11:
                return 36;
            case 12:
                return 2;
            case 13:
                return 3;
            case 14:
                return 17;
            case 15:
                return 13;
            case 16:
                return 14;
            case 17:
                return 15;
            case 18:
                return 16;
            case 19:
                return 37;
            case 20:
                return 40;
            case 21:
                return 41;
            case 22:
                return 42;
            default:
                return 4;
        }
    }

    public static int mapSubNewColumn(final int column) {
        // Only column 1 has its own case. Column 2 and above, as well as 0 and negatives, all
        // return 1.
        switch (column) {
            case 1:
                return 6;
            default:
                return 1;
        }
    }

    public static int mapSwingRatioColumn(final int column) {
        // Column 2 and the fallback both return 8, and columns 3 and 4 return 1 and 10. From
        // column 5 on, the ids are the same as in mapRiseColumn.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 8;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 33;
            case 6:
                return 11;
            case 7:
                return 5;
            case 8:
                return 12;
            case 9:
                return 35;
            case 10:
                return 36;
            case 11:
                return 4;
            case 12:
                return 2;
            case 13:
                return 3;
            case 14:
                return 17;
            case 15:
                return 13;
            case 16:
                return 14;
            case 17:
                return 15;
            case 18:
                return 16;
            case 19:
                return 37;
            case 20:
                return 40;
            case 21:
                return 41;
            case 22:
                return 42;
            default:
                return 8;
        }
    }

    public static int mapVolRatioColumn(final int column) {
        // Column 2 and the fallback both return 3. Columns 3 to 13 return mapRiseColumn's ids for
        // columns 2 to 12, and columns 14 onward match mapRiseColumn.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 3;
            case 3:
                return 1;
            case 4:
                return 10;
            case 5:
                return 8;
            case 6:
                return 33;
            case 7:
                return 11;
            case 8:
                return 5;
            case 9:
                return 12;
            case 10:
                return 35;
            case 11:
                return 36;
            case 12:
                return 4;
            case 13:
                return 2;
            case 14:
                return 17;
            case 15:
                return 13;
            case 16:
                return 14;
            case 17:
                return 15;
            case 18:
                return 16;
            case 19:
                return 37;
            case 20:
                return 40;
            case 21:
                return 41;
            case 22:
                return 42;
            default:
                return 3;
        }
    }

    public static int mapUSColumn(final int column) {
        // Column 3 returns 16. Columns 4 to 10 return the ids mapHKColumn gives for columns 3 to
        // 9, and columns 11 to 15 match mapHKColumn.
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 16;
            case 4:
                return 4;
            case 5:
                return 3;
            case 6:
                return 2;
            case 7:
                return 8;
            case 8:
                return 13;
            case 9:
                return 14;
            case 10:
                return 15;
            case 11:
                return 5;
            case 12:
                return 37;
            case 13:
                return 40;
            case 14:
                return 41;
            case 15:
                return 42;
            default:
                return 1;
        }
    }

    public static void applyTrimmedTextColor(final Context context, final TextView textView, final double value, final int digits, final double thresholdValue) {
        // trim() strips leading and trailing whitespace from the formatOrDash result before it is
        // set. The color is computed from thresholdValue alone.
        textView.setText(ColorHelper.formatOrDash(value, digits).trim());
        textView.setTextColor(ColorHelper.getColorByValue(context, thresholdValue));
    }

    public static void applyNumberText(Context context, final TextView textView, final double value, final int digits, final double thresholdValue) {
        // Text and color are set just as in applyNumberColor and setNumberColor: formatNumber with
        // the given digits for the text, and getColorForValue with both value and thresholdValue
        // for the color.
        textView.setText(TextFormatUtils.formatNumber(value, digits));
        textView.setTextColor(ColorHelper.getColorForValue(context, value, thresholdValue));
    }

    public static void applyNumberColor(Context context, final TextView textView, final double value, final int digits, final double thresholdValue) {
        textView.setText(TextFormatUtils.formatNumber(value, digits));
        textView.setTextColor(ColorHelper.getColorForValue(context, value, thresholdValue));
    }

    public static void applyPercentText(final Context context, final TextView textView, final double value, final int digits, final double thresholdValue) {
        // Sets text only, using formatOrDash with the given digits. Unlike applyTrimmedTextColor,
        // the result is not trimmed and no color is set, so the view keeps its previous color.
        textView.setText(ColorHelper.formatOrDash(value,digits));
    }

    public static void setAmountText(final TextView textView, double value) {
        // Uses one-argument formatPercent and no color. upSpeed goes through here in every layout
        // that shows it.
        textView.setText(TextFormatUtils.formatPercent(value));
    }

    public static void setPriceColor(final Context context, final TextView textView, final double value) {
        // Color is set before the text, and both come from the same value. The TrendIndicator
        // layouts use this for the snapshot and mark values.
        textView.setTextColor(ColorHelper.getColorByValue(context, value));
        textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(value));
    }

    /**
     * This layout matches getInflowSortColumn: compared with bindStockCell, columns 2 and 5 swap the
     * snapshotA value and flag, as fields 101 and 100 swap in the mappers. The main value always
     * uses 2 digits here.
     */
    public static void bindStockCellAlt(final TextView textView, final Context context, final int column, final TrendIndicator trendIndicator) {
        // Apart from columns 2 and 5, the cases match bindStockCell one for one. Column 3 shows
        // topValue against baseValue and is colored by baseValue. Columns 6 to 11 alternate a
        // value and its flag for snapshotB, startMark and endMark.
        switch (column) {
            case 1:
                // Two digits are used whatever the TrendIndicator holds, and baseValue, not value,
                // decides the color.
                applyTrimmedTextColor(context, textView, trendIndicator.value, 2, trendIndicator.baseValue);
                break;
            case 2:
                // snapshotA is read without a null check, as are snapshotB, startMark and endMark
                // in later cases, so each of these columns needs its object to be present.
                setPriceColor(context, textView, trendIndicator.snapshotA.value);
                break;
            case 3:
                setRangeText(context, textView, trendIndicator.topValue, trendIndicator.baseValue, trendIndicator.baseValue);
                break;
            case 4:
                // The TrendIndicator is passed where setBlockNameText expects a QuoteBase, and its
                // format string becomes the cell text. This column changes text size but never
                // color.
                setBlockNameText(context, textView, trendIndicator);
                break;
            case 5:
                // Flags go through setBoolColor, so they are written with 2 digits and the true
                // flag and colored by their own value.
                setBoolColor(context, textView, trendIndicator.snapshotA.flag, true);
                break;
            case 6:
                setPriceColor(context, textView, trendIndicator.snapshotB.value);
                break;
            case 7:
                setBoolColor(context, textView, trendIndicator.snapshotB.flag, true);
                break;
            case 8:
                setPriceColor(context, textView, trendIndicator.startMark.value);
                break;
            case 9:
                setBoolColor(context, textView, trendIndicator.startMark.flag, true);
                break;
            case 10:
                setPriceColor(context, textView, trendIndicator.endMark.value);
                break;
            case 11:
                setBoolColor(context, textView, trendIndicator.endMark.flag, true);
                break;
            default:
                break;
        }
    }

    /**
     * This layout matches getNetRatioSortColumn, where column 2 is field 100 and column 5 is field 101.
     * The main value always uses 2 digits.
     */
    public static void bindStockCell(final TextView textView, final Context context, final int column, final TrendIndicator trendIndicator) {
        // Column 2 is snapshotA.flag and column 5 is snapshotA.value, the reverse of
        // bindStockCellAlt. Everything else reads the same fields and calls the same helpers,
        // including the direct reads of snapshotA, snapshotB, startMark and endMark.
        switch (column) {
            case 1:
                applyTrimmedTextColor(context, textView, trendIndicator.value, 2, trendIndicator.baseValue);
                break;
            case 2:
                setBoolColor(context, textView, trendIndicator.snapshotA.flag, true);
                break;
            case 3:
                setRangeText(context, textView, trendIndicator.topValue, trendIndicator.baseValue, trendIndicator.baseValue);
                break;
            case 4:
                setBlockNameText(context, textView, trendIndicator);
                break;
            case 5:
                setPriceColor(context, textView, trendIndicator.snapshotA.value);
                break;
            case 6:
                setPriceColor(context, textView, trendIndicator.snapshotB.value);
                break;
            case 7:
                setBoolColor(context, textView, trendIndicator.snapshotB.flag, true);
                break;
            case 8:
                setPriceColor(context, textView, trendIndicator.startMark.value);
                break;
            case 9:
                setBoolColor(context, textView, trendIndicator.startMark.flag, true);
                break;
            case 10:
                setPriceColor(context, textView, trendIndicator.endMark.value);
                break;
            case 11:
                setBoolColor(context, textView, trendIndicator.endMark.flag, true);
                break;
            default:
                break;
        }
    }

    // Longer names get a smaller text size so they fit the cell.
    public static void setBlockNameText(final Context context, final TextView textView, final QuoteBase quoteBase) {
        String valueOf;
        // A null QuoteBase or an empty format shows "--" and skips every setTextSize call. A
        // recycled view therefore keeps the size chosen for the name it showed before.
        if (quoteBase == null || TextUtils.isEmpty(quoteBase.format)) {
            valueOf = "--";
        } else {
            valueOf = quoteBase.format;
            // The length thresholds: more than 10 characters uses the min size, 9 or 10 the normal
            // size, 6 to 8 the larger size, and 5 or fewer the default size. For example, a
            // 9-character name fails the first test, passes the second and gets the normal
            // dimension.
            if (valueOf.length() > 10) {
                // getDimensionPixelSize gives the dimension as whole pixels, and COMPLEX_UNIT_PX
                // applies it as raw pixels, so the view does not scale it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(MarketDimens.up_market_blockname_text_size_min));
            } else if (valueOf.length() > 8) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(MarketDimens.up_market_blockname_text_size_normal));
            } else if (valueOf.length() > 5) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(MarketDimens.up_market_blockname_text_size_larger));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(MarketDimens.up_market_blockname_text_size_default));
            }
        }
        textView.setText(valueOf);
    }

    public static void setBoolColor(final Context context, final TextView textView, final double digits, final boolean b) {
        // The number passed as digits is both shown and used for the color. formatNumber always
        // receives 2 as the digit count, together with b.
        textView.setTextColor(ColorHelper.getColorByValue(context, digits));
        textView.setText(TextFormatUtils.formatNumber(digits, 2, b));
    }

    public static void setBoolFormatted(final TextView textView, final double value, final boolean b) {
        // Text only, with 2 digits and b passed to formatNumber. bindHorseCell uses it for extraD
        // with b set to false.
        textView.setText(TextFormatUtils.formatNumber(value, 2, b));
    }

    public static void setPlainText(final TextView textView, final double value) {
        // formatUnitAmountTwoDecimals with no color. turnover goes through here in every layout
        // that shows it.
        textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(value));
    }

    public static void setScaledText(final TextView textView, final double value, final int digits) {
        // Text only, through formatNumber with the caller's digit count. bindHorseCell passes
        // precise for extraA.
        textView.setText(TextFormatUtils.formatNumber(value, digits));
    }

    public static void setFlaggedText(final TextView textView, final double digits, final boolean b) {
        // Makes the same call as setFlagText, setSignedText and setBoolFormatted: formatNumber
        // with 2 digits and b, text only. bindHorseCell uses it for extraC with false.
        textView.setText(TextFormatUtils.formatNumber(digits, 2, b));
    }

    public static void setFlagText(final TextView textView, final double digits, final boolean b) {
        textView.setText(TextFormatUtils.formatNumber(digits, 2, b));
    }

    public static void setPriceText(final TextView textView, final double value) {
        // volume and circulationValue go through here. The value is formatted with
        // formatUnitAmountTwoDecimals and the color is left alone, just as setRawPriceText does
        // for totalValue.
        textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(value));
    }

    public static void setDecimalTextAlt(final TextView textView, final double value, final int digits) {
        // Used for ratioR in bindHorseCell. Text only, with the given digits.
        textView.setText(TextFormatUtils.formatNumber(value, digits));
    }

    public static void setMarketText(final Context context, final TextView textView, final double peRatio) {
        // StockTags.getPeRatioText builds the PE text from the context and the ratio. No color is
        // set.
        textView.setText(StockTags.getPeRatioText(context, peRatio));
    }

    public static void setMarketTextNoContext(final TextView textView, final double price) {
        // The pbRatio text comes from StockTags.formatPrice, with no context and no color.
        textView.setText(StockTags.formatPrice(price));
    }

    public static void setLongText(final TextView textView, final long value) {
        textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(value));
    }

    public static void setAmountColorText(final Context context, final TextView textView, final double value) {
        // orderRatio uses this, with formatPercent for the text and the same value for the color.
        // Bind methods that turn a null snapshot into 0 therefore both show and color 0.
        textView.setText(TextFormatUtils.formatPercent(value));
        textView.setTextColor(ColorHelper.getColorByValue(context, value));
    }

    public static void setSignedColor(final Context context, final TextView textView, final double digits, final boolean b) {
        // Text is set before color, and both come from the same number. The text uses 2 digits and
        // b.
        textView.setText(TextFormatUtils.formatNumber(digits, 2, b));
        textView.setTextColor(ColorHelper.getColorByValue(context, digits));
    }

    public static void setSignedText(final TextView textView, final double digits, final boolean b) {
        textView.setText(TextFormatUtils.formatNumber(digits, 2, b));
    }

    /**
     * A price with the given decimals, coloured by the sign of the change.
     */
    public static void setPriceCell(final Context context, final TextView textView, final double price, final int digits, final double change) {
        applyTrimmedTextColor(context, textView, price, digits, change);
    }

    public static void setPriceCellAlt(final Context context, final TextView textView, final double topValue, final double baseValue, final double n) {
        // Passes its arguments straight to setRangeText, so n alone picks the color while topValue
        // and baseValue go to ChangePercentFormatter.
        setRangeText(context, textView, topValue, baseValue, n);
    }

    public static void setNumberColor(final Context context, final TextView textView, final double value, final int digits, final double thresholdValue) {
        // The low price uses this with preClosePrice as the threshold. getColorForValue receives
        // both the value and the threshold, whereas getColorByValue gets a single number.
        textView.setText(TextFormatUtils.formatNumber(value, digits));
        textView.setTextColor(ColorHelper.getColorForValue(context, value, thresholdValue));
    }

    public static void setRawPriceText(final TextView textView, final double value) {
        textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(value));
    }

    public static void setAmountColor(final Context context, final TextView textView, final double amount, final double n) {
        // The text from amount and the color from n are independent of each other. The bind
        // methods pass amplitude for both.
        textView.setText(TextFormatUtils.formatPercent(amount));
        textView.setTextColor(ColorHelper.getColorByValue(context, n));
    }

    public static void setRangeText(final Context context, final TextView textView, final double topValue, final double baseValue, final double n) {
        // The formatter's output is trimmed before it is shown, and n alone decides the color. For
        // the change ratio, the bind methods pass changeRatio, changeValue and changeValue. For
        // the period change columns, they pass one value three times.
        textView.setText(ChangePercentFormatter.formatChange(topValue, baseValue).trim());
        textView.setTextColor(ColorHelper.getColorByValue(context, n));
    }

    public static void setFlagColor(final Context context, final TextView textView, final double value, final int digits, final boolean b) {
        // Both text and color come from value. digits and b affect only the text.
        textView.setText(TextFormatUtils.formatNumber(value, digits, b));
        textView.setTextColor(ColorHelper.getColorByValue(context, value));
    }

    public static void setVolumeColor(final Context context, final TextView textView, final long v, final long n, final int n2) {
        // Takes longs, so callers cast nowVolume first. v is formatted, while n and n2 go to
        // getColorForChange for the color. The bind methods pass the same volume as v and n, with
        // volumeDigits as n2.
        textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(v));
        textView.setTextColor(ColorHelper.getColorForChange(context, n, n2));
    }

    public static void setDecimalText(final TextView textView, final double volume, final int digits) {
        // The bind methods pass openPrice as volume and precise as digits. No color is set.
        textView.setText(TextFormatUtils.formatNumber(volume, digits));
    }

    public static void setScaledTextAlt(final TextView textView, final double digits, final int n) {
        // Text only, through formatUnitAmount with n and true.
        textView.setText(TextFormatUtils.formatUnitAmount(digits, n, true));
    }

    /**
     * The color follows thresholdValue, not value. Bind methods pass changeValue for both.
     */
    public static void setFlagColorText(final Context context, final TextView textView, final double value, final int digits, final boolean b, final double thresholdValue) {
        // The text uses digits and b. Every bind method passes changeValue, precise and true here.
        textView.setText(TextFormatUtils.formatNumber(value, digits, b));
        textView.setTextColor(ColorHelper.getColorByValue(context, thresholdValue));
    }

    public static void setFlaggedDecimal(final TextView textView, final double digits, final int n, final boolean b) {
        // This call to formatPercent takes a digit count n and b, unlike the one-argument call in
        // setTurnoverText and setAmountText. Text only.
        textView.setText(TextFormatUtils.formatPercent(digits, n, b));
    }

    public static void setTurnoverText(final TextView textView, double value) {
        // turnoverRate uses this in every layout that shows it: one-argument formatPercent and no
        // color, the same call as setAmountText.
        textView.setText(TextFormatUtils.formatPercent(value));
    }
}
