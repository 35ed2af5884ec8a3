/*
 * Wraps one IndexClientInfo under Jce tag 1, and is itself nested under tag 0 of IndexDirTreeReq
 * and IndexHeartReq; writeTo omits the client when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexHeaderInfo extends JceStruct {

    /**
     * Sample client created in the static block, passed to read in readFrom and shared by every
     * instance.
     */
    static IndexClientInfo cache_stClient;

    public IndexClientInfo stClient = null;

    public IndexHeaderInfo() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stClient = (IndexClientInfo) jceInputStream.read(cache_stClient, 1, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        if (this.stClient != null) {
            jceBuffer.write(this.stClient, 1);
        }
        jceBuffer.endWrite();
    }

    public IndexHeaderInfo(IndexClientInfo stClient) {
        this.stClient = stClient;
    }

    static {
        cache_stClient = new IndexClientInfo();
    }
}
