/*
 * Same shape as FDaRouDaMianStk, but its two arrays hold FDaRouDaMianTsIf elements: a date at tag
 * 0 and arrays at tags 1 and 2. writeTo always emits nDate and skips a null array. readFrom reads
 * the three tags in the same order, and nDate keeps its current value when tag 0 is missing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 打肉打面集合走势
 */
public final class FDaRouDaMianStkTs extends JceStruct {
    public int nDate = 0;

    public FDaRouDaMianTsIf[] vecDaRouTs = null;

    public FDaRouDaMianTsIf[] vecDaMianTs = null;

    public FDaRouDaMianStkTs() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int i) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.nDate = jceInputStream.read(this.nDate, 0, false);
        // Each array is decoded through its own template, declared with the static block below the
        // methods.
        this.vecDaRouTs = (FDaRouDaMianTsIf[]) jceInputStream.read(cache_vecDaRouTs, 1, false);
        this.vecDaMianTs = (FDaRouDaMianTsIf[]) jceInputStream.read(cache_vecDaMianTs, 2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.nDate, 0);
        if (this.vecDaRouTs != null) {
            jceBuffer.write(this.vecDaRouTs, 1);
        }
        if (this.vecDaMianTs != null) {
            jceBuffer.write(this.vecDaMianTs, 2);
        }
        jceBuffer.endWrite();
    }

    /**
     * Length-one templates holding a default FDaRouDaMianTsIf, which gives read the element type
     * for tags 1 and 2.
     */
    static FDaRouDaMianTsIf[] cache_vecDaRouTs = new FDaRouDaMianTsIf[1];
    static FDaRouDaMianTsIf[] cache_vecDaMianTs;

    static {
        cache_vecDaRouTs[0] = new FDaRouDaMianTsIf();
        cache_vecDaMianTs = new FDaRouDaMianTsIf[1];
        cache_vecDaMianTs[0] = new FDaRouDaMianTsIf();
    }

    /**
     * Stores the date and both array references as given, without copying.
     */
    public FDaRouDaMianStkTs(int nDate, FDaRouDaMianTsIf[] vecDaRouTs, FDaRouDaMianTsIf[] vecDaMianTs) {
        this.nDate = nDate;
        this.vecDaRouTs = vecDaRouTs;
        this.vecDaMianTs = vecDaMianTs;
    }
}
