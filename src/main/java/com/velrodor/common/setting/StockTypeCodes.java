/*
 * Converts MarketData category and market values into a compact type code, and type codes back
 * into market ids or exchange codes; -1 and 0 serve as the no-match results.
 */
package com.velrodor.common.setting;

import android.text.TextUtils;

import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;

/**
 * 股票类型编码的转换
 */
public class StockTypeCodes {

    public static int getTypeCode(MarketData marketData) {
        if (marketData != null) {
            // Category checks come before market checks, so category 1 with any market still gives
            // 0. A null input or unmatched values give -1.
            if (marketData.category == 1) {
                return 0;
            } else if (marketData.category == 3) {
                return 1;
            } else if (marketData.category == 2) {
                return 2;
            } else if (marketData.category == 4) {
                return 3;
            } else if (MarketCodeChecks.isCode7(marketData.marketId)) {
                return 10;
            } else if (marketData.marketId == 47) {
                // Example: market 47 with symbol2 "420001" gives 5, while any other or empty
                // symbol2 gives 4.
                return !TextUtils.isEmpty(marketData.symbol2) && marketData.symbol2.startsWith("420") ? 5 : 4;
            } else if (marketData.marketId == 64) {
                // Market 64 needs category 21 or 20; any other category gives -1 rather than
                // falling through to the later market checks.
                if (marketData.category == 21) {
                    return 9;
                }
                if (marketData.category == 20) {
                    return 6;
                }
                return -1;
            } else if (marketData.marketId == 10) {
                return 8;
            } else if (marketData.marketId == 12) {
                return 7;
            } else if (marketData.marketId == 0) {
                return 0;
            } else if (marketData.marketId == 1) {
                return 1;
            }
        }
        return -1;
    }

    public static int toStockType(int typeCode, String symbol) {
        // Only type codes 4 and 5 use the symbol: a leading "1" gives 7, otherwise 47. Unlisted
        // codes, including 0 and 2, give 0. Example round trip: market 10 maps to code 8 in
        // getTypeCode and back to 10 here.
        final boolean startsWithOne = !TextUtils.isEmpty(symbol) && symbol.startsWith("1");
        switch (typeCode) {
            case 1:
            case 3:
                return 1;
            case 4:
            case 5:
                if (startsWithOne) {
                    return 7;
                } else {
                    return 47;
                }
            case 6:
            case 9:
                return 64;
            case 7:
                return 12;
            case 8:
                return 10;
            case 10:
                return 7;
        }
        return 0;
    }

    public static int toExchangeCode(int type) {
        // Example: type 9 gives 21 and type 6 gives 20; codes other than 2, 3, 6 and 9 give -1.
        switch (type) {
            case 2:
                return 2;
            case 3:
                return 4;
            case 9:
                return 21;
            case 6:
                return 20;
            default:
                return -1;
        }
    }
}
