/*
 * Pairs an int, iDate, under tag 0 with an FBlockBasicData array under tag 1, and readFrom and
 * writeTo use the same two tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDateBlkBasicData extends JceStruct {
    /**
     * One-element template array. The static block fills its slot so the reader has an element
     * object that fixes the type of each decoded entry.
     */
    static FBlockBasicData[] cache_vecData = new FBlockBasicData[1];
    public int iDate = 0;
    public FBlockBasicData[] vecData = null;

    static {
        cache_vecData[0] = new FBlockBasicData();
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.iDate = jceis.read(this.iDate, 0, false);
        this.vecData = (FBlockBasicData[]) jceis.read(cache_vecData, 1, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        jceos.write(this.iDate, 0);
        // A null array is omitted, so tag 1 is then absent from the output, while iDate is still
        // written.
        if (this.vecData != null) {
            jceos.write(this.vecData, 1);
        }
        jceos.endWrite();
    }

    public FDateBlkBasicData() {
    }

    public FDateBlkBasicData(int iDate, FBlockBasicData[] vecData) {
        this.iDate = iDate;
        this.vecData = vecData;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
