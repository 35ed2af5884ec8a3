/*
 * Request struct holding an HQSys HeaderInfo at tag 0 and a refresh time at tag 1, encoded and
 * decoded with the same tag numbers. A sender fills it through the two-argument constructor and
 * calls writeTo; a receiver fills a blank instance through readFrom.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlkUnuActReq extends JceStruct {

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;

    public long lRefreshTime = 0;

    public FBlkUnuActReq() {
    }

    public FBlkUnuActReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, long lRefreshTime) {
        this.stHeader = stHeader;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The header type comes from another protocol package, so its template cache_stHeader is
        // declared with the fully qualified HeaderInfo name.
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        // lRefreshTime has no null case and is written even when it is 0.
        jceBuffer.write(this.lRefreshTime, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
}
