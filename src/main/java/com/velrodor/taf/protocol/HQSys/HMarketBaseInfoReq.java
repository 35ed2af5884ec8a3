/*
 * Carries a request made of a HeaderInfo at tag 0 and an array of HMarketCheckSum entries at tag
 * 1, written and read through the JCE tag scheme of JceStruct. Either field may be null, and
 * writeTo then skips that tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketBaseInfoReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public HMarketCheckSum[] vMarket = null;

    public HMarketBaseInfoReq() {
    }

    public HMarketBaseInfoReq(HeaderInfo stHeader, HMarketCheckSum[] vMarket) {
        this.stHeader = stHeader;
        this.vMarket = vMarket;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.stHeader) {
            jceBuffer.write(this.stHeader, 0);
        }

        if (null != this.vMarket) {
            jceBuffer.write(this.vMarket, 1);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Both fields are read with the required flag false, using the static cache_stHeader and
        // cache_vMarket instances as type templates that every instance of the class shares.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.vMarket = (HMarketCheckSum[]) jceInputStream.read(cache_vMarket, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HMarketCheckSum[] cache_vMarket;

    static {
        cache_vMarket = new HMarketCheckSum[1];
        cache_vMarket[0] = new HMarketCheckSum();
    }
}
