/*
 * Holds an integer request kind at tag 1 and an integer array at tag 2, and reads or writes them
 * in jce form in that order, copying the double-precision setting off the stream and back onto the
 * buffer.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SNotifyIndexReq extends JceStruct
{
    static int cache_eReqType;
    static int[] cache_eType;
    public int eReqType;
    public int[] eType;
    
    static {
        // A one-element int array shared by every instance, passed to read for tag 2 as the sample
        // of an int array; that read returns int[] directly, with no cast.
        SNotifyIndexReq.cache_eType = new int[1];
        SNotifyIndexReq.cache_eType[0] = 0;
    }
    
    public SNotifyIndexReq() {
        this.eReqType = 0;
        // eType starts null, so a default object writes only tag 1.
        this.eType = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.eReqType = jceInputStream.read(this.eReqType, 1, false);
        this.eType = jceInputStream.read(SNotifyIndexReq.cache_eType, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.eReqType, 1);
        if (this.eType != null) {
            jceBuffer.write(this.eType, 2);
        }
        jceBuffer.endWrite();
    }
    
    public SNotifyIndexReq(final int eReqType, final int[] eType) {
        this.eReqType = eReqType;
        this.eType = eType;
    }
}
