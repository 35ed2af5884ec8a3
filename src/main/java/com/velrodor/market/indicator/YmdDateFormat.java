/*
 * Formats an eight-digit yyyyMMdd integer for display through DensityHelper.formatTime; on any
 * failure it logs and returns the digits.
 */
package com.velrodor.market.indicator;

import com.velrodor.common.setting.DensityHelper;
import com.velrodor.taf.util.ExceptionUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式化类
 *
 */
public class YmdDateFormat {

    private static SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    /**
     * 格式化日期，解析失败时返回原始数字
     *
     */
    public static String formatYmd(int ymd) {
        // The raw digits are set first, so a failure in parse or formatTime returns them
        // unchanged.
        String formatYmd = String.valueOf(ymd);
        try {
            formatYmd = DensityHelper.formatTime(ymdFormat.parse(formatYmd).getTime(), false);
        } catch (Exception e){
            ExceptionUtil.log("MarketL2StrategyEntity ymd = " + ymd);
        }
        return formatYmd;
    }

}
