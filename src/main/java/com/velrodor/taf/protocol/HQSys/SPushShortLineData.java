/*
 * Carries a map from integer keys to arrays of SShortLineStrategyNew under tag 1, so each key can
 * hold any number of strategy entries, and converts it to and from jce form with the
 * double-precision setting passed through.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.IC.SShortLineStrategyNew;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushShortLineData extends JceStruct
{
    static Map<Integer, SShortLineStrategyNew[]> cache_mData;
    public Map<Integer, SShortLineStrategyNew[]> mData;
    
    static {
        // The sample map needs a value that is itself an array: one Integer key maps to a
        // one-element array holding a default SShortLineStrategyNew, which gives read both the map
        // shape and the element type of each value array.
        SPushShortLineData.cache_mData = new HashMap<Integer, SShortLineStrategyNew[]>();
        SShortLineStrategyNew[] sslsns = new SShortLineStrategyNew[1];
        sslsns[0] = new SShortLineStrategyNew();
        SPushShortLineData.cache_mData.put(0, sslsns);
    }
    
    public SPushShortLineData() {
        this.mData = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.mData = (Map<Integer, SShortLineStrategyNew[]>)jceInputStream.read((Object)SPushShortLineData.cache_mData, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mData != null) {
            jceBuffer.write(this.mData, 1);
        }
        jceBuffer.endWrite();
    }
    
    /**
     * The map and the arrays inside it are stored by reference and stay shared with the caller.
     */
    public SPushShortLineData(final Map<Integer, SShortLineStrategyNew[]> mData) {
        this.mData = mData;
    }
}
