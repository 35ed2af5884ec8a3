/*
 * Sorts market, indicator, ranking and trend lists in place with Collections.sort, choosing the
 * compared field from a numeric sort type and flipping the sign for descending order. Every double
 * field goes through an epsilon comparison, so values within 1e-9 of each other count as equal,
 * while ranking counts use an exact long comparison. Because Collections.sort is stable, ties and
 * unrecognised sort types keep the elements in their existing relative order.
 */
package com.velrodor.sdk.market.internal.convert;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Indicator;
import com.velrodor.market.model.Ranking;
import com.velrodor.market.model.TrendIndicator;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Sorter {

    /**
     * This default tolerance of 1e-9 applies to every double comparison in this class, because no
     * caller passes a positive scale.
     */
    private static final double EPSILON = Math.pow(10, -9);

    // order 1 keeps the ascending result, any other value reverses it
    public static void sortMarketData(List<MarketData> dataList, final int sortType, final int order) {
        // A null list is ignored; otherwise the list is reordered in place and nothing is
        // returned.
        if (dataList == null) {
            return;
        }
        Collections.sort(dataList, new Comparator<MarketData>() {
            @Override
            public int compare(MarketData o1, MarketData o2) {
                // A sortType that matches no branch leaves result at 0 for every pair, so the
                // stable sort keeps the list as it was; negating 0 for descending order changes
                // nothing.
                int result = 0;
                if (sortType == 6) {
                    result = compareDouble(o1.preClosePrice, o2.preClosePrice);
                } else if (sortType == 1) {
                    result = compareDouble(o1.nowPrice, o2.nowPrice);
                } else if (sortType == 10) {
                    result = compareDouble(o1.amplitude, o2.amplitude);
                } else if (sortType == 2) {
                    result = compareDouble(o1.openPrice, o2.openPrice);
                } else if (sortType == 3) {
                    result = compareDouble(o1.turnoverRate, o2.turnoverRate);
                } else if (sortType == 4) {
                    result = compareDouble(o1.changeRate, o2.changeRate);
                } else if (sortType == 5) {
                    result = compareDouble(o1.turnover, o2.turnover);
                } else if (sortType == 8) {
                    result = compareDouble(o1.totalMarketValue, o2.totalMarketValue);
                } else if (sortType == 11) {
                    result = compareDouble(o1.volume, o2.volume);
                } else if (sortType == 12) {
                    result = compareDouble(o1.lbRatio, o2.lbRatio);
                } else if (sortType == 13) {
                    result = compareDouble(o1.buyVolume, o2.buyVolume);
                } else if (sortType == 14) {
                    result = compareDouble(o1.sellVolume, o2.sellVolume);
                } else if (sortType == 15) {
                    result = compareDouble(o1.outsideVolume, o2.outsideVolume);
                } else if (sortType == 16) {
                    result = compareDouble(o1.insideVolume, o2.insideVolume);
                } else if (sortType == 17) {
                    // This throws NullPointerException if any element has a null snapshot, and 23
                    // does the same for a null indexInfo (as 18 does). Collections.sort then leaves the list
                    // partly reordered.
                    result = compareDouble(o1.snapshot.sequence, o2.snapshot.sequence);
                } else if (sortType == 18) {
                    result = compareDouble(o1.indexInfo.netInflow, o2.indexInfo.netInflow);
                } else if (sortType == 19) {
                    result = compareDouble(o1.bid, o2.bid);
                } else if (sortType == 20) {
                    result = compareDouble(o1.ask, o2.ask);
                } else if (sortType == 21) {
                    result = compareDouble(o1.bidVolume, o2.bidVolume);
                } else if (sortType == 22) {
                    result = compareDouble(o1.askVolume, o2.askVolume);
                } else if (sortType == 23) {
                    result = compareDouble(o1.indexInfo.indexValue, o2.indexInfo.indexValue);
                }
                // For example, with sortType 1, order 2 and nowPrice values 3.5 and 4.0,
                // compareDouble gives -1, which is negated to 1, so the 4.0 element sorts first.
                return order == 1 ? result : -result;
            }
        });
    }

    /**
     * Passes scale 0, which falls through to EPSILON.
     */
    private static int compareDouble(double a, double b) {
        return compareDouble(a, b, 0);
    }

    /**
     * Follows the same scheme as sortMarketData for Indicator fields, with its own set of codes.
     * Codes 1, 4 and 6 share numbers with the market data sorter, while 25 to 32 exist only here;
     * any other code leaves the order unchanged.
     */
    public static void sortIndicators(List<Indicator> dataList, final int sortType, final int order) {
        if (dataList == null) {
            return;
        }
        Collections.sort(dataList, new Comparator<Indicator>() {
            @Override
            public int compare(Indicator o1, Indicator o2) {
                int result = 0;
                if (sortType == 6) {
                    result = compareDouble(o1.prevClose, o2.prevClose);
                } else if (sortType == 1) {
                    result = compareDouble(o1.lastPrice, o2.lastPrice);
                } else if (sortType == 4) {
                    result = compareDouble(o1.slope, o2.slope);
                } else if (sortType == 25) {
                    result = compareDouble(o1.intercept, o2.intercept);
                } else if (sortType == 26) {
                    result = compareDouble(o1.alpha, o2.alpha);
                } else if (sortType == 27) {
                    result = compareDouble(o1.beta, o2.beta);
                } else if (sortType == 28) {
                    result = compareDouble(o1.gainValue, o2.gainValue);
                } else if (sortType == 29) {
                    result = compareDouble(o1.lossValue, o2.lossValue);
                } else if (sortType == 30) {
                    result = compareDouble(o1.ceiling, o2.ceiling);
                } else if (sortType == 31) {
                    result = compareDouble(o1.floor, o2.floor);
                } else if (sortType == 32) {
                    result = compareDouble(o1.spread, o2.spread);
                }
                return order == 1 ? result : -result;
            }
        });
    }

    /**
     * Sorts the rankings by count, ascending and with no direction parameter, then sorts each
     * ranking's own entries by weight, ascending. Rankings whose entries are null are skipped. The
     * same list instance is returned, or null for null input.
     */
    static List<Ranking> sortRankings(List<Ranking> dataList) {
        if (dataList == null) {
            return null;
        }
        Collections.sort(dataList, new Comparator<Ranking>() {
            @Override
            public int compare(Ranking o1, Ranking o2) {
                return compareLong(o1.count, o2.count);
            }
        });
        for (Ranking ranking : dataList) {
            if (ranking.entries != null) {
                Collections.sort(ranking.entries, new Comparator<Ranking.RankEntry>() {
                    @Override
                    public int compare(Ranking.RankEntry o1, Ranking.RankEntry o2) {
                        return compareDouble(o1.weight, o2.weight);
                    }
                });
            }
        }
        return dataList;
    }

    /**
     * Unlike the other sorters, this one takes the sort type and direction from the subscription:
     * getMode() selects the field and getLimit() serves as the order, so a limit of 1 sorts
     * ascending and anything else descending. The subscription is dereferenced before sorting, so
     * it must be non-null whenever the list is.
     */
    public static List<TrendIndicator> sortTrend(List<TrendIndicator> dataList, StockSubscription subscription) {
        if (dataList == null) {
            return null;
        }
        final int sortType = subscription.getMode();
        final int order = subscription.getLimit();

        Collections.sort(dataList, new Comparator<TrendIndicator>() {
            @Override
            public int compare(TrendIndicator o1, TrendIndicator o2) {
                int result = 0;
                if (sortType == 6) {
                    result = compareDouble(o1.prevClose, o2.prevClose);
                } else if (sortType == 1) {
                    result = compareDouble(o1.lastPrice, o2.lastPrice);
                } else if (sortType == 10) {
                    result = compareDouble(o1.amplitude, o2.amplitude);
                } else if (sortType == 13) {
                    result = compareDouble(o1.buyVolume, o2.buyVolume);
                } else if (sortType == 14) {
                    result = compareDouble(o1.sellVolume, o2.sellVolume);
                } else if (sortType == 15) {
                    result = compareDouble(o1.outerVolume, o2.outerVolume);
                } else if (sortType == 16) {
                    result = compareDouble(o1.innerVolume, o2.innerVolume);
                } else if (sortType == 18) {
                    result = compareDouble(o1.netInflow, o2.netInflow);
                } else if (sortType == 19) {
                    result = compareDouble(o1.bid, o2.bid);
                } else if (sortType == 20) {
                    result = compareDouble(o1.ask, o2.ask);
                } else if (sortType == 21) {
                    result = compareDouble(o1.bidVolume, o2.bidVolume);
                } else if (sortType == 22) {
                    result = compareDouble(o1.askVolume, o2.askVolume);
                } else if (sortType == 108) {
                    // For the point-valued codes (100 to 114), a missing point compares as 0. In
                    // ascending order, an element without a leftEdge therefore sorts before one
                    // whose leftEdge.horizontal is positive and after one whose value is negative.
                    result = compareDouble(o1.leftEdge != null ? o1.leftEdge.horizontal : 0, o2.leftEdge != null ? o2.leftEdge.horizontal : 0);
                } else if (sortType == 110) {
                    result = compareDouble(o1.rightEdge != null ? o1.rightEdge.horizontal : 0, o2.rightEdge != null ? o2.rightEdge.horizontal : 0);
                } else if (sortType == 112) {
                    result = compareDouble(o1.centerMark != null ? o1.centerMark.horizontal : 0, o2.centerMark != null ? o2.centerMark.horizontal : 0);
                } else if (sortType == 114) {
                    result = compareDouble(o1.peak != null ? o1.peak.horizontal : 0, o2.peak != null ? o2.peak.horizontal : 0);
                } else if (sortType == 100) {
                    // Codes 100 to 107 pair up per point: even codes compare the horizontal
                    // coordinate and odd codes the vertical one.
                    result = compareDouble(o1.snapshotA != null ? o1.snapshotA.horizontal : 0, o2.snapshotA != null ? o2.snapshotA.horizontal : 0);
                } else if (sortType == 101) {
                    result = compareDouble(o1.snapshotA != null ? o1.snapshotA.vertical : 0, o2.snapshotA != null ? o2.snapshotA.vertical : 0);
                } else if (sortType == 102) {
                    result = compareDouble(o1.snapshotB != null ? o1.snapshotB.horizontal : 0, o2.snapshotB != null ? o2.snapshotB.horizontal : 0);
                } else if (sortType == 103) {
                    result = compareDouble(o1.snapshotB != null ? o1.snapshotB.vertical : 0, o2.snapshotB != null ? o2.snapshotB.vertical : 0);
                } else if (sortType == 104) {
                    result = compareDouble(o1.startMark != null ? o1.startMark.horizontal : 0, o2.startMark != null ? o2.startMark.horizontal : 0);
                } else if (sortType == 105) {
                    result = compareDouble(o1.startMark != null ? o1.startMark.vertical : 0, o2.startMark != null ? o2.startMark.vertical : 0);
                } else if (sortType == 106) {
                    result = compareDouble(o1.endMark != null ? o1.endMark.horizontal : 0, o2.endMark != null ? o2.endMark.horizontal : 0);
                } else if (sortType == 107) {
                    result = compareDouble(o1.endMark != null ? o1.endMark.vertical : 0, o2.endMark != null ? o2.endMark.vertical : 0);
                }
                return order == 1 ? result : -result;
            }
        });
        // The returned list is the argument itself, now reordered.
        return dataList;
    }

    // a positive scale sets the tolerance to 10^-(scale + 1), otherwise EPSILON is used
    private static int compareDouble(double a, double b, int scale) {
        // With scale 2 the tolerance is 10^-3, so 1.2345 and 1.2350 (a difference of 0.0005)
        // compare as 0, while 1.234 and 1.236 compare as -1; every call in this class arrives with
        // scale 0 and therefore uses EPSILON.
        if (scale > 0) {
            return compareDouble(a, b, Math.pow(10, -(scale + 1)));
        }
        return compareDouble(a, b, EPSILON);
    }

    // values closer than epsilon count as equal
    private static int compareDouble(double a, double b, double epsilon) {
        // The difference is tested against both signs of the tolerance, and a gap of exactly
        // epsilon already counts as unequal; with EPSILON, 2.0 and 2.0000000005 compare as 0, and
        // a NaN on either side makes both tests false, which also returns 0.
        if (a - b >= epsilon) {
            return 1;
        } else if (a - b <= -epsilon) {
            return -1;
        }
        return 0;
    }

    /**
     * The values are compared directly rather than subtracted, so counts as far apart as
     * Long.MIN_VALUE and Long.MAX_VALUE still order correctly.
     */
    private static int compareLong(long a, long b) {
        if (a > b) {
            return 1;
        } else if (a < b) {
            return -1;
        }
        return 0;
    }
}
