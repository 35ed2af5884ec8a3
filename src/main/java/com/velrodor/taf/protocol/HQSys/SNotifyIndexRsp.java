/*
 * Carries a map from integer keys to SIndex values under tag 1 and converts it to and from jce
 * form, with the double-precision setting passed through as in the other structs.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SNotifyIndexRsp extends JceStruct
{
    /**
     * Static sample map with one Integer key and a default SIndex, shared by all instances and
     * handed to read so the decoded map takes those key and value types.
     */
    static Map<Integer, SIndex> cache_mData;
    public Map<Integer, SIndex> mData;
    
    static {
        (SNotifyIndexRsp.cache_mData = new HashMap<Integer, SIndex>()).put(0, new SIndex());
    }
    
    public SNotifyIndexRsp() {
        this.mData = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.mData = (Map<Integer, SIndex>)jceInputStream.read((Object)SNotifyIndexRsp.cache_mData, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null map, the default, leaves tag 1 out, so the written struct has no fields.
        if (this.mData != null) {
            jceBuffer.write(this.mData, 1);
        }
        jceBuffer.endWrite();
    }
    
    public SNotifyIndexRsp(final Map<Integer, SIndex> mData) {
        this.mData = mData;
    }
}
