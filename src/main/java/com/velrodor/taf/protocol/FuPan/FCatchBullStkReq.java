/*
 * Request message with a HeaderInfo at tag 0 and a long refresh time at tag 1, encoded and decoded
 * in the same order. A null header is skipped on write, while lRefreshTime is always written and
 * defaults to 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 抓牛股请求
 */
public final class FCatchBullStkReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    /**
     * readFrom passes the current value as the fallback, so a missing tag 1 leaves it unchanged.
     */
    public long lRefreshTime = 0;

    public FCatchBullStkReq() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        // When the header is null, tag 0 is not written, and a reader finds it absent.
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        jceOutputStream.write(this.lRefreshTime, 1);
        jceOutputStream.endWrite();
    }

    public FCatchBullStkReq(HeaderInfo stHeader, long lRefreshTime) {
        this.stHeader = stHeader;
        this.lRefreshTime = lRefreshTime;
    }
}
