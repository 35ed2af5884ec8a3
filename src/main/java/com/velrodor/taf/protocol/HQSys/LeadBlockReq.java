/*
 * Request holding a HeaderInfo plus two ints, a date and a block type, encoded under tags 0, 1 and
 * 2. readFrom decodes them in tag order after beginRead and fetches the double-precision setting
 * last; writeTo writes that setting first, the header only when non-null, and both ints
 * unconditionally before endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LeadBlockReq extends JceStruct {
    /**
     * Static HeaderInfo shared by all instances and passed to readStruct as the sample for tag 0.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public int iBlockType = 0;
    public int iDate = 0;
    public HeaderInfo stHeader = null;

    public LeadBlockReq() {
    }

    public LeadBlockReq(HeaderInfo stHeader, int iDate, int iBlockType) {
        this.stHeader = stHeader;
        this.iDate = iDate;
        this.iBlockType = iBlockType;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.readStruct(cache_stHeader, 0, false);
        this.iDate = jceInputStream.readInt(this.iDate, 1, false);
        this.iBlockType = jceInputStream.readInt(this.iBlockType, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.writeStruct(this.stHeader, 0);
        }
        jceBuffer.writeInt(this.iDate, 1);
        jceBuffer.writeInt(this.iBlockType, 2);
        jceBuffer.endWrite();
    }
}
