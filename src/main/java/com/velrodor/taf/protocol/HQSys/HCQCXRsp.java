/*
 * Holds the answer as an array of HCQCX entries stored under tag 1, with tag 0 unused. The static
 * block puts one default HCQCX into cache_vInfo, giving readFrom a sample element for the array it
 * reads back. writeTo skips the field when vInfo is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCQCXRsp extends JceStruct {
    static HCQCX[] cache_vInfo = new HCQCX[1];

    public HCQCX[] vInfo = null;

    static {
        cache_vInfo[0] = new HCQCX();
    }

    public HCQCXRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vInfo = (HCQCX[]) jceInputStream.read(cache_vInfo, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.vInfo != null) {
            jceOutputStream.write(this.vInfo, 1);
        }
        jceOutputStream.endWrite();
    }

    public HCQCXRsp(HCQCX[] vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
