/*
 * Converts market-data protocol records into the SDK's model objects. Index rows become Snapshot
 * or Workspace lists, factor buffers become Snapshots, block changes become StockInfo2, lead
 * blocks become Endpoint, and a statistics map becomes StatisticsInfo. Every method is static and
 * independent, and the only shared state is the read-only typeCodeNames table used by the selector
 * branch of convertIndexNewMap. In each index converter the indexType argument picks which single
 * nested holder is created and which mField keys are copied into it. Methods that receive raw
 * bytes decode them with JceInputStream first, log decode failures through SdkLog and keep
 * converting with whatever the decoded object then holds.
 */
package com.velrodor.sdk.market.internal.convert;

import android.content.Context;
import android.util.SparseArray;

import com.velrodor.market.model.Endpoint;
import com.velrodor.market.model.StatisticsInfo;
import com.velrodor.market.model.StockInfo2;
import com.velrodor.market.model.Snapshot;
import com.velrodor.market.model.Workspace;
import com.velrodor.taf.protocol.HQSys.ExcraInfo;
import com.velrodor.taf.protocol.HQSys.FactorInfo;
import com.velrodor.taf.protocol.HQSys.SHotMoneyInfo;
import com.velrodor.taf.protocol.HQSys.SIndexDataNew;
import com.velrodor.taf.protocol.HQSys.SIndexNew;
import com.velrodor.taf.protocol.IC.SBlockChange;
import com.velrodor.taf.protocol.IC.SLeadBlkInfo;
import com.velrodor.taf.protocol.IC.SStocksInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;
import com.velrodor.taf.protocol.IndicatorSys.StockIndexData;
import com.velrodor.taf.protocol.IndicatorSys.StockIndexItem;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and one static table, so callers use it without creating an instance
 * and no per-call state leaks between conversions.
 */
public class MarketDataConverter2 {
    /**
     * Maps a selector type code to the mField key that carries that code's signal in
     * convertIndexNewMap. Keys 0 to 18 each have one entry; any other code looks up to null, which
     * makes the selector branch drop every row that has fields. SparseArray.append is meant for
     * ascending keys but falls back to a sorted insert when a key is smaller than the last one, so
     * the unordered entries still end up sorted and get() finds each of them.
     */
    private static final SparseArray<String> typeCodeNames = new SparseArray<String>() {{
        append(1, "CXZJ");
        append(2, "DXZJ");
        append(3, "YDSM");
        append(4, "RDJJ");
        append(0, "DXYJ");
        append(6, "ZLZD");
        append(7, "DBJJ");
        append(8, "ZJZX");
        append(9, "JCDL");
        append(5, "ZLCJ");
        append(11, "SZLD");
        append(12, "FJLD");
        append(13, "DDLD");
        append(14, "ZZLD");
        append(10, "YZGW");
        append(16, "JSCP");
        append(17, "FZJJ");
        append(18, "ZJBD");
        append(15, "CPYJ");
    }};

    /**
     * Builds one Snapshot per SIndexDataNew, in input order, and returns null rather than an empty
     * list for a null or empty array. Date and time are copied for every row; indexType then
     * decides which single holder is created from mField. A type not listed here, or a null or
     * empty mField, leaves every holder unset while the Snapshot is still added. Keys missing from
     * mField leave the holder field at whatever the holder's constructor set.
     */
    public static List<Snapshot> convertIndexDataNew(int indexType, SIndexDataNew[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        // Created only after the empty check, so callers must tell a null result (no input) from a
        // non-empty list.
        List<Snapshot> convertedS2 = new ArrayList<>();
        for (SIndexDataNew idxDataS1 : data) {
            Snapshot snapshot = new Snapshot();
            snapshot.version = idxDataS1.iDate;
            // The cast keeps only the low 16 bits. An iTime of 93000 exceeds 32767 and becomes
            // 27464, while values from -32768 to 32767 pass through unchanged.
            snapshot.tier = (short) idxDataS1.iTime;

            // data1 serves only the null and empty check; the branches below read idxDataS1.mField
            // directly, which is the same map.
            Map<String, Double> data1 = idxDataS1.mField;
            if (data1 != null && data1.size() > 0) {
                // Type 1: a flag is true for any non-zero value, so 1.0, -1.0 and 0.5 all give
                // true and only 0.0 gives false. star is truncated toward zero, so 2.9 becomes 2.
                if (indexType == 1) {
                    snapshot.summary = new Snapshot.Summary();
                    if (idxDataS1.mField.containsKey("B")) {
                        snapshot.summary.enabled = idxDataS1.mField.get("B") != 0d;
                    }

                    if (idxDataS1.mField.containsKey("S")) {
                        snapshot.summary.visible = idxDataS1.mField.get("S") != 0d;
                    }

                    if (idxDataS1.mField.containsKey("star")) {
                        snapshot.summary.level = idxDataS1.mField.get("star").intValue();
                    }

                } else if (indexType == 2) {
                    // Type 2 fills ten fields of Snapshot.Metrics, one mField key each, copying
                    // the doubles without scaling or rounding.
                    snapshot.addressInfo = new Snapshot.Metrics();
                    if (idxDataS1.mField.containsKey("DWX")) {
                        snapshot.addressInfo.open = idxDataS1.mField.get("DWX");
                    }
                    if (idxDataS1.mField.containsKey("GWX")) {
                        snapshot.addressInfo.high = idxDataS1.mField.get("GWX");
                    }
                    if (idxDataS1.mField.containsKey("YellowLight")) {
                        snapshot.addressInfo.low = idxDataS1.mField.get("YellowLight");
                    }
                    if (idxDataS1.mField.containsKey("RedLight")) {
                        snapshot.addressInfo.close = idxDataS1.mField.get("RedLight");
                    }
                    if (idxDataS1.mField.containsKey("GreenLight")) {
                        snapshot.addressInfo.volume = idxDataS1.mField.get("GreenLight");
                    }
                    if (idxDataS1.mField.containsKey("DXBuy")) {
                        snapshot.addressInfo.amount = idxDataS1.mField.get("DXBuy");
                    }

                    if (idxDataS1.mField.containsKey("DXSell")) {
                        snapshot.addressInfo.turnover = idxDataS1.mField.get("DXSell");
                    }

                    if (idxDataS1.mField.containsKey("VAR1")) {
                        snapshot.addressInfo.bid = idxDataS1.mField.get("VAR1");
                    }
                    if (idxDataS1.mField.containsKey("QS")) {
                        snapshot.addressInfo.ask = idxDataS1.mField.get("QS");
                    }
                    if (idxDataS1.mField.containsKey("QSDX")) {
                        snapshot.addressInfo.spreadValue = idxDataS1.mField.get("QSDX");
                    }

                } else if (indexType == 3) {
                    // Type 3 copies five doubles into Snapshot.Gauge as they arrive; nothing here
                    // checks that min is below max or reorders the values.
                    snapshot.gauge = new Snapshot.Gauge();
                    if (idxDataS1.mField.containsKey("TJ")) {
                        snapshot.gauge.min = idxDataS1.mField.get("TJ");
                    }
                    if (idxDataS1.mField.containsKey("HD")) {
                        snapshot.gauge.max = idxDataS1.mField.get("HD");
                    }
                    if (idxDataS1.mField.containsKey("MMJC")) {
                        snapshot.gauge.mean = idxDataS1.mField.get("MMJC");
                    }
                    if (idxDataS1.mField.containsKey("HCLP2")) {
                        snapshot.gauge.deviation = idxDataS1.mField.get("HCLP2");
                    }
                    if (idxDataS1.mField.containsKey("HCLP3")) {
                        snapshot.gauge.spread = idxDataS1.mField.get("HCLP3");
                    }
                } else if (indexType == 5) {
                    // Type 5 reads the same B and S keys as type 1 but stores them in sessionInfo
                    // and ignores star, so the same row fills a different holder depending only on
                    // indexType.
                    snapshot.sessionInfo = new Snapshot.Status();
                    if (idxDataS1.mField.containsKey("B")) {
                        snapshot.sessionInfo.online = idxDataS1.mField.get("B") != 0d;
                    }

                    if (idxDataS1.mField.containsKey("S")) {
                        snapshot.sessionInfo.ready = idxDataS1.mField.get("S") != 0d;
                    }
                } else if (indexType == 6) {
                    // Type 6 mixes kinds: upside and below are copied as doubles, while B and S
                    // become flags that are true for any non-zero value.
                    snapshot.tradeFlags = new Snapshot.Vector();
                    if (idxDataS1.mField.containsKey("upside")) {
                        snapshot.tradeFlags.magnitude = idxDataS1.mField.get("upside");
                    }
                    if (idxDataS1.mField.containsKey("below")) {
                        snapshot.tradeFlags.angle = idxDataS1.mField.get("below");
                    }
                    if (idxDataS1.mField.containsKey("B")) {
                        snapshot.tradeFlags.visible = idxDataS1.mField.get("B") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("S")) {
                        snapshot.tradeFlags.moving = idxDataS1.mField.get("S") != 0d;
                    }
                } else if (indexType == 7) {
                    // Type 7 reads the same three keys as type 1 into Snapshot.Tier; tierLevel is
                    // truncated toward zero the same way star is there.
                    snapshot.priceLimits = new Snapshot.Tier();
                    if (idxDataS1.mField.containsKey("B")) {
                        snapshot.priceLimits.primary = idxDataS1.mField.get("B") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("S")) {
                        snapshot.priceLimits.secondary = idxDataS1.mField.get("S") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("star")) {
                        snapshot.priceLimits.tierLevel = idxDataS1.mField.get("star").intValue();
                    }
                } else if (indexType == 8) {
                    // Type 8 copies four doubles into Snapshot.Quad, one key per side.
                    snapshot.pivotStats = new Snapshot.Quad();
                    if (idxDataS1.mField.containsKey("DLValue")) {
                        snapshot.pivotStats.top = idxDataS1.mField.get("DLValue");
                    }
                    if (idxDataS1.mField.containsKey("DLStrong")) {
                        snapshot.pivotStats.bottom = idxDataS1.mField.get("DLStrong");
                    }
                    if (idxDataS1.mField.containsKey("DLMiddle")) {
                        snapshot.pivotStats.left = idxDataS1.mField.get("DLMiddle");
                    }
                    if (idxDataS1.mField.containsKey("DLWeak")) {
                        snapshot.pivotStats.right = idxDataS1.mField.get("DLWeak");
                    }
                } else if (indexType == 9) {
                    // Type 9 turns two keys into flags. A key present with 0.0 sets false, while
                    // an absent key leaves the flag at its holder default, since only present keys
                    // are assigned.
                    snapshot.slotWindow = new Snapshot.Toggles();
                    if (idxDataS1.mField.containsKey("PBQY")) {
                        snapshot.slotWindow.dirty = idxDataS1.mField.get("PBQY") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("QTCH")) {
                        snapshot.slotWindow.saved = idxDataS1.mField.get("QTCH") != 0d;
                    }
                } else if (indexType == 11) {
                    // Type 11 copies two doubles into Snapshot.Ramp.
                    snapshot.arbitrage = new Snapshot.Ramp();
                    if (idxDataS1.mField.containsKey("YLW")) {
                        snapshot.arbitrage.slope = idxDataS1.mField.get("YLW");
                    }
                    if (idxDataS1.mField.containsKey("ZCW")) {
                        snapshot.arbitrage.offset = idxDataS1.mField.get("ZCW");
                    }
                } else if (indexType == 12) {
                    // Type 12: B and S become flags, and dayNum is truncated toward zero into
                    // attempts, so 4.6 becomes 4.
                    snapshot.levelInfo = new Snapshot.Cursor2();
                    if (idxDataS1.mField.containsKey("B")) {
                        snapshot.levelInfo.armed = idxDataS1.mField.get("B") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("S")) {
                        snapshot.levelInfo.fired = idxDataS1.mField.get("S") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("dayNum")) {
                        snapshot.levelInfo.attempts = idxDataS1.mField.get("dayNum").intValue();
                    }
                } else if (indexType == 14) {
                    // Type 14 stores SEGMENT and WAVE as doubles and turns CD and TD into non-zero
                    // flags.
                    snapshot.marketMeta = new Snapshot.Extent();
                    if (idxDataS1.mField.containsKey("SEGMENT")) {
                        snapshot.marketMeta.left = idxDataS1.mField.get("SEGMENT");
                    }
                    if (idxDataS1.mField.containsKey("WAVE")) {
                        snapshot.marketMeta.right = idxDataS1.mField.get("WAVE");
                    }
                    if (idxDataS1.mField.containsKey("CD")) {
                        snapshot.marketMeta.pinned = idxDataS1.mField.get("CD") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("TD")) {
                        snapshot.marketMeta.sticky = idxDataS1.mField.get("TD") != 0d;
                    }
                } else if (indexType == 25) {
                    // Type 25 here reads normalB and selectB. convertStockIndexData also fills
                    // hedgeInfo for type 25, but there both flags are set true whenever the
                    // decoded row has any fields.
                    snapshot.hedgeInfo = new Snapshot.Edge();
                    if (idxDataS1.mField.containsKey("normalB")) {
                        snapshot.hedgeInfo.hidden = idxDataS1.mField.get("normalB") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("selectB")) {
                        snapshot.hedgeInfo.shown = idxDataS1.mField.get("selectB") != 0d;
                    }

                } else if (indexType == 26) {
                    // Type 26 fills seven fields of Snapshot.Pivot: five doubles, plus two flags
                    // from many and empty.
                    snapshot.seriesData = new Snapshot.Pivot();
                    if (idxDataS1.mField.containsKey("buyChip")) {
                        snapshot.seriesData.upper = idxDataS1.mField.get("buyChip");
                    }
                    if (idxDataS1.mField.containsKey("sellChip")) {
                        snapshot.seriesData.lower = idxDataS1.mField.get("sellChip");
                    }
                    if (idxDataS1.mField.containsKey("many")) {
                        snapshot.seriesData.active = idxDataS1.mField.get("many") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("empty")) {
                        snapshot.seriesData.hovered = idxDataS1.mField.get("empty") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("BalanceCtrl")) {
                        snapshot.seriesData.pivot = idxDataS1.mField.get("BalanceCtrl");
                    }
                    if (idxDataS1.mField.containsKey("ZLQC")) {
                        snapshot.seriesData.radius = idxDataS1.mField.get("ZLQC");
                    }
                    if (idxDataS1.mField.containsKey("PSQC")) {
                        snapshot.seriesData.sweep = idxDataS1.mField.get("PSQC");
                    }
                } else if (indexType == 27) {
                    // Type 27 keeps the two trend values as doubles and turns up and down into
                    // flags tested one by one, so both can be true for the same row.
                    snapshot.pendingInfo = new Snapshot.Delta();
                    if (idxDataS1.mField.containsKey("RedWaveTrend")) {
                        snapshot.pendingInfo.open = idxDataS1.mField.get("RedWaveTrend");
                    }
                    if (idxDataS1.mField.containsKey("BlueWaveTrend")) {
                        snapshot.pendingInfo.close = idxDataS1.mField.get("BlueWaveTrend");
                    }
                    if (idxDataS1.mField.containsKey("up")) {
                        snapshot.pendingInfo.rising = idxDataS1.mField.get("up") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("down")) {
                        snapshot.pendingInfo.falling = idxDataS1.mField.get("down") != 0d;
                    }
                } else if (indexType == 37) {
                    // Type 37: StickLineType is truncated into the int count, so 1.0 gives 1 and
                    // 1.99 still gives 1.
                    snapshot.scheduleInfo = new Snapshot.Span();
                    if (idxDataS1.mField.containsKey("XB")) {
                        snapshot.scheduleInfo.min = idxDataS1.mField.get("XB");
                    }
                    if (idxDataS1.mField.containsKey("XBCD")) {
                        snapshot.scheduleInfo.max = idxDataS1.mField.get("XBCD");
                    }
                    if (idxDataS1.mField.containsKey("StickLineType")) {
                        snapshot.scheduleInfo.count = idxDataS1.mField.get("StickLineType").intValue();
                    }
                } else if (indexType == 38) {
                    // Type 38 reads QS, the same key type 2 reads, but stores it as mid in
                    // tempInfo; B is the only flag in this holder.
                    snapshot.tempInfo = new Snapshot.Range();
                    if (idxDataS1.mField.containsKey("YJ")) {
                        snapshot.tempInfo.from = idxDataS1.mField.get("YJ");
                    }
                    if (idxDataS1.mField.containsKey("CP")) {
                        snapshot.tempInfo.to = idxDataS1.mField.get("CP");
                    }
                    if (idxDataS1.mField.containsKey("QS")) {
                        snapshot.tempInfo.mid = idxDataS1.mField.get("QS");
                    }
                    if (idxDataS1.mField.containsKey("HJK")) {
                        snapshot.tempInfo.span = idxDataS1.mField.get("HJK");
                    }
                    if (idxDataS1.mField.containsKey("B")) {
                        snapshot.tempInfo.valid = idxDataS1.mField.get("B") != 0d;
                    }
                } else if (indexType == 39) {
                    // Type 39 truncates ZLZD into the int steps and copies the other three keys as
                    // doubles.
                    snapshot.unitInfo = new Snapshot.Window2();
                    if (idxDataS1.mField.containsKey("ZLZD")) {
                        snapshot.unitInfo.steps = idxDataS1.mField.get("ZLZD").intValue();
                    }
                    if (idxDataS1.mField.containsKey("JM")) {
                        snapshot.unitInfo.start = idxDataS1.mField.get("JM");
                    }
                    if (idxDataS1.mField.containsKey("ZZZJXC")) {
                        snapshot.unitInfo.stop = idxDataS1.mField.get("ZZZJXC");
                    }
                    if (idxDataS1.mField.containsKey("JSDYDX")) {
                        snapshot.unitInfo.step = idxDataS1.mField.get("JSDYDX");
                    }
                } else if (indexType == 40) {
                    // Type 40 copies GP and DX as doubles, and sets clamped from S and snapped
                    // from B when they are non-zero.
                    snapshot.vectorInfo = new Snapshot.Band();
                    if (idxDataS1.mField.containsKey("GP")) {
                        snapshot.vectorInfo.low = idxDataS1.mField.get("GP");
                    }
                    if (idxDataS1.mField.containsKey("DX")) {
                        snapshot.vectorInfo.high = idxDataS1.mField.get("DX");
                    }
                    if (idxDataS1.mField.containsKey("S")) {
                        snapshot.vectorInfo.clamped = idxDataS1.mField.get("S") != 0d;
                    }
                    if (idxDataS1.mField.containsKey("B")) {
                        snapshot.vectorInfo.snapped = idxDataS1.mField.get("B") != 0d;
                    }
                }


            }
            // Runs for every input element, including rows with an empty mField or an unmatched
            // indexType, so the result has exactly one Snapshot per input row.
            convertedS2.add(snapshot);
        }
        return convertedS2;
    }

    /**
     * Picks the SIndexNew stored under ProtocolHeaders.mapCategory(indexType), turns each of its
     * rows into a Workspace and returns them in row order. It returns null when the map is null or
     * empty, when no entry exists for the mapped key, or when that entry has no vData. typeCode
     * matters only for indexTypes 21 to 24. There it selects the signal key from typeCodeNames,
     * and rows sharing an sCode are merged into one Workspace instead of being listed twice.
     */
    public static List<Workspace> convertIndexNewMap(int indexType, int typeCode, Map<Integer, SIndexNew> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        // The lookup key is whatever mapCategory returns for indexType, not indexType itself, so
        // the caller's map must be keyed the same way.
        SIndexNew idxNewS1 = data.get(ProtocolHeaders.mapCategory(indexType));
        // A present entry without vData is treated the same as no entry, returning null rather
        // than an empty list.
        if (idxNewS1 == null || idxNewS1.vData == null) {
            return null;
        }
        List<Workspace> convertedS2 = new ArrayList<>();
        // Keyed by title (the row's sCode); it holds the first Workspace kept for each code so
        // that later rows for the same code can be merged into it.
        Map<String, Workspace> selectorMap = new HashMap<>();
        SIndexDataNew[] idxDataNewS1Array = idxNewS1.vData;
        // Once the selector branch runs for any row, this flag stays true for the rest of the
        // loop, so every later row goes through the merge-by-code path below, even one whose
        // mField is empty.
        boolean isSelector = false;
        for (SIndexDataNew idxDataS1 : idxDataNewS1Array) {
            Workspace snapshotS1 = new Workspace();
            // rows holds the row's date; the selector merge below compares it to keep the earliest
            // date for each code.
            snapshotS1.rows = idxDataS1.iDate;
            int iTime = idxDataS1.iTime;
            snapshotS1.columns = idxDataS1.shtMarket;
            snapshotS1.title = idxDataS1.sCode;
            snapshotS1.subtitle = idxDataS1.sName;

            Map<String, Double> data1 = idxDataS1.mField;
            if (data1 != null && data1.size() > 0) {
                // Type 4: signal is chosen by priority, ZT over CC over XN, and only non-zero
                // values count. With ZT 0, CC 1 and XN 1 the result is 2; with all three 0 or
                // absent, signal keeps its holder default.
                if (indexType == 4) {
                    snapshotS1.header = new Workspace.Gradient();
                    if (idxDataS1.mField.containsKey("time")) {
                        snapshotS1.header.time = idxDataS1.mField.get("time").intValue();
                    }
                    if (idxDataS1.mField.containsKey("price")) {
                        snapshotS1.header.price = idxDataS1.mField.get("price");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.header.riseNow = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("Rise_NextDay")) {
                        snapshotS1.header.riseNextDay = idxDataS1.mField.get("Rise_NextDay");
                    }
                    if (idxDataS1.mField.containsKey("ZT") && idxDataS1.mField.get("ZT") != 0d) {
                        snapshotS1.header.signal = 3;
                    } else if (idxDataS1.mField.containsKey("CC") && idxDataS1.mField.get("CC") != 0d) {
                        snapshotS1.header.signal = 2;
                    } else if (idxDataS1.mField.containsKey("XN") && idxDataS1.mField.get("XN") != 0d) {
                        snapshotS1.header.signal = 1;
                    }

                } else if (indexType == 10) {
                    // Type 10: signalContinue is truncated toward zero into ticks, so 3.8 becomes
                    // 3.
                    snapshotS1.body = new Workspace.Ruler();
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.body.step = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseMax")) {
                        snapshotS1.body.origin = idxDataS1.mField.get("RiseMax");
                    }
                    if (idxDataS1.mField.containsKey("signalContinue")) {
                        snapshotS1.body.ticks = idxDataS1.mField.get("signalContinue").intValue();
                    }

                } else if (indexType == 13 || indexType == 35 || indexType == 34
                        || indexType == 36) {

                    // Types 13, 34, 35 and 36 share Workspace.Caption; the numeric values come
                    // from mField, while the text comes from the separate string map mTagField.
                    snapshotS1.sidebar = new Workspace.Caption();
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.sidebar.descent = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("PriceNow")) {
                        snapshotS1.sidebar.ascent = idxDataS1.mField.get("PriceNow");
                    }
                    if (idxDataS1.mField.containsKey("rgType")) {
                        snapshotS1.sidebar.lines = idxDataS1.mField.get("rgType").intValue();
                    }
                    //if tag is not empty
                    Map<String, String> tagMap = idxDataS1.mTagField;
                    // This tag read sits inside the non-empty mField check, so a row with tags but
                    // no numeric fields gets no text.
                    if (tagMap != null && tagMap.size() > 0) {
                        if (idxDataS1.mTagField.containsKey("tag")) {
                            snapshotS1.sidebar.text = idxDataS1.mTagField.get("tag");
                        }
                    }
                } else if (indexType == 15 || indexType == 16) {
                    // Types 15 and 16: PriceNow and RiseNow stay doubles, while XL and QD are
                    // truncated into ints for minY and maxY.
                    snapshotS1.toolbar = new Workspace.Box();
                    if (idxDataS1.mField.containsKey("PriceNow")) {
                        snapshotS1.toolbar.minX = idxDataS1.mField.get("PriceNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.toolbar.maxX = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("XL")) {
                        snapshotS1.toolbar.minY = idxDataS1.mField.get("XL").intValue();
                    }
                    if (idxDataS1.mField.containsKey("QD")) {
                        snapshotS1.toolbar.maxY = idxDataS1.mField.get("QD").intValue();
                    }
                    if (idxDataS1.mField.containsKey("XG")) {
                        snapshotS1.toolbar.depth = idxDataS1.mField.get("XG");
                    }

                } else if (indexType == 17 || indexType == 18) {
                    // Types 17 and 18 copy five doubles into Workspace.Geometry without
                    // conversion.
                    snapshotS1.statusBar = new Workspace.Geometry();
                    if (idxDataS1.mField.containsKey("PriceNow")) {
                        snapshotS1.statusBar.width = idxDataS1.mField.get("PriceNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.statusBar.height = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("ZJQD")) {
                        snapshotS1.statusBar.radius = idxDataS1.mField.get("ZJQD");
                    }
                    if (idxDataS1.mField.containsKey("ZLZB")) {
                        snapshotS1.statusBar.area = idxDataS1.mField.get("ZLZB");
                    }
                    if (idxDataS1.mField.containsKey("SHZB")) {
                        snapshotS1.statusBar.perimeter = idxDataS1.mField.get("SHZB");
                    }
                } else if (indexType == 19 || indexType == 20) {
                    // Types 19 and 20 build a Workspace.Palette; after the two prices, every
                    // remaining key is truncated to an int.
                    snapshotS1.scroller = new Workspace.Palette();
                    if (idxDataS1.mField.containsKey("PriceNow")) {
                        snapshotS1.scroller.hueStart = idxDataS1.mField.get("PriceNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.scroller.hueEnd = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("KNLS")) {
                        // greenLevel is set in order, so KSLS wins over KNLS. KNLS 1 and KSLS 2
                        // give 2, KNLS 1 alone gives 1, and a KNLS of 0.9 truncates to 0 and sets
                        // nothing.
                        if (idxDataS1.mField.get("KNLS").intValue() >= 1)
                            snapshotS1.scroller.greenLevel = 1;
                    }
                    if (idxDataS1.mField.containsKey("KSLS")) {
                        if (idxDataS1.mField.get("KSLS").intValue() >= 1)
                            snapshotS1.scroller.greenLevel = 2;
                    }
                    if (idxDataS1.mField.containsKey("time")) {
                        snapshotS1.scroller.redLevel = idxDataS1.mField.get("time").intValue();
                    }
                    if (idxDataS1.mField.containsKey("count")) {
                        snapshotS1.scroller.blueLevel = idxDataS1.mField.get("count").intValue();
                    }
                    if (idxDataS1.mField.containsKey("TJSD")) {
                        snapshotS1.scroller.alpha = idxDataS1.mField.get("TJSD").intValue();
                    }
                    if (idxDataS1.mField.containsKey("CJQD")) {
                        snapshotS1.scroller.paletteSize = idxDataS1.mField.get("CJQD").intValue();
                    }
                    if (idxDataS1.mField.containsKey("TJNL")) {
                        snapshotS1.scroller.contrast = idxDataS1.mField.get("TJNL").intValue();
                    }
                    if (idxDataS1.mField.containsKey("TJZL")) {
                        snapshotS1.scroller.brightness = idxDataS1.mField.get("TJZL").intValue();
                    }
                } else if (indexType == 21 || indexType == 22 || indexType == 23 || indexType == 24) {
                    // Selector branch for types 21 to 24. With a typeCode outside the table, every
                    // row that has fields is dropped here. continue also skips the append at the
                    // bottom of the loop, so no skipped row reaches the result.
                    if (typeCodeNames.get(typeCode) == null)
                        continue;

                    isSelector = true;
                    // The selector is attached before the signal checks, but a row that fails them
                    // is dropped, so this object is only kept for rows that pass.
                    snapshotS1.selector = new Workspace.Theme();
                    // entries without a positive signal for the requested type code are skipped
                    if (!idxDataS1.mField.containsKey(typeCodeNames.get(typeCode))) {
                        continue;
                    }
                    // The key comes from typeCodeNames for this typeCode. A value of 2.0 gives
                    // signal 2, while 0.7 truncates to 0 and the row is dropped by the check
                    // below.
                    int signal = idxDataS1.mField.get(typeCodeNames.get(typeCode)).intValue();
                    if (signal <= 0) {
                        continue;
                    }
                    // style records the requested type code; weight holds the signal and is the
                    // value the duplicate merge below may overwrite.
                    snapshotS1.selector.style = typeCode;
                    snapshotS1.selector.weight = signal;

                    if (idxDataS1.mField.containsKey("time")) {
                        snapshotS1.selector.tint = idxDataS1.mField.get("time").intValue();
                    }
                    if (idxDataS1.mField.containsKey("PriceYesterday")) {
                        // PriceYesterday has to be read before High because the ratio computed
                        // there divides by it; if this key is absent, lineHeight keeps its holder
                        // default.
                        snapshotS1.selector.lineHeight = idxDataS1.mField.get("PriceYesterday");
                    }
                    if (idxDataS1.mField.containsKey("High")) {
                        // Example: High 11.0 with PriceYesterday 10.0 gives shadow (11 - 10) / 10
                        // = 0.1. When lineHeight is 0 the division is skipped and shadow keeps its
                        // default rather than becoming infinite or NaN.
                        snapshotS1.selector.opacity = idxDataS1.mField.get("High");
                        // rise of the high against yesterday's price
                        if (snapshotS1.selector.lineHeight != 0)
                            snapshotS1.selector.shadow = (snapshotS1.selector.opacity - snapshotS1.selector.lineHeight) / snapshotS1.selector.lineHeight;
                    }

                    // fontSize takes RiseNow unchanged.
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.selector.fontSize = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.selector.fontSize = idxDataS1.mField.get("RiseNow");
                    }
                } else if (indexType == 28) {
                    // Type 28: PriceNow, RiseNow and RiseMax become inner, outer and spacing.
                    snapshotS1.legend = new Workspace.Insets();
                    if (idxDataS1.mField.containsKey("PriceNow")) {
                        snapshotS1.legend.inner = idxDataS1.mField.get("PriceNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.legend.outer = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseMax")) {
                        snapshotS1.legend.spacing = idxDataS1.mField.get("RiseMax");
                    }
                } else if (indexType == 29) {
                    // Type 29 reads the same three keys as type 28, into Workspace.Padding.
                    snapshotS1.overlay = new Workspace.Padding();
                    if (idxDataS1.mField.containsKey("PriceNow")) {
                        snapshotS1.overlay.top = idxDataS1.mField.get("PriceNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.overlay.bottom = idxDataS1.mField.get("RiseNow");
                    }
                    if (idxDataS1.mField.containsKey("RiseMax")) {
                        snapshotS1.overlay.gap = idxDataS1.mField.get("RiseMax");
                    }
                } else if (indexType == 30) {
                    // Type 30: only the date key is read, truncated into grid.level.
                    snapshotS1.grid = new Workspace.Zoom();
                    if (idxDataS1.mField.containsKey("date")) {
                        snapshotS1.grid.level = idxDataS1.mField.get("date").intValue();
                    }
                } else if (indexType == 31) {
                    // Type 31 copies signalPrice and MaxRise_FiveDays as doubles and turns
                    // stockPoolType into a small step code.
                    snapshotS1.tooltip = new Workspace.Scale();
                    if (idxDataS1.mField.containsKey("signalPrice")) {
                        snapshotS1.tooltip.factor = idxDataS1.mField.get("signalPrice");
                    }
                    if (idxDataS1.mField.containsKey("MaxRise_FiveDays")) {
                        snapshotS1.tooltip.baseline = idxDataS1.mField.get("MaxRise_FiveDays");
                    }
                    if (idxDataS1.mField.containsKey("stockPoolType")) {
                        int signal = idxDataS1.mField.get("stockPoolType").intValue();
                        // stockPoolType 11 maps to steps 1 and 12 to steps 2; any other value,
                        // such as 13 or 0, leaves steps unchanged.
                        if (signal == 11) {
                            snapshotS1.tooltip.steps = 1;
                        } else if (signal == 12) {
                            snapshotS1.tooltip.steps = 2;
                        }
                    }


                } else if (indexType == 32) {
                    // Type 32 copies buyPrice, MaxRise_FiveDays and RiseNow as doubles.
                    snapshotS1.cursor = new Workspace.Position();
                    if (idxDataS1.mField.containsKey("buyPrice")) {
                        snapshotS1.cursor.left = idxDataS1.mField.get("buyPrice");
                    }
                    if (idxDataS1.mField.containsKey("MaxRise_FiveDays")) {
                        snapshotS1.cursor.top = idxDataS1.mField.get("MaxRise_FiveDays");
                    }
                    if (idxDataS1.mField.containsKey("RiseNow")) {
                        snapshotS1.cursor.depth = idxDataS1.mField.get("RiseNow");
                    }
                } else if (indexType == 44 || indexType == 43) {
                    // Types 43 and 44: dx repeats the row date already held in rows, so the filter
                    // carries its own copy of the date.
                    snapshotS1.filter = new Workspace.Offset();
                    snapshotS1.filter.dx = idxDataS1.iDate;
                    if (idxDataS1.mField.containsKey("holdDayNum")) {
                        snapshotS1.filter.dy = idxDataS1.mField.get("holdDayNum").intValue();
                    }
                    if (idxDataS1.mField.containsKey("signalPrice")) {
                        snapshotS1.filter.weight = idxDataS1.mField.get("signalPrice");
                    }
                    if (idxDataS1.mField.containsKey("rangeRise")) {
                        snapshotS1.filter.phase = idxDataS1.mField.get("rangeRise");
                    }
                } else if (indexType == 49
                        || indexType == 48) {
                    // Types 48 and 49: columnCount repeats the row date, and holdDayNum is
                    // truncated into rowCount.
                    snapshotS1.highlight = new Workspace.Viewport();
                    snapshotS1.highlight.columnCount = idxDataS1.iDate;
                    if (idxDataS1.mField.containsKey("holdDayNum")) {
                        snapshotS1.highlight.rowCount = idxDataS1.mField.get("holdDayNum").intValue();
                    }
                    if (idxDataS1.mField.containsKey("rangeRise")) {
                        snapshotS1.highlight.pan = idxDataS1.mField.get("rangeRise");
                    }
                    if (idxDataS1.mField.containsKey("signalPrice")) {
                        snapshotS1.highlight.scale = idxDataS1.mField.get("signalPrice");
                    }
                } else if (indexType == 52
                        || indexType == 53) {
                    // Types 52 and 53: index repeats the row date, and label comes from mTagField,
                    // which is read only when the numeric mField is non-empty.
                    snapshotS1.marker = new Workspace.Anchor();
                    snapshotS1.marker.index = idxDataS1.iDate;
                    if (idxDataS1.mField.containsKey("buyPrice")) {
                        snapshotS1.marker.horizontalOffset = idxDataS1.mField.get("buyPrice");
                    }
                    if (idxDataS1.mField.containsKey("MaxRise_FiveDays")) {
                        snapshotS1.marker.verticalOffset = idxDataS1.mField.get("MaxRise_FiveDays");
                    }

                    Map<String, String> tagMap = idxDataS1.mTagField;
                    if (tagMap != null && tagMap.size() > 0) {
                        if (idxDataS1.mTagField.containsKey("tag")) {
                            snapshotS1.marker.label = idxDataS1.mTagField.get("tag");
                        }
                    }
                }
            }

            // Appended directly are all rows of other types, plus any rows of types 21 to 24
            // handled before the flag was set, which can only be rows with an empty mField.
            if (!isSelector) {
                convertedS2.add(snapshotS1);
            } else {
                // The first row for each title is stored and appended. Later rows with the same
                // title are merged into that stored object, which is already in the list, and are
                // not appended themselves.
                if (selectorMap.containsKey(snapshotS1.title)) {
                    Workspace old = selectorMap.get(snapshotS1.title);

                    // Merging needs both selectors. A duplicate whose mField was empty has no
                    // selector and is dropped without changing the stored row.
                    if (snapshotS1.selector != null && old.selector != null) {
                        // An earlier date replaces the stored date and time but keeps the stored
                        // weight. Example: stored rows 5, tint 930, weight 2, and new rows 4, tint
                        // 1000, weight 3, give rows 4, tint 1000, weight 2.
                        if (snapshotS1.rows < old.rows) {//update
                            old.rows = snapshotS1.rows;
                            old.selector.tint = snapshotS1.selector.tint;
                        } else if (snapshotS1.rows == old.rows) {
                            // Same date: an earlier time replaces only the time, while an equal or
                            // later time replaces the weight. Example: stored tint 930, weight 2,
                            // and new tint 1000, weight 5, give tint 930, weight 5.
                            if (snapshotS1.selector.tint < old.selector.tint) {
                                old.selector.tint = snapshotS1.selector.tint;
                            } else {
                                old.selector.weight = snapshotS1.selector.weight;
                            }
                        } else {
                            // A later date keeps the stored date and time and takes only the new
                            // weight.
                            old.selector.weight = snapshotS1.selector.weight;
                        }
                    }

                } else {
                    selectorMap.put(snapshotS1.title, snapshotS1);
                    convertedS2.add(snapshotS1);
                }
            }
        }

        return convertedS2;
    }

    /**
     * Turns each date-keyed FactorInfo into a Snapshot whose version is the map key, in the map's
     * iteration order. A null map returns null and an empty map an empty list. indexType 2 decodes
     * the factor bytes as ExcraInfo and indexType 9 as SHotMoneyInfo; any other type yields
     * Snapshots that carry only the date.
     */
    public static List<Snapshot> convertFactorInfos(Context context, Map<Integer, FactorInfo> data, int indexType) {
        if (data == null)
            return null;

        List<Snapshot> convertedS2 = new ArrayList<>();
        for (Map.Entry<Integer, FactorInfo> entry : data.entrySet()) {
            int date = entry.getKey();
            FactorInfo factorInfo = entry.getValue();

            Snapshot snapshotS2 = new Snapshot();
            snapshotS2.version = date;

            if (indexType == 2) {
                // Created before decoding so that, if readFrom throws, the fields below are still
                // read from whatever the object held at that point, and the Snapshot is still
                // added.
                ExcraInfo excraInfo = new ExcraInfo();
                try {
                    JceInputStream is = new JceInputStream(factorInfo.vJceBuf);
                    excraInfo.readFrom(is);
                } catch (Exception e) {
                    SdkLog.logError(context, "dataFromFactorData - ExcraInfo readFrom byte Exception!",
                            e.getMessage());
                }
                // riskFlags takes iDate, lTradeAmount, lTradeNum and iTypeCode from the decoded
                // buffer and strUrl from the FactorInfo itself.
                snapshotS2.riskFlags = new Snapshot.Mark();
                snapshotS2.riskFlags.hours = excraInfo.iDate;
                snapshotS2.riskFlags.ratio = excraInfo.lTradeAmount;
                snapshotS2.riskFlags.stamp = excraInfo.lTradeNum;
                snapshotS2.riskFlags.minutes = excraInfo.iTypeCode;
                snapshotS2.riskFlags.label = factorInfo.strUrl;

            } else if (indexType == 9) {
                // As with ExcraInfo, a failed decode is only logged, and the filter below then
                // sees whatever fields were read.
                SHotMoneyInfo hotMoneyInfo = new SHotMoneyInfo();
                try {
                    JceInputStream is = new JceInputStream(factorInfo.vJceBuf);
                    hotMoneyInfo.readFrom(is);
                } catch (Exception e) {
                    SdkLog.logError(context, "dataFromFactorData - SHotMoneyInfo readFrom byte Exception!",
                            e.getMessage());
                }
                // Rows with iUpStopType 0, or whose iLastDownStopTime is later than
                // iLastUpStopTime, are skipped and never added. Example: up 1000 and down 1430
                // drop the row, while equal times keep it.
                if (hotMoneyInfo.iUpStopType == 0 || hotMoneyInfo.iLastDownStopTime > hotMoneyInfo.iLastUpStopTime) {
                    continue;
                }
                // Only rows that pass the filter reach here; the five copied fields come straight
                // from the decoded SHotMoneyInfo.
                snapshotS2.quoteCounts = new Snapshot.Label2();
                snapshotS2.quoteCounts.row = hotMoneyInfo.iTradeDate;
                snapshotS2.quoteCounts.column = hotMoneyInfo.iFirstUpStopTime;
                snapshotS2.quoteCounts.width = hotMoneyInfo.iLastUpStopTime;
                snapshotS2.quoteCounts.height = hotMoneyInfo.iShutUpStopNum;
                snapshotS2.quoteCounts.caption = hotMoneyInfo.strStopReason;
            }

            convertedS2.add(snapshotS2);
        }
        return convertedS2;
    }

    /**
     * Looks up the inner map stored under ProtocolHeaders.mapCategory(indexType) and reads keys
     * that depend on indexType: type 33 uses capitalised keys, while 45, 50 and 54 use lowercase
     * keys plus risk and income. A null outer map returns null; otherwise the StatisticsInfo
     * created first is returned whether or not the mapped key is present.
     */
    public static StatisticsInfo buildStatistics(Map<Integer, Map<String, Float>> data, int indexType) {
        if (data == null)
            return null;

        StatisticsInfo statisticsInfo = new StatisticsInfo();

        int type = ProtocolHeaders.mapCategory(indexType);
        if (data.containsKey(type)) {
            Map<String, Float> map = data.get(type);
            // Key case differs by type, so a map that carries avgIncome instead of AvgIncome does
            // not match for type 33.
            if (indexType == 33) {
                if (map.containsKey("AvgIncome")) {//平均收益率
                    double avgIncome = map.get("AvgIncome");
                }
                if (map.containsKey("SuccessRate")) {//成功率
                    double successRate = map.get("SuccessRate");
                }
            } else if (indexType == 45
                    || indexType == 50
                    || indexType == 54) {

                if (map.containsKey("successRate")) {//成功率
                    double successRate = map.get("successRate");
                }
                if (map.containsKey("avgIncome")) {//平均收益率
                    double avgIncome = map.get("avgIncome");
                }
                if (map.containsKey("risk")) {// 风险值
                    double risk = map.get("risk");
                }
                if (map.containsKey("income")) {//累计收益
                    double income = map.get("income");
                }
            }
        }
        return statisticsInfo;
    }

    /**
     * Produces one StockInfo2 per SBlockChange in input order, returning null for a null or empty
     * array. code is filled from sName and name from sCode, price from fRise, status from eType,
     * type from iTime and count from iDate, so consumers must read those fields with that pairing.
     * Each lead stock becomes an entry at the same index.
     */
    public static List<StockInfo2> convertBlockChanges(SBlockChange[] blockChanges) {
        if (blockChanges == null || blockChanges.length == 0) {
            return null;
        }

        List<StockInfo2> convertedS2List = new ArrayList<>();
        for (SBlockChange changeS1 : blockChanges) {
            StockInfo2 changedS2 = new StockInfo2();
            changedS2.code = changeS1.sName;
            changedS2.name = changeS1.sCode;

            changedS2.market = changeS1.shtMarket;
            changedS2.price = changeS1.fRise;
            changedS2.status = changeS1.eType;

            changedS2.type = changeS1.iTime;
            changedS2.count = changeS1.iDate;

            String copywriting = changeS1.sCopywriting;

            SStocksInfo[] stockInfoS1Array = changeS1.vLeadStocks;
            if (stockInfoS1Array != null && stockInfoS1Array.length > 0) {
                // entries is sized to the lead-stock array and filled index by index; it is not
                // assigned at all when a block has no lead stocks.
                changedS2.entries = new StockInfo2.Entry[stockInfoS1Array.length];
                for (int index = 0; index < changeS1.vLeadStocks.length; index++) {
                    changedS2.entries[index] = new StockInfo2.Entry();
                    // rank receives the stock's iMarket and weight its fRise; label and remark
                    // take sCode and sName in that order.
                    changedS2.entries[index].rank = changeS1.vLeadStocks[index].iMarket;
                    changedS2.entries[index].label = changeS1.vLeadStocks[index].sCode;
                    changedS2.entries[index].remark = changeS1.vLeadStocks[index].sName;
                    changedS2.entries[index].weight = changeS1.vLeadStocks[index].fRise;
                }
            }

            convertedS2List.add(changedS2);
        }
        return convertedS2List;
    }

    /**
     * Maps each SLeadBlkInfo to an Endpoint in input order: host from sName, port from eType,
     * timeout from iTime and retry from iDate. A null or empty array returns null.
     */
    public static List<Endpoint> convertLeadBlocks(SLeadBlkInfo[] leadBlockS1Array) {
        if (leadBlockS1Array == null || leadBlockS1Array.length == 0) {
            return null;
        }
        List<Endpoint> convertedS2List = new ArrayList<>();
        for (SLeadBlkInfo leadBlockS1 : leadBlockS1Array) {
            Endpoint leadBlock = new Endpoint();
            leadBlock.host = leadBlockS1.sName;
            String uuid = leadBlockS1.sCode;
            int market = leadBlockS1.iMarket;
            leadBlock.port = leadBlockS1.eType;
            leadBlock.timeout = leadBlockS1.iTime;
            leadBlock.retry = leadBlockS1.iDate;
            convertedS2List.add(leadBlock);
        }

        return convertedS2List;
    }

    /**
     * Converts registered index data only when eBusType is 2, mode is 1 and vData is non-empty,
     * and returns null otherwise. Each item's byte payload is decoded into an SIndexDataNew, and
     * indexType then picks the holder. Null items and items without a payload are skipped, so the
     * result can be shorter than vData.
     */
    public static List<Snapshot> convertStockIndexData(Context context, int indexType, StockIndexData registeredIndexData) {
        if ((registeredIndexData.eBusType == 2) &&
                (registeredIndexData.vData != null) && (registeredIndexData.vData.length != 0) &&
                (registeredIndexData.mode == 1)) {
            List<Snapshot> convertedS2 = new ArrayList<>();

            StockIndexItem[] items = registeredIndexData.vData;
            for (StockIndexItem item : items) {
                if (item != null && (item.data != null) && (item.data.length > 0)) {
                    Snapshot snapshot = new Snapshot();
                    snapshot.version = item.iDate;
                    // A fresh object per item keeps values from one item's payload out of the
                    // next.
                    SIndexDataNew idxData = new SIndexDataNew();
                    try {
                        JceInputStream is = new JceInputStream(item.data);
                        idxData.readFrom(is);
                    } catch (Exception e) {
                        // A failed decode is only logged; the Snapshot is still added with its
                        // date, and a holder is filled only if the decoded mField is non-empty.
                        SdkLog.logError(context,
                                "dataFromRegIndexData - SIndexDataNew readFrom byte Exception!",
                                e.getMessage());
                    }

                    Map<String, Double> data = idxData.mField;
                    if (data != null && data.size() > 0) {
                        // Flags in this method test intValue() != 0, so 0.5 truncates to 0 and
                        // gives false, whereas the != 0d test in convertIndexDataNew gives true
                        // for the same value.
                        if (indexType == 42) {
                            snapshot.windowInfo = new Snapshot.Limit();
                            if (idxData.mField.containsKey("B")) {
                                snapshot.windowInfo.visible = idxData.mField.get("B").intValue() != 0;
                            }
                            if (idxData.mField.containsKey("S")) {
                                snapshot.windowInfo.locked = idxData.mField.get("S").intValue() != 0;
                            }
                            if (idxData.mField.containsKey("star")) {
                                snapshot.windowInfo.rank = idxData.mField.get("star").intValue();
                            }

                        } else if (indexType == 47) {
                            snapshot.extraFlags = new Snapshot.FlagPair();
                            if (idxData.mField.containsKey("B")) {
                                snapshot.extraFlags.primary = idxData.mField.get("B").intValue() != 0;
                            }

                            if (idxData.mField.containsKey("S")) {
                                snapshot.extraFlags.secondary = idxData.mField.get("S").intValue() != 0;
                            }
                        } else if (indexType == 55) {
                            snapshot.yieldInfo = new Snapshot.Switches();
                            if (idxData.mField.containsKey("B")) {
                                snapshot.yieldInfo.enabled = idxData.mField.get("B").intValue() != 0;
                            }

                            if (idxData.mField.containsKey("S")) {
                                snapshot.yieldInfo.inverted = idxData.mField.get("S").intValue() != 0;
                            }

                            // Type 55: each later key that is non-zero overwrites level, so the
                            // last match in the order redZT, blueDT, yellowKB, whiteZD, whiteTP,
                            // whiteFT wins. Example: redZT 1 with whiteZD 1 gives 5, and whiteZD 1
                            // with whiteTP 1 gives 4. With none set, level keeps its default.
                            if (idxData.mField.containsKey("redZT")) {
                                int red = idxData.mField.get("redZT").intValue();
                                if (red != 0) {
                                    snapshot.yieldInfo.level = 1;
                                }
                            }
                            if (idxData.mField.containsKey("blueDT")) {
                                int blue = idxData.mField.get("blueDT").intValue();
                                if (blue != 0) {
                                    snapshot.yieldInfo.level = 2;
                                }
                            }
                            if (idxData.mField.containsKey("yellowKB")) {
                                int yellow = idxData.mField.get("yellowKB").intValue();
                                if (yellow != 0) {
                                    snapshot.yieldInfo.level = 3;
                                }
                            }
                            if (idxData.mField.containsKey("whiteZD")) {
                                int white = idxData.mField.get("whiteZD").intValue();
                                if (white != 0) {
                                    snapshot.yieldInfo.level = 5;
                                }
                            }
                            if (idxData.mField.containsKey("whiteTP")) {
                                int white = idxData.mField.get("whiteTP").intValue();
                                if (white != 0) {
                                    snapshot.yieldInfo.level = 4;
                                }
                            }
                            if (idxData.mField.containsKey("whiteFT")) {
                                int white = idxData.mField.get("whiteFT").intValue();
                                if (white != 0) {
                                    snapshot.yieldInfo.level = 6;
                                }
                            }
                        } else if (indexType == 56) {
                            // Type 56: E is used when non-zero, otherwise M when non-zero. E 0
                            // with M 1.5 sets ratio to 1.5, and with both 0 ratio keeps its
                            // default.
                            snapshot.zoneInfo = new Snapshot.Ratio();
                            if (idxData.mField.containsKey("E") && idxData.mField.get("E") != 0d) {
                                snapshot.zoneInfo.ratio = idxData.mField.get("E");
                            } else if (idxData.mField.containsKey("M") && idxData.mField.get("M") != 0d) {
                                snapshot.zoneInfo.ratio = idxData.mField.get("M");
                            }
                        } else if (indexType == 25) {

                            // Type 25 here ignores the values. Reaching this point already
                            // requires a non-empty mField, so shown and hidden are both set true
                            // for every decoded item that has fields.
                            snapshot.hedgeInfo = new Snapshot.Edge();

                            Map<String, Double> map = idxData.mField;
                            if (map != null && map.size() > 0) {
                                snapshot.hedgeInfo.shown = true;
                                snapshot.hedgeInfo.hidden = true;
                            }
                        }
                    }

                    // Every non-null item with a payload yields one Snapshot, even when decoding
                    // failed or indexType matched no branch.
                    convertedS2.add(snapshot);
                }
            }
            return convertedS2;
        }
        return null;
    }

    /**
     * Converts a serialised stock list only when eBusType is 2, mode is 1 and the data bytes are
     * non-empty, and returns null otherwise. The bytes decode into one SIndexNew whose rows each
     * become a Workspace with market, code, name and date set; indexType 41, 46 or 51 adds one
     * holder. Rows are never merged by code here, and null rows are skipped.
     */
    public static List<Workspace> convertIndexSerialData(Context context, int indexType,
                                                         IndexSerialData data) {
        if ((data.eBusType == 2) &&
                (data.data != null) && (data.data.length != 0) &&
                (data.mode == 1)) {
            // The list exists before decoding, so a decode failure that leaves vData null or empty
            // returns this empty list rather than null.
            List<Workspace> convertedS2 = new ArrayList<>();

            SIndexNew registeredIndexData = new SIndexNew();
            try {
                JceInputStream byteBuffer = new JceInputStream(data.data);
                registeredIndexData.readFrom(byteBuffer);
            } catch (Exception e) {
                SdkLog.logError(context,
                        "dataFromRegIndexStockList - SIndexNew readFrom byte Exception!",
                        e.getMessage());
            }

            SIndexDataNew[] vData = registeredIndexData.vData;
            if (vData != null && vData.length > 0) {
                for (SIndexDataNew idxData : vData) {
                    Workspace snapshot = null;
                    // A null row is skipped without adding anything, so the result can be shorter
                    // than vData.
                    if (idxData != null) {
                        snapshot = new Workspace();
                        snapshot.columns = idxData.shtMarket;
                        snapshot.title = idxData.sCode;
                        snapshot.subtitle = idxData.sName;
                        snapshot.rows = idxData.iDate;

                        Map<String, Double> data1 = idxData.mField;
                        if (data1 != null && data1.size() > 0) {
                            if (indexType == 41) {
                                snapshot.filter = new Workspace.Offset();
                                // dx repeats the date already stored in rows, the same way types
                                // 43 and 44 fill filter in convertIndexNewMap.
                                snapshot.filter.dx = idxData.iDate;
                                if (idxData.mField.containsKey("holdDayNum")) {
                                    snapshot.filter.dy = idxData.mField.get("holdDayNum").intValue();
                                }
                                if (idxData.mField.containsKey("signalPrice")) {
                                    snapshot.filter.weight = idxData.mField.get("signalPrice");
                                }
                                if (idxData.mField.containsKey("rangeRise")) {
                                    snapshot.filter.phase = idxData.mField.get("rangeRise");
                                }

                            } else if (indexType == 46) {
                                snapshot.highlight = new Workspace.Viewport();
                                snapshot.highlight.columnCount = idxData.iDate;
                                // in and out test the truncated value, so 0.5 gives false. The tag
                                // key read further down comes from the numeric mField and is
                                // truncated into depth, not taken from mTagField.
                                if (idxData.mField.containsKey("in")) {
                                    snapshot.highlight.landscape = (idxData.mField.get("in").intValue() != 0);
                                }
                                if (idxData.mField.containsKey("out")) {
                                    snapshot.highlight.portrait = (idxData.mField.get("out").intValue() != 0);
                                }
                                if (idxData.mField.containsKey("holdDayNum")) {
                                    snapshot.highlight.rowCount = idxData.mField.get("holdDayNum").intValue();
                                }
                                if (idxData.mField.containsKey("signalPrice")) {
                                    snapshot.highlight.scale = idxData.mField.get("signalPrice");
                                }
                                if (idxData.mField.containsKey("rangeRise")) {
                                    snapshot.highlight.pan = idxData.mField.get("rangeRise");
                                }
                                if (idxData.mField.containsKey("gjb")) {
                                    snapshot.highlight.tilt = idxData.mField.get("gjb");
                                }
                                if (idxData.mField.containsKey("htb")) {
                                    snapshot.highlight.zoom = idxData.mField.get("htb");
                                }
                                if (idxData.mField.containsKey("tag")) {
                                    snapshot.highlight.depth = idxData.mField.get("tag").intValue();
                                }
                            } else if (indexType == 51) {
                                snapshot.marker = new Workspace.Anchor();
                                snapshot.marker.index = idxData.iDate;
                                // Type 51 reads the key singlePrice into horizontalOffset, while
                                // types 52 and 53 in convertIndexNewMap read buyPrice into it.
                                if (idxData.mField.containsKey("singlePrice")) {
                                    snapshot.marker.horizontalOffset = idxData.mField.get("singlePrice");
                                }
                                if (idxData.mField.containsKey("MaxRise_FiveDays")) {
                                    snapshot.marker.verticalOffset = idxData.mField.get("MaxRise_FiveDays");
                                }
                                // The label text comes from mTagField and is read only when the
                                // numeric mField is non-empty.
                                Map<String, String> tagMap = idxData.mTagField;
                                if (tagMap != null && tagMap.size() > 0) {
                                    if (idxData.mTagField.containsKey("tag")) {
                                        snapshot.marker.label = idxData.mTagField.get("tag");
                                    }
                                }
                            }
                        }
                        // Added for every non-null row; the row has no holder when mField is empty
                        // or indexType is not 41, 46 or 51.
                        convertedS2.add(snapshot);
                    }
                }
            }
            return convertedS2;
        }
        return null;
    }

}
