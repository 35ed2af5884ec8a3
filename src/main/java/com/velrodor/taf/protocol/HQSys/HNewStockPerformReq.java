/*
 * Paged request with a header at tag 0, a start value at tag 1 and a count at tag 2, converted to
 * and from the JCE tagged format. The header is written only when set, while the two longs are
 * always written. Tags are read and written in the same ascending order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HNewStockPerformReq extends JceStruct {
    static HeaderInfo defaultHeader;
    public HeaderInfo stHeader;
    public long iStartxh;
    public long iWantNum;

    public HNewStockPerformReq() {
        this.stHeader = null;
        this.iStartxh = 0L;
        // iWantNum defaults to 10, both here and in the full constructor's reset step, so a
        // request built without arguments carries 10 at tag 2 and 0 at tag 1.
        this.iWantNum = 10L;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(HNewStockPerformReq.defaultHeader, 0, false);
        this.iStartxh = jceInputStream.read(this.iStartxh, 1, false);
        this.iWantNum = jceInputStream.read(this.iWantNum, 2, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.write(this.iStartxh, 1);
        jceBuffer.write(this.iWantNum, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }

    static {
        HNewStockPerformReq.defaultHeader = new HeaderInfo();
    }

    public HNewStockPerformReq(final HeaderInfo stHeader, final long iStartxh, final long iWantNum) {
        this.stHeader = null;
        this.iStartxh = 0L;
        this.iWantNum = 10L;
        this.stHeader = stHeader;
        this.iStartxh = iStartxh;
        this.iWantNum = iWantNum;
    }
}
