/*
 * Pairs an int, iDate, under tag 0 with an array of FBlockStkCompData under tag 1. readFrom and
 * writeTo handle the two tags in the same order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDateBlkStkData extends JceStruct {
    /**
     * One-slot template array, filled once by the static block, whose element tells the reader the
     * type to build for each entry of vecBlkStk.
     */
    static FBlockStkCompData[] cache_vecBlkStk = new FBlockStkCompData[1];
    public int iDate = 0;
    public FBlockStkCompData[] vecBlkStk = null;

    static {
        cache_vecBlkStk[0] = new FBlockStkCompData();
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.iDate = jceis.read(this.iDate, 0, false);
        this.vecBlkStk = (FBlockStkCompData[]) jceis.read(cache_vecBlkStk, 1, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        jceos.write(this.iDate, 0);
        // Only a non-null vecBlkStk is written, so with a null array the output carries tag 0
        // alone.
        if (this.vecBlkStk != null) {
            jceos.write(this.vecBlkStk, 1);
        }
        jceos.endWrite();
    }

    public FDateBlkStkData() {
    }

    public FDateBlkStkData(int iDate, FBlockStkCompData[] vecBlkStk) {
        this.iDate = iDate;
        this.vecBlkStk = vecBlkStk;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
