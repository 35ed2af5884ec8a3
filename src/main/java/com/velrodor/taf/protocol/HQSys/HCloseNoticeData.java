/*
 * Carries two optional arrays of longs, vReqId under tag 1 and vUserConn under tag 2, with tag 0
 * unused. Both caches are one-element arrays holding 0; one is built inline and the other in the
 * static block. readFrom passes them as sample arrays, and writeTo omits whichever array is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCloseNoticeData extends JceStruct {
    static long[] cache_vReqId;
    static long[] cache_vUserConn = new long[]{0};

    public long[] vReqId = null;
    public long[] vUserConn = null;

    static {
        long[] reqIds = new long[1];
        reqIds[0] = 0;
        cache_vReqId = reqIds;
    }

    public HCloseNoticeData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The result is assigned with no cast because the long[] overload of read returns long[].
        this.vReqId = jceInputStream.read(cache_vReqId, 1, false);
        this.vUserConn = jceInputStream.read(cache_vUserConn, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.vReqId != null) {
            jceOutputStream.write(this.vReqId, 1);
        }
        if (this.vUserConn != null) {
            jceOutputStream.write(this.vUserConn, 2);
        }
        jceOutputStream.endWrite();
    }

    public HCloseNoticeData(long[] vReqId, long[] vUserConn) {
        this.vReqId = vReqId;
        this.vUserConn = vUserConn;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
