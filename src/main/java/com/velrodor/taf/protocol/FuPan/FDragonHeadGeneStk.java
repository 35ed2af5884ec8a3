/*
 * Pairs an int, nDate, under tag 0 with an array of FDragonHeadGeneStkIf under tag 1. readFrom
 * decodes both through the stream and writeTo writes them back under the same tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDragonHeadGeneStk extends JceStruct {
    /**
     * Single-element template shared by all instances. The static block fills it so that readFrom
     * can tell the stream the element type of vecStk.
     */
    static FDragonHeadGeneStkIf[] cache_vecStk = new FDragonHeadGeneStkIf[1];
    public int nDate = 0;
    public FDragonHeadGeneStkIf[] vecStk = null;

    static {
        cache_vecStk[0] = new FDragonHeadGeneStkIf();
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.nDate = jceis.read(this.nDate, 0, false);
        this.vecStk = (FDragonHeadGeneStkIf[]) jceis.read(cache_vecStk, 1, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        jceos.write(this.nDate, 0);
        // With vecStk null, only tag 0 is emitted, because the int is written whatever its value.
        if (this.vecStk != null) {
            jceos.write(this.vecStk, 1);
        }
        jceos.endWrite();
    }

    public FDragonHeadGeneStk() {
    }

    public FDragonHeadGeneStk(int nDate, FDragonHeadGeneStkIf[] vecStk) {
        this.nDate = nDate;
        this.vecStk = vecStk;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
