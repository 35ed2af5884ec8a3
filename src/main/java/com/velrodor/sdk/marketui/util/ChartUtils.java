/*
 * Chooses a font size and spacing that fit a row of chart labels, turns integer dates, clock times
 * and minutes of the day into display strings, maps indicator type codes to short labels or full
 * names, and does minute arithmetic over trading sessions. Sessions are short rows read as {start
 * minute, end minute, flag}. loadTradingSessions fetches them from MarketApi and can drop the rows
 * flagged 1, while totalMinutes and elapsedMinutes sum their spans. The label layout writes the
 * chosen size into the caller's Paint and measures through the shared ChartConstants.tempRect, so
 * the paint keeps that size after the call.
 */
package com.velrodor.sdk.marketui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

import com.velrodor.market.api.MarketApi;
import com.velrodor.sdk.marketui.StringRes;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;

/**
 * 股票图表帮助类。
 *
 */
public final class ChartUtils {

    /**
     * 图表标签的布局。
     * @param context 上下文。
     * @param textPaint 文字画笔。
     * @param labels 标签。
     * @param width 宽度。
     *
     * @return 字体大小和标签间距。
     */
    public static BaseChart.TextLayout layoutLabels(Context context, Paint textPaint, String[] labels, Bitmap[] bitmaps, int width) {
        // Starts at the largest level, 5, so the base trend text size is tried first and smaller
        // sizes are tried only when the labels do not fit.
        return fitLabelSize(context, textPaint, labels, bitmaps, width, 5);
    }

    /**
     * 图表标签的布局。
     * @param paint 画笔。
     * @param labels 标签。
     * @param width 宽度。
     * @param maxLevel 最大的等级。
     *
     * @return 合适的字体大小和标签间距。
     */
    private static BaseChart.TextLayout fitLabelSize(Context context, Paint paint, String[] labels, Bitmap[] bitmaps, int width, int maxLevel) {
        // Level 5 maps to the base size and each lower level to the next smaller theme size; level
        // 0, and any level outside 1 to 5, uses the smallest.
        int textSize;
        if (maxLevel == 5) {
            textSize = ThemeResources.getTrendBaseTextSize(context);
        } else if (maxLevel == 4) {
            textSize = ThemeResources.getTrendSmallTextSize(context);
        } else if (maxLevel == 3) {
            textSize = ThemeResources.getTrendSmall2TextSize(context);
        } else if (maxLevel == 2) {
            textSize = ThemeResources.getTrendSmall3TextSize(context);
        } else if (maxLevel == 1) {
            textSize = ThemeResources.getTrendSmall4TextSize(context);
        } else {
            textSize = ThemeResources.getTrendSmall5TextSize(context);
        }
        // The size must be on the paint before measuring, because getTextBounds measures with the
        // paint's current size; it also stays on the caller's paint afterwards.
        paint.setTextSize(textSize);
        int totalLabelWidth = 0;
        int validLabelCount = 0;
        for (int i = 0; i < labels.length; i++) {
            // Null labels take no space and are not counted, and an icon at the same index is then
            // ignored too.
            if (labels[i] == null) {
                continue;
            }
            validLabelCount++;
            // The shared scratch rectangle is overwritten for each label, so only its width is
            // read before the next measurement.
            paint.getTextBounds(labels[i], 0, labels[i].length(), ChartConstants.tempRect);
            totalLabelWidth += ChartConstants.tempRect.width();
            // An icon counts only when the bitmap array is long enough to have an entry at this
            // label's index; a shorter or null array just adds no width.
            if ((bitmaps != null) && (i < bitmaps.length) && bitmaps[i] != null) {
                totalLabelWidth += bitmaps[i].getWidth();
            }
        }
        // With no labels to place there is nothing to space, so the current size is returned with
        // a margin of 0 and no smaller size is tried.
        if (validLabelCount == 0) {
            return new BaseChart.TextLayout(textSize, 0);
        }
        // The free width is split into one gap more than there are labels: before the first,
        // between each pair and after the last. For example, width 300, total label width 200 and
        // 4 labels give 100 / 5 = 20. Integer division rounds toward zero, and the result is
        // negative when the labels are wider than the row.
        int margin = (width - totalLabelWidth) / (validLabelCount + 1);

        // 间距太小，换一个小字体
        if (maxLevel > 0 && margin < 8) {
            return fitLabelSize(context, paint, labels, bitmaps, width, maxLevel - 1);
        }
        // Wide rows are not spread out further than the theme's base margin, so the gap never
        // exceeds that value.
        margin = Math.min(margin, ThemeResources.getTrendBaseTextMargin(context));
        return new BaseChart.TextLayout(textSize, margin);
    }

    /**
     * 将日期格式化为 00-00 的格式。
     */
    public static String formatMonthDay(final int date) {
        // The date is expected as eight digits, year then month then day; for example 12345678
        // becomes "5678" after the first four digits are removed and then "56-78".
        StringBuilder sb = new StringBuilder(8);
        sb.append(date);
        // Fewer than eight characters, such as 0, cannot hold a year, month and day, so a
        // placeholder of the same shape is returned.
        if (sb.length() < 8) {
            return "00-00"; // error format
        }
        sb.delete(0, 4); // 去掉年
        sb.insert(2, "-"); // 添加 -
        return sb.toString();
    }

    /**
     * 将无符号整数的时间格式化为 00:00:00。
     */
    public static String formatClock(final int time) {
        StringBuilder sb = new StringBuilder(8);
        sb.append(time);
        // Left-pads to six digits so values with a one-digit hour keep their layout: 93005 becomes
        // "093005" and then "09:30:05".
        int prefix0 = 6 - sb.length();
        for (int j = 0; j < prefix0; ++j) {
            sb.insert(0, "0");
        }
        // The second colon goes at index 5 because the first insertion shifted the minutes and
        // seconds one place right.
        sb.insert(2, ":");
        sb.insert(5, ":");
        return sb.toString();
    }

    /**
     * 获取指标的标签名。
     */
    public static String getIndexLabel(Context context, int indexType) {
        // Types not listed fall through to the default and return an empty string, not null; some
        // types return fixed abbreviations while others read localized text from the context.
        String name = "";
        switch (indexType) {
            case 2:
                name = context.getString(StringRes.up_marketui_sdk_index_ma_mode);
                break;
            case 3:
                name = "BOLL";
                break;
            case 101:
                name = "VOL";
                break;
            case 102:
                name = "MACD";
                break;
            case 103:
                name = "KDJ";
                break;
            case 104:
                name = "RSI";
                break;
            case 105:
                name = "DDX";
                break;
            case 106:
                name = "DDY";
                break;
            case 107:
                name = "DDZ";
                break;
            case 108:
                name = "BIAS";
                break;
            case 109:
                name = "VR";
                break;
            case 110:
                name = "OBV";
                break;
            case 116:
                name = "CCI";
                break;
            case 111:
                name = "WR";
                break;
            case 112:
                name = "CR";
                break;
            case 113:
                name = "DMA";
                break;
            case 114:
                name = context.getString(StringRes.up_marketui_sdk_index_lb);
                break;
            case 4:
                name = context.getString(StringRes.up_marketui_sdk_index_show_auction);
                break;
            case 5:
                name = context.getString(StringRes.up_marketui_sdk_index_show_gap);
                break;
            case 6:
                name = context.getString(StringRes.up_marketui_sdk_index_show_point);
                break;
            case 7:
                name = context.getString(StringRes.up_marketui_sdk_index_show_holding_costs);
                break;
            case 115:
                name = context.getString(StringRes.up_marketui_sdk_index_zjby);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * 计算交易时间段的总分钟数。
     */
    public static int totalMinutes(final short[][] tradingSessions, boolean contextTime) {
        // A null session array counts as zero minutes.
        if (tradingSessions == null) {
            return 0;
        }
        short minutes = 0;
        for (short[] s : tradingSessions) {
            int t = s[1] - s[0];
            // Flag-1 rows count only when contextTime is true, and then they include both end
            // minutes; otherwise they are skipped entirely. Rows flagged -9999 also count both end
            // minutes, and all other rows count end - start. For example, {570, 690, 0} adds 120,
            // and {555, 565, 1} adds 11 when contextTime is set.
            if (s[2] == 1) {
                if (contextTime) {
                    t += 1;
                } else {
                    continue;
                }
            } else if (s[2] == -9999) {
                t += 1;
            }
            minutes += t;
        }
        return minutes;
    }

    /**
     * 获取到指定时间已过去的分钟数。
     */
    public static int elapsedMinutes(final short[][] tradingSessions, int time) {
        if (tradingSessions == null) {
            return 0;
        }
        short minutes = 0;
        // Converts an HHmmss clock value to minutes of the day, dropping seconds: 103015 gives 10
        // * 60 + 30 = 630.
        int now = time / 10000 * 60 + (time % 10000) / 100;
        for (short[] s : tradingSessions) {
            // Sessions are walked in array order. Earlier sessions add their full spans; the first
            // session whose end is at or after now adds only its elapsed part, and the loop stops
            // there. Past the last session's end the result is the sum of all spans. Unlike
            // totalMinutes, no flag is checked and no extra minute is added.
            if (now <= s[1]) {
                minutes += (now - s[0]);
                break;
            } else {
                minutes += (s[1] - s[0]);
            }
        }
        return minutes;
    }

    /**
     * 将一天的第几分钟格式化为 00:00 的格式。
     *
     * @param minuteOfDay 一天的第几分钟数。
     * @return 格式化后的时间。
     */
    public static String formatMinuteOfDay(final short minuteOfDay) {
        StringBuilder sb = new StringBuilder(5);
        // Hours wrap at 24, so 1500 minutes shows as "01:00"; 570 gives hour 9 and minute 30,
        // padded to "09:30".
        int hour = minuteOfDay / 60 % 24;
        int min = minuteOfDay % 60;
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour).append(":");
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min);
        return sb.toString();
    }

    /**
     * 将无符号整数日期转成日期字符串 0000-00-00。
     */
    public static String formatDate(final int date) {
        StringBuilder sb = new StringBuilder(10);
        sb.append(date);
        if (sb.length() < 8) {
            return "0000-00-00"; // 如果是非法日期
        }
        // Dashes go after the year and, allowing for the first dash, after the month: 12345678
        // becomes "1234-56-78".
        sb.insert(4, "-");
        sb.insert(7, "-");
        return sb.toString();
    }

    /**
     * 将无符号整数日期和分钟数转成字符串 00-00 00:00。
     *
     * @param date        整型日期。
     * @param minuteOfDay 一天中已过去的分钟数。
     */
    public static String formatDateTime(final int date, final short minuteOfDay) {
        StringBuilder sb = new StringBuilder(10);
        sb.append(date);
        if (sb.length() < 8) {
            return "00-00 00:00"; // 如果是非法日期
        }
        // The year digits are removed and a dash is placed after the month, as formatMonthDay
        // does, and the time comes from formatMinuteOfDay: 12345678 with minute 570 gives "56-78
        // 09:30".
        sb.replace(0, 4, ""); // 去掉年份，只留下00-00
        sb.insert(2, "-"); // 加上分隔符
        sb.append(" ").append(formatMinuteOfDay(minuteOfDay)); // 加上时分
        return sb.toString();
    }

    /**
     * 获取指标的全名。
     */
    public static String getIndexName(Context context, int indexType) {
        // Uses the same type codes as getIndexLabel, but most types resolve to localized full
        // names; unmatched types give an empty string.
        String name = "";
        switch (indexType) {
            case 2:
                name = context.getString(StringRes.up_marketui_sdk_index_ma_mode);
                break;
            case 3:
                name = context.getString(StringRes.up_marketui_sdk_index_boll);
                break;
            case 101:
                name = context.getString(StringRes.up_marketui_sdk_index_vol);
                break;
            case 102:
                name = "MACD";
                break;
            case 103:
                name = context.getString(StringRes.up_marketui_sdk_index_kdj);
                break;
            case 104:
                name = context.getString(StringRes.up_marketui_sdk_index_rsi);
                break;
            case 105:
                name = context.getString(StringRes.up_marketui_sdk_index_ddx);
                break;
            case 106:
                name = context.getString(StringRes.up_marketui_sdk_index_ddy);
                break;
            case 107:
                name = context.getString(StringRes.up_marketui_sdk_index_ddz);
                break;
            case 108:
                name = context.getString(StringRes.up_marketui_sdk_index_bias);
                break;
            case 109:
                name = context.getString(StringRes.up_marketui_sdk_index_vr);
                break;
            case 110:
                name = context.getString(StringRes.up_marketui_sdk_index_obv);
                break;
            case 116:
                name = context.getString(StringRes.up_marketui_sdk_index_cci);
                break;
            case 111:
                name = context.getString(StringRes.up_marketui_sdk_index_wr);
                break;
            case 112:
                name = context.getString(StringRes.up_marketui_sdk_index_cr);
                break;
            case 113:
                name = context.getString(StringRes.up_marketui_sdk_index_dma);
                break;
            case 114:
                name = context.getString(StringRes.up_marketui_sdk_index_lb);
                break;
            case 4:
                name = context.getString(StringRes.up_marketui_sdk_index_show_auction);
                break;
            case 5:
                name = context.getString(StringRes.up_marketui_sdk_index_show_gap);
                break;
            case 6:
                name = context.getString(StringRes.up_marketui_sdk_index_show_point);
                break;
            case 7:
                name = context.getString(StringRes.up_marketui_sdk_index_show_holding_costs);
                break;
            case 115:
                name = context.getString(StringRes.up_marketui_sdk_index_zjby);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * 获取交易时间段，不包含集合竞价时去掉标记为1的时间段。
     */
    public static short[][] loadTradingSessions(Context context, int market, String code, int date, boolean containsAuction) {
        // The session array comes from MarketApi for this market, code and date, and is returned
        // as is when auction rows are kept.
        short[][] tradingSessions = MarketApi.getTradingSessions(context, market, code, date);
        if (!containsAuction) {
            // A first pass counts the rows not flagged 1 so the result array can be sized exactly.
            int count = tradingSessions.length;
            for (short[] s : tradingSessions) {
                if (s[2] == 1) {
                    count--;
                }
            }
            short[][] newSessions = new short[count][3];
            int idx = 0;
            for (short[] session : tradingSessions) {
                if (session[2] != 1) {
                    // Only start and end are copied; the flag slot of each new row keeps the array
                    // default 0, so callers see no flags in the filtered result.
                    newSessions[idx][0] = session[0];
                    newSessions[idx][1] = session[1];
                    idx++;
                }
            }
            return newSessions;
        }
        return tradingSessions;
    }
}
