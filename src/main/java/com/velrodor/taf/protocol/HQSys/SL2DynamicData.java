/*
 * Holds a time value at tag 1 and a string-to-string map at tag 2, and moves them to and from jce
 * form in matching tag order, passing the double-precision setting through.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SL2DynamicData extends JceStruct
{
    /**
     * Shared sample map with one string entry, passed to read for tag 2 so the decoded map has
     * string keys and string values.
     */
    static Map<String, String> cache_mField;
    public int iTime;
    public Map<String, String> mField;
    
    static {
        (SL2DynamicData.cache_mField = new HashMap<String, String>()).put("", "");
    }
    
    /**
     * iTime starts at zero but mField starts null, so writeTo on a default object emits only tag
     * 1.
     */
    public SL2DynamicData() {
        this.iTime = 0;
        this.mField = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iTime = jceInputStream.read(this.iTime, 1, false);
        this.mField = (Map<String, String>)jceInputStream.read((Object)SL2DynamicData.cache_mField, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iTime, 1);
        if (this.mField != null) {
            jceBuffer.write(this.mField, 2);
        }
        jceBuffer.endWrite();
    }
    
    /**
     * The map is stored by reference, not copied, so it stays shared with the caller.
     */
    public SL2DynamicData(final int iTime, final Map<String, String> mField) {
        this.iTime = iTime;
        this.mField = mField;
    }
}
