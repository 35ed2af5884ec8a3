/*
 * Encodes a request made of a HeaderInfo struct at tag 0 and two ints, iDate at tag 1 and
 * iBlockType at tag 2, and decodes them by the same tags. The static cache_stHeader is shared by
 * all instances and only tells readStruct which type tag 0 holds.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FLeadBlkReq extends JceStruct {
    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    public int iDate = 0;
    public int iBlockType = 0;

    public FLeadBlkReq() {
    }

    public FLeadBlkReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int iDate, int iBlockType) {
        this.stHeader = stHeader;
        this.iDate = iDate;
        this.iBlockType = iBlockType;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Set before writing, using the precision readFrom stored.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // The header is omitted when null, while the two ints are always written.
        if (this.stHeader != null) {
            jceBuffer.writeStruct(this.stHeader, 0);
        }
        jceBuffer.writeInt(this.iDate, 1);
        jceBuffer.writeInt(this.iBlockType, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) jceInputStream.readStruct(cache_stHeader, 0, false);
        // A missing tag keeps the current value, which is 0 on a new object.
        this.iDate = jceInputStream.readInt(this.iDate, 1, false);
        this.iBlockType = jceInputStream.readInt(this.iBlockType, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
