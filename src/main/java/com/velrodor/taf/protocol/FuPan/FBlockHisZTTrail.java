/*
 * Holds two string-keyed maps for one trading day, one of FBlockTimeTrail and one of
 * FBlockStockTrail, and moves them to and from the wire under tags 1 and 2, with the date under
 * tag 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 历史涨停板趋势
 */
public final class FBlockHisZTTrail extends JceStruct {
    /**
     * Both templates are built in the static block with one empty-key entry each, giving
     * readObject a key and a value instance for element types lost to erasure.
     */
    static Map<String, FBlockTimeTrail> cache_ztTimeTrail = new HashMap<>();
    static Map<String, FBlockStockTrail> cache_ztStockTrail;

    static {
        cache_ztTimeTrail.put("", new FBlockTimeTrail());
        cache_ztStockTrail = new HashMap<>();
        cache_ztStockTrail.put("", new FBlockStockTrail());
    }

    /*交易日*/
    public int iDate = 0;
    /*时序图*/
    public Map<String, FBlockTimeTrail> ztTimeTrail = null;
    /*个股图*/
    public Map<String, FBlockStockTrail> ztStockTrail = null;

    public FBlockHisZTTrail() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iDate = _is.readInt(iDate, 0, false);
        ztTimeTrail = (Map<String, FBlockTimeTrail>) _is.readObject((Object) cache_ztTimeTrail, 1, false);
        ztStockTrail = (Map<String, FBlockStockTrail>) _is.readObject((Object) cache_ztStockTrail, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(iDate, 0);

        // Each map is written only when non-null; an empty but non-null map is still passed to
        // writeMap.
        if (ztTimeTrail != null) {
            _os.writeMap(ztTimeTrail, 1);
        }
        if (ztStockTrail != null) {
            _os.writeMap(ztStockTrail, 2);
        }
        _os.finishWrite();
    }

    /**
     * Stores the map references as given, so later changes to the caller's maps show through this
     * object.
     */
    public FBlockHisZTTrail(int iDate, Map<String, FBlockTimeTrail> ztTimeTrail, Map<String, FBlockStockTrail> ztStockTrail) {
        this.iDate = iDate;
        this.ztTimeTrail = ztTimeTrail;
        this.ztStockTrail = ztStockTrail;
    }
}
