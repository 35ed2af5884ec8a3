/*
 * Pairs an int, iDate, under tag 0 with an array of FStkLastCaUnuAct entries under tag 1. Decoding
 * and encoding follow the same tag order, and the array is read through a static template.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDateCaUnuActLevelStk extends JceStruct {
    /**
     * Template for tag 1. The static block puts one FStkLastCaUnuAct into its single slot so the
     * stream can build entries of that type while reading.
     */
    static FStkLastCaUnuAct[] cache_vecCaUnuActStk = new FStkLastCaUnuAct[1];
    public int iDate = 0;
    public FStkLastCaUnuAct[] vecCaUnuActStk = null;

    static {
        cache_vecCaUnuActStk[0] = new FStkLastCaUnuAct();
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.iDate = jceis.read(this.iDate, 0, false);
        this.vecCaUnuActStk = (FStkLastCaUnuAct[]) jceis.read(cache_vecCaUnuActStk, 1, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        jceos.write(this.iDate, 0);
        // A null array is not written, so readers of the output find no tag 1.
        if (this.vecCaUnuActStk != null) {
            jceos.write(this.vecCaUnuActStk, 1);
        }
        jceos.endWrite();
    }

    public FDateCaUnuActLevelStk() {
    }

    public FDateCaUnuActLevelStk(int iDate, FStkLastCaUnuAct[] vecCaUnuActStk) {
        this.iDate = iDate;
        this.vecCaUnuActStk = vecCaUnuActStk;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
