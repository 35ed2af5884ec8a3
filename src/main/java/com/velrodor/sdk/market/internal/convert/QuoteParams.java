/*
 * Builds the parameter values sent with quote requests from a StockSubscription: code lists,
 * field-id arrays, a comma-separated range string and a K-line period key. buildSubscribeCodes
 * relies on IndexCodeFilter and a private market-to-suffix mapping to decide which labels are kept
 * and how they are written.
 */
package com.velrodor.sdk.market.internal.convert;

import android.text.TextUtils;

import com.velrodor.market.api.StockSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 公共参数构建
 */
public class QuoteParams {

    /**
     * 将 StockSubscription 和 filterCodes 构建为 ["600007.sh", ...] 形式的 stock 列表
     */
    public static String[] buildSubscribeCodes(StockSubscription subscription, TreeSet<Integer> filterCodes) {
        // Returns null, not an empty array, when there is no subscription or it has no labels; if
        // every label is filtered out the result is an empty array instead.
        if (subscription == null || subscription.getLabels().size() == 0) {
            return null;
        }
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < subscription.getLabels().size(); i++) {
            int market = subscription.getIdAt(i);
            String label = subscription.getLabelAt(i);
            // filterCodes must not be null; only labels whose market id is in it are kept.
            if (!filterCodes.contains(market)) {
                continue;
            }
            // Example: market 1 with label "600007" becomes "600007.sh", while market 1 with
            // "880001" is dropped here as a block code.
            if (IndexCodeFilter.isBlockCode(market, label)) {
                continue;
            }
            String exch = marketSuffix(market);
            // Markets without a suffix (any id other than 0, 1, 2 and 47) give "", so their labels
            // are dropped along with empty labels.
            if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(exch)) {
                codes.add(label + "." + exch);
            }
        }
        return codes.toArray(new String[0]);
    }

    /**
     * A cached subscription takes precedence over the typeA check; a null subscription falls
     * through to the {-1} array.
     */
    public static int[] getFieldIds(StockSubscription subscription) {
        if (subscription != null && subscription.isCached()) {
            return new int[]{2, 1, 5, 7, 11, 33, 34, 35, 36};
        } else if (subscription != null && subscription.getTypeA() != 0) {
            return new int[]{2, 1, 5, 7, 10, 8, 9, 11, 14, 20, 19, -3, 37};
        } else {
            return new int[]{-1};
        }
    }

    /**
     * Unlike getFieldIds, this returns null for a null subscription and for a non-cached one whose
     * typeA is non-zero.
     */
    public static int[] getSimpleFieldIds(StockSubscription subscription) {
        if (subscription != null && subscription.isCached()) {
            return new int[]{2, 1, 5};
        } else if (subscription != null && subscription.getTypeA() == 0) {
            return new int[]{-1};
        }
        return null;
    }

    /**
     * Produces "first,second,marketType", with defaults "0,100,-1" when the subscription is null.
     * Market type 0 puts getPriceHigh() first and type 1 puts getPriceLow() first; other types
     * keep "0". A positive count replaces the 100, so market type 1 with count 20 gives
     * "<getPriceLow()>,20,1".
     */
    public static String buildRangeParam(StockSubscription subscription) {
        String priceHigh = "0";
        String priceLow = "100";
        String markType = "-1";
        if (subscription != null) {
            markType = String.valueOf(subscription.getMarketType());
            if (subscription.getMarketType() == 0) {
                priceHigh = String.valueOf(subscription.getPriceHigh());
            } else if (subscription.getMarketType() == 1) {
                priceHigh = String.valueOf(subscription.getPriceLow());
            }
            if (subscription.getCount() > 0) {
                priceLow = String.valueOf(subscription.getCount());
            }
        }
        return priceHigh + "," + priceLow + "," + markType;
    }

    /**
     * 把 K 线周期映射为字符串 key
     */
    public static String periodToKey(int period) {
        // Any period not listed here, such as 1 or 9, maps to "dayk".
        if (period == 2) {
            return "weekk";
        } else if (period == 3) {
            return "monthk";
        } else if (period == 4) {
            return "m1";
        } else if (period == 5) {
            return "m5";
        } else if (period == 6) {
            return "m15";
        } else if (period == 7) {
            return "m30";
        } else if (period == 8) {
            return "m60";
        } else if (period == 10) {
            return "yeark";
        } else {
            return "dayk";
        }
    }

    private static String marketSuffix(int market) {
        if (market == 1) {
            return "sh";
        } else if (market == 0) {
            return "sz";
        } else if (market == 2) {
            return "hk";
        } else if (market == 47) {
            return "bj";
        } else {
            return "";
        }
    }
}
