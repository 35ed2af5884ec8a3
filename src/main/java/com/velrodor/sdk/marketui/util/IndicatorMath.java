package com.velrodor.sdk.marketui.util;

import java.util.List;

/**
 * 股票指标的一些数学函数。
 */
public final class IndicatorMath {

    /**
     * 求最后一天的平均值。
     * @param data 数，每天的数据，按时间顺序排列，最新的在最后，下标大的。
     * @param days 天数。
     * @return 平均值。
     */
    public static double average(List<Double> data, int days) {
        if (data == null || data.isEmpty()) {
            return 0;
        }
        int max = data.size() - 1;
        // A window longer than the list is clipped at index 0, so with 3 values and days=5 the
        // average covers just those 3.
        int min = Math.max(max - days + 1, 0);
        double sum = 0;
        for (int i = min; i <= max; i++) {
            sum += data.get(i);
        }
        // Divides by the count actually summed, not by days; days of 0 or less gives an empty
        // window and yields NaN.
        return sum / (max - min + 1);
    }

    /**
     * 求最后一天的最大最小值。
     * @param data 数，每天的数据，按时间顺序排列，最新的在最后，下标大的。
     * @param days 天数。
     * @return 最大最小值,下标0是最大值，下标1是最小值。
     */
    public static double[] highestLowest(List<Double> data, int days) {
        if (data == null || data.isEmpty()) {
            return new double[]{0, 0};
        }
        int max = data.size() - 1;
        int min = Math.max(max - days + 1, 0);

        // The negated MAX_VALUE, not MIN_VALUE, is the lowest finite double, so all-negative data
        // still replaces it.
        double highest = -Double.MAX_VALUE;
        double lowest = Double.MAX_VALUE;

        for (int i = min; i <= max; i++) {
            double d = data.get(i);
            if (d > highest) {
                highest = d;
            }
            if (d < lowest) {
                lowest = d;
            }
        }
        // If days is 0 or less the loop never runs and the start values come back unchanged.
        return new double[]{highest, lowest};
    }

    /**
     * 取倒数第 back+1 个数据，不够则返回0。
     */
    public static double valueBack(List<Double> data, int back) {
        // back=0 takes the newest value; a list with exactly back entries returns 0 instead of
        // reading index -1.
        if (data == null || data.isEmpty() || data.size() < back + 1) {
            return 0;
        }
        return data.get(data.size() - back - 1);
    }

    /**
     * 求最后一天的数据和。
     * @param data 数，每天的数据，按时间顺序排列，最新的在最后，下标大的。
     * @param days 天数。
     * @return 和值。
     */
    public static double sum(List<Double> data, int days) {
        double sum = 0;
        if (data != null && !data.isEmpty()) {
            int max = data.size() - 1;
            int min = Math.max(max - days + 1, 0);
            for (int i = min; i <= max; i++) {
                sum += data.get(i);
            }
        }
        return sum;
    }

    /**
     * 加权移动平均。
     * @param curr 当天的数据。
     * @param days 天数。
     * @param count 权重。
     * @param prev 前一天的权重平均值
     */
    public static double weightedAverage(double curr, int days, int count, double prev) {
        // Example: curr=10, days=3, count=1, prev=7 gives (10 + 2*7)/3 = 8.
        return (count * curr + (days - count) * prev) / days;
    }

    /**
     * 指数平滑移动平均。
     * @param curr 当天的数据。
     * @param days 天数。
     * @param prev 前一天的指数平滑指批值。
     */
    public static double exponentialSmooth(double curr, int days, double prev) {
        // Example: days=12, prev=9, curr=12 gives (11*9 + 24)/13 = 123/13.
        return ((days - 1) * prev + 2 * curr) / (days + 1);
    }

    /**
     * 求标准差。
     * @param data 数，每天的数据，按时间顺序排列，最新的在最后，下标大的。
     * @param days 天数。
     * @return 标准差值。
     */
    public static double standardDeviation(List<Double> data, double avg, int days) {
        if (data == null || data.isEmpty()) {
            return 0;
        }

        int max = data.size() - 1;
        int min = Math.max(max - days + 1, 0);

        // A single-value window would divide by zero below, so it returns 0.
        if (max == min) {
            return 0;
        }

        double sum = 0;
        for (int i = min; i <= max; i++) {
            sum += Math.pow((data.get(i) - avg), 2);
        }
        // Divides by n-1, the sample form; avg must come from the caller over the same window.
        sum /= (max - min);
        return Math.sqrt(sum);
    }
}
