/*
 * Derives order-entry values for one security: price limits, latest and reference price, price
 * decimals and tick, quantity unit and step, tradability, display name and market type. It
 * combines live MarketData with an optional CxlbBean from a trade query response. Most methods
 * prefer a non-empty CxlbBean field, then fall back to MarketData fields and then to fixed
 * defaults such as 100, 0.01, 2 decimals, "0" or "--". The ggsxkzc flag helpers read single
 * characters of one bean string and feed canTrade, getQuantityUnit, getOrderQuantityStep and
 * normalizeVolume. Every method is static and the class has no fields, so calls need no particular
 * order.
 */
package com.velrodor.trade.detail;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.CommonStringRes;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.util.TradeFormat;

import java.util.List;

public class TradeDetailUtils {

    /**
     * Step used when no bean is available. Markets matching isCode27, marketId 47 or
     * isSpecialMarket give 1, or 100 when categoryCode is 3001. Otherwise category 17 gives 100
     * for weekCount 28, 1 for weekCount 4 and 10 for any other weekCount, and every remaining case
     * gives 100. For example, category 17 with weekCount 4 on an ordinary market gives 1.0.
     */
    public static double getDefaultOrderQuantityStep(MarketData data) {
        // A null data takes the same 100 that most ordinary securities get.
        if (data == null) {
            return 100.0;
        }
        if (!MarketCodeChecks.isCode27(data.weekCount) && data.marketId != 47 && !MarketCodeChecks.isSpecialMarket(data.marketId)) {
            if (data.category == 17) {
                if (data.weekCount == 28) {
                    return 100.0;
                }
                if (data.weekCount == 4) {
                    return 1.0;
                }
                return 10.0;
            }
            return 100.0;
        }
        if (data.categoryCode != 3001) {
            return 1.0;
        }
        return 100.0;
    }

    /**
     * Unit used when there is no cxlbBean. A weekCount matching isCode27 gives 200. flagM 17 gives 1
     * for weekCount 4, 10 for any weekCount other than 28, and 100 for weekCount 28. Everything else gives
     * 100.
     */
    public static double getDefaultQuantityUnit(MarketData data) {
        double unit = 100.0;
        if (data != null) {
            // isCode27 is tested before category, so a category 17 security matching isCode27
            // still gets 200.
            if (MarketCodeChecks.isCode27(data.weekCount)) {
                unit = 200.0;
            } else if (data.category == 17) {
                if (data.weekCount != 28) {
                    unit = data.weekCount == 4 ? 1.0 : 10.0;
                }
            }
        }
        return unit;
    }

    /**
     * data is not read; a null bean or an empty ztjg is parsed as "0", so the result is 0.0 rather
     * than a sentinel.
     */
    public static double getLimitUpPrice(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        String cxZtjg = cxlbBean != null && !TextUtils.isEmpty(cxlbBean.ztjg) ? cxlbBean.ztjg : "0";
        return TradeFormat.toDoubleTrimDot(cxZtjg);
    }

    /**
     * Text counterpart of getLimitUpPrice: a missing value shows as "--" here but parses to 0.0
     * there.
     */
    public static String getLimitUpPriceText(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        return cxlbBean != null && !TextUtils.isEmpty(cxlbBean.ztjg) ? cxlbBean.ztjg : "--";
    }

    /**
     * Same rule as getLimitUpPrice, applied to dtjg.
     */
    public static double getLimitDownPrice(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        String cxDtjg = cxlbBean != null && !TextUtils.isEmpty(cxlbBean.dtjg) ? cxlbBean.dtjg : "0";
        return TradeFormat.toDoubleTrimDot(cxDtjg);
    }

    public static String getLimitDownPriceText(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        return cxlbBean != null && !TextUtils.isEmpty(cxlbBean.dtjg) ? cxlbBean.dtjg : "--";
    }

    /**
     * The live lastPrice is used only when data is non-null, marketId is not -1, and both price
     * and lastPrice pass the validity check. Otherwise the bean's zxjg is parsed, or "0" when it
     * is absent.
     */
    public static double getLatestPrice(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (data == null || data.marketId == -1 || NumberUtils.isInvalid(data.price) || NumberUtils.isInvalid(data.lastPrice)) {
            String cxZxj = cxlbBean != null && !TextUtils.isEmpty(cxlbBean.zxjg) ? cxlbBean.zxjg : "0";
            return TradeFormat.toDoubleTrimDot(cxZxj);
        } else {
            return data.lastPrice;
        }
    }

    /**
     * Uses the same condition as getLatestPrice so that the number and its text come from the same
     * source. The live value is formatted with data.type, which getPriceDecimals also treats as a
     * decimal count.
     */
    public static String getLatestPriceText(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (data == null || data.marketId == -1 || NumberUtils.isInvalid(data.price) || NumberUtils.isInvalid(data.lastPrice)) {
            return cxlbBean != null && !TextUtils.isEmpty(cxlbBean.zxjg) ? cxlbBean.zxjg : "--";
        } else {
            return TextFormatUtils.formatNumber(data.lastPrice, data.type);
        }
    }

    /**
     * Counts how many times the bean's zxjc must be multiplied by 10 to reach at least 1. For
     * example, 0.01 becomes 0.1 and then 1.0, giving 2. A zxjc of 1 or more reaches 1 on the first
     * pass and gives 1.
     */
    public static int getPriceDecimals(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean != null && !TextUtils.isEmpty(cxlbBean.zxjc)) {
            // An unparseable zxjc keeps this 0.01 and so yields 2 decimals.
            double zxjc = 0.01;
            try {
                zxjc = Double.parseDouble(cxlbBean.zxjc);
            } catch (NumberFormatException ignored) {
            }
            // 由最小价差推算小数位数，最多 5 位
            int decimals = 0;
            for (int i = 0; i < 5; i++) {
                if ((zxjc *= 10) >= 1.0) {
                    decimals = i + 1;
                    break;
                }
            }
            // 0 means five passes never reached 1 (a tick below 0.00001), so the default of 2 is
            // used.
            return decimals > 0 ? decimals : 2;
        }
        if (data == null) {
            return 2;
        }
        // A non-positive type falls back to 2 decimals, matching getPriceTick.
        return data.type > 0 ? data.type : 2;
    }

    /**
     * The bean's zxjc is returned as parsed, or 0.01 if it cannot be parsed. Without a bean the
     * tick is 0.1 raised to the decimal count, so type 3 gives about 0.001 and a missing type
     * gives about 0.01.
     */
    public static double getPriceTick(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean != null && !TextUtils.isEmpty(cxlbBean.zxjc)) {
            double zxjc = 0.01;
            try {
                zxjc = Double.parseDouble(cxlbBean.zxjc);
            } catch (NumberFormatException ignored) {
            }
            return zxjc;
        }
        if (data == null) {
            return 0.01;
        }
        int decimals = data.type > 0 ? data.type : 2;
        return Math.pow(0.1, decimals);
    }

    /**
     * Prefers the bean's zqmc, then the stock display name when data is non-null and marketId is
     * not -1; otherwise returns "".
     */
    public static String getSecurityName(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean != null && !TextUtils.isEmpty(cxlbBean.zqmc)) {
            return cxlbBean.zqmc;
        }
        if (data != null && data.marketId != -1 && !TextUtils.isEmpty(StockDisplayUtils.getStockDisplayName(data))) {
            return StockDisplayUtils.getStockDisplayName(data);
        }
        return "";
    }

    /**
     * A bean with a jysdm that parses to a non-negative int wins. A null bean or a jysdm giving a
     * negative value falls back to StockTypeCodes.getTypeCode(data).
     */
    public static int getMarketType(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean == null) {
            return StockTypeCodes.getTypeCode(data);
        }
        int type = TradeFormat.toIntOrMinusOne(cxlbBean.jysdm);
        if (type < 0) {
            return StockTypeCodes.getTypeCode(data);
        }
        return type;
    }

    /**
     * A null data can never trade, even if cxlbBean is set. A weekCount matching isCode27 or a set
     * flag 0 allows trading. Among the rest, only marketId 47 with flagInfo.kind 3 allows it.
     */
    public static boolean canTrade(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (data == null) {
            return false;
        }
        if (MarketCodeChecks.isCode27(data.weekCount)) {
            return true;
        }
        if (isGgsxFlag0(cxlbBean)) {
            return true;
        }
        if (data.marketId != 47) {
            return false;
        }
        MarketData.TradeFlags flags = data.flagInfo;
        return flags != null && flags.kind == 3;
    }

    /**
     * The order of precedence is: the bean's jyjs, then 100 for null data, then 200 for isCode27.
     * Non-17 categories then give 100. Within category 17, flag 3 on marketId 0 gives 1000, then
     * weekCount 28 gives 100, weekCount 4 gives 1 and anything else gives 10. For example,
     * category 17, marketId 0 and ggsxkzc "0001" give 1000.0.
     */
    public static double getQuantityUnit(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean != null) {
            String cxJyjs = cxlbBean.jyjs;
            if (!TextUtils.isEmpty(cxJyjs)) {
                return TradeFormat.toDoubleTrimDot(cxJyjs);
            }
        }
        if (data == null) {
            return 100.0;
        }
        if (MarketCodeChecks.isCode27(data.weekCount)) {
            return 200.0;
        }

        if (data.category != 17) {
            if (isGgsxFlag0(cxlbBean)) {
                return 100.0;
            }
            return 100.0;
        }

        if (isGgsxFlag3(cxlbBean) && data.marketId == 0) {
            return 1000.0;
        }
        if (data.weekCount == 28) {
            return 100.0;
        } else if (data.weekCount == 4) {
            return 1;
        } else {
            return 10;
        }
    }

    /**
     * The bean's wtdw is returned as is when present. Otherwise weekCount 28 or 4 picks the shou
     * string before category is considered, and only then does category 17 pick zhang over gu. A
     * null context returns "" before any other check.
     */
    public static String getQuantityUnitText(Context context, MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (context == null) {
            return "";
        }
        if (cxlbBean != null) {
            String cxWtdw = cxlbBean.wtdw;
            if (!TextUtils.isEmpty(cxWtdw)) {
                return cxWtdw;
            }
        }

        boolean isZq = data.weekCount == 28 || data.weekCount == 4;
        if (isZq) {
            return context.getString(TradeStringRes.up_trade_available_count_dw_shou);
        } else {
            if (data.category == 17) {
                return context.getString(TradeStringRes.up_trade_available_count_dw_zhang);
            }
            return context.getString(TradeStringRes.up_trade_available_count_dw_gu);
        }
    }

    /**
     * Same shape as getDefaultOrderQuantityStep, but a non-empty wtbc from the bean wins first.
     * Flag 0 takes the place of isSpecialMarket, and category 17 with flag 3 on marketId 0 gives
     * 1000. For example, category 17, marketId 0 and ggsxkzc "0001" give 1000.0.
     */
    public static double getOrderQuantityStep(MarketData data, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean != null) {
            String cxWtbc = cxlbBean.wtbc;
            if (!TextUtils.isEmpty(cxWtbc)) {
                return TradeFormat.toDoubleTrimDot(cxWtbc);
            }
        }
        if (data == null) {
            return 100.0;
        }
        // These three cases share one rule: 1 unless categoryCode is 3001.
        if (MarketCodeChecks.isCode27(data.weekCount) || data.marketId == 47 || isGgsxFlag0(cxlbBean)) {
            if (data.categoryCode != 3001) {
                return 1.0;
            }
            return 100.0;
        }
        if (data.category != 17) {
            return 100.0;
        }
        if (isGgsxFlag3(cxlbBean) && data.marketId == 0) {
            return 1000.0;
        }
        if (data.weekCount == 28) {
            return 100.0;
        } else if (data.weekCount == 4) {
            return 1;
        } else {
            return 10.0;
        }
    }

    // ggsxkzc 的第 0 位是否为 "1"
    public static boolean isGgsxFlag0(UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        // A null bean or an empty ggsxkzc counts as flag off.
        if (cxlbBean == null) {
            return false;
        }
        String ggsxkzc = cxlbBean.ggsxkzc;
        if (TextUtils.isEmpty(ggsxkzc)) {
            return false;
        }
        char[] chars = ggsxkzc.toCharArray();
        return TextUtils.equals(String.valueOf(chars[0]), "1");
    }

    /**
     * Same check as isGgsxFlag0, applied to the character at index 1.
     */
    public static boolean isGgsxFlag1(UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean == null) {
            return false;
        }
        String ggsxkzc = cxlbBean.ggsxkzc;
        if (TextUtils.isEmpty(ggsxkzc)) {
            return false;
        }
        char[] chars = ggsxkzc.toCharArray();
        return TextUtils.equals(String.valueOf(chars[1]), "1");
    }

    /**
     * Same check as isGgsxFlag0, applied to the character at index 2.
     */
    public static boolean isGgsxFlag2(UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean == null) {
            return false;
        }
        String ggsxkzc = cxlbBean.ggsxkzc;
        if (TextUtils.isEmpty(ggsxkzc)) {
            return false;
        }
        char[] chars = ggsxkzc.toCharArray();
        return TextUtils.equals(String.valueOf(chars[2]), "1");
    }

    /**
     * Same check as isGgsxFlag0, applied to the character at index 3; used together with marketId
     * 0 to select the 1000 unit and step.
     */
    public static boolean isGgsxFlag3(UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean == null) {
            return false;
        }
        String ggsxkzc = cxlbBean.ggsxkzc;
        if (TextUtils.isEmpty(ggsxkzc)) {
            return false;
        }
        char[] chars = ggsxkzc.toCharArray();
        return TextUtils.equals(String.valueOf(chars[3]), "1");
    }

    public static boolean isInvalidOrder(int extFlag, MarketData data, long quantity, double price, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        return (extFlag != 0 && !canTrade(data, cxlbBean))
                || (!NumberUtils.isInvalid(price) && !NumberUtils.isInvalid(quantity) && data != null);
    }

    /**
     * Works out a reference price from live data first and then the bean. It stays 0.0 when data
     * is null or its price is invalid and the bean gives no valid zxjg.
     */
    public static double getReferencePrice(MarketData data, int extFlag, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        double refPrice = 0.0d;
        if (data != null && !NumberUtils.isInvalid(data.price)) {
            double[] priceArray = null;
            if (data.snapshot != null) {
                // An extFlag equal to TradeState.sCount reads the secondary array first and falls
                // back to primary. Any other extFlag reads primary first and falls back to
                // secondary. An array is skipped when it is null, empty or its first element is
                // invalid.
                if (extFlag == TradeState.sCount) {
                    priceArray = data.snapshot.secondary;
                    if (priceArray == null || priceArray.length <= 0 || NumberUtils.isInvalid(priceArray[0])) {
                        priceArray = data.snapshot.primary;
                    }
                } else {
                    priceArray = data.snapshot.primary;
                    if (priceArray == null || priceArray.length <= 0 || NumberUtils.isInvalid(priceArray[0])) {
                        priceArray = data.snapshot.secondary;
                    }
                }
            }
            if (priceArray != null && priceArray.length > 0 && !NumberUtils.isInvalid(priceArray[0])) {
                refPrice = priceArray[0];
            } else {
                // With no usable snapshot element, lastPrice is tried next.
                refPrice = data.lastPrice;
            }
            if (NumberUtils.isInvalid(refPrice)) {
                // data.price is known to be valid here because of the guard above, so refPrice is
                // valid once this branch has run.
                refPrice = data.price;
            }
        }
        if (data == null || data.marketId == -1 || NumberUtils.isInvalid(data.price)) {
            // zxjg is taken only when refPrice is still invalid and zxjg itself parses to a valid
            // number; otherwise the earlier value is kept.
            if (cxlbBean != null && NumberUtils.isInvalid(refPrice) && !NumberUtils.isInvalid(TradeFormat.toDoubleTrimDot(cxlbBean.zxjg))) {
                refPrice = TradeFormat.toDoubleTrimDot(cxlbBean.zxjg);
            }
        }
        return refPrice;
    }

    /**
     * Rounds a requested quantity with the same rules that choose the order step. A null
     * marketData gives 0 whatever the quantity is.
     */
    public static long normalizeVolume(long quantity, MarketData marketData, UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        if (marketData == null) {
            return 0;
        }
        boolean isCode27 = MarketCodeChecks.isCode27(marketData.weekCount);
        boolean isDZJYXS = marketData.marketId == 47;
        boolean isGgsxFlag0 = isGgsxFlag0(cxlbBean);

        boolean isFlagM17 = marketData.category == 17;
        // The bond case below uses isCode28Or29 rather than a direct comparison with weekCount 28,
        // so weekCount 4 truncates to the unit only when isCode28Or29 is false.
        boolean isZq = MarketCodeChecks.isCode28Or29(marketData.weekCount);
        boolean isBond = marketData.weekCount == 4;
        boolean isSz = marketData.marketId == 0;

        // The case order matters: isCode27, marketId 47 or flag 0 keep the quantity unchanged.
        // Otherwise non-17 categories go to truncateToHundred, and within category 17, marketId 0
        // with flag 3 goes to truncateToThousand before the weekCount checks.
        if (isCode27 || isDZJYXS || isGgsxFlag0) {
            return quantity;
        } else if (!isFlagM17) {
            return TradeFormat.truncateToHundred(quantity);
        } else if (isSz && isGgsxFlag3(cxlbBean)) {
            return TradeFormat.truncateToThousand(quantity);
        } else if (!isZq && isBond) {
            return TradeFormat.truncateToUnit(quantity);
        } else {
            return TradeFormat.truncateToTen(quantity);
        }
    }

    /**
     * Returns true only when every element's zhlb equals "1"; a null or empty list returns false.
     * Each element is dereferenced, so the list must not contain nulls.
     */
    public static boolean allAccountsMarked(List<UPTradeLoginRsp.GdlbBean> accounts) {
        if (accounts == null || accounts.isEmpty()) {
            return false;
        }
        int marked = 0;
        for (int i = 0; i < accounts.size(); ++i) {
            if (TextUtils.equals(accounts.get(i).zhlb, "1")) {
                marked += 1;
            }
        }
        return marked == accounts.size();
    }

    // yyyyMMdd 格式化为 yyyy-MM-dd
    public static String formatDate(int date) {
        // Appends the int's decimal digits; for example, 12345678 becomes "1234-56-78".
        StringBuilder result = new StringBuilder(10);
        result.append(date);
        // Values with fewer than 8 characters, such as 1234567, give "--" instead of a partly
        // formatted string.
        if (result.length() < 8) {
            return "--";
        }
        result.insert(4, "-");
        // Index 7 rather than 6 because the first dash has already shifted the later characters
        // right by one.
        result.insert(7, "-");
        return result.toString();
    }

    /**
     * 获取交易所的代码对应的字符串
     *
     * @param exchange 交易所代码
     * @return 交易所代码对应的市场名称，无法识别时返回 "--"
     */
    public static String getMarketName(Context context, String exchange) {
        // Every code from 0 to 10 maps to a string, taken from CommonStringRes or TradeStringRes.
        // An unparseable exchange, which yields -1, and any other number fall through to "--".
        int exchangeType = TradeFormat.toIntOrMinusOne(exchange);
        if (exchangeType == 0) {
            return context.getString(CommonStringRes.up_common_stock_category_sz_a);
        } else if (exchangeType == 1) {
            return context.getString(CommonStringRes.up_common_stock_category_sh_a);
        } else if (exchangeType == 2) {
            return context.getString(CommonStringRes.up_common_stock_category_sz_b);
        } else if (exchangeType == 3) {
            return context.getString(CommonStringRes.up_common_stock_category_sh_b);
        } else if (exchangeType == 10) {
            return context.getString(CommonStringRes.up_common_stock_category_bj);
        } else if (exchangeType == 4) {
            return context.getString(TradeStringRes.up_common_stock_category_xsb_a);
        } else if (exchangeType == 5) {
            return context.getString(TradeStringRes.up_common_stock_category_xsb_b);
        } else if (exchangeType == 9) {
            return context.getString(CommonStringRes.up_common_stock_category_ggt_sz);
        } else if (exchangeType == 6) {
            return context.getString(CommonStringRes.up_common_stock_category_ggt_sh);
        } else if (exchangeType == 8) {
            return context.getString(TradeStringRes.up_common_stock_category_qq_sh);
        } else if (exchangeType == 7) {
            return context.getString(TradeStringRes.up_common_stock_category_qq_sz);
        }
        return "--";
    }


}
