/*
 * Builds fixed-width string keys by left-padding or trimming each segment with padLeft, then
 * marking a trailing 0 in the time segment as x. Both kinds of key come out 28 characters long.
 */
package com.velrodor.util.codec;

/**
 * 键值构建器
 *
 */
public class KeyBuilder {

    /**
     * 构建复合键，各段以"|"分隔
     *
     * @param market 股票市场
     * @param marketText 市场文本
     * @param stockCode 股票代码
     * @param startTime 开始时间
     * @return 股票键值串
     */
    public static String buildCompositeKey(String market, String marketText, String stockCode, String startTime) {
        // Example: market 1, marketText ABC, stockCode 1234 and startTime 123450 give
        // 01|BC|001234|00000000012345x.
        StringBuilder sb = new StringBuilder();
        sb.append(padLeft(market, 2));

        sb.append("|");
        sb.append(padLeft(marketText, 2));

        sb.append("|");
        sb.append(padLeft(stockCode, 6));
        sb.append("|");
        String time = padLeft(startTime, 15);
        // Only the padded 15-character time is checked, so a null or empty time becomes fourteen
        // zeros followed by x.
        if (time.endsWith("0")) {
            // 末位为0时替换成x
            sb.append(time.substring(0, time.length() - 1));
            sb.append("x");
        } else {
            sb.append(time);
        }
        return sb.toString();
    }

    /**
     * 构建简键，包括股票市场+时间
     *
     * @param market 股票市场
     * @param time 时间
     * @return 股票键值串
     */
    public static String buildSimpleKey(String market, String time) {
        StringBuilder sb = new StringBuilder();
        sb.append(padLeft(market, 2));

        // The literal is 11 characters, the same width as the separators plus marketText and
        // stockCode in buildCompositeKey, so the time starts at the same offset in both keys.
        // Market 7 and time 99 give 07| followed by 23 zeros and 99.
        sb.append("|0000000000");
        String timeText = padLeft(time, 15);
        if (timeText.endsWith("0")) {
            // 末位为0时替换成x
            sb.append(timeText.substring(0, timeText.length() - 1));
            sb.append("x");
        } else {
            sb.append(timeText);
        }
        return sb.toString();
    }

    // 左侧补0至指定长度，超长时只保留末尾len位
    private static String padLeft(String source, int len) {
        if (source == null) {
            source = "";
        }
        StringBuilder sb;
        // Example: 12345 with len 2 gives 45, 7 gives 07, and null or empty gives len zeros.
        int diff = len - source.length();
        if (diff > 0) {
            sb = new StringBuilder();
            for (int i = 0; i < diff; i++) {
                sb.append("0");
            }
            sb.append(source);
            source = sb.toString();
        } else if (diff < 0) {
            source = source.substring(-diff);
        }
        return source;
    }

}
