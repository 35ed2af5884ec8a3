/*
 * Pairs an integer date (tag 0) with one FBlockStormNum struct (tag 1) and serializes both in the
 * tagged stream format.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStromEyeNumIdx extends JceStruct {
    /**
     * This shared prototype tells read to decode tag 1 as FBlockStormNum.
     */
    static FBlockStormNum cache_stStormNum = new FBlockStormNum();

    public int iDate = 0;
    public FBlockStormNum stStormNum = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iDate = jceInputStream.read(this.iDate, 0, false);
        // Unlike iDate, the nested struct is read using the prototype rather than its own current
        // value.
        this.stStormNum = (FBlockStormNum) jceInputStream.read(cache_stStormNum, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iDate, 0);
        // If stStormNum is null, only the date is written.
        if (null != this.stStormNum) {
            jceOutputStream.write(this.stStormNum, 1);
        }
        jceOutputStream.endWrite();
    }

    public FStromEyeNumIdx() {

    }

    public FStromEyeNumIdx(int iDate, FBlockStormNum stStormNum) {
        this.iDate = iDate;
        this.stStormNum = stStormNum;
    }

}
