/*
 * Process-wide static caches for market data, each guarded by its own container's lock or, for the
 * server lists and the moved address, by the class lock. Quotes live in an LRU keyed by a hash of
 * market and code. getUncachedRequest copies cached quotes into caller objects and gathers the
 * misses into a new subscription. Data maps, compressed data, expiry times and trade calendars are
 * keyed by market, and a version change drops that market's map and all quotes. Server lists load
 * lazily from the store, fall back to defaults and are picked by sort index.
 */
package com.velrodor.sdk.market.internal;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.address.AddressCache;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.QuoteInfo;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.codedb.MarketConfigStore;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.sdk.market.internal.quote.QuoteData;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.hash.Hasher;
import com.velrodor.taf.protocol.HQSys.TradeCale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class UPMarketDataCache {
    /**
     * One day of a market's trade calendar. Status 1 marks a trading day; any other day carries
     * the latest trading day before it in prevTradeDate.
     */
    final static class CalendarDay {
        short status;
        int prevTradeDate;
    }

    public final static class PluginEntry {
        public String md5;
        public String path;
        public String title;
        public String name;
    }

    /**
     * Holds at most 1500 quotes across all markets, keyed by getCodeKey.
     */
    private final static LruCache<Integer, QuoteData> quoteCache = new LruCache<>(1500);
    private final static SparseArray<Map<String, QuoteInfo>> dataMaps = new SparseArray<>();
    /**
     * Keyed either by market or by MarketDataConverter.encodeKey(market, week); see
     * getCompressedDataFor.
     */
    private final static SparseArray<short[][]> compressedData = new SparseArray<>();
    /**
     * Stores each market's absolute expiry on the elapsedRealtime clock, so wall-clock changes do
     * not move it.
     */
    private final static SparseArray<Long> expireTimes = new SparseArray<>();
    private final static SparseArray<Long> versions = new SparseArray<>();
    /**
     * Stays null until first loaded. A non-null list, even an empty one, stops any further reload
     * from the store.
     */
    private static List<ServerAddress> primaryAddresses = null;
    private static List<ServerAddress> secondaryAddresses = null;
    private final static SparseArray<PluginEntry> plugins = new SparseArray<>();
    private final static Hasher hasher = Hasher.create();
    private final static SparseArray<SparseArray<CalendarDay>> tradeCalendars = new SparseArray<>();
    /**
     * Entry that only the next findLatestStock call skips; set by moveSortIndex.
     */
    private static ServerAddress movedAddress = null;
    // Built-in stock codes, extended by addSpecialCodes
    private final static HashSet<String> specialCodes = new HashSet<String>() {
        {
            addAll(Arrays.asList("430047_430090_430198_430418_430489_430510_830799_830832_830839_830946_830964_831010_831039_831370_831445_831726_831768_831856_831961_832000_832225_832278_832317_832566_832735_832885_833266_833427_833509_833523_833819_833874_833994_834021_834415_834475_834599_834682_834765_835174_835184_835185_835305_835368_835508_835640_835670_836077_836149_836239_836263_836433_836675_836826_837212_837242_837344_838030_838163_838275_839167_839729_839946_871396_871553_871642_872925_836892_838924_831305".split("_")));
        }
    };

    /**
     * Replaces any quote with the same market and label; null is ignored.
     */
    static void cacheQuote(QuoteData quoteData) {
        if (quoteData == null) {
            return;
        }
        synchronized (quoteCache) {
            quoteCache.put(getCodeKey(quoteData.mode, quoteData.label), quoteData);
        }
    }

    /**
     * A null code always maps to 0. The shared hasher keeps state between reset, put and hash, so
     * the whole sequence runs under its lock.
     */
    public static int getCodeKey(int market, String code) {
        if (code == null) {
            return 0;
        }
        int hash;
        synchronized (hasher) {
            hasher.reset();
            hasher.putInt(market);
            hasher.putString(code);
            hash = hasher.hash().getValue();
        }
        return hash;
    }

    /**
     * Milliseconds until expiry, negative once passed and 0 when never set. An expiry set at 1000
     * with a delay of 5000 reads -1000 at 7000.
     */
    static long getExpireRemaining(int mode) {
        synchronized (expireTimes) {
            Long expireAt = expireTimes.get(mode);
            return expireAt != null ? expireAt - SystemClock.elapsedRealtime() : 0;
        }
    }

    static Map<String, QuoteInfo> getDataMap(int mode) {
        synchronized (dataMaps) {
            return dataMaps.get(mode);
        }
    }

    /**
     * Falls back to MarketConfig trade times without storing them. Callers must hold the
     * compressedData lock, as getCompressedDataFor does.
     */
    private static short[][] getCompressedData(int mode) {
        short[][] data = compressedData.get(mode);
        if (data == null) {
            data = MarketConfig.getTradeTimes(mode);
        }
        return data;
    }

    /**
     * Type 7 clears everything. Otherwise bits 1, 2 and 4 each remove that key, 6 is removed if
     * bit 2 or 4 is set, and the exact type is removed last; type 3 removes 1, 2, 6 and 3.
     */
    public static void clearPluginCache(int type) {
        synchronized (plugins) {
            if (type == 7) {
                plugins.clear();
            } else {
                final int stockType = type & 1;
                if (stockType != 0) {
                    plugins.remove(1);
                }
                if ((type & 2) != 0) {
                    plugins.remove(2);
                }
                if ((type & 4) != 0) {
                    plugins.remove(4);
                }
                if ((type & 6) != 0) {
                    plugins.remove(6);
                }
                plugins.remove(type);
            }
        }
    }

    private static QuoteData getQuoteFromCache(int market, String code) {
        synchronized (quoteCache) {
            return quoteCache.get(getCodeKey(market, code));
        }
    }

    /**
     * Fills each item found in the quote cache and collects the rest into a new subscription
     * carrying data's tag setting. Items with empty labels are skipped. Returns null when the list
     * is null or empty or every item was cached, so data is read only on a miss.
     */
    public static <T extends QuoteBase> StockSubscription getUncachedRequest(List<T> cachedData, StockSubscription data) {
        StockSubscription request = null;
        if (cachedData != null && !cachedData.isEmpty()) {
            for (T item : cachedData) {
                if (TextUtils.isEmpty(item.label)) {
                    continue;
                }
                QuoteData quoteData = getQuoteFromCache(item.mode, item.label);
                if (quoteData != null) {
                    copyQuoteFields(item, quoteData);
                } else {
                    if (request == null) {
                        request = new StockSubscription();
                        request.setTagged(data.isTagged(), data.getTag());
                    }
                    request.add(item.mode, item.label);
                }
            }
        }
        return request;
    }

    /**
     * Week 0 uses the plain market key. Otherwise the market-and-week key is tried first, and the
     * plain market key is used when neither stored data nor trade times exist for it.
     */
    static short[][] getCompressedDataFor(int mode, int week) {
        synchronized (compressedData) {
            short[][] result;
            int key = week != 0
                    ? MarketDataConverter.encodeKey(mode, week)
                    : mode;
            short[][] exact = getCompressedData(key);
            result = exact != null ? exact : getCompressedData(mode);
            return result;
        }
    }

    /**
     * A first or changed version drops that market's data map and evicts every cached quote.
     * Resending the same version does nothing.
     */
    public static void setVersion(int mode, long version) {
        synchronized (versions) {
            if (versions.get(mode) == null || version != versions.get(mode)) {
                versions.put(mode, version);
                removeDataMap(mode);
            }
        }
    }

    /**
     * Derived prices use basePrice, which is high, or open when high is 0. Each division is
     * skipped when its divisor is 0. With high 0, open 10 and averageDivisor 4, average becomes
     * 2.5.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private static void copyQuoteFields(QuoteBase item, QuoteData cached) {
        if (cached == null) {
            return;
        }

        final double basePrice = item.high == 0 ? item.open : item.high;
        // symbol and precise are filled only when the item lacks them; the other fields are
        // overwritten.
        if (TextUtils.isEmpty(item.symbol)) item.symbol = cached.name;

        item.unit = String.valueOf(cached.unit);
        item.category = cached.category;
        if (item.precise == 0) item.precise = cached.precise;

        item.subCategory = cached.subCategory;
        // weekCount comes from the cached type, and MarketManager.getCompressedData uses it to
        // pick week-specific data.
        item.weekCount = cached.type;

        item.kind = cached.kind;
        if (cached.averageDivisor != 0) item.average = basePrice / cached.averageDivisor;

        // deviation tries deviationDivisor first, then sum, then the cached deviation value
        // itself.
        if (cached.deviationDivisor != 0) item.deviation = basePrice / cached.deviationDivisor;
        else if (cached.sum != 0) item.deviation = basePrice / cached.sum;
        else item.deviation = cached.deviation;

        if (cached.multiplierDivisor != 0) item.multiplier = basePrice / cached.multiplierDivisor;
        else item.multiplier = cached.multiplier;

        if (cached.amplitude != 0) item.pointCount = basePrice / cached.amplitude;

        item.bottom = cached.bottom;
        final double ratio = cached.left;
        item.left = ratio;
        item.sum = cached.sum;

        final int category = item.category;
        // Categories 5 to 8 leave center and right untouched.
        final boolean isDerivativeCategory =
                category == 5 || category == 6 || category == 7 || category == 8;
        // center and right scale left and bottom by basePrice; with left 0.1 and basePrice 10,
        // center is 1.
        if (!isDerivativeCategory) {
            item.center = ratio * basePrice;
            item.right = cached.bottom * basePrice;
        }
        item.selected = cached.selected;

        item.inverted = cached.inverted;
        item.enabled = cached.enabled;

        int[] indexes = cached.indexes;
        // endIndex is the first index. A null or empty array leaves both fields as they were.
        if (indexes != null && indexes.length > 0) {
            item.endIndex = indexes[0];
            item.indexes = indexes;
        }

        item.drawn = cached.drawn;
        item.grid = cached.grid;
        item.showVolume = cached.showVolume;
        item.visible = cached.visible;
        item.reversed = cached.reversed;
        item.maxCount = cached.maxCount;
        item.ratio = cached.ratio;
        item.upperBound = cached.upperBound;
        item.lowerBound = cached.lowerBound;
        item.scale = cached.scale;
        item.extraCount = cached.extraCount;
        item.threshold = cached.threshold;
        item.tickCount = cached.tickCount;
        item.weight = cached.weight;
        item.smoothed = cached.smoothed;
        item.filled = cached.filled;
        item.shown = cached.shown;
        item.points = cached.points;
        item.extent = cached.extent;
        item.title = cached.title;
        item.format = cached.industryBlockName;
        item.mirrored = cached.mirrored;
        item.timestamp = cached.timestamp;

        item.tag = cached.tag;
        item.sigma = cached.amplitude;
        item.gamma = cached.gamma;
        item.delta = cached.delta;
        item.epsilon = cached.epsilon;

        item.loaded = cached.loaded;
        item.dirty = cached.dirty;
        item.ready = cached.ready;
        item.maxValue = cached.maxValue;
        item.minValue = cached.minValue;

        item.cached = cached.cached;
        item.colorIndex = cached.colorIndex;
        item.revision = cached.revision;

        item.hidden = cached.hidden;
        item.locked = cached.locked;
        item.baseline = cached.baseline;
        item.lineWidth = cached.lineWidth;
        item.pointLimit = cached.pointLimit;

        // a quote gets the base info's share capital, earnings per share and P/E, which the
        // handicap's more panel reads from it
        if (item instanceof MarketData) {
            MarketData data = (MarketData) item;
            data.totalStocks = cached.totalShares;
            data.circulationStocks = cached.circulationShares;
            data.mgsy = cached.earningsPerShare;
            data.peStatic = cached.peStatic;
            data.peTtm = cached.peTtm;
        }
    }

    /**
     * Default entries are found among MarketConfig's defaults and changed in memory only. Other
     * entries are looked up in the secondary list for addrType 1, or the primary list otherwise,
     * and then persisted. Only the first equal entry changes, and the store write happens after
     * the lock is released.
     */
    public static void updateSortIndex(Context context, ServerAddress entry, int sortIndex) {
        if (entry == null) {
            return;
        }
        ServerAddress saved = null;
        synchronized (UPMarketDataCache.class) {
            List<ServerAddress> list;
            if (entry.isDefault) {
                list = MarketConfig.getDefaultAddresses(context, entry.addrType);
            } else {
                list = (entry.addrType == 1) ? secondaryAddresses : primaryAddresses;
            }
            if (list != null) {
                for (ServerAddress item : list) {
                    if (item.equals(entry)) {
                        item.sortIndex = sortIndex;
                        saved = item;
                        break;
                    }
                }
            }
        }
        if (saved != null && !entry.isDefault) {
            MarketConfigStore.getInstance(context).saveAddress(saved);
        }
    }

    public static PluginEntry getPluginEntry(int type) {
        synchronized (plugins) {
            return plugins.get(type);
        }
    }

    public static void putCompressedData(int mode, short[][] data) {
        if (data == null) {
            return;
        }
        synchronized (compressedData) {
            compressedData.put(mode, data);
        }
    }

    public static void setExpireTime(int mode, long delay) {
        synchronized (expireTimes) {
            expireTimes.put(mode, SystemClock.elapsedRealtime() + delay);
        }
    }

    /**
     * The store is written first, and the memory list is replaced only when that succeeds. A null
     * list leaves an empty list, which later reads treat as loaded and answer with defaults.
     */
    public static boolean saveStockList(Context context, List<ServerAddress> serverList) {
        boolean result = MarketConfigStore.getInstance(context)
                .saveAddresses(serverList, TafConfig.isCustomMode(context), 0);
        if (result) {
            synchronized (UPMarketDataCache.class) {
                if (primaryAddresses == null) primaryAddresses = new ArrayList<>();
                else primaryAddresses.clear();
                if (serverList != null) {
                    primaryAddresses.addAll(serverList);
                }
            }
        }
        return result;
    }

    /**
     * Works like saveStockList, but for the addrType 1 list.
     */
    public static boolean saveSecondaryStockList(Context context, ArrayList<ServerAddress> serverList) {
        boolean result = MarketConfigStore.getInstance(context)
                .saveAddresses(serverList, TafConfig.isCustomMode(context), 1);
        if (result) {
            synchronized (UPMarketDataCache.class) {
                if (secondaryAddresses == null) secondaryAddresses = new ArrayList<>();
                else secondaryAddresses.clear();
                if (serverList != null) {
                    secondaryAddresses.addAll(serverList);
                }
            }
        }
        return result;
    }

    public static List<ServerAddress> getStockList(Context context) {
        return getStockListByType(context, 0);
    }

    public static List<ServerAddress> getStockListByType(Context context, int addrType) {
        return getStockListByFlags(context, addrType, 7);
    }

    /**
     * Returns a new list. Cached entries are sorted by ascending sortIndex; when there are none,
     * the defaults come back in their own order. Flags 7 returns everything. Otherwise a server
     * stays when its flags equal the mask or share a bit with it: mask 2 keeps 3 and drops 4, and
     * mask 0 keeps only flags 0.
     */
    public static List<ServerAddress> getStockListByFlags(Context context, int addrType, int flags) {
        synchronized (UPMarketDataCache.class) {
            List<ServerAddress> result = new ArrayList<>();
            if (addrType == 1) {
                if (secondaryAddresses == null) {
                    secondaryAddresses = MarketConfigStore.getInstance(context)
                            .queryAddresses(TafConfig.isCustomMode(context), addrType);
                }
                result.addAll(secondaryAddresses);
            } else {
                if (primaryAddresses == null) {
                    primaryAddresses = MarketConfigStore.getInstance(context)
                            .queryAddresses(TafConfig.isCustomMode(context), addrType);
                }
                result.addAll(primaryAddresses);
            }
            if (result.size() > 0) {
                Collections.sort(result, new Comparator<ServerAddress>() {
                    public int compare(ServerAddress lhs, ServerAddress rhs) {
                        int ll = lhs.sortIndex;
                        int rl = rhs.sortIndex;
                        if (ll < rl) return -1;
                        else if (ll > rl) return 1;
                        else return 0;
                    }
                });
            } else {
                List<ServerAddress> defaultList = MarketConfig.getDefaultAddresses(context, addrType);
                if (defaultList != null) result.addAll(defaultList);
            }
            if (flags == 7) {
                return result;
            }
            List<ServerAddress> filtered = new ArrayList<>();
            for (ServerAddress server : result) {
                if (server != null && (server.flags == flags || (server.flags & flags) != 0)) {
                    filtered.add(server);
                }
            }
            return filtered;
        }
    }

    /**
     * Picks a server in this order: the debug address; then the settings address, if the list
     * holds it with the same type; then the lowest sortIndex of that type in the list; then the
     * same search among the defaults.
     */
    public static ServerAddress findStock(Context context, int type, int addrType, int settingsKey) {
        ServerAddress debug = AddressCache.getDebugAddress(context, addrType);
        if (debug != null) {
            return debug;
        }
        ServerAddress settings = AddressCache.getSettingAddress(context, settingsKey);
        if (settings != null) {
            List<ServerAddress> stockList = getStockListByType(context, addrType);
            for (ServerAddress candidate : stockList) {
                if (candidate.equals(settings) && type == candidate.type) {
                    return candidate;
                }
            }
        }
        ServerAddress latest = findLatestStock(getStockListByType(context, addrType), type);
        return latest != null
                ? latest
                : findLatestStock(MarketConfig.getDefaultAddresses(context, addrType), type);
    }

    /**
     * Keeps the first entry with the lowest sortIndex of the given type and skips movedAddress,
     * which is used only when nothing else matches. A call with entries clears movedAddress, so
     * the skip lasts one lookup, and the defaults pass in findStock no longer sees it.
     */
    private static ServerAddress findLatestStock(List<ServerAddress> entries, int type) {
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        synchronized (UPMarketDataCache.class) {
            ServerAddress best = null;
            for (ServerAddress entry : entries) {
                if (entry.type != type
                        || entry.equals(movedAddress)
                        || (best != null && entry.sortIndex >= best.sortIndex)) {
                    continue;
                }
                best = entry;
            }
            if (best == null && movedAddress != null && movedAddress.type == type) {
                best = movedAddress;
            }
            movedAddress = null;
            return best;
        }
    }

    /**
     * Shifts the entry's sortIndex by offset and marks it as moved, so the next findLatestStock
     * passes over it. entry must be non-null here.
     */
    public static void moveSortIndex(Context context, ServerAddress entry, int offset) {
        updateSortIndex(context, entry, entry.sortIndex + offset);
        synchronized (UPMarketDataCache.class) {
            movedAddress = entry;
        }
    }

    /**
     * Replaces any entry for the type. Type 6 is also stored under 2 and 4, matching how
     * clearPluginCache removes 6 when bit 2 or 4 is cleared.
     */
    public static void putPlugin(int type, String pluginName, String displayName, String url, String md5) {
        synchronized (plugins) {
            PluginEntry entry = new PluginEntry();
            entry.name = pluginName;
            entry.md5 = displayName;
            entry.path = url;
            entry.title = md5;
            plugins.append(type, entry);
            if (type == 6) {
                plugins.append(2, entry);
                plugins.append(4, entry);
            }
        }
    }

    /**
     * Replaces the market's calendar, so days must arrive in date order. Each day not marked
     * status 1 points to the last status 1 day before it, or 0 if there is none. Days 105 (1), 106
     * (2) and 107 (2) give 106 and 107 a prevTradeDate of 105.
     */
    public static void putTradeCalendar(short market, TradeCale[] days) {
        if (days == null) {
            return;
        }
        synchronized (tradeCalendars) {
            SparseArray<CalendarDay> marketCalendar = new SparseArray<>();
            int prevDate = 0;
            for (TradeCale day : days) {
                CalendarDay entry = new CalendarDay();
                entry.status = day.shtStatus;
                // Non-trading days point to the last trading day before them
                if (entry.status == 1) {
                    prevDate = day.iDate;
                } else {
                    entry.prevTradeDate = prevDate;
                }
                marketCalendar.put(day.iDate, entry);
            }
            tradeCalendars.put(market, marketCalendar);
        }
    }

    /**
     * Merges per market, replacing existing maps under the same keys; maps must not be null.
     */
    static void putDataMaps(SparseArray<Map<String, QuoteInfo>> maps) {
        if (maps.size() == 0) {
            return;
        }
        synchronized (dataMaps) {
            for (int i = 0; i < maps.size(); i++) {
                int key = maps.keyAt(i);
                dataMaps.put(key, maps.valueAt(i));
            }
        }
    }

    /**
     * Looks up the date key in the calendar stored for mode; returns null when either is missing.
     */
    static CalendarDay getTradeCalendarEntry(int key, int mode) {
        synchronized (tradeCalendars) {
            SparseArray<CalendarDay> marketCalendar = tradeCalendars.get(mode);
            return marketCalendar != null ? marketCalendar.get(key) : null;
        }
    }

    /**
     * Drops one market's data map but evicts the quote cache for every market, since cached quotes
     * are not grouped by market.
     */
    private static void removeDataMap(int type) {
        synchronized (dataMaps) {
            if (dataMaps.get(type) != null) {
                dataMaps.remove(type);
            }
        }
        synchronized (quoteCache) {
            quoteCache.evictAll();
        }
    }

    /**
     * Adds each non-empty comma-separated code to the set; null input is ignored.
     */
    public static void addSpecialCodes(String codes) {
        if (codes == null) {
            return;
        }
        synchronized (specialCodes) {
            String[] split = codes.split(",");
            for (String code : split) {
                if (!TextUtils.isEmpty(code) && !specialCodes.contains(code)) {
                    specialCodes.add(code);
                }
            }
        }
    }
}
