/*
 * Holds two stock counts and a string under tags 0 to 2, read and written in the same order. The
 * ints are always written, even when zero, while the string is written only when it is non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDaRouMianStkNum extends JceStruct {
    public int iDaRouStkNum = 0;
    public int iDaMianStkNum = 0;
    public String sUltraShortMoodCopy = "";

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.iDaRouStkNum = jceis.read(this.iDaRouStkNum, 0, false);
        this.iDaMianStkNum = jceis.read(this.iDaMianStkNum, 1, false);
        // Unlike the ints, the string is read without passing its current value, only the tag and
        // the flag.
        this.sUltraShortMoodCopy = jceis.readString(2, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        jceos.write(this.iDaRouStkNum, 0);
        jceos.write(this.iDaMianStkNum, 1);
        // A null string is skipped, so the output then has no tag 2. The field starts as an empty
        // string, so only a null set through the constructor or by direct assignment reaches the
        // skip.
        if (this.sUltraShortMoodCopy != null) {
            jceos.write(this.sUltraShortMoodCopy, 2);
        }
        jceos.endWrite();
    }

    public FDaRouMianStkNum() {
    }

    public FDaRouMianStkNum(int iDaRouStkNum, int iDaMianStkNum, String sUltraShortMoodCopy) {
        this.iDaRouStkNum = iDaRouStkNum;
        this.iDaMianStkNum = iDaMianStkNum;
        this.sUltraShortMoodCopy = sUltraShortMoodCopy;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
