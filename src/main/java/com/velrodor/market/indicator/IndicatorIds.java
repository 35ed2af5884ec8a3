package com.velrodor.market.indicator;

import com.velrodor.market.hq.MarketHqMainFragment;

/**
 * 指标编号
 *
 */
public class IndicatorIds {
    /**
     * Membership in these arrays drives the isXxx checks below; order matters only to callers that
     * iterate them.
     */
    public static final int[] klineMainIds = {44, 45, 46, 47, 48, 49, 51, 52, 53, 82, 56, 57};
    public static final int[] lineMainIds = {116, 98, 99};

    static {
        (new int[1])[0] = 82;
    }

    public static final int[] volumeIds = {14, 15, 16, 17, 18, 114, 115};
    /**
     * The 58-66 run; isFlow checks only membership.
     */
    public static final int[] flowIds = {58, 59, 60, 61, 62, 63, 64, 65, 66};
    public static final int[] rankIds = {83, 84};
    /**
     * Chosen once, when the class initializes. A later change to MarketHqMainFragment.isBJSOpen
     * does not rebuild this array, which then either includes or omits 93 and 94.
     */
    public static final int[] viceIds = MarketHqMainFragment.isBJSOpen
            ? new int[]{67, 68, 74, 71, 72, 69, 70, 100, 101, 97, 96, 73}
            : new int[]{67, 68, 74, 93, 71, 72, 69, 70, 94, 100, 101, 97, 96, 73};
    public static final int[] specialIds = {2999};

    /**
     * 是否是走势主图指标
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isLineMain(int id) {
        for (int type : lineMainIds) {
            if (id == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示流向
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isFlow(int id) {
        for (int type : flowIds) {
            if (id == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示成交量
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isVolume(int id) {
        for (int type : volumeIds) {
            if (id == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示排名
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isRank(int id) {
        for (int type : rankIds) {
            if (id == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是K线主图指标
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isKlineMain(int id) {
        for (int type : klineMainIds) {
            if (id == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是副图指标
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isVice(int id) {
        for (int type : viceIds) {
            if (id == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是BOLL指标
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isKlineMainBoll(int id) {
        // 66 is also in flowIds, so this id passes both isFlow and this check.
        return id == 66;
    }

    /**
     * K线图模式
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isKlineMultiMode(int id) {
        return id == 53;
    }

    /**
     * 是否是MACD指标
     * @param id id
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isKlineViceMacd(int id) {
        return id == 67;
    }
}
