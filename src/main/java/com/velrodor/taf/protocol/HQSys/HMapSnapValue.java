/*
 * Wraps a single HStockHqSnap array at tag 1 for JCE encoding. When the array is null, writeTo
 * writes no field tags, and readFrom reads the tag as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMapSnapValue extends JceStruct
{
    static HStockHqSnap[] cache_vecData;
    /**
     * Numbering starts at tag 1 here, unlike HMapSnapRsp, which puts its HStockHqSnap array at tag
     * 0. The two structs are therefore not interchangeable on the wire.
     */
    public HStockHqSnap[] vecData = null;
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vecData != null) {
            jceBuffer.writeArray(this.vecData, 1);
        }
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Uses this class's own one-element template, which the static block fills with an
        // HStockHqSnap.
        this.vecData = (HStockHqSnap[])jceInputStream.readArray(HMapSnapValue.cache_vecData, 1, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMapSnapValue() {
    }
    
    public HMapSnapValue(final HStockHqSnap[] vecData) {
        this.vecData = vecData;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    static {
        (HMapSnapValue.cache_vecData = new HStockHqSnap[1])[0] = new HStockHqSnap();
    }
}
