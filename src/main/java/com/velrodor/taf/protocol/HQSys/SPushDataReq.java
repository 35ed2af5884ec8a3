/*
 * Carries a map from string keys to SIndex values under tag 1, decoded by readFrom and encoded by
 * writeTo, with the double-precision setting carried over.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushDataReq extends JceStruct
{
    /**
     * Shared one-entry sample map from a string key to a default SIndex, given to read for tag 1
     * to fix the decoded map's key and value types; only the String key type sets it apart from
     * SPushIndexReq.
     */
    static Map<String, SIndex> cache_mData;
    public Map<String, SIndex> mData;
    
    static {
        (SPushDataReq.cache_mData = new HashMap<String, SIndex>()).put("", new SIndex());
    }
    
    public SPushDataReq() {
        this.mData = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.mData = (Map<String, SIndex>)jceInputStream.read((Object)SPushDataReq.cache_mData, 1, false);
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
     * Keeps the caller's map reference as is, without copying.
     */
    public SPushDataReq(final Map<String, SIndex> mData) {
        this.mData = mData;
    }
}
