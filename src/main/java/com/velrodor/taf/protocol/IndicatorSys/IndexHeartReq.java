/*
 * Wraps one IndexHeaderInfo under Jce tag 0 with the same layout as IndexDirTreeReq, so the two
 * encode identically for the same header.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexHeartReq extends JceStruct {

    /**
     * Sample header created in the static block, passed to read in readFrom and shared by every
     * instance.
     */
    static IndexHeaderInfo cache_stHeader;

    public IndexHeaderInfo stHeader = null;

    public IndexHeartReq() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (IndexHeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        // A null header produces a struct with no fields between startWrite and endWrite.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.endWrite();
    }

    public IndexHeartReq(IndexHeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    static {
        cache_stHeader = new IndexHeaderInfo();
    }
}
