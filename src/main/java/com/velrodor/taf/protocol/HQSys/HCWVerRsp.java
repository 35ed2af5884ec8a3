/*
 * Returns an optional array of HCWVerData records under tag 1, with tag 0 unused. The static block
 * places one default HCWVerData in cache_vInfo, so readFrom has a sample element to read the array
 * against. writeTo writes the array only when vInfo is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCWVerRsp extends JceStruct {
    static HCWVerData[] cache_vInfo = new HCWVerData[1];

    public HCWVerData[] vInfo = null;

    static {
        cache_vInfo[0] = new HCWVerData();
    }

    public HCWVerRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vInfo = (HCWVerData[]) jceInputStream.read(cache_vInfo, 1, false);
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

    public HCWVerRsp(HCWVerData[] vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
