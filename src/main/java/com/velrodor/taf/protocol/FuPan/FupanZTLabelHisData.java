/*
 * Holds an int, two keyed collections and an array, decoded by readFrom and encoded by writeTo
 * under the same tags 0 to 3. readFrom fills each field from its tag and then records the reader's
 * double-precision flag. It uses the static cache objects below so the reader builds nested maps
 * and arrays of the right element types. writeTo sets that flag on the writer before any field is
 * written, so a struct decoded and written back keeps the same mode. Tag numbers must match on
 * both sides, or the round trip breaks.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FupanZTLabelHisData extends JceStruct {
    public int iLastDate = 0;
    /**
     * Keyed by String; written under tag 1 only when non-null, so a null map leaves tag 1 out of
     * the output entirely.
     */
    public Map<String, StockZDTHisDate> mapZDtHisDate = null;
    public FupanZTStockLabelInfo[] vecPreZTStock = null;
    /**
     * Two levels: a String key maps to an inner map keyed by Integer. The cache sample below is
     * nested the same way, so both levels decode with the right types.
     */
    public Map<String, Map<Integer, FStockZTData>> mapHisStockInfo = null;

    public FupanZTLabelHisData() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        this.iLastDate = reader.read(this.iLastDate, 0, false);
        this.mapZDtHisDate = (Map) reader.read((Object) cache_mapZDtHisDate, 1, false);
        this.vecPreZTStock = (FupanZTStockLabelInfo[]) reader.read(cache_vecPreZTStock, 2, false);
        this.mapHisStockInfo = (Map) reader.read((Object) cache_mapHisStockInfo, 3, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        // iLastDate is written on every call, even when it is still 0, unlike the three reference
        // fields that follow.
        writer.write(this.iLastDate, 0);
        if (this.mapZDtHisDate != null) {
            writer.write(this.mapZDtHisDate, 1);
        }
        if (this.vecPreZTStock != null) {
            writer.write(this.vecPreZTStock, 2);
        }
        if (this.mapHisStockInfo != null) {
            writer.write(this.mapHisStockInfo, 3);
        }
        writer.end();
    }

    public FupanZTLabelHisData(int iLastDate, Map<String, StockZDTHisDate> mapZDtHisDate, FupanZTStockLabelInfo[] vecPreZTStock, Map<String, Map<Integer, FStockZTData>> mapHisStockInfo) {
        this.iLastDate = iLastDate;
        this.mapZDtHisDate = mapZDtHisDate;
        this.vecPreZTStock = vecPreZTStock;
        this.mapHisStockInfo = mapHisStockInfo;
    }

    @Override
    public void display(StringBuilder __DIS__display_sb, int __DIS__level) {
    }

    // Sample values that tell the reader which element types to decode.
    static Map<String, StockZDTHisDate> cache_mapZDtHisDate;
    static FupanZTStockLabelInfo[] cache_vecPreZTStock;
    static Map<String, Map<Integer, FStockZTData>> cache_mapHisStockInfo;

    static {
        cache_mapZDtHisDate = new HashMap<>();
        cache_mapZDtHisDate.put("", new StockZDTHisDate());
        cache_vecPreZTStock = new FupanZTStockLabelInfo[]{new FupanZTStockLabelInfo()};
        cache_mapHisStockInfo = new HashMap<>();
        HashMap<Integer, FStockZTData> hashMap = new HashMap<>();
        hashMap.put(0, new FStockZTData());
        cache_mapHisStockInfo.put("", hashMap);
    }
}
