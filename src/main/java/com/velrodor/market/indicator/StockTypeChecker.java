/*
 * Answers yes/no questions about a MarketData item or a code, using its marketId, category,
 * subCategory and weight fields together with checks from MarketCodeChecks and StockDisplayUtils.
 * Every method returns false for null data.
 */
package com.velrodor.market.indicator;

import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;

/**
 * 合约类型检查
 *
 */
public class StockTypeChecker {
    public static boolean isSupportedCode(int code) {
        return MarketCodeChecks.isCode80(code) || MarketCodeChecks.isCode27(code);
    }

    public static boolean isSupportedStock(MarketData data) {
        // The marketId check is required first; only then does an index-like category or category
        // 17 or 9 give true.
        if (data != null && MarketCodeChecks.isCode0Or1(data.marketId)) {
            if (StockDisplayUtils.isIndexLike(data.category)) {
                return true;
            } else if (data.category == 17 || data.category == 9) {
                return true;
            }
        }
        return false;
    }


    public static boolean isTradableStock(MarketData data) {
        if (data != null) {
            // Checks run in order and the first match returns true: index-like category or
            // marketId 2, the category range check, the listed category values, and then the
            // marketId checks.
            if (StockDisplayUtils.isIndexLike(data.category) || data.marketId == 2) {
                return true;
            }
            if (MarketCodeChecks.isCode20To22(data.category)) {
                return true;
            }
            if (data.category == 17 || data.category == 9 ||
                    data.category == 13 || data.category == 14 || data.category == 23 ||
                    (data.category == 16 && data.subCategory != 3006)
            ) {
                return true;
            }

            if (MarketCodeChecks.isCode13To15(data.marketId) ||
                    MarketCodeChecks.isCode7(data.marketId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLimitUpCandidate(MarketData data) {
        if (data == null)
            return false;
        // All three conditions must hold and the weight bound is strict, so a weight of exactly
        // 0.15 returns false.
        return data.marketId == 0 && data.category == 9 && data.weight > 0.15;
    }
}
