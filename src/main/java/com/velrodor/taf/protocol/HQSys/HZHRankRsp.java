/*
 * Response holding an array of HZHRankData entries under tag 1, written only when non-null and
 * read back as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HZHRankRsp extends JceStruct {
    /**
     * This sample array's single entry tells read that tag 1 holds HZHRankData elements.
     */
    static HZHRankData[] cache_vRank = new HZHRankData[1];
    static {
        cache_vRank[0] = new HZHRankData();
    }

    public HZHRankData[] vRank = null;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        if (this.vRank != null) {
            jceOutputStream.write(this.vRank, 1);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The cast to HZHRankData[] depends on the reader building the array from the sample's
        // element type.
        this.vRank = (HZHRankData[]) jceInputStream.read(cache_vRank, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public HZHRankRsp(HZHRankData[] vRank) {
        this.vRank = vRank;
    }

    public HZHRankRsp() {
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
