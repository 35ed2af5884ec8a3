/*
 * Wraps the reply as an optional array of SCWData under tag 1, leaving tag 0 unused. cache_vInfo
 * is seeded with one default SCWData in the static block and handed to readFrom as the sample
 * array. writeTo leaves the field out entirely when vInfo is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCWDataRsp extends JceStruct {
    static SCWData[] cache_vInfo = new SCWData[1];

    public SCWData[] vInfo = null;

    static {
        cache_vInfo[0] = new SCWData();
    }

    public HCWDataRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vInfo = (SCWData[]) jceInputStream.read(cache_vInfo, 1, false);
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

    public HCWDataRsp(SCWData[] vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
