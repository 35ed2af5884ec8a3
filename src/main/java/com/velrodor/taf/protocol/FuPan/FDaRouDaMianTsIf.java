/*
 * Holds two ints, iTime and iStkNum, as a tagged structure. readFrom takes them from a
 * JceInputStream under tags 0 and 1, and writeTo emits them under the same tags, so the tag
 * numbers in the two methods must stay paired.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDaRouDaMianTsIf extends JceStruct {
    public int iTime = 0;
    public int iStkNum = 0;

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.iTime = jceis.read(this.iTime, 0, false);
        this.iStkNum = jceis.read(this.iStkNum, 1, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        // Passes on the value that readFrom last stored from endRead.
        jceos.beginWrite(this._jce_double_precision_);
        jceos.write(this.iTime, 0);
        jceos.write(this.iStkNum, 1);
        jceos.endWrite();
    }

    public FDaRouDaMianTsIf() {
    }

    public FDaRouDaMianTsIf(int iTime, int iStkNum) {
        this.iTime = iTime;
        this.iStkNum = iStkNum;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
