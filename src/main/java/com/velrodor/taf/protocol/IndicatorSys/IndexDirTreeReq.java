/*
 * Wraps one IndexHeaderInfo under Jce tag 0; readFrom decodes it with the static sample header,
 * and writeTo omits it when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexDirTreeReq extends JceStruct {

    /**
     * Sample header created in the static block, passed to read in readFrom and shared by every
     * instance.
     */
    static IndexHeaderInfo cache_stHeader;

    public IndexHeaderInfo stHeader = null;

    public IndexDirTreeReq() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // This class uses tag 0, while IndexHeaderInfo's own field starts at tag 1, because each
        // struct numbers its tags independently.
        this.stHeader = (IndexHeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.endWrite();
    }

    public IndexDirTreeReq(IndexHeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    static {
        cache_stHeader = new IndexHeaderInfo();
    }
}
