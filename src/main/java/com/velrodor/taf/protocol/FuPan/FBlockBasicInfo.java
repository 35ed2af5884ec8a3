/*
 * Carries one FBlockSimpleInfo, six doubles and two int arrays under tags 0 to 8, in declaration
 * order. writeTo sets the buffer's double precision from _jce_double_precision_ before any field
 * is written, and readFrom copies the stream's precision into that field after every field is
 * read, so each decoded instance keeps the precision of the stream it came from. The struct field
 * and both arrays are skipped on write when null; the six doubles are always written, zero
 * included.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockBasicInfo extends JceStruct {

    public FBlockSimpleInfo blk = null;

    public double dChgRatio = 0.0;

    public double dDayMainMoneyInflow = 0.0;

    public double dDayMainMoneyRatio = 0.0;

    public double dAmount = 0.0;

    public double dLiangBi = 0.0;

    public double dHot = 0.0;

    public int[] vecZDFenBu = null;

    public int[] vecZDFenBuFiltSTNew = null;

    public FBlockBasicInfo() {
    }

    public FBlockBasicInfo(FBlockSimpleInfo blk, double dChgRatio, double dDayMainMoneyInflow, double dDayMainMoneyRatio, double dAmount, double dLiangBi, double dHot, int[] vecZDFenBu, int[] vecZDFenBuFiltSTNew) {
        this.blk = blk;
        this.dChgRatio = dChgRatio;
        this.dDayMainMoneyInflow = dDayMainMoneyInflow;
        this.dDayMainMoneyRatio = dDayMainMoneyRatio;
        this.dAmount = dAmount;
        this.dLiangBi = dLiangBi;
        this.dHot = dHot;
        this.vecZDFenBu = vecZDFenBu;
        this.vecZDFenBuFiltSTNew = vecZDFenBuFiltSTNew;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.blk = (FBlockSimpleInfo) jceInputStream.read(cache_blk, 0, false);
        // Each double read receives the field's current value, 0.0 on a fresh instance, as its
        // argument.
        this.dChgRatio = jceInputStream.read(this.dChgRatio, 1, false);
        this.dDayMainMoneyInflow = jceInputStream.read(this.dDayMainMoneyInflow, 2, false);
        this.dDayMainMoneyRatio = jceInputStream.read(this.dDayMainMoneyRatio, 3, false);
        this.dAmount = jceInputStream.read(this.dAmount, 4, false);
        this.dLiangBi = jceInputStream.read(this.dLiangBi, 5, false);
        this.dHot = jceInputStream.read(this.dHot, 6, false);
        // The int arrays use one-element int[] templates; because the template is a primitive
        // array, read returns int[] directly and no cast is needed.
        this.vecZDFenBu = jceInputStream.read(cache_vecZDFenBu, 7, false);
        this.vecZDFenBuFiltSTNew = jceInputStream.read(cache_vecZDFenBuFiltSTNew, 8, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.blk != null) {
            jceBuffer.write(this.blk, 0);
        }
        jceBuffer.write(this.dChgRatio, 1);
        jceBuffer.write(this.dDayMainMoneyInflow, 2);
        jceBuffer.write(this.dDayMainMoneyRatio, 3);
        jceBuffer.write(this.dAmount, 4);
        jceBuffer.write(this.dLiangBi, 5);
        jceBuffer.write(this.dHot, 6);
        if (this.vecZDFenBu != null) {
            jceBuffer.write(this.vecZDFenBu, 7);
        }
        if (this.vecZDFenBuFiltSTNew != null) {
            jceBuffer.write(this.vecZDFenBuFiltSTNew, 8);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();

    static int[] cache_vecZDFenBu = new int[1];

    static int[] cache_vecZDFenBuFiltSTNew = new int[1];

    static {
        // The boxed zero is unboxed on each store, so both templates hold the primitive 0 as their
        // only element.
        Integer zero = Integer.valueOf(0);
        cache_vecZDFenBu[0] = zero;
        cache_vecZDFenBuFiltSTNew[0] = zero;
    }
}
