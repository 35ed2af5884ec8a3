/*
 * Holds one trading day's block payload as a tagged structure: readFrom decodes tags 0 to 4 from a
 * JceInputStream into the public fields, and writeTo encodes the same fields under the same tags
 * into a JceBuffer. The static cache_ objects are shared by every instance and are only handed to
 * the reader as templates. The date under tag 0 is always written, while each map and the
 * extension struct are written only when non-null. Tag numbers in readFrom and writeTo must stay
 * paired, since a field read under one tag and written under another would not round-trip.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 板块数据
 */
public final class FBlockData extends JceStruct {
    /**
     * Each map template holds one entry with an empty key, so a key and a value instance exist at
     * runtime to show element types that generic erasure would otherwise hide from the reader.
     */
    static Map<String, FBlockBasicData> cache_mapBlkBasicData = new HashMap<>();
    static Map<String, FBlockStockInfo> cache_mapAllZtStk;
    static Map<String, FBlockStockInfo> cache_mapAllUnZtStk;
    static FBlockExternData cache_stBlkExtData;

    static {
        cache_mapBlkBasicData.put("", new FBlockBasicData());
        cache_mapAllZtStk = new HashMap<>();
        cache_mapAllZtStk.put("", new FBlockStockInfo());
        cache_mapAllUnZtStk = new HashMap<>();
        cache_mapAllUnZtStk.put("", new FBlockStockInfo());
        cache_stBlkExtData = new FBlockExternData();
    }

    /*交易日*/
    public int iDate = 0;
    /*板块基础数据*/
    public Map<String, FBlockBasicData> mapBlkBasicData = null;
    public Map<String, FBlockStockInfo> mapAllZtStk = null;
    public Map<String, FBlockStockInfo> mapAllUnZtStk = null;
    /*扩展数据*/
    public FBlockExternData stBlkExtData = null;

    public FBlockData() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iDate = _is.readInt(iDate, 0, false);
        mapBlkBasicData = (Map<String, FBlockBasicData>) _is.readObject((Object) cache_mapBlkBasicData, 1, false);
        mapAllZtStk = (Map<String, FBlockStockInfo>) _is.readObject((Object) cache_mapAllZtStk, 2, false);
        mapAllUnZtStk = (Map<String, FBlockStockInfo>) _is.readObject((Object) cache_mapAllUnZtStk, 3, false);
        stBlkExtData = (FBlockExternData) _is.readStruct(cache_stBlkExtData, 4, false);
        // The stream's double precision is copied onto the instance so that a later writeTo, which
        // sets it on the buffer before anything else, encodes with the same setting.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(iDate, 0);

        if (mapBlkBasicData != null) {
            _os.writeMap(mapBlkBasicData, 1);
        }

        if (mapAllZtStk != null) {
            _os.writeMap(mapAllZtStk, 2);
        }

        if (mapAllUnZtStk != null) {
            _os.writeMap(mapAllUnZtStk, 3);
        }

        if (stBlkExtData != null) {
            _os.writeStruct(stBlkExtData, 4);
        }
        _os.finishWrite();
    }

    public FBlockData(int iDate, Map<String, FBlockBasicData> mapBlkBasicData, Map<String, FBlockStockInfo> mapAllZtStk, Map<String, FBlockStockInfo> mapAllUnZtStk, FBlockExternData stBlkExtData) {
        this.iDate = iDate;
        this.mapBlkBasicData = mapBlkBasicData;
        this.mapAllZtStk = mapAllZtStk;
        this.mapAllUnZtStk = mapAllUnZtStk;
        this.stBlkExtData = stBlkExtData;
    }
}
