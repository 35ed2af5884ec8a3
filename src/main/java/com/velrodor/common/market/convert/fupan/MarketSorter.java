/*
 * Sorts a list of StockItem objects in place by one numeric field, chosen by an integer type code,
 * ascending when order is 1 and descending otherwise. Field values are compared through
 * compareDoubles, which passes 0 digits to compareDoublesWithDigits, which passes EPSILON as the
 * tolerance to compareDoublesWithTolerance. So two values closer than 1e-9 count as equal. Codes
 * not listed in the comparator make every pair compare equal.
 */
package com.velrodor.common.market.convert.fupan;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.velrodor.common.market.model.StockItem;

public class MarketSorter {
    /**
     * Any difference smaller than this, 1e-9, makes two values compare equal.
     */
    private static final double EPSILON = Math.pow(10, -9); // 浮点数的精度

    /**
     * 比较两个浮点数
     */
    private static int compareDoubles(double d1, double d2) {
        // Passing 0 digits selects the EPSILON branch of compareDoublesWithDigits.
        return compareDoublesWithDigits(d1, d2, 0);
    }

    /**
     * 按排序类型对列表项进行排序
     *
     * @param dataList 要排序的列表
     * @param type     排序类型
     * @param order    1 为升序，其他为降序
     */
    public static void sortItems(List<StockItem> dataList, final int type, final int order) {
        // A null list is ignored, and an empty list needs no work.
        if (dataList == null) {
            return;
        }
        // Collections.sort is stable, so items that are equal on the chosen field keep their
        // existing relative order.
        Collections.sort(dataList, new Comparator<StockItem>() {
            @Override
            public int compare(StockItem v1, StockItem v2) {
                int rst;
                // Each type code reads exactly one double field from both items.
                if (type == 6) {
                    rst = compareDoubles(v1.nowPrice, v2.nowPrice);
                } else if (type == 1) {
                    rst = compareDoubles(v1.changeRatio, v2.changeRatio);
                } else if (type == 10) {
                    rst = compareDoubles(v1.changeValue, v2.changeValue);
                } else if (type == 4) {
                    rst = compareDoubles(v1.riseSpeed, v2.riseSpeed);
                } else if (type == 15) {
                    rst = compareDoubles(v1.volumeRatio, v2.volumeRatio);
                } else if (type == 16) {
                    rst = compareDoubles(v1.turnoverRate, v2.turnoverRate);
                } else if (type == 2000) {
                    rst = compareDoubles(v1.expectHighOpen, v2.expectHighOpen);
                } else if (type == 2001) {
                    rst = compareDoubles(v1.indicatorChange, v2.indicatorChange);
                } else if (type == 2002) {
                    rst = compareDoubles(v1.dealAmount, v2.dealAmount);
                } else if (type == 2003) {
                    rst = compareDoubles(v1.mainNetInflow, v2.mainNetInflow);
                } else if (type == 2004) {
                    rst = compareDoubles(v1.modelVolumeRatio, v2.modelVolumeRatio);
                } else if (type == 2005) {
                    rst = compareDoubles(v1.modelBoardRate, v2.modelBoardRate);
                } else if (type == 2006) {
                    rst = compareDoubles(v1.modelNoRiseRate, v2.modelNoRiseRate);
                } else if (type == 2007) {
                    rst = compareDoubles(v1.volumeRatioSupport, v2.volumeRatioSupport);
                } else if (type == 2008) {
                    rst = compareDoubles(v1.turnoverSupport, v2.turnoverSupport);
                } else {
                    // For an unknown code every pair is equal, so the stable sort leaves the list
                    // unchanged.
                    rst = 0;
                }
                // rst is always -1, 0 or 1, so negating it reverses the order without any risk of
                // overflow.
                return order == 1 ? rst : -rst;
            }

        });
    }

    /**
     * 比较两个浮点数
     */
    private static int compareDoublesWithDigits(double d1, double d2, int digits) {
        if (digits > 0) {
            // The tolerance is 10^-(digits+1). For example, digits 2 gives a tolerance of 0.001.
            return compareDoublesWithTolerance(d1, d2, Math.pow(10, -(digits + 1)));
        } else { // digits <= 0
            return compareDoublesWithTolerance(d1, d2, EPSILON);
        }
    }

    /**
     * 比较两个浮点数
     */
    private static int compareDoublesWithTolerance(double d1, double d2, double tolerance) {
        // With tolerance 1e-9, comparing 1.0 with 1.0+5e-10 gives dx = -5e-10, which fails both
        // tests and returns 0. If either value is NaN, both tests are false, so the result is also
        // 0.
        double dx = d1 - d2;
        if (dx >= tolerance) {
            return 1;
        }
        if (dx <= -tolerance) {
            return -1;
        }
        return 0;
    }

    /**
     * 比较两个长整型
     */
    private static int compareLongs(long l1, long l2) {
        // Uses comparisons instead of subtracting, so extreme long values cannot overflow.
        if (l1 > l2) {
            return 1;
        }
        if (l1 < l2) {
            return -1;
        }
        return 0;
    }
}
