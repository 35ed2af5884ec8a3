/*
 * Carries a request made of a shared header plus two integers, iDate and iType, encoded as tagged
 * fields 0, 1 and 2. readFrom fills each field from the stream after beginRead, and writeTo writes
 * them in the same tag order before endWrite. Both methods must keep the same tag numbers for an
 * encoded request to read back into the same fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCQCXReq extends JceStruct {
    /**
     * Shared static sample header handed to every readFrom call; it is not the instance's own
     * header.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();

    public HeaderInfo stHeader = null;
    public int iDate = 0;
    public int iType = 0;

    public HCQCXReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.iDate = jceInputStream.read(this.iDate, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // A null header is simply not written, which the optional flag on the matching read allows
        // for.
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        jceOutputStream.write(this.iDate, 1);
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.endWrite();
    }

    public HCQCXReq(HeaderInfo stHeader, int iDate, int iType) {
        this.stHeader = stHeader;
        this.iDate = iDate;
        this.iType = iType;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
