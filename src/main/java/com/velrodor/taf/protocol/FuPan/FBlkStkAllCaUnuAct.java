/*
 * Message keyed by a date at tag 0, with two maps: FStkAllCaUnuAct values at tag 1 and
 * FBlkAllCaUnuAct values at tag 2. readFrom reads both maps using shared single-entry prototype
 * maps as samples of their types. writeTo always writes the date, writes each map only when
 * non-null and keeps the same tag order. Tags must stay matched between the two methods.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Plate and stock abnormal behavior details
 */
public final class FBlkStkAllCaUnuAct extends JceStruct {
    /**
     * Single-entry prototype maps built in the static block; each sets the value type used when
     * reading its tag, and both are shared by all instances.
     */
    static Map<String, FStkAllCaUnuAct> mapStkCaUnuActCache;
    static Map<String, FBlkAllCaUnuAct> mapBlkCaUnuActCache;

    public int iDate = 0;
    /**
     * Stock details, key:stkid
     */
    public Map<String, FStkAllCaUnuAct> mapStkCaUnuAct = null;
    /**
     * Block details, key:blkid
     */
    public Map<String, FBlkAllCaUnuAct> mapBlkCaUnuAct = null;

    public FBlkStkAllCaUnuAct() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.iDate = inputStream.read(this.iDate, 0, false);

        // The Object cast makes Java pick the read overload taking Object, and the raw Map result
        // is assigned to the typed field unchecked.
        this.mapStkCaUnuAct = ((Map) inputStream.read((Object) mapStkCaUnuActCache, 1, false));

        this.mapBlkCaUnuAct = ((Map) inputStream.read((Object) mapBlkCaUnuActCache, 2, false));

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        bb.write(this.iDate, 0);

        if (this.mapStkCaUnuAct != null) {
            bb.write(this.mapStkCaUnuAct, 1);
        }

        // The two maps are checked separately, so either can be written alone after the date.
        if (this.mapBlkCaUnuAct != null) {
            bb.write(this.mapBlkCaUnuAct, 2);
        }
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkStkAllCaUnuAct(int iDate, Map<String, FStkAllCaUnuAct> mapStkCaUnuAct,
                              Map<String, FBlkAllCaUnuAct> mapBlkCaUnuAct) {
        this.iDate = iDate;
        this.mapStkCaUnuAct = mapStkCaUnuAct;
        this.mapBlkCaUnuAct = mapBlkCaUnuAct;
    }

    static {
        mapStkCaUnuActCache = new HashMap();
        mapStkCaUnuActCache.put("", new FStkAllCaUnuAct());

        mapBlkCaUnuActCache = new HashMap();
        mapBlkCaUnuActCache.put("", new FBlkAllCaUnuAct());
    }
}
