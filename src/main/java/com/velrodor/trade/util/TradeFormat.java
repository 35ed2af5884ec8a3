/*
 * Static helpers that parse strings into numbers with fixed fallbacks, truncate longs to a power
 * of ten, and format numbers with thousands grouping. They also compute a date offset from today
 * and turn delegation type codes 0 to 6 into localized labels. buildDelegationTypes chooses which
 * of those codes apply to a security from its market data and query bean, and wraps each code with
 * its label.
 */
package com.velrodor.trade.util;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.app.info.DateUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.detail.TradeDetailUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 交易内部数据格式化处理的类
 *
 */
public class TradeFormat {

    /**
     * Matches exactly eleven digits and nothing else.
     */
    private static Pattern phonePattern = Pattern.compile("^\\d{11}$");

    public static boolean isPhoneNumber(CharSequence number) {
        return phonePattern.matcher(number).matches();
    }

    /**
     * 按个位取整
     *
     * @param longValue 需要取整的数据
     * @return 取整后的数据
     */
    public static long truncateToUnit(long longValue) {
        // Integer division drops the remainder toward zero. With UNIT equal to 1 the value comes
        // back unchanged.
        return longValue / UNIT * UNIT;
    }

    public static long truncateToTen(long longValue) {
        // For example, 1234 gives 1230, and -1234 gives -1230 because truncation goes toward zero.
        return longValue / TEN * TEN;
    }

    public static long truncateToThousand(long longValue) {
        // For example, 12345 gives 12000.
        return longValue / THOUSANDS * THOUSANDS;
    }

    public static long truncateToHundred(long longValue) {
        // HUNDREDTH is 100, so 1234 gives 1200.
        return longValue / HUNDREDTH * HUNDREDTH;
    }

    public static String formatThousands(long ls) {
        // Groups digits by three in the default locale, so 1234567 gives 1,234,567.
        DecimalFormat format = new DecimalFormat(",###");
        return format.format(ls);
    }

    /**
     * Compile-time constants, so the methods above can use them even though they are declared
     * later.
     */
    private static final int UNIT = 1;
    private static final int TEN = UNIT * 10;
    private static final int HUNDREDTH = UNIT * 100;
    private static final int THOUSANDS = HUNDREDTH * 10;

    /**
     * Returns 0 for null, empty or unparsable input, so a real zero and a bad value look the same.
     */
    public static double toDoubleOrZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0d;
        } else {
            try {
                return new BigDecimal(str).doubleValue();
            } catch (Exception e) {
                return 0d;
            }
        }
    }

    public static double toDoubleTrimDot(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0d;
        } else {
            try {
                // Strips one trailing dot before parsing. A lone dot becomes empty, fails to parse
                // and yields 0.
                if (str.endsWith(".")) {
                    str = str.substring(0, str.length() - 1);
                }
                return new BigDecimal(str).doubleValue();
            } catch (Exception e) {
                return 0d;
            }
        }
    }

    /**
     * Returns -1 for empty or non-integer input, which cannot be told apart from a parsed -1.
     */
    public static int toIntOrMinusOne(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        } else {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * Returns 0 for empty, non-integer or out-of-range input.
     */
    public static long toLongOrZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        } else {
            try {
                return Long.parseLong(str);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Shows -- for empty or non-integer input. For example, 1234567 gives 1,234,567, while 12.5
     * fails Long.parseLong and gives --.
     */
    public static String formatLongString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "--";
        } else {
            try {
                DecimalFormat format = new DecimalFormat(",###");
                return format.format(Long.parseLong(str));
            } catch (Exception e) {
                return "--";
            }
        }
    }

    public static String formatDecimal(double doubleValue, int precision) {
        // Builds a pattern with precision fixed fraction digits: precision 2 gives ,##0.00, so
        // 1234.5 becomes 1,234.50.
        StringBuilder result = new StringBuilder(",##0.");
        for (int i = 0; i < precision; i++) {
            result.append("0");
        }
        DecimalFormat format = new DecimalFormat(result.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(doubleValue);
    }

    public static String formatPrice(double price, int digits) {
        // Going through Double.toString keeps the decimal digits as printed. DOWN then truncates
        // toward zero, so 3.149 with 2 digits becomes 3.14 before formatting.
        return TextFormatUtils.formatNumber(new BigDecimal(Double.toString(price)).setScale(digits, RoundingMode.DOWN).doubleValue(), digits);
    }

    /**
     * Adds afterDays to today, going back for negative values, and formats with the shared
     * DateUtils.dateFormat. It returns an empty string if formatting throws.
     */
    public static String getDateAfterDays(int afterDays) {
        Date date = new Date();
        SimpleDateFormat sdf = DateUtils.dateFormat;
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        String callBackDate = "";
        try {
            c.add(Calendar.DATE, afterDays);
            callBackDate = sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callBackDate;
    }

    /**
     * Any code outside 0 to 6 gives an empty label. For codes in range, context must not be null.
     */
    public static String getDelegationTypeName(Context context, int delegationType) {
        String name = "";
        switch (delegationType) {
            case 0: {
                name = context.getString(TradeStringRes.up_trade_delegation_type_xjwt);
                break;
            }
            case 1: {
                name = context.getString(TradeStringRes.up_trade_delegation_type_dfzyjg);
                break;
            }
            case 2: {
                name = context.getString(TradeStringRes.up_trade_delegation_type_bfzyjg);
                break;
            }
            case 3: {
                name = context.getString(TradeStringRes.up_trade_delegation_type_jscjsycx);
                break;
            }
            case 4: {
                name = context.getString(TradeStringRes.up_trade_delegation_type_zywdjscjsycx);
                break;
            }
            case 5: {
                name = context.getString(TradeStringRes.up_trade_delegation_type_qecjhcx);
                break;
            }
            case 6: {
                name = context.getString(TradeStringRes.up_trade_delegation_type_zywdjscjsyzxj);
                break;
            }
        }
        return name;
    }

    /**
     * Same codes as getDelegationTypeName, mapped to the short label resources.
     */
    public static String getSimpleDelegationTypeName(Context context, int delegationType) {
        String name = "";
        switch (delegationType) {
            case 0: {
                name = context.getString(TradeStringRes.up_trade_delegation_simple_type_xjwt);
                break;
            }
            case 1: {
                name = context.getString(TradeStringRes.up_trade_delegation_simple_type_dfzyjg);
                break;
            }
            case 2: {
                name = context.getString(TradeStringRes.up_trade_delegation_simple_type_bfzyjg);
                break;
            }
            case 3: {
                name = context.getString(TradeStringRes.up_trade_delegation_simple_type_jscjsycx);
                break;
            }
            case 4: {
                name = context.getString(TradeStringRes.up_trade_delegation_simple_type_zywdjscjsycx);
                break;
            }
            case 5: {
                name = context.getString(TradeStringRes.up_trade_delegation_simple_type_qecjhcx);
                break;
            }
            case 6: {
                name = context.getString(TradeStringRes.up_trade_delegation_simple_type_zywdjscjsyzxj);
                break;
            }
        }
        return name;
    }


    /**
     * Pairs a code with its full label, resolved once at construction.
     */
    public static class DelegationType {
        public int type;
        public String label;

        public DelegationType(Context context, int type) {
            this.type = type;
            this.label = getDelegationTypeName(context, type);
        }
    }

    public static List<TradeFormat.DelegationType> buildDelegationTypes(Context context, MarketData marketData,
                                                                        UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        List<TradeFormat.DelegationType> list = new ArrayList<>();
        // A null context gives null rather than an empty list.
        if (context == null) {
            return null;
        } else if (marketData == null) {
            list.add(new TradeFormat.DelegationType(context, 0));
            list.add(new TradeFormat.DelegationType(context, 1));
            list.add(new TradeFormat.DelegationType(context, 2));
            list.add(new TradeFormat.DelegationType(context, 4));
            list.add(new TradeFormat.DelegationType(context, 3));
            list.add(new TradeFormat.DelegationType(context, 5));
            return list;
        } else if (MarketCodeChecks.isCode27(marketData.weekCount)) {
            list.add(new TradeFormat.DelegationType(context, 0));
            list.add(new TradeFormat.DelegationType(context, 4));
            list.add(new TradeFormat.DelegationType(context, 6));
            list.add(new TradeFormat.DelegationType(context, 1));
            list.add(new TradeFormat.DelegationType(context, 2));
        } else if (marketData.marketId == 1) {
            list.add(new TradeFormat.DelegationType(context, 0));
            list.add(new TradeFormat.DelegationType(context, 4));
            list.add(new TradeFormat.DelegationType(context, 6));
        } else if (marketData.marketId == 0) {
            list.add(new TradeFormat.DelegationType(context, 0));
            list.add(new TradeFormat.DelegationType(context, 1));
            list.add(new TradeFormat.DelegationType(context, 2));
            list.add(new TradeFormat.DelegationType(context, 4));
            list.add(new TradeFormat.DelegationType(context, 3));
            list.add(new TradeFormat.DelegationType(context, 5));
        } else if (TradeDetailUtils.isGgsxFlag0(cxlbBean)) {
            list.add(new TradeFormat.DelegationType(context, 0));
            list.add(new TradeFormat.DelegationType(context, 2));
            list.add(new TradeFormat.DelegationType(context, 1));
            list.add(new TradeFormat.DelegationType(context, 4));
            list.add(new TradeFormat.DelegationType(context, 6));
        }
        return list;
    }

}
