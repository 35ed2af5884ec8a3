/*
 * Carries a map from integer keys to SIndex values under tag 1, laid out the same as
 * SNotifyIndexRsp, and converts it to and from jce form with the double-precision setting passed
 * through.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushIndexReq extends JceStruct
{
    /**
     * One-entry sample map keyed by an Integer with a default SIndex value, static and shared, and
     * passed to read in place of mData.
     */
    static Map<Integer, SIndex> cache_mData;
    public Map<Integer, SIndex> mData;
    
    static {
        (SPushIndexReq.cache_mData = new HashMap<Integer, SIndex>()).put(0, new SIndex());
    }
    
    public SPushIndexReq() {
        this.mData = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The decoded object is cast to the typed map; generic casts are not checked at run time,
        // so a type mismatch would surface only when an entry is used.
        this.mData = (Map<Integer, SIndex>)jceInputStream.read((Object)SPushIndexReq.cache_mData, 1, false);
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
    
    public SPushIndexReq(final Map<Integer, SIndex> mData) {
        this.mData = mData;
    }
}
