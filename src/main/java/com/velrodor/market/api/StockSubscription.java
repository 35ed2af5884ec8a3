/*
 * Describes one market-data subscription or query as parallel lists of ids and labels, plus
 * paging, sorting, type and flag values that request builders read. add and addAll grow both lists
 * together and record a key from UPMarketDataCache.getCodeKey in a hash set, so contains answers
 * membership without scanning; clear empties all three. A separate set of id_label strings tracks
 * pairs independently of those lists. clone copies state field by field but shares the codes array
 * and the pair-key set, and copies the quote and price fields only when
 * MarketConfig.isShySupported() is true. The later methods are aliases that give builder-facing
 * names to the same fields.
 */
package com.velrodor.market.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitake.core.QuoteItem;
import com.velrodor.sdk.market.internal.MarketConfig;
import com.velrodor.sdk.market.internal.UPMarketDataCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StockSubscription {
    /**
     * Starts at 1; isDefaultStatus tests for 1 and getAdjustMode returns it.
     */
    private int status;
    /**
     * Null until setSingleCode or one of its aliases runs; getFirstCode and getType read element 0
     * and fall back to 0.
     */
    private int[] codes;
    /**
     * Keys of the form id_label; for example, 1 and "600000" give "1_600000". They are kept apart
     * from idKeys, and clear does not touch them.
     */
    private Set<String> pairKeys;
    private int offset;
    private int count;
    private int extra;
    private double priceHigh;
    /**
     * Starts at 1 and is returned by getPeriod.
     */
    private int step;
    private int mode;
    private int limit;
    private int marketType;
    private int version;
    /**
     * Parallel to labels: add, addAll and clear keep index i of both lists describing the same
     * entry.
     */
    @NonNull
    private final List<Integer> ids;
    @NonNull
    private final List<String> labels;
    private int selectedIndex;
    private boolean enabled;
    private byte typeA;
    private byte typeB;
    private boolean paused;
    private int position;
    private boolean tagged;
    @Nullable
    private String tag;
    private QuoteItem quote;
    /**
     * Holds getCodeKey(id, label) for each added entry; because it is a set, re-adding an entry
     * grows ids and labels but not this set.
     */
    private Set<Integer> idKeys;
    private int retryCount;
    private int pendingCount;
    private int counter;
    private boolean reversed;
    private boolean active;
    @Nullable
    private String extraInfo;
    private boolean locked;
    private boolean dirty;
    private double priceLow;
    private boolean ready;
    private boolean loaded;
    private boolean cached;

    public StockSubscription() {
        this(-1, null);
    }

    /**
     * A negative id, as the no-argument form passes, leaves the lists empty; an id of 0 or more is
     * added with its label at once. Non-zero defaults are version and marketType -1, status and
     * step 1, and enabled true.
     */
    public StockSubscription(int id, String label) {
        this.ids = new ArrayList<Integer>(1);
        this.labels = new ArrayList<String>(1);
        this.selectedIndex = -1;
        this.pairKeys = new HashSet<String>();
        this.offset = 0;
        this.count = 0;
        this.extra = 0;
        this.enabled = true;
        this.step = 1;
        this.mode = 0;
        this.limit = 0;
        this.typeA = 0;
        this.typeB = 0;
        this.status = 1;
        this.paused = false;
        this.position = 0;
        this.active = false;
        this.tagged = false;
        this.tag = null;
        this.idKeys = new HashSet<Integer>();
        this.version = -1;
        this.retryCount = 0;
        this.pendingCount = 0;
        this.counter = 0;
        this.reversed = false;
        this.extraInfo = null;
        this.locked = false;
        this.dirty = false;
        this.quote = null;
        this.priceLow = 0.0;
        this.priceHigh = 0.0;
        this.marketType = -1;
        this.ready = false;
        this.loaded = false;
        this.cached = false;
        if (id >= 0) {
            this.add(id, label);
        }
    }

    /**
     * Empties ids, labels and idKeys together so contains stays consistent; pairKeys, codes and
     * all other settings are kept.
     */
    public void clear() {
        this.ids.clear();
        this.labels.clear();
        this.idKeys.clear();
    }

    public void add(final int id, final String label) {
        this.ids.add(id);
        this.labels.add(label);
        this.idKeys.add(UPMarketDataCache.getCodeKey(id, label));
    }

    /**
     * allLabels needs at least as many entries as allIds: both lists are appended first, then the
     * loop reads allLabels at each index of allIds, so a shorter label list throws midway and
     * leaves ids and labels already grown.
     */
    public void addAll(final List<Integer> allIds, final List<String> allLabels) {
        this.ids.addAll(allIds);
        this.labels.addAll(allLabels);
        for (int i = 0; i < allIds.size(); ++i) {
            this.idKeys.add(UPMarketDataCache.getCodeKey(allIds.get(i), allLabels.get(i)));
        }
    }

    /**
     * Membership comes only from idKeys, so it reflects add and addAll but not edits made through
     * getIds or getLabels.
     */
    public boolean contains(final int id, final String label) {
        return this.idKeys.contains(UPMarketDataCache.getCodeKey(id, label));
    }

    /**
     * Starts from the no-argument constructor, so any field not copied keeps its default. The
     * lists and idKeys go into new containers, but codes and pairKeys are shared, so addPairKeys
     * or clearPairKeys on either object affects both. When isShySupported() is false, the clone
     * keeps quote null, marketType -1, both prices 0.0 and ready false.
     */
    @Override
    public StockSubscription clone() {
        final StockSubscription subscription = new StockSubscription();
        if (!this.ids.isEmpty()) {
            subscription.ids.addAll(this.ids);
        }
        if (!this.labels.isEmpty()) {
            subscription.labels.addAll(this.labels);
        }
        subscription.codes = this.codes;
        subscription.offset = this.offset;
        subscription.count = this.count;
        subscription.extra = this.extra;
        subscription.step = this.step;
        subscription.mode = this.mode;
        subscription.limit = this.limit;
        subscription.typeA = this.typeA;
        subscription.typeB = this.typeB;
        subscription.status = this.status;
        subscription.tagged = this.tagged;
        subscription.tag = this.tag;
        subscription.idKeys.addAll(this.idKeys);
        subscription.version = this.version;
        subscription.retryCount = this.retryCount;
        subscription.pendingCount = this.pendingCount;
        subscription.counter = this.counter;
        subscription.reversed = this.reversed;
        subscription.active = this.active;
        subscription.extraInfo = this.extraInfo;
        subscription.paused = this.paused;
        subscription.position = this.position;
        subscription.locked = this.locked;
        subscription.pairKeys = this.pairKeys;
        subscription.selectedIndex = this.selectedIndex;
        subscription.enabled = this.enabled;
        subscription.dirty = this.dirty;
        subscription.loaded = this.loaded;
        subscription.cached = this.cached;
        if (MarketConfig.isShySupported()) {
            subscription.quote = this.quote;
            subscription.marketType = this.marketType;
            subscription.priceLow = this.priceLow;
            subscription.priceHigh = this.priceHigh;
            subscription.ready = this.ready;
        }
        return subscription;
    }

    /**
     * Returns 0 both for no array and for an empty one; for example, getType yields 0 before any
     * setType call.
     */
    public int getFirstCode() {
        return (this.codes == null || this.codes.length == 0) ? 0 : this.codes[0];
    }

    public int getIdCount() {
        return this.ids.size();
    }

    /**
     * An index at or past the end gives 0 rather than throwing.
     */
    public int getIdAt(final int index) {
        if (index < this.getIdCount()) {
            return this.ids.get(index);
        }
        return 0;
    }

    /**
     * Bounds-checks against the id count, which equals the label count while the lists change only
     * through add, addAll and clear; past the end it returns null.
     */
    public String getLabelAt(final int index) {
        if (index < this.getIdCount()) {
            return this.labels.get(index);
        }
        return null;
    }

    /**
     * Stops at the shorter list, so extra ids or labels are ignored; for example, ids [1, 2] with
     * labels ["A"] add only "1_A". Duplicate pairs collapse in the set.
     */
    public void addPairKeys(final List<Integer> pairIds, final List<String> pairLabels) {
        for (int i = 0; i < pairIds.size() && i < pairLabels.size(); ++i) {
            this.pairKeys.add(String.valueOf(pairIds.get(i)) + "_" + pairLabels.get(i));
        }
    }

    /**
     * Builds the key the same way as addPairKeys; a null label becomes "null", so it matches a
     * pair that was added with a null label.
     */
    public void removePair(final int id, final String label) {
        this.pairKeys.remove(id + "_" + label);
    }

    public boolean hasPair(final int id, final String label) {
        return this.pairKeys.contains(id + "_" + label);
    }

    public boolean hasPairKeys() {
        return !this.pairKeys.isEmpty();
    }

    public void clearPairKeys() {
        this.pairKeys.clear();
    }

    public void setTagged(final boolean tagged, final String tag) {
        this.tagged = tagged;
        this.tag = tag;
    }

    public boolean isTagged() {
        return this.tagged;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * Replaces any earlier array with a new one-element array; for example, setSingleCode(5) makes
     * getFirstCode return 5 and getCodes return {5}.
     */
    public void setSingleCode(final int code) {
        this.codes = new int[] { code };
    }

    public void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setExtra(final int extra) {
        this.extra = extra;
    }

    public int getExtra() {
        return this.extra;
    }

    public int[] getCodes() {
        return this.codes;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setStep(final int step) {
        this.step = step;
    }

    public int getStep() {
        return this.step;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setTypeA(final byte typeA) {
        this.typeA = typeA;
    }

    /**
     * Maps true to 1 and false to 0; setFullData and setOptionFlag pass their flag straight
     * through, while setSimpleData passes its negation.
     */
    public void setTypeAFlag(final boolean flag) {
        this.setTypeA(flag ? ((byte)1) : ((byte)0));
    }

    public byte getTypeA() {
        return this.typeA;
    }

    public void setTypeB(final byte typeB) {
        this.typeB = typeB;
    }

    public byte getTypeB() {
        return this.typeB;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * True for the constructor's starting status of 1.
     */
    public boolean isDefaultStatus() {
        return this.status == 1;
    }

    public void setPaused(final boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    public int getVersion() {
        return this.version;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public int getCounter() {
        return this.counter;
    }

    public void setReversed(final boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public boolean isCached() {
        return this.cached;
    }

    public void setReady(final boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Returns the live list, not a copy; adding to it directly skips labels and idKeys, so
     * contains and getLabelAt no longer line up with it. Use add or addAll instead.
     */
    public List<Integer> getIds() {
        return this.ids;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public QuoteItem getQuote() {
        return this.quote;
    }

    public int getMarketType() {
        return this.marketType;
    }

    public double getPriceLow() {
        return this.priceLow;
    }

    public double getPriceHigh() {
        return this.priceHigh;
    }
    // Names the request builders use: markets are the ids, codes the labels, the single code is
    // the business type, mode/limit are the sort column/order, count the wanted number, offset the
    // start position and extra the date.
    public void addStock(final int market, final String code) {
        add(market, code);
    }

    public int getMarket(final int index) {
        return getIdAt(index);
    }

    public String getCode(final int index) {
        return getLabelAt(index);
    }

    public List<Integer> getMarketList() {
        return ids;
    }

    public List<String> getCodeList() {
        return labels;
    }

    /**
     * Returns the same ids list as getIds and getMarketList.
     */
    public List<Integer> getUnderlyingType() {
        return ids;
    }

    public int getStockCount() {
        return getIdCount();
    }

    public int getType() {
        return getFirstCode();
    }

    /**
     * Both getTypes and getCountTypes return the codes array itself, so a caller writing into it
     * changes what getType returns.
     */
    public int[] getTypes() {
        return codes;
    }

    public int[] getCountTypes() {
        return codes;
    }

    public void setType(final int type) {
        setSingleCode(type);
    }

    public void setBusinessType(final int type) {
        setSingleCode(type);
    }

    public void setRequestType(final int type) {
        setSingleCode(type);
    }

    /**
     * mode is read under both getSortColumn and getQueryType, so setting the sort column also sets
     * the query type.
     */
    public int getSortColumn() {
        return mode;
    }

    public void setSortColumn(final int column) {
        mode = column;
    }

    public int getSortOrder() {
        return limit;
    }

    /**
     * setSortType and setLimit write this same limit field.
     */
    public void setSortOrder(final int order) {
        limit = order;
    }

    public void setSortType(final int type) {
        setSortOrder(type);
    }

    public int getQueryType() {
        return mode;
    }

    /**
     * count also backs getDayCount, getTradeDateNum and getCount, so setWantNum and
     * setRequestCount change all of them.
     */
    public int getWantNum() {
        return count;
    }

    public void setWantNum(final int wantNum) {
        count = wantNum;
    }

    public void setRequestCount(final int wantNum) {
        count = wantNum;
    }

    public int getDayCount() {
        return count;
    }

    public int getTradeDateNum() {
        return count;
    }

    public int getStartPos() {
        return offset;
    }

    public void setStartPosition(final int start) {
        offset = start;
    }

    /**
     * getDate, getStartDate, getEndDate and getHisFactorParam all read extra, so one subscription
     * holds a single value for all four; for example, setExtra(7) makes each return 7.
     */
    public int getDate() {
        return extra;
    }

    public int getStartDate() {
        return extra;
    }

    public int getEndDate() {
        return extra;
    }

    public int getHisFactorParam() {
        return extra;
    }

    public int getPeriod() {
        return step;
    }

    public int getAdjustMode() {
        return status;
    }

    /**
     * Reads version, which starts at -1 and is set through setVersion.
     */
    public int getFetchMode() {
        return version;
    }

    public byte getHqDataFlag() {
        return typeA;
    }

    public void setDataType(final byte type) {
        typeA = type;
    }

    public void setFullData(final boolean full) {
        setTypeAFlag(full);
    }

    public void setOptionFlag(final boolean flag) {
        setTypeAFlag(flag);
    }

    /**
     * Inverted: setSimpleData(true) stores 0 and false stores 1, which is what getHqDataFlag then
     * returns.
     */
    public void setSimpleData(final boolean simple) {
        setTypeAFlag(!simple);
    }

    public byte getPushFlag() {
        return typeB;
    }

    /**
     * Writes marketType, which clone copies only when isShySupported() is true.
     */
    public void setTargetMarket(final int market) {
        marketType = market;
    }

    public String getContractType() {
        return extraInfo;
    }

    public int getFilter() {
        return position;
    }

    /**
     * tagged and tag are set together, only by setTagged.
     */
    public boolean isCustomServant() {
        return tagged;
    }

    public String getServantName() {
        return tag;
    }

    /**
     * Reads ready, which setReady writes and clone copies only in its isShySupported() branch.
     */
    public boolean isAuction() {
        return ready;
    }

    public boolean isDelay() {
        return paused;
    }

    public boolean isRtMin() {
        return reversed;
    }

    /**
     * Reads enabled, which starts true and is changed through setEnabled.
     */
    public boolean isSimpleChip() {
        return enabled;
    }

    public boolean isTypeResponse() {
        return locked;
    }
}
