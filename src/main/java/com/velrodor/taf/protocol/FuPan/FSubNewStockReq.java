/*
 * Carries a HeaderInfo struct (tag 0) and a long lRefreshTime (tag 2), serialized in the tagged
 * stream format. Tag 1 is not used by this struct.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FSubNewStockReq extends JceStruct {
    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    public long lRefreshTime = 0;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // lRefreshTime sits under tag 2 in both readFrom and writeTo, so any change to that tag
        // number must be made in both places.
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 2, false);

        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // Example: with stHeader null and lRefreshTime 0, the output holds only tag 2, with the
        // value 0.
        if (null != this.stHeader) {
            jceOutputStream.write(this.stHeader, 0);
        }
        jceOutputStream.write(this.lRefreshTime, 2);
        jceOutputStream.endWrite();
    }

    public FSubNewStockReq() {

    }

    public FSubNewStockReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, long lRefreshTime) {
        this.stHeader = stHeader;
        this.lRefreshTime = lRefreshTime;
    }

}
