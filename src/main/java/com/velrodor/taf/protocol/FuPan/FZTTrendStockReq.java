/*
 * Carries a HeaderInfo (tag 0), an int iCount (tag 1) and a long lRefreshTime (tag 2) through the
 * tagged JCE stream, in the same layout as FZTModelStockReq. writeTo skips only a null header and
 * always writes both numbers.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTTrendStockReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public int iCount;
    public long lRefreshTime;
    static HeaderInfo cache_stHeader = new HeaderInfo();

    /**
     * iCount starts at 1 here, not 3 as in FZTModelStockReq. readFrom uses the current value as
     * the default, so a stream that lacks tag 1 leaves iCount at 1.
     */
    public FZTTrendStockReq() {
        this.iCount = 1;
        this.lRefreshTime = 0;
    }

    public FZTTrendStockReq(HeaderInfo stHeader, int iCount, long lRefreshTime) {
        this.iCount = 1;
        this.lRefreshTime = 0;
        this.stHeader = stHeader;
        this.iCount = iCount;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.stHeader = (HeaderInfo) ois.read(cache_stHeader, 0, false);
        this.iCount = ois.read(this.iCount, 1, false);
        this.lRefreshTime = ois.read(this.lRefreshTime, 2, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            oos.write(this.stHeader, 0);
        }
        oos.write(this.iCount, 1);
        oos.write(this.lRefreshTime, 2);
        oos.endWrite();
    }
}
