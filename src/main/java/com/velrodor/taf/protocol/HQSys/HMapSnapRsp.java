/*
 * Response holding an HStockHqSnap array at tag 0 and a boolean at tag 1, encoded and decoded with
 * JCE. The array is optional in both directions, while the boolean is always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMapSnapRsp extends JceStruct
{
    static HStockHqSnap[] cache_vecSnap;
    public HStockHqSnap[] vecSnap = null;
    /**
     * Written at tag 1 even when vecSnap is null. It is read as optional, with the current value
     * as the default, which is false on a new object.
     */
    public boolean bRemain = false;
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vecSnap != null) {
            jceBuffer.writeArray(this.vecSnap, 0);
        }
        jceBuffer.writeBoolean(this.bRemain, 1);
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The cast to HStockHqSnap[] depends on the template array from the static block holding
        // an HStockHqSnap element.
        this.vecSnap = (HStockHqSnap[])jceInputStream.readArray(HMapSnapRsp.cache_vecSnap, 0, false);
        this.bRemain = jceInputStream.readBoolean(this.bRemain, 1, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMapSnapRsp() {
    }
    
    public HMapSnapRsp(final HStockHqSnap[] vecSnap, final boolean bRemain) {
        this.vecSnap = vecSnap;
        this.bRemain = bRemain;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    static {
        (HMapSnapRsp.cache_vecSnap = new HStockHqSnap[1])[0] = new HStockHqSnap();
    }
}
