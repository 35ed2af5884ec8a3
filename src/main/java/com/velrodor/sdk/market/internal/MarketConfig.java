/*
 * Holds the market SDK's process-wide settings in static fields, along with hard-coded
 * trading-session tables and two values kept in MarketConfigStore. The first getDefaultAddresses
 * call runs loadConfig, which walks the start tags of a bundled XML asset and fills in the
 * addresses, servant names, code options and shy-sdk options. The other getters return whatever
 * that pass left, falling back to built-in defaults, so before it runs they report defaults. The
 * session tables are built lazily under the class lock on the first getTradeTimes or getIndexTimes
 * call. The BSE switch and newTBStock values are read and written through MarketConfigStore rather
 * than kept in static fields.
 */
package com.velrodor.sdk.market.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.Xml;

import androidx.annotation.NonNull;

import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.codedb.MarketConfigStore;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;

public final class MarketConfig {

    /**
     * Filled only by loadConfig: default-address tags with addressType="1" go to indexAddresses
     * and all others go here. Each list stays null until its first matching tag, so a type with no
     * entries yields null to callers.
     */
    private static List<ServerAddress> addresses;
    private static List<ServerAddress> indexAddresses;
    /**
     * Built on first use; keys are plain market types or MarketDataConverter.encodeKey
     * combinations, and values are session rows.
     */
    private static SparseArray<short[][]> tradeTimes;
    private static SparseArray<short[]> indexTimes;
    /**
     * These defaults hold until loadConfig reads the matching tag. A tag that is present but lacks
     * an attribute can overwrite them; rebuildKey and the servant names can become null this way,
     * and their getters map that back to defaults.
     */
    private static Boolean disableLocalCode = false;
    private static Integer codeReqNum = 500;
    private static String rebuildKey = "";
    private static String businessName = "";
    private static String indexServantName = "";
    private static String stockChangeServantName = "";
    private static Boolean supportIndex = true;
    private static Boolean shySupported = false;
    private static Boolean shyDebug = false;
    private static Boolean shyUseL1 = false;
    private static String shyAppKey = "";
    /**
     * Only grows: parseReqTypes adds to this set and nothing removes entries. getShyReqTypes hands
     * out this same instance.
     */
    private static Set<Integer> shyReqTypes = new HashSet<>();
    /**
     * Last value passed to setBseOpen in this process. It is null until the first call, so that
     * call always writes to the store; isBseOpen does not read it.
     */
    private static Boolean bseOpen = null;

    /**
     * Builds the whole table under the class lock on first use. A type with no entry gives null,
     * as SparseArray.get does for a missing key. Example: getTradeTimes(2) gives {{570, 720, 0},
     * {780, 960, 0}}, i.e. 9:30–12:00 and 13:00–16:00.
     */
    static short[][] getTradeTimes(int type) {
        if (tradeTimes == null) {
            synchronized (MarketConfig.class) {
                if (tradeTimes == null) {
                    initTradeTimes();
                }
            }
        }
        return tradeTimes.get(type);
    }

    /**
     * Same lazy pattern as getTradeTimes. The result lists tradeTimes keys, not sessions, and is
     * null for types with no variants.
     */
    static short[] getIndexTimes(int type) {
        if (indexTimes == null) {
            synchronized (MarketConfig.class) {
                if (indexTimes == null) {
                    initIndexTimes();
                }
            }
        }
        return indexTimes.get(type);
    }

    /**
     * Reflects code-config disableLocalCode="1" only after loadConfig has run; before that it
     * returns false.
     */
    public static boolean isDisableLocalCode() {
        return disableLocalCode;
    }

    public static boolean isShyDebug() {
        return shyDebug;
    }

    /**
     * 500 unless a code-config tag supplied a parsable codeReqNum.
     */
    public static int getCodeReqNum() {
        return codeReqNum;
    }

    /**
     * False only after an index-servant tag had supportIndex="0".
     */
    public static boolean isSupportIndex() {
        return supportIndex;
    }

    public static boolean isShySupported() {
        return shySupported;
    }

    public static String getShyAppKey() {
        // The app key is hidden unless the shy block set enable="1". It is empty when that tag
        // had no appKey attribute.
        return shySupported ? shyAppKey : "";
    }

    public static boolean isShyUseL1() {
        return shyUseL1;
    }

    /**
     * A missing rebuildKey attribute leaves the field null, and the empty check maps both null and
     * "" to the fallback key.
     */
    public static String getRebuildKey() {
        return TextUtils.isEmpty(rebuildKey) ? "REBUILD_DB_V3" : rebuildKey;
    }

    /**
     * Writes the default into the field when the index-servant tag was absent or had no
     * servantName, so later reads return it directly.
     */
    static String getIndexServantName() {
        if (TextUtils.isEmpty(indexServantName)) {
            indexServantName = "ic_index";
        }
        return indexServantName;
    }

    static String getStockChangeServantName() {
        if (TextUtils.isEmpty(stockChangeServantName)) {
            stockChangeServantName = "stock_anomaly";
        }
        return stockChangeServantName;
    }

    /**
     * Returns the live set, so entries added by a later loadConfig show up in it, and any caller's
     * changes reach every other caller.
     */
    public static Set<Integer> getShyReqTypes() {
        return shyReqTypes;
    }

    /**
     * servantType 1 picks the index list and any other value picks the regular list. Loading is
     * skipped once either list exists. If the file has no default-address tag, or fails before
     * one, both stay null, so each call parses the asset again and returns null.
     */
    static List<ServerAddress> getDefaultAddresses(Context context, int servantType) {
        if (addresses == null && indexAddresses == null) {
            synchronized (MarketConfig.class) {
                if (addresses == null && indexAddresses == null) {
                    loadConfig(context);
                }
            }
        }
        return servantType == 1 ? indexAddresses : addresses;
    }

    public static String getBusinessName() {
        if (TextUtils.isEmpty(businessName)) {
            businessName = "mobile";
        }
        return businessName;
    }

    /**
     * Acts only on start tags, so each recognised tag is handled wherever it appears. A repeated
     * settings tag overwrites earlier values, while addresses and request types accumulate. Any
     * exception, such as a missing asset or a bad port, is logged and ends parsing, keeping
     * whatever was stored before it.
     */
    static void loadConfig(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open("up_market_sdk_config.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG: {
                        String tagName = parser.getName();
                        if ("market-config".equals(tagName)) {
                            // getAttributeValue gives null for a missing attribute, which the
                            // empty check turns into the default.
                            businessName = parser.getAttributeValue(null, "business");
                            if (TextUtils.isEmpty(businessName)) {
                                businessName = "mobile";
                            }
                            SdkLog.info(context, "UPMarketSDKConfig", "sBusinessName=" + businessName);
                        } else if ("default-address".equals(tagName)) {
                            String domain = parser.getAttributeValue(null, "ip");
                            // No fallback here: a missing or non-numeric port throws, and the
                            // outer catch ends the whole parse.
                            int port = Integer.parseInt(parser.getAttributeValue(null, "port"));
                            String servantName = parser.getAttributeValue(null, "servantName");
                            String domainName = parser.getAttributeValue(null, "displayName");
                            String isL2Stock = parser.getAttributeValue(null, "isL2");
                            String addressType = parser.getAttributeValue(null, "addressType");
                            String l1Markets = parser.getAttributeValue(null, "l1Markets");
                            String l2Markets = parser.getAttributeValue(null, "l2Markets");
                            // Index addresses ignore isL2 and the market lists and always use the
                            // fixed arguments 0, 1, 0.
                            if ("1".equals(addressType)) {
                                ServerAddress address = new ServerAddress(domain, port, servantName, 0, 1, 0);
                                address.local = true;
                                address.domainName = domainName;
                                if (indexAddresses == null) {
                                    indexAddresses = new ArrayList<>(1);
                                }
                                indexAddresses.add(address);
                                SdkLog.info(context, "UPMarketSDKConfig", "sDefaultIndexAddress=" + address);
                            } else {
                                // Falls back to 0 when isL2 is absent or not an integer, e.g.
                                // isL2="1" gives 1 and isL2="yes" gives 0.
                                int socketType;
                                try {
                                    socketType = Integer.parseInt(isL2Stock);
                                } catch (Exception ignored) {
                                    socketType = 0;
                                }
                                TreeSet<Integer> level1Ids = parseIntSet(l1Markets);
                                TreeSet<Integer> level2Ids = parseIntSet(l2Markets);
                                // With no l1Markets or l2Markets entries, the socket type doubles
                                // as the hash, so isL2="2" alone gives 2. Once either list has an
                                // entry, hashKey of both sorted sets is used instead.
                                int level2Hash = level1Ids.isEmpty() && level2Ids.isEmpty() ? socketType : StringUtils.hashKey(level1Ids, level2Ids);
                                ServerAddress address = new ServerAddress(domain, port, servantName, socketType, 0, level2Hash);
                                address.level1Ids = level1Ids;
                                address.level2Ids = level2Ids;
                                address.domainName = domainName;
                                address.local = true;
                                // Created on the first regular address; later tags append in file
                                // order.
                                if (addresses == null) {
                                    addresses = new ArrayList<>(4);
                                }
                                addresses.add(address);
                                SdkLog.info(context, "UPMarketSDKConfig", "sDefaultAddress=" + address);
                            }
                        } else if ("index-servant".equals(tagName)) {
                            indexServantName = parser.getAttributeValue(null, "servantName");
                            String supportIndexStr = parser.getAttributeValue(null, "supportIndex");
                            // Only the exact string "0" disables index support; a missing
                            // attribute enables it.
                            if ("0".equals(supportIndexStr)) {
                                supportIndex = false;
                            } else {
                                supportIndex = true;
                            }
                            SdkLog.info(context, "UPMarketSDKConfig", "sIndexServantName=" + indexServantName + ", supportIndex:" + supportIndex);
                        } else if ("stock-change-servant".equals(tagName)) {
                            stockChangeServantName = parser.getAttributeValue(null, "servantName");
                            SdkLog.info(context, "UPMarketSDKConfig", "sStockChangeServantName=" + stockChangeServantName);
                        } else if ("code-config".equals(tagName)) {
                            String disableCodeStr = parser.getAttributeValue(null, "disableLocalCode");
                            if ("1".equals(disableCodeStr)) {
                                disableLocalCode = true;
                            } else {
                                disableLocalCode = false;
                            }
                            String reqNumStr = parser.getAttributeValue(null, "codeReqNum");
                            // A missing or non-numeric value throws here and leaves codeReqNum at
                            // its earlier value, 500 by default.
                            try {
                                codeReqNum = Integer.parseInt(reqNumStr);
                            } catch (Exception ignored) {
                            }
                            // Stored as read, possibly null; getRebuildKey substitutes the
                            // default.
                            rebuildKey = parser.getAttributeValue(null, "rebuildKey");
                            SdkLog.info(context, "UPMarketSDKConfig", "sDisableLocalCode=" + disableLocalCode + ", reqNum=" + reqNumStr + ",sCodeRebuildKey=" + rebuildKey);
                        } else if ("shy-sdk-config".equals(tagName)) {
                            String enableOption = parser.getAttributeValue(null, "enable");
                            // Each shy flag is true only for the exact value "1" and is reset to
                            // false otherwise.
                            if ("1".equals(enableOption)) {
                                shySupported = true;
                            } else {
                                shySupported = false;
                            }
                            String shyDebugOption = parser.getAttributeValue(null, "debug");
                            if ("1".equals(shyDebugOption)) {
                                shyDebug = true;
                            } else {
                                shyDebug = false;
                            }
                            String shyUseL1Option = parser.getAttributeValue(null, "useL1");
                            if ("1".equals(shyUseL1Option)) {
                                shyUseL1 = true;
                            } else {
                                shyUseL1 = false;
                            }
                            String reqTypes = parser.getAttributeValue(null, "reqs");
                            // Request types are added whether or not enable is "1".
                            parseReqTypes(reqTypes);
                            shyAppKey = parser.getAttributeValue(null, "appKey");
                            if (shyAppKey == null) {
                                shyAppKey = "";
                            }
                            // A missing appKey attribute is stored as an empty string.
                            SdkLog.info(context, "UPMarketSDKConfig", "sSupportSHYSDK:" + shySupported + ", debug:" + shyDebug + ", userL1:" + shyUseL1 + ", sSHYSDKAppKey size="
                                    + shyAppKey.length() + ", reqs:" + reqTypes);
                        }
                        break;
                    }
                }
                // Only START_TAG is handled; text and end-tag events fall through the switch and
                // parsing moves on.
                type = parser.next();
            }
        } catch (Exception e) {
            SdkLog.error(context, "UPMarketSDKConfig", "initConfig error:" + e.getMessage());
        } finally {
            // Closed in finally so the asset stream is released even when parsing throws.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Trading sessions per type as {start, end, flag}, in minutes since midnight;
     * ends beyond 24 * 60 reach into the next day.
     */
    private static void initTradeTimes() {
        // Example: type 0 holds rows 570–690 and 780–900, i.e. two sessions 9:30–11:30 and
        // 13:00–15:00.
        tradeTimes = new SparseArray<>();
        tradeTimes.put(0, new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}});
        // Encoded keys hold sub-category schedules beside the plain type; this one closes at 930
        // (15:30) instead of 900. They are found only by looking up the encoded key.
        tradeTimes.put(MarketDataConverter.encodeKey(0, 29), new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60 + 30, 0}});
        tradeTimes.put(MarketDataConverter.encodeKey(0, 37), new short[][]{{9 * 60 + 30, 12 * 60, 0}, {13 * 60, 16 * 60, 0}});

        tradeTimes.put(1, new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}});
        // The only row with flag 1: a third session from 905 to 930 (15:05–15:30) after the
        // regular close.
        tradeTimes.put(MarketDataConverter.encodeKey(1, 27), new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}, {15 * 60 + 5, 15 * 60 + 30, 1}});
        tradeTimes.put(MarketDataConverter.encodeKey(1, 28), new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60 + 30, 0}});

        tradeTimes.put(2, new short[][]{{9 * 60 + 30, 12 * 60, 0}, {13 * 60, 16 * 60, 0}});
        tradeTimes.put(3, new short[][]{{9 * 60 + 15, 11 * 60 + 30, 0}, {13 * 60, 15 * 60 + 15, 0}});
        tradeTimes.put(MarketDataConverter.encodeKey(3, 168), new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}});

        // The night session comes first, 1260 to 26 * 60 + 30 = 1590, i.e. 21:00 to 2:30 the next
        // day, followed by the day sessions. Rows are therefore not in clock order.
        tradeTimes.put(4, new short[][]{{21 * 60, 26 * 60 + 30, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(5, new short[][]{{21 * 60, 23 * 60 + 30, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(6, new short[][]{{21 * 60, 23 * 60 + 30, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(7, new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}});
        tradeTimes.put(8, new short[][]{{20 * 60, 26 * 60 + 30, 0}, {9 * 60, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60 + 30, 0}});
        // A single window from 360 to 28 * 60 + 59 = 1739, i.e. 6:00 to 4:59 the next day.
        tradeTimes.put(9, new short[][]{{6 * 60, 28 * 60 + 59, 0}});
        tradeTimes.put(10, new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}});
        tradeTimes.put(11, new short[][]{{6 * 60, 28 * 60 + 30, 0}});
        tradeTimes.put(12, new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}});
        tradeTimes.put(13, new short[][]{{21 * 60 + 30, 28 * 60, 0}});
        tradeTimes.put(14, new short[][]{{21 * 60 + 30, 28 * 60, 0}});
        tradeTimes.put(15, new short[][]{{21 * 60 + 30, 28 * 60, 0}});
        tradeTimes.put(16, new short[][]{{9 * 60 + 30, 12 * 60, 0}, {13 * 60, 16 * 60, 0}});
        tradeTimes.put(17, new short[][]{{21 * 60 + 30, 28 * 60, 0}});
        tradeTimes.put(18, new short[][]{{8 * 60, 10 * 60 + 30, 0}, {11 * 60 + 30, 14 * 60, 0}});
        tradeTimes.put(19, new short[][]{{8 * 60, 14 * 60, 0}});
        tradeTimes.put(20, new short[][]{{9 * 60, 13 * 60 + 45, 0}});
        tradeTimes.put(21, new short[][]{{9 * 60, 12 * 60 + 30, 0}, {14 * 60, 17 * 60, 0}});
        tradeTimes.put(22, new short[][]{{9 * 60, 12 * 60 + 30, 0}, {14 * 60 + 30, 17 * 60, 0}});
        tradeTimes.put(23, new short[][]{{11 * 60, 13 * 60 + 30, 0}, {15 * 60 + 30, 17 * 60 + 30, 0}});
        tradeTimes.put(24, new short[][]{{10 * 60, 13 * 60, 0}, {14 * 60 + 30, 17 * 60, 0}});
        tradeTimes.put(25, new short[][]{{8 * 60, 14 * 60, 0}});
        tradeTimes.put(26, new short[][]{{7 * 60, 13 * 60, 0}});
        tradeTimes.put(27, new short[][]{{11 * 60 + 30, 18 * 60 + 30, 0}});
        tradeTimes.put(28, new short[][]{{21 * 60 + 30, 28 * 60, 0}});
        tradeTimes.put(29, new short[][]{{6 * 60, 28 * 60 + 45, 0}});
        tradeTimes.put(30, new short[][]{{15 * 60, 23 * 60 + 30, 0}});
        tradeTimes.put(31, new short[][]{{15 * 60, 23 * 60 + 30, 0}});
        tradeTimes.put(32, new short[][]{{15 * 60, 23 * 60 + 30, 0}});
        tradeTimes.put(33, new short[][]{{15 * 60, 23 * 60, 0}});
        tradeTimes.put(34, new short[][]{{15 * 60, 23 * 60 + 30, 0}});
        tradeTimes.put(35, new short[][]{{15 * 60, 23 * 60 + 30, 0}});
        tradeTimes.put(36, new short[][]{{21 * 60, 28 * 60 + 30, 0}});
        tradeTimes.put(37, new short[][]{{14 * 60, 22 * 60 + 45, 0}});
        tradeTimes.put(38, new short[][]{{15 * 60, 23 * 60 + 30, 0}});
        tradeTimes.put(39, new short[][]{{5 * 60, 28 * 60 + 59, 0}});
        tradeTimes.put(40, new short[][]{{15 * 60, 23 * 60 + 30, 0}});
        tradeTimes.put(41, new short[][]{{6 * 60, 29 * 60 + 15, 0}});
        tradeTimes.put(42, new short[][]{{8 * 60, 26 * 60, 0}});
        tradeTimes.put(43, new short[][]{{6 * 60, 29 * 60 + 15, 0}});
        tradeTimes.put(44, new short[][]{{8 * 60, 20 * 60 + 45, 0}, {21 * 60 + 30, 26 * 60 + 15, 0}});
        tradeTimes.put(45, new short[][]{{9 * 60, 29 * 60, 0}});
        tradeTimes.put(46, new short[][]{{9 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(47, new short[][]{{9 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60, 15 * 60, 0}});
        tradeTimes.put(48, new short[][]{{9 * 60, 10 * 60 + 30, 0}});

        // 0 to 1439 spans the whole day, 0:00–23:59.
        tradeTimes.put(51, new short[][]{{0, 23 * 60 + 59, 0}});
        tradeTimes.put(52, new short[][]{{0, 23 * 60 + 59, 0}});
        tradeTimes.put(53, new short[][]{{0, 23 * 60 + 59, 0}});
        tradeTimes.put(53, new short[][]{{0, 23 * 60 + 59, 0}});

        tradeTimes.put(64, new short[][]{{9 * 60 + 30, 12 * 60, 0}, {13 * 60, 16 * 60, 0}});

        // Keys 90 to 97 are the variant schedules named by indexTimes. They differ mainly in the
        // night session: 90 ends at 1500 (1:00), 91 at 1380 (23:00), and 95 and 97 have none.
        tradeTimes.put(90, new short[][]{{21 * 60, 25 * 60, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(91, new short[][]{{21 * 60, 23 * 60, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(92, new short[][]{{21 * 60, 26 * 60 + 30, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(93, new short[][]{{21 * 60, 26 * 60 + 30, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(94, new short[][]{{21 * 60, 23 * 60 + 30, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(95, new short[][]{{9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(96, new short[][]{{21 * 60, 23 * 60 + 30, 0}, {9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
        tradeTimes.put(97, new short[][]{{9 * 60, 10 * 60 + 15, 0}, {10 * 60 + 30, 11 * 60 + 30, 0}, {13 * 60 + 30, 15 * 60, 0}});
    }

    /**
     * Types whose sessions vary; each maps to the tradeTimes keys of its variants.
     */
    private static void initIndexTimes() {
        // Example: getIndexTimes(5) yields {94, 95}, and tradeTimes.get(94) then gives the variant
        // with a 21:00–23:30 night session.
        indexTimes = new SparseArray<>();
        indexTimes.put(4, new short[]{90, 91, 92, 93});
        indexTimes.put(5, new short[]{94, 95});
        indexTimes.put(6, new short[]{96, 97});
    }

    /**
     * Reads the store on every call instead of the static field, so a value put by setBseOpen is
     * seen right away.
     */
    public static boolean isBseOpen(Context context) {
        String bseOpen = MarketConfigStore.getInstance(context).getConfig("open_bse");
        SdkLog.info(context, "SDKConfig", "isBJSOpen:" + bseOpen);
        //将1作为开关，非1则关闭
        return "1".equals(bseOpen);
    }

    /**
     * Skips the write when open matches the last value set in this process; the Boolean is unboxed
     * for the comparison only after the null check.
     */
    public static void setBseOpen(Context context, boolean open) {
        if (null == bseOpen || bseOpen != open) {
            MarketConfigStore.getInstance(context).putConfig("open_bse", open ? "1" : "0");
            MarketConfig.bseOpen = open;
            SdkLog.info(context, "SDKConfig", "setBJSOpen:" + open);
        }
    }

    /**
     * Returns whatever setNewTBStock last stored under this key, in the caller's own format.
     */
    public static String getNewTBStock(Context context) {
        return MarketConfigStore.getInstance(context).getConfig("newTBStock");
    }

    public static void setNewTBStock(Context context, String newTBCodes) {
        MarketConfigStore.getInstance(context).putConfig("newTBStock", newTBCodes);
    }

    @NonNull
    private static TreeSet<Integer> parseIntSet(String idsStr) {
        // Removes spaces, splits on commas and drops items that are not integers, so " 3, 1,x,3"
        // gives {1, 3}, sorted and without duplicates. Null or blank input yields an empty set,
        // never null.
        TreeSet<Integer> ids = new TreeSet<>();
        if (TextUtils.isEmpty(idsStr) || TextUtils.isEmpty(idsStr.replaceAll(" ", ""))) {
            return ids;
        }
        String[] strArray = idsStr.replaceAll(" ", "").split(",");
        if (strArray == null || strArray.length == 0) {
            return ids;
        }
        for (String idStr : strArray) {
            try {
                int id = Integer.parseInt(idStr);
                ids.add(id);
            } catch (Exception ignored) {
            }
        }
        return ids;
    }

    /**
     * 解析请求类型
     *
     * @param reqsStr 以逗号隔开的请求类型列表字符串
     */
    private static void parseReqTypes(String reqsStr) {
        // Null or empty input leaves the set unchanged.
        if (TextUtils.isEmpty(reqsStr)) {
            return;
        }

        // Each item must match a name exactly, ignoring case, so "stockHq,Tick" adds 6 and 7.
        // Items with spaces, such as " tick", and unknown names are skipped.
        String[] reqs = reqsStr.split(",");
        if (reqs.length > 0) {
            for (String req : reqs) {
                if ("stockHq".equalsIgnoreCase(req)) {
                    shyReqTypes.add(6);
                } else if ("trans".equalsIgnoreCase(req)) {
                    shyReqTypes.add(8);
                } else if ("tick".equalsIgnoreCase(req)) {
                    shyReqTypes.add(7);
                } else if ("queue".equalsIgnoreCase(req)) {
                    shyReqTypes.add(15);
                }
            }
        }
    }
}
