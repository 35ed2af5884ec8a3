/*
 * Holds a date and two integer counts, iZTStkNum and iAccZTStkNum, under tags 0 to 2, and
 * serializes them in the tagged stream format.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStormEyeLv extends JceStruct {
    public int iDate = 0;
    public int iZTStkNum = 0;
    public int iAccZTStkNum = 0;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // All three tags are optional. An absent tag keeps the field's current value, which is 0
        // after the no-argument constructor.
        this.iDate = jceInputStream.read(this.iDate, 0, false);
        this.iZTStkNum = jceInputStream.read(this.iZTStkNum, 1, false);
        this.iAccZTStkNum = jceInputStream.read(this.iAccZTStkNum, 2, false);
        this._jce_double_precision_ = jceInputStream.endRead() ;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // Fields are written in the same tag order as they are read (0, 1, 2), and every field is
        // written, zeros included.
        jceOutputStream.write(this.iDate, 0);
        jceOutputStream.write(this.iZTStkNum, 1);
        jceOutputStream.write(this.iAccZTStkNum, 2);
        jceOutputStream.endWrite();
    }

    public FStormEyeLv() {

    }

    public FStormEyeLv(int iDate, int iZTStkNum, int iAccZTStkNum) {
        this.iDate = iDate;
        this.iZTStkNum = iZTStkNum;
        this.iAccZTStkNum = iAccZTStkNum;
    }

}
