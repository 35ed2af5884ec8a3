/*
 * A request that carries an optional header, a code string, and four scalar parameters: iDate,
 * iNum, bAuction and bContainLast. writeTo writes every field except the header with no null
 * check. The scalars default to 0 and false, so a default-constructed request sends those values.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHisMinBatchReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public String sCode = "";
    public int iDate = 0;
    public int iNum = 0;
    public boolean bAuction = false;
    public boolean bContainLast = false;
    public HeaderInfo stHeader = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // sCode is the only field here read with the flag true. The header and the four scalars
        // are all read with false.
        this.sCode = jceInputStream.readString(1, true);
        this.iDate = jceInputStream.read(this.iDate, 2, false);
        this.iNum = jceInputStream.read(this.iNum, 3, false);
        this.bAuction = jceInputStream.read(this.bAuction, 4, false);
        // Tag 5 is skipped. bContainLast uses tag 6 in both readFrom and writeTo, and that match
        // is what lets the two methods agree. If a field is ever placed at 5, both methods must
        // change together.
        this.bContainLast = jceInputStream.read(this.bContainLast, 6, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.write(this.sCode, 1);
        jceBuffer.write(this.iDate, 2);
        jceBuffer.write(this.iNum, 3);
        jceBuffer.write(this.bAuction, 4);
        jceBuffer.write(this.bContainLast, 6);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HHisMinBatchReq() {
    }

    public HHisMinBatchReq(HeaderInfo stHeader, String sCode, int iDate, int iNum, boolean bAuction, boolean bContainLast) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iDate = iDate;
        this.iNum = iNum;
        this.bAuction = bAuction;
        this.bContainLast = bContainLast;
    }
}
