/*
 * Returns a single int status under tag 1, with tag 0 unused. readFrom reads it using the field's
 * current value, and writeTo always writes it because an int cannot be null, so a
 * default-constructed instance encodes eStatus as 0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCltInfoRsp extends JceStruct {
    static int cache_eStatus;

    public int eStatus = 0;

    public HCltInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.eStatus = jceInputStream.read(this.eStatus, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.eStatus, 1);
        jceOutputStream.endWrite();
    }

    public HCltInfoRsp(int eStatus) {
        this.eStatus = eStatus;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
