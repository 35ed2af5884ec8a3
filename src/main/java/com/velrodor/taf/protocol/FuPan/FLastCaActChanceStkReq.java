/*
 * Encodes a request holding a HeaderInfo struct at tag 0 and the long lRefreshTime at tag 1, and
 * decodes it with the same tags. The static cache_stHeader is shared by all instances and only
 * serves as the type sample readStruct needs for tag 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FLastCaActChanceStkReq extends JceStruct {
    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    public long lRefreshTime = 0;

    public FLastCaActChanceStkReq() {
    }

    public FLastCaActChanceStkReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, long lRefreshTime) {
        this.stHeader = stHeader;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Applied before any field is written, using the precision that readFrom stored.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null header is omitted, which leaves only tag 1 in the encoding.
        if (this.stHeader != null) {
            jceBuffer.writeStruct(this.stHeader, 0);
        }
        jceBuffer.writeLong(this.lRefreshTime, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) jceInputStream.readStruct(cache_stHeader, 0, false);
        // An optional read: if tag 1 is absent, the field keeps its current value, which is 0 on a
        // new object.
        this.lRefreshTime = jceInputStream.readLong(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
