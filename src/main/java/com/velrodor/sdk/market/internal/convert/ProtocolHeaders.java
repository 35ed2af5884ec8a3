/*
 * Builds the request headers for the TAF market-data protocol and translates the SDK's integer and
 * byte codes into the codes that protocol carries. The header builders share two lazily filled
 * static caches, a GUID byte array and an XUA string read from TafConfig, so the client-info
 * objects they produce all refer to the same values for the life of the process. Everything else
 * is a stateless lookup table: a chain of equality tests or a switch where the first match wins
 * and an unmatched input falls to a fixed default. Some tables feed each other: indexCodeToMarket
 * yields 300–309, which mapCodeToId turns into 2000–2009, while mapIndexSubCode, getCategory and
 * mapDdeColumn only delegate to other tables.
 */
package com.velrodor.sdk.market.internal.convert;

import android.content.Context;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.protocol.HQSys.ClientInfo;
import com.velrodor.taf.protocol.HQSys.FHeaderInfo;
import com.velrodor.taf.protocol.HQSys.HTypeSubType;
import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexClientInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexHeaderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * TAF 行情协议消息头构建工具，以及各类请求参数到协议编码的映射。
 */
public final class ProtocolHeaders {

    // 进程内缓存 GUID 与 XUA
    private static byte[] cachedGuid;
    private static String cachedXua;

    /**
     * Returns the process-wide GUID, fetching it from TafConfig on the first call and reusing it
     * afterwards. The context is only consulted while the cache is still empty, so a different
     * context passed later has no effect. If TafConfig returns null the cache stays empty and the
     * next call tries again.
     */
    private static byte[] getGuid(Context context) {
        // Fast path: once the GUID is cached, callers return without taking the class lock.
        if (cachedGuid == null) {
            synchronized (ProtocolHeaders.class) {
                // Re-checked under the lock so that two threads racing past the outer test fetch
                // from TafConfig only once.
                if (cachedGuid == null) {
                    cachedGuid = TafConfig.getGuid(context);
                }
            }
        }
        return cachedGuid;
    }

    /**
     * Same lazy, lock-guarded caching as getGuid, but for the channel string that is stored as the
     * XUA; it shares the class monitor with getGuid, so the two first fetches never run at the
     * same time.
     */
    private static String getXua(Context context) {
        if (cachedXua == null) {
            synchronized (ProtocolHeaders.class) {
                if (cachedXua == null) {
                    cachedXua = TafConfig.getChannel(context);
                }
            }
        }
        return cachedXua;
    }

    /**
     * Fills a ClientInfo from the two caches. Every ClientInfo built here holds a reference to the
     * same cached GUID array, so changing vGuid's contents through one header changes it for all
     * later headers too.
     */
    public static ClientInfo buildClientInfo(Context context) {
        final ClientInfo info = new ClientInfo();
        info.vGuid = getGuid(context);
        info.sXua = getXua(context);
        return info;
    }

    /**
     * Reads the GUID and channel straight from TafConfig on every call instead of going through
     * getGuid and getXua, so these headers do not share the cached array.
     */
    public static FHeaderInfo buildFHeaderInfo(Context context) {
        final FHeaderInfo info = new FHeaderInfo();
        info.vGuid = TafConfig.getGuid(context);
        info.sXua = TafConfig.getChannel(context);
        return info;
    }

    /**
     * Shorthand for a market header with market 0; the compression setting and cancel flag are the
     * same as in buildMarketHeaderInfo.
     */
    public static HeaderInfo buildHeaderInfo(Context context) {
        return buildMarketHeaderInfo(context, 0);
    }

    /**
     * Builds the indicator-protocol header, which wraps the same cached GUID and XUA in an
     * IndexClientInfo instead of a ClientInfo.
     */
    public static IndexHeaderInfo buildIndexHeaderInfo(Context context) {
        final IndexHeaderInfo indexHeaderInfo = new IndexHeaderInfo();
        final IndexClientInfo clientInfo = new IndexClientInfo();
        clientInfo.vGuid = getGuid(context);
        clientInfo.sXua = getXua(context);
        indexHeaderInfo.stClient = clientInfo;
        return indexHeaderInfo;
    }

    /**
     * Returns the type/sub-type pairs for a few list codes; each pair carries a single sub-type.
     * The codes handled here (114, 115, 121, 123) are the same ones mapCodeToId sends to 12001.
     */
    public static HTypeSubType[] buildTypeSubTypes(int list) {
        if (list == 114) {
            final HTypeSubType subType = new HTypeSubType();
            subType.shtType = 9;
            subType.vecSubType = new short[]{20};
            return new HTypeSubType[]{subType};
        } else if (list == 115) {
            final HTypeSubType subType = new HTypeSubType();
            subType.shtType = 10;
            subType.vecSubType = new short[]{19};
            return new HTypeSubType[]{subType};
        } else if (list == 121) {
            final HTypeSubType subType = new HTypeSubType();
            subType.shtType = 87;
            subType.vecSubType = new short[]{87};
            return new HTypeSubType[]{subType};
        } else if (list == 123) {
            // List 123 is the only case with several pairs: three entries, two of which share
            // sub-type 6.
            final HTypeSubType subType1 = new HTypeSubType();
            subType1.shtType = 4;
            subType1.vecSubType = new short[]{6};

            final HTypeSubType subType2 = new HTypeSubType();
            subType2.shtType = 8;
            subType2.vecSubType = new short[]{6};

            final HTypeSubType subType3 = new HTypeSubType();
            subType3.shtType = 87;
            subType3.vecSubType = new short[]{87};

            return new HTypeSubType[]{subType1, subType2, subType3};
        }
        // Any other list code yields null rather than an empty array, so callers must check before
        // iterating.
        return null;
    }

    /**
     * Builds the server-side filter expressions for a list and tab. A new map is created on each
     * call and returned even when nothing matched, so the result is empty, never null; for example
     * list 32 with tab 0 gives {}.
     */
    public static Map<String, String> getFilterMap(int list, int tabIndex) {
        final Map<String, String> map = new HashMap<>();
        if (list == 10) {
            map.put("5star", "f7 in (3,4,5)");
        } else if (list == 32) {
            // Tabs 1 and 2 of list 32 both filter on field f2, under the key "f2", differing only
            // in the value compared.
            if (tabIndex == 1) {
                map.put("f2", "f2=11");
            } else if (tabIndex == 2) {
                map.put("f2", "f2=12");
            }
        }
        return map;
    }

    /**
     * Builds a quote header for one market with the cached client info, a fixed compression value
     * of 3 and cancel-by-request-id switched on.
     */
    public static HeaderInfo buildMarketHeaderInfo(Context context, int market) {
        final HeaderInfo headerInfo = new HeaderInfo();
        headerInfo.stClientInfo = buildClientInfo(context);
        // The market is narrowed to a short, so values outside the short range wrap: 70000 becomes
        // 4464.
        headerInfo.shtMarket = (short) market;
        headerInfo.eCompress = 3;
        headerInfo.bCancelWithReqId = true;
        return headerInfo;
    }

    /**
     * 判断代码是否为沪深主要指数。
     */
    public static boolean isIndexCode(String code) {
        // Accepts exactly the ten codes that indexCodeToMarket maps to 300–309; a null code
        // returns false because the constant is always the receiver of equals.
        return "000001".equals(code) || "000002".equals(code) || "000003".equals(code) ||
                "399001".equals(code) || "399002".equals(code) || "399003".equals(code) ||
                "399005".equals(code) || "399006".equals(code) || "399107".equals(code) ||
                "399108".equals(code);
    }

    /**
     * 类型为 200 时以子类型代替类型并忽略附加值，再交由 {@link #mapTypeWithSub} 映射。
     */
    public static int mapIndexSubCode(int mode, int type, int subType) {
        // For type 200 the sub-type takes the type's place and the order argument becomes 0, so
        // the order 20/21 rule in mapTypeWithSub cannot fire on this path; for example (2, 200,
        // 101) becomes mapTypeWithSub(2, 101, 0), which gives 11.
        if (type == 200) {
            return mapTypeWithSub(mode, subType, 0);
        }
        return mapTypeWithSub(mode, type, subType);
    }

    /**
     * Maps each of the ten index codes accepted by isIndexCode to its own value from 300 to 309,
     * in the order the codes are listed; null is handled because every comparison calls equals on
     * the constant.
     */
    public static int indexCodeToMarket(String code) {
        if ("000001".equals(code)) {
            return 300;
        }
        if ("000002".equals(code)) {
            return 301;
        }
        if ("000003".equals(code)) {
            return 302;
        }
        if ("399001".equals(code)) {
            return 303;
        } else if ("399002".equals(code)) {
            return 304;
        } else if ("399003".equals(code)) {
            return 305;
        } else if ("399005".equals(code)) {
            return 306;
        } else if ("399006".equals(code)) {
            return 307;
        } else if ("399107".equals(code)) {
            return 308;
        } else if ("399108".equals(code)) {
            return 309;
        }
        // Unknown codes give 0, which mapCodeToId does not treat as an index, so such a code drops
        // to its sub-type fallbacks.
        return 0;
    }

    /**
     * Only 75 and 105 count; these are also the only inputs for which mapDerivedFlag returns
     * non-zero.
     */
    public static boolean isDerivedType(int type) {
        return type == 75 || type == 105;
    }

    /**
     * Only 10 and 12 count; these are the two boards that mapBoardCode rewrites.
     */
    public static boolean isSpecialBoard(int board) {
        return board == 10 || board == 12;
    }

    /**
     * The argument is compared with the character codes of 'B', 'N' and 'S'; any other byte,
     * including lower-case letters, gives 0.
     */
    public static byte mapExchangeByte(byte b) {
        switch (b) {
            case 'B':
                return 1;
            case 'N':
                return 3;
            case 'S':
                return 2;
            default:
                return 0;
        }
    }

    public static int getDefaultFlag(int type) {
        return 1;
    }

    /**
     * Builds the request flag mask for a type and a flag byte. Flag byte 0 returns a fixed full
     * mask and 2 returns no flags, both regardless of type; any other byte starts from 1 and adds
     * bits by type. For example type 3 gives 1 | 4 = 5, type 41 gives 1 | 0x400 = 1025, and type
     * 50 gives 1.
     */
    public static int getRequestFlags(int type, byte flagByte) {
        if (flagByte == 0) {
            return 132143;
        }
        if (flagByte == 2) {
            return 0;
        }
        int flags = 1;
        // Types 1 to 4 each add the value-4 bit; type 41 adds 0x400 below, and no type receives
        // both.
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            flags |= 4;
        }
        if (type == 41) {
            flags |= 0x400;
        }
        return flags;
    }

    /**
     * Groups many request types into a smaller set of protocol type codes; the groups are tested
     * in order and the first one containing the type wins. For example 400 falls in the large
     * group and returns 47.
     */
    public static int mapTypeCode(int type, int defaultType) {
        if (type == 5 || type == 6 || type == 26 || type == 27 || type == 28 || type == 33 || type == 31
                || type == 32) {
            return 2;
        }
        if (type == 7 || type == 8 || type == 9 || type == 113 || type == 34 || type == 35 || type == 36
                || type == 37 || type == 38 || type == 39 || type == 40) {
            return 13;
        }
        if (type == 10) {
            return 3;
        }
        if (type == 11) {
            return 4;
        }
        if (type == 12) {
            return 5;
        }
        if (type == 13) {
            return 6;
        }
        if (type == 22 || type == 23 || type == 24 || type == 25) {
            return 52;
        }
        if (type == 29 || type == 30 || type == 41 || type == 42 || type == 43) {
            return 0;
        }
        if (type == 67 || type == 68 || type == 69 || type == 70 || type == 71 || type == 72 || type == 73
                || type == 74 || type == 106 || type == 93 || type == 94 || type == 99 || type == 400
                || type == 401 || type == 402 || type == 403 || type == 404 || type == 405 || type == 406
                || type == 407 || type == 408 || type == 409 || type == 100 || type == 101 || type == 124
                || type == 125) {
            return 47;
        }
        if (type == 83 || type == 84 || type == 111) {
            return 64;
        }
        if (type == 92) {
            return 16;
        }
        if (type == 98) {
            return 1;
        }
        if (type == 104) {
            return 60;
        }
        if (type == 108) {
            return 39;
        }
        if (type == 109) {
            return 48;
        }
        // Both types accepted by isDerivedType (75 and 105) land here with 76 and 107, giving the
        // same code 3 that type 10 gets above.
        if (type == 75 || type == 105 || type == 76 || type == 107) {
            return 3;
        }
        if (type == 116 || type == 117 || type == 120 || type == 121) {
            return 7;
        }
        if (type == 119) {
            return 17;
        }
        // Types outside every group are returned as the caller's default unchanged; for example
        // mapTypeCode(999, 5) gives 5.
        return defaultType;
    }

    /**
     * Derives a four-digit sub-type code from a market, a client value and a count; the first
     * argument is only read by the test for 47, while the others read the second. A market block
     * whose switch has no matching count falls through to the blocks after it rather than
     * returning, and anything unmatched at the end gives 0.
     */
    static int mapSubTypeCode(int markets, int market, int client, int count) {
        // Checked first, so this combination wins over everything below.
        if (market == 1 && client == 80 && count == 1) {
            return 6001;
        }
        if (market == 11) {
            switch (count) {
                case 77:
                    return 1001;
                case 71:
                    return 1002;
                case 66:
                    return 1004;
                case 70:
                    return 1003;
                case 87:
                    return 1005;
                case 67:
                    return 1006;
            }
        }
        if (market == 12) {
            switch (count) {
                case 83:
                    return 2001;
                case 70:
                    return 2002;
                case 66:
                    return 2003;
                case 79:
                    return 2004;
            }
        }
        // This test reads the first argument, so it can still match after a miss in the market 11
        // or 12 block: arguments (47, 11, 0, 1) skip the market-11 switch and return 3001 here.
        if (markets == 47) {
            switch (count) {
                case 1:
                    return 3001;
                case 2:
                    return 3002;
                case 3:
                    return 3003;
                case 4:
                    return 3004;
                case 5:
                    return 3005;
                case 6:
                    return 3006;
                case 7:
                    return 3007;
                case 8:
                    return 3008;
                case 9:
                    return 3009;
                case 10:
                    return 3010;
                case 11:
                    return 3011;
                case 12:
                    return 3012;
                case 13:
                    return 3013;
                case 14:
                    return 3014;
                case 15:
                    return 3015;
                case 16:
                    return 3016;
                case 17:
                    return 3017;
                case 18:
                    // Counts 1 and 18 both give 3001, and there is no case 20, so count 21 gives
                    // 3019.
                    return 3001;
                case 19:
                    return 3018;
                case 21:
                    return 3019;
            }
        }
        if (market == 17) {
            switch (count) {
                case 1:
                    return 4001;
                case 2:
                    return 4002;
                case 3:
                    return 4003;
                case 4:
                    return 4004;
                case 5:
                    return 4005;
                case 6:
                // Count 87 shares 4006 with count 6, the only count in this block outside 1–20.
                case 87:
                    return 4006;
                case 7:
                    return 4007;
                case 8:
                    return 4008;
                case 9:
                    return 4009;
                case 10:
                    return 4010;
                case 11:
                    return 4011;
                case 12:
                    return 4012;
                case 13:
                    return 4013;
                case 14:
                    return 4014;
                case 20:
                    return 4020;
            }
        }
        if (market == 24) {
            switch (count) {
                case 2:
                    return 5002;
                case 3:
                    return 5003;
                case 1:
                    return 5001;
            }
        }
        // Market 9 is tested by count ranges rather than a switch, and the order decides overlaps:
        // 5 and 15 are taken first, then 3 and 6–14, and only then do counts 20 and 19 depend on
        // the client value.
        if (market == 9) {
            if (count == 5 || count == 15) {
                return 7002;
            }
            if (count == 3 || (count >= 6 && count <= 14)) {
                return 7001;
            }
            // Count 20 with any client other than 9, or count 19 with any client other than 10,
            // falls through to 0.
            if (client == 9 && count == 20) {
                return 7003;
            }
            if (client == 10 && count == 19) {
                return 7004;
            }
        }
        return 0;
    }

    /**
     * Only 1 and 2 pass through; every other byte, including negative ones, becomes 0.
     */
    public static int mapSideByte(byte side) {
        switch (side) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Resolves a code to a protocol id, testing the code first and the sub-type only when no code
     * matched. For example 300 gives 2000, 53 gives 10422, and an unknown code with sub-type 9
     * gives 25.
     */
    public static int mapCodeToId(int code, int subType) {
        if (code == 1) {
            return 32;
        }
        if (code == 2) {
            return 33;
        }
        if (code == 3) {
            return 31;
        }
        if (code == 4) {
            return 30;
        }
        if (code == 5) {
            return 37;
        }
        if (code == 6) {
            return 38;
        }
        if (code == 10) {
            return 23;
        }
        if (code == 11) {
            return 10552;
        }
        if (code == 12) {
            return 10550;
        }
        if (code == 13) {
            return 10551;
        }
        if (code == 45) {
            return 0;
        }
        if (code == 46) {
            return 2;
        }
        if (code == 47) {
            return 7;
        }
        if (code == 48) {
            return 1;
        }
        if (code == 49) {
            return 3;
        }
        if (code == 50) {
            return 12;
        }
        if (code == 51) {
            return 18;
        }
        if (code == 53) {
            return 10422;
        }
        if (code == 54) {
            return 130;
        }
        if (code == 55) {
            return 125;
        }
        if (code == 58) {
            return 8;
        }
        if (code == 59) {
            return 4;
        }
        if (code == 60) {
            return 5;
        }
        if (code == 76) {
            return 129;
        }
        if (code == 77) {
            return 28;
        }
        if (code == 78) {
            return 29;
        }
        if (code == 52) {
            return 131;
        }
        if (code == 83) {
            return 126;
        }
        if (code == 84) {
            return 127;
        }
        if (code == 111) {
            return 128;
        }
        if (code == 92) {
            return 49;
        }
        if (code == 107) {
            return 10580;
        }
        if (code == 98) {
            return 134;
        }
        if (code == 300) {
            return 2000;
        }
        if (code == 301) {
            return 2001;
        }
        if (code == 302) {
            return 2002;
        }
        if (code == 303) {
            return 2003;
        }
        if (code == 304) {
            return 2004;
        }
        if (code == 305) {
            return 2005;
        }
        if (code == 306) {
            return 2006;
        }
        if (code == 307) {
            return 2007;
        }
        if (code == 308) {
            return 2008;
        }
        if (code == 309) {
            return 2009;
        }
        if (code == 104) {
            return 10413;
        }
        if (code == 108) {
            return 10410;
        }
        if (code == 109) {
            return 10412;
        }
        // Codes 114, 115, 121 and 123 all resolve to 12001, the same set for which
        // buildTypeSubTypes returns pairs.
        if (code == 114 || code == 115) {
            return 12001;
        }
        if (code == 116) {
            return 60;
        }
        if (code == 117) {
            return 61;
        }
        if (code == 118) {
            return 62;
        }
        if (code == 119) {
            return 10553;
        }
        if (code == 120) {
            return 63;
        }
        if (code == 121) {
            return 12001;
        }
        if (code == 122) {
            return 137;
        }
        if (code == 123) {
            return 12001;
        }
        if (code == 124) {
            return 10446;
        }
        if (code == 125) {
            return 10447;
        }
        // The sub-type is consulted only here, after every code test has failed; code 1 with
        // sub-type 8 still gives 32.
        if (subType == 8) {
            return 24;
        }
        if (subType == 9) {
            return 25;
        }
        if (subType == 2) {
            return 36;
        }
        // Anything left, including code 0 with sub-type 0, gives 6.
        return 6;
    }

    /**
     * Maps a count to a protocol category, testing the groups in order. The mode only matters for
     * counts 101/206 (mode 2) and 207 (modes 13 to 15), and the order only for the 20/21 rule
     * below; unmatched input gives 0.
     */
    public static int mapTypeWithSub(int mode, int count, int order) {
        if (count == 6 || count == 17 || count == 13 || count == 80) {
            return 1;
        }
        if (count == 7) {
            return 2;
        }
        if (count == 2 || count == 27) {
            return 3;
        }
        if (count == 3) {
            return 4;
        }
        if (count == 1 || count == 5 || count == 15 || count == 16 || count == 204 || count == 36 || count == 37
                || count == 44 || count == 84) {
            return 5;
        }
        if (count == 22) {
            return 6;
        }
        if (count == 23) {
            return 7;
        }
        if (count == 24) {
            return 8;
        }
        // The order test sits inside this group, so it only applies when the count missed every
        // earlier group: (0, 99, 20) gives 17, but (0, 6, 20) still gives 1 from the first test.
        if (count == 4 || count == 8 || count == 28 || count == 29 || count == 72 || count == 57 || count == 58
                || count == 38 || count == 39 || count == 43 || count == 85 || count == 87 || order == 21
                || order == 20) {
            return 17;
        }
        if (count == 31 || count == 165 || count == 166 || count == 167 || count == 168 || count == 169
                || count == 170 || count == 202 || count == 33) {
            return 13;
        }
        if (count == 9 || count == 10 || count == 14 || count == 205 || count == 63 || count == 64 || count == 66
                || count == 67 || count == 68 || count == 69) {
            return 9;
        }
        if (count == 20) {
            return 10;
        }
        // Counts 101 and 206 give 11 only in mode 2; in any other mode they match nothing and end
        // at 0.
        if (mode == 2 && (count == 101 || count == 206)) {
            return 11;
        }
        // Count 207 gives 12 only in modes 13, 14 and 15; the same count in mode 2 returns 0.
        if ((mode == 15 || mode == 14 || mode == 13) && count == 207) {
            return 12;
        }
        if (count == 203) {
            return 14;
        }
        if (count == 201) {
            return 15;
        }
        if (count == 81 || count == 208) {
            return 16;
        }
        if (count == 209) {
            return 18;
        }
        if (count == 25) {
            return 19;
        }
        if (count == 51) {
            return 20;
        }
        if (count == 52) {
            return 21;
        }
        if (count == 53) {
            return 22;
        }
        if (count == 172 || count == 173 || count == 174) {
            return 23;
        }
        if (count == 210) {
            return 24;
        }
        if (count == 30) {
            return 25;
        }
        if (count == 35) {
            return 26;
        }
        if (count == 45 || count == 46 || count == 47 || count == 48 || count == 49 || count == 50 || count == 83) {
            return 27;
        }
        // Counts with no group, for example 100, return 0.
        return 0;
    }

    /**
     * Returns a block code string for a type, or null when the type has none; the strings are
     * returned verbatim and are not all the same length.
     */
    public static String getBlockCode(int type) {
        if (type == 7) {
            return "5004310001";
        }
        if (type == 8) {
            return "2060008307";
        }
        if (type == 9) {
            return "2017110001";
        }
        if (type == 113) {
            return "5004310012";
        }
        if (type == 14) {
            return "5004610001";
        }
        if (type == 15) {
            return "5004610002";
        }
        if (type == 16) {
            return "5004610003";
        }
        if (type == 17) {
            return "5004620004";
        }
        if (type == 18) {
            return "5004620005";
        }
        if (type == 19) {
            return "5004620026";
        }
        if (type == 20) {
            return "5004620002";
        }
        if (type == 21) {
            return "5004620010";
        }
        if (type == 22) {
            return "2018012501";
        }
        if (type == 23) {
            return "2018012502";
        }
        if (type == 24) {
            return "2018012503";
        }
        if (type == 25) {
            return "2018012504";
        }
        if (type == 26) {
            return "5004210001";
        }
        if (type == 27) {
            return "5004210002";
        }
        if (type == 28) {
            return "5004210003";
        }
        if (type == 29) {
            return "5004230001";
        }
        if (type == 30) {
            return "5004240001";
        }
        if (type == 31) {
            return "5004230002";
        }
        if (type == 32) {
            return "5004240002";
        }
        if (type == 33) {
            return "2018052201";
        }
        if (type == 34) {
            return "2018053101";
        }
        if (type == 35) {
            return "2018053102";
        }
        if (type == 36) {
            return "2018053103";
        }
        if (type == 37) {
            return "2018053104";
        }
        if (type == 38) {
            return "2018053105";
        }
        if (type == 39) {
            return "2018053106";
        }
        if (type == 40) {
            return "2018053107";
        }
        if (type == 41) {
            return "2018071703";
        }
        if (type == 42) {
            return "2018071706";
        }
        if (type == 43) {
            return "2018071704";
        }
        if (type == 56) {
            return "5004110018";
        }
        if (type == 57) {
            return "5004110017";
        }
        if (type == 61) {
            return "5004510001";
        }
        if (type == 62) {
            return "5004510002";
        }
        if (type == 63) {
            return "5004510003";
        }
        if (type == 64) {
            return "5004510004";
        }
        if (type == 65) {
            return "5004510005";
        }
        if (type == 66) {
            return "5004510006";
        }
        if (type == 67) {
            return "4700000001";
        }
        if (type == 68) {
            return "4700000002";
        }
        if (type == 69) {
            return "4700000003";
        }
        if (type == 70) {
            return "4700000004";
        }
        if (type == 71) {
            return "4700000005";
        }
        if (type == 72) {
            return "4700000006";
        }
        if (type == 73) {
            return "4700000007";
        }
        if (type == 74) {
            return "4700000008";
        }
        if (type == 79) {
            return "5004110020";
        }
        if (type == 80) {
            return "5004110021";
        }
        if (type == 81) {
            return "860001";
        }
        if (type == 82) {
            return "860002";
        }
        if (type == 110) {
            return "860003";
        }
        if (type == 112) {
            return "860004";
        }
        if (type == 85) {
            return "2001000001";
        }
        if (type == 86) {
            return "2000399001";
        }
        if (type == 87) {
            return "2001000016";
        }
        if (type == 88) {
            return "2001000905";
        }
        if (type == 89) {
            return "2001000300";
        }
        if (type == 90) {
            return "2000399005";
        }
        if (type == 91) {
            return "2000399006";
        }
        if (type == 106) {
            return "4700000010";
        }
        if (type == 93) {
            return "4700000011";
        }
        if (type == 94) {
            return "4700000014";
        }
        if (type == 99) {
            return "4700000000";
        }
        if (type == 400) {
            return "2060005412";
        }
        if (type == 401) {
            return "2060005414";
        }
        if (type == 402) {
            return "2060011406";
        }
        if (type == 403) {
            return "2060011398";
        }
        if (type == 404) {
            return "2060011400";
        }
        if (type == 405) {
            return "2060011402";
        }
        if (type == 406) {
            return "2060011404";
        }
        if (type == 407) {
            return "2060011570";
        }
        if (type == 408) {
            return "2060011572";
        }
        if (type == 409) {
            return "2060011574";
        }
        if (type == 100) {
            return "4700000009";
        }
        if (type == 101) {
            return "4700000015";
        }
        if (type == 102) {
            return "882135";
        }
        if (type == 103) {
            return "5004110024";
        }
        // Callers must handle null here; types such as 1 to 6 or 10 to 13 return it.
        return null;
    }

    /**
     * Same mapping as mapSideByte: 1 and 2 pass through and every other byte becomes 0.
     */
    public static int mapFlagByte(byte flag) {
        switch (flag) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Counts 1 to 8 pass through unchanged; any other value, including 0 and negatives, gives 0.
     */
    static int mapCount(int count) {
        switch (count) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Turns the two types accepted by isDerivedType into 1 and 2; any other type gives 0.
     */
    public static int mapDerivedFlag(int derivedType) {
        if (derivedType == 75) {
            return 1;
        }
        if (derivedType == 105) {
            return 2;
        }
        return 0;
    }

    /**
     * Translates a period code. Note that an input of 4 gives 5, while any unlisted period gives
     * 4, so the default cannot be told apart from an explicit request for that value.
     */
    public static int mapPeriod(int period) {
        if (period == 6) {
            return 3;
        }
        if (period == 4) {
            return 5;
        }
        if (period == 25) {
            return 6;
        }
        if (period == 26) {
            return 7;
        }
        if (period == 27) {
            return 8;
        }
        if (period == 28) {
            return 9;
        }
        if (period == 29) {
            return 10;
        }
        if (period == 30) {
            return 11;
        }
        if (period == 31) {
            return 12;
        }
        if (period == 32) {
            return 13;
        }
        return 4;
    }

    /**
     * Translates a rank code; this is the same table as mapRankAlt plus the extra entry 100 to 6.
     * Unlisted ranks give 0.
     */
    public static int mapRank(int rank) {
        if (rank == 2) {
            return 7;
        }
        if (rank == 3) {
            return 8;
        }
        if (rank == 9) {
            return 9;
        }
        if (rank == 10) {
            return 10;
        }
        if (rank == 4) {
            return 1;
        }
        if (rank == 5) {
            return 2;
        }
        if (rank == 6) {
            return 3;
        }
        if (rank == 7) {
            return 4;
        }
        if (rank == 8) {
            return 5;
        }
        if (rank == 100) {
            return 6;
        }
        if (rank == 11) {
            return 22;
        }
        return 0;
    }

    /**
     * Only 100 and 101 are translated (to 2 and 9); everything else gives 0.
     */
    public static int mapSortFlag(int sortFlag) {
        if (sortFlag == 100) {
            return 2;
        }
        if (sortFlag == 101) {
            return 9;
        }
        return 0;
    }

    /**
     * Two input pairs share results: 52 and 48 both give 1, 53 and 49 both give 2, and anything
     * else gives 0.
     */
    public static int mapDirection(int direction) {
        if (direction == 52) {
            return 1;
        }
        if (direction == 53) {
            return 2;
        }
        if (direction == 48) {
            return 1;
        }
        if (direction == 49) {
            return 2;
        }
        return 0;
    }

    /**
     * Translates a field index; 100 gives 1, and any unlisted index, including 0 and 1, gives the
     * default 7.
     */
    public static int mapFieldIndex(int fieldIndex) {
        if (fieldIndex == 2) {
            return 8;
        }
        if (fieldIndex == 3) {
            return 9;
        }
        if (fieldIndex == 9) {
            return 10;
        }
        if (fieldIndex == 10) {
            return 11;
        }
        if (fieldIndex == 4) {
            return 2;
        }
        if (fieldIndex == 5) {
            return 3;
        }
        if (fieldIndex == 6) {
            return 4;
        }
        if (fieldIndex == 7) {
            return 5;
        }
        if (fieldIndex == 8) {
            return 6;
        }
        if (fieldIndex == 100) {
            return 1;
        }
        return 7;
    }

    /**
     * Only 1000 selects "RiseMax"; every other value, including 0, gives "RiseNow".
     */
    public static String getRiseLabel(int riseType) {
        if (riseType == 1000) {
            return "RiseMax";
        }
        return "RiseNow";
    }

    /**
     * Returns 1 or 0 as an int rather than a boolean, so it can be stored directly into numeric
     * fields.
     */
    public static int isFlagOne(int flag) {
        if (flag == 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Translates a header type into a category code, returning 0 for anything unlisted. A few
     * inputs share one result, so this table cannot be reversed.
     */
    public static int mapCategory(int headerType) {
        if (headerType == 1) {
            return 1;
        }
        if (headerType == 2) {
            return 127;
        }
        if (headerType == 3) {
            return 133;
        }
        if (headerType == 4) {
            return 138;
        }
        if (headerType == 5) {
            return 139;
        }
        if (headerType == 6) {
            return 152;
        }
        if (headerType == 7) {
            return 2;
        }
        if (headerType == 8) {
            return 160;
        }
        if (headerType == 9) {
            return 150;
        }
        if (headerType == 10) {
            return 99;
        }
        if (headerType == 11) {
            return 164;
        }
        if (headerType == 12) {
            return 189;
        }
        if (headerType == 13) {
            return 193;
        }
        if (headerType == 14) {
            return 207;
        }
        if (headerType == 15) {
            return 5;
        }
        if (headerType == 16) {
            return 6;
        }
        if (headerType == 17) {
            return 7;
        }
        if (headerType == 18) {
            return 8;
        }
        if (headerType == 19) {
            return 9;
        }
        if (headerType == 20) {
            return 10;
        }
        if (headerType == 21) {
            return 37;
        }
        if (headerType == 22) {
            return 38;
        }
        if (headerType == 23) {
            return 39;
        }
        if (headerType == 24) {
            return 40;
        }
        if (headerType == 25) {
            return 285;
        }
        if (headerType == 26) {
            return 229;
        }
        if (headerType == 27) {
            return 230;
        }
        if (headerType == 28) {
            return 226;
        }
        if (headerType == 29) {
            return 227;
        }
        if (headerType == 30) {
            return 240;
        }
        if (headerType == 31) {
            return 239;
        }
        if (headerType == 32) {
            return 250;
        }
        if (headerType == 33) {
            return 241;
        }
        if (headerType == 34) {
            return 190;
        }
        if (headerType == 35) {
            return 191;
        }
        if (headerType == 36) {
            return 192;
        }
        if (headerType == 37) {
            return 247;
        }
        if (headerType == 38) {
            return 248;
        }
        if (headerType == 39) {
            return 249;
        }
        if (headerType == 40) {
            return 266;
        }
        if (headerType == 41) {
            return 269;
        }
        if (headerType == 43) {
            return 270;
        }
        if (headerType == 44) {
            return 271;
        }
        if (headerType == 45) {
            return 272;
        }
        if (headerType == 42) {
            return 276;
        }
        if (headerType == 46) {
            return 341;
        }
        if (headerType == 47) {
            return 343;
        }
        // Header types 48 and 49 both give 342.
        if (headerType == 48 || headerType == 49) {
            return 342;
        }
        if (headerType == 50) {
            return 281;
        }
        // Four header types, 51 to 54, share the one result 236.
        if (headerType == 51 || headerType == 52 || headerType == 53 || headerType == 54) {
            return 236;
        }
        if (headerType == 55) {
            return 260;
        }
        if (headerType == 56) {
            return 299;
        }
        return 0;
    }

    /**
     * Same results as mapRank for 2 to 11, but without the 100 entry, so an input of 100 gives 0
     * here.
     */
    public static int mapRankAlt(int rankType) {
        if (rankType == 2) {
            return 7;
        }
        if (rankType == 3) {
            return 8;
        }
        if (rankType == 4) {
            return 1;
        }
        if (rankType == 5) {
            return 2;
        }
        if (rankType == 6) {
            return 3;
        }
        if (rankType == 7) {
            return 4;
        }
        if (rankType == 8) {
            return 5;
        }
        if (rankType == 9) {
            return 9;
        }
        if (rankType == 10) {
            return 10;
        }
        if (rankType == 11) {
            return 22;
        }
        return 0;
    }

    /**
     * Only 2 and 3 pass through; every other level, including 0 and negatives, is treated as level
     * 1.
     */
    public static int mapLevel(int level) {
        if (level == 2) {
            return 2;
        }
        if (level == 3) {
            return 3;
        }
        return 1;
    }

    /**
     * Translates an order code into a byte; 3 and 20 both give 2, and anything unlisted gives 0.
     */
    static byte mapOrderByte(int order) {
        switch (order) {
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
            case 20:
                return 2;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 9;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Translates a step code; codes 100 to 117 pair up so that each even code 100+2k gives 6+12k
     * and the next odd code one more, for example 104 gives 30 and 105 gives 31. Code 6 gives 3,
     * and all others give the default 4.
     */
    public static int mapStepCode(int stepCode) {
        if (stepCode == 6) {
            return 3;
        }
        if (stepCode == 100) {
            return 6;
        }
        if (stepCode == 101) {
            return 7;
        }
        if (stepCode == 102) {
            return 18;
        }
        if (stepCode == 103) {
            return 19;
        }
        if (stepCode == 104) {
            return 30;
        }
        if (stepCode == 105) {
            return 31;
        }
        if (stepCode == 106) {
            return 42;
        }
        if (stepCode == 107) {
            return 43;
        }
        if (stepCode == 108) {
            return 54;
        }
        if (stepCode == 109) {
            return 55;
        }
        if (stepCode == 110) {
            return 66;
        }
        if (stepCode == 111) {
            return 67;
        }
        if (stepCode == 112) {
            return 78;
        }
        if (stepCode == 113) {
            return 79;
        }
        if (stepCode == 114) {
            return 90;
        }
        if (stepCode == 115) {
            return 91;
        }
        if (stepCode == 116) {
            return 102;
        }
        if (stepCode == 117) {
            return 103;
        }
        return 4;
    }

    /**
     * Every result is a single power of two; 2, 3, 4, 5, 6 and 7 select 64, 128, 256, 8192, 16384
     * and 32768, and any other input gives 32.
     */
    public static int mapBitFlag(int bit) {
        if (bit == 2) {
            return 64;
        }
        if (bit == 3) {
            return 128;
        }
        if (bit == 4) {
            return 256;
        }
        if (bit == 6) {
            return 16384;
        }
        if (bit == 5) {
            return 8192;
        }
        if (bit == 7) {
            return 32768;
        }
        return 32;
    }

    /**
     * Maps 1 to 10 and 0 to 12, the two boards mapBoardCode turns back into 1 and 0, so
     * mapBoardCode(mapTradeFlag(x)) returns x for x equal to 0 or 1.
     */
    public static int mapTradeFlag(int tradeFlag) {
        if (tradeFlag == 1) {
            return 10;
        }
        if (tradeFlag == 0) {
            return 12;
        }
        return 0;
    }

    /**
     * Rewrites the two boards accepted by isSpecialBoard (10 becomes 1, 12 becomes 0) and returns
     * every other board unchanged.
     */
    public static int mapBoardCode(int board) {
        if (board == 10) {
            return 1;
        }
        if (board == 12) {
            return 0;
        }
        return board;
    }

    /**
     * Each single-bit status 1, 2, 4, 8 and 16 becomes an ordinal from 1 to 5; a status with
     * several bits set, such as 3, matches no case and gives 0.
     */
    static byte mapStatusByte(int status) {
        switch (status) {
            case 1:
                return 1;
            case 16:
                return 2;
            case 2:
                return 3;
            case 4:
                return 4;
            case 8:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Translates an indicator type, returning 14 for anything unlisted. Types 37 to 43 keep their
     * value, and 23/100 and 24/101 collapse onto 24 and 25.
     */
    public static int mapIndicatorType(int type) {
        if (type == 2) {
            return 15;
        }
        if (type == 3) {
            return 23;
        }
        if (type == 4) {
            return 20;
        }
        if (type == 5) {
            return 11;
        }
        if (type == 6) {
            return 7;
        }
        if (type == 8) {
            return 26;
        }
        if (type == 9) {
            return 1;
        }
        if (type == 10) {
            return 13;
        }
        if (type == 11) {
            return 10;
        }
        if (type == 12) {
            return 12;
        }
        if (type == 13) {
            return 28;
        }
        if (type == 14) {
            return 29;
        }
        if (type == 15) {
            return 30;
        }
        if (type == 16) {
            return 31;
        }
        if (type == 17) {
            return 27;
        }
        if (type == 18) {
            return 32;
        }
        if (type == 19) {
            return 33;
        }
        if (type == 20) {
            return 34;
        }
        if (type == 21) {
            return 35;
        }
        if (type == 22) {
            return 36;
        }
        if (type == 23 || type == 100) {
            return 24;
        }
        if (type == 24 || type == 101) {
            return 25;
        }
        if (type == 33) {
            return 3;
        }
        if (type == 34) {
            return 4;
        }
        if (type == 35) {
            return 5;
        }
        if (type == 36) {
            return 6;
        }
        if (type == 37) {
            return 37;
        }
        if (type == 38) {
            return 38;
        }
        if (type == 39) {
            return 39;
        }
        if (type == 40) {
            return 40;
        }
        if (type == 41) {
            return 41;
        }
        if (type == 42) {
            return 42;
        }
        if (type == 43) {
            return 43;
        }
        if (type == 7) {
            return 48;
        }
        if (type == 44) {
            return 47;
        }
        if (type == 45) {
            return 49;
        }
        return 14;
    }

    /**
     * Only 1 and 2 pass through; any other value gives 0.
     */
    public static int mapSwitch(int onOff) {
        if (onOff == 1) {
            return 1;
        }
        if (onOff == 2) {
            return 2;
        }
        return 0;
    }

    /**
     * Exchanges 1, 4, 5 and 3 map to 100, 101, 102 and 103; anything else gives 0.
     */
    public static byte mapExchangeCode(int exchange) {
        if (exchange == 1) {
            return 100;
        }
        if (exchange == 4) {
            return 101;
        }
        if (exchange == 5) {
            return 102;
        }
        if (exchange == 3) {
            return 103;
        }
        return 0;
    }

    /**
     * Translates a market into a byte code; input 0 gives 6, so a result of 0 always means the
     * market was not listed. Markets 5 and 32 share 9.
     */
    static byte mapMarketByte(int market) {
        switch (market) {
            case 0:
                return 6;
            case 1:
                return 1;
            case 3:
                return 4;
            case 4:
                return 20;
            case 5:
            case 32:
                return 9;
            case 6:
                return 21;
            case 7:
                return 22;
            case 8:
                return 3;
            case 10:
                return 10;
            case 20:
                return 11;
            case 21:
                return 12;
            case 22:
                return 13;
            case 23:
                return 14;
            case 24:
                return 15;
            case 25:
                return 16;
            case 26:
                return 17;
            case 27:
                return 18;
            case 28:
                return 19;
            case 31:
                return 5;
            case 33:
                return 24;
            default:
                return 0;
        }
    }

    /**
     * Translates a kind into a byte code with several shared results: 7 and 37 both give 9, 20 and
     * 43 both give 21; unlisted kinds give 0.
     */
    static byte mapKindByte(int kind) {
        switch (kind) {
            case 1:
                return 1;
            case 3:
                return 2;
            case 9:
                return 3;
            case 2:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 8:
                return 8;
            case 7:
                return 9;
            case 10:
                return 10;
            case 23:
                return 23;
            case 24:
                return 102;
            case 25:
                return 100;
            case 20:
                return 21;
            case 26:
                return 101;
            case 31:
                return 11;
            case 32:
                return 12;
            case 33:
                return 24;
            case 34:
                return 20;
            case 35:
                return 13;
            case 36:
                return 14;
            case 37:
                return 9;
            case 38:
                return 15;
            case 39:
                return 16;
            case 40:
                return 17;
            case 41:
                return 18;
            case 42:
                return 19;
            case 43:
                return 21;
            default:
                return 0;
        }
    }

    // Converters from reply enums to the values quotes carry; the reply already uses the app's
    // numbering, so these pass the value through.
    public static int toTradeStatus(byte status) {
        // The byte is widened with sign extension, so a negative status byte stays negative as an
        // int.
        return status;
    }

    public static int toStockTradeStatus(int status) {
        return status;
    }

    public static int toTypeStatus(int status) {
        return status;
    }

    public static int toCoinType(int coinType) {
        return coinType;
    }

    public static int toOrderStatus(int status) {
        return status;
    }

    /**
     * Delegates to mapSideByte, so only 1 and 2 survive; every other flag becomes 0.
     */
    public static int toActiveBsFlag(byte flag) {
        return mapSideByte(flag);
    }

    /** DDE rank columns use the money-flow column codes. */
    public static int mapDdeColumn(int column) {
        // A column code goes through the step-code table, so unlisted columns get its default 4.
        return mapStepCode(column);
    }

    /**
     * The market is passed as the mode argument of mapIndexSubCode, so it only changes the result
     * for the counts that mapTypeWithSub tests against a mode.
     */
    public static int getCategory(int market, int type, int subType) {
        return mapIndexSubCode(market, type, subType);
    }

    /** The sub-category is the reply's sub-type; category and type are already resolved. */
    public static int getSubCategory(int market, int category, int type, int subType) {
        return subType;
    }
}
