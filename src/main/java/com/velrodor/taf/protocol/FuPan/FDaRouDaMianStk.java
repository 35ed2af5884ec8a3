/*
 * Groups a date int with two arrays of FDaRouDaMianStkIf at tags 0, 1 and 2. The static templates
 * are declared below the methods, but Java runs static initializers when the class is initialized,
 * before any instance can call readFrom, so they are ready in time.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 打肉打面集合信息
 */
public final class FDaRouDaMianStk extends JceStruct {
    public int nDate = 0;

    public FDaRouDaMianStkIf[] vecDaRouStk = null;

    public FDaRouDaMianStkIf[] vecDaMianStk = null;

    public FDaRouDaMianStk() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int i) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.nDate = jceInputStream.read(this.nDate, 0, false);
        // Both arrays share the element type FDaRouDaMianStkIf but are decoded through separate
        // templates, cache_vecDaRouStk and cache_vecDaMianStk.
        this.vecDaRouStk = (FDaRouDaMianStkIf[]) jceInputStream.read(cache_vecDaRouStk, 1, false);
        this.vecDaMianStk = (FDaRouDaMianStkIf[]) jceInputStream.read(cache_vecDaMianStk, 2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        // nDate is always written, as 0 when unset, while each array is omitted when null.
        jceBuffer.write(this.nDate, 0);
        if (this.vecDaRouStk != null) {
            jceBuffer.write(this.vecDaRouStk, 1);
        }
        if (this.vecDaMianStk != null) {
            jceBuffer.write(this.vecDaMianStk, 2);
        }
        jceBuffer.endWrite();
    }

    /**
     * One-element templates, each filled with a default FDaRouDaMianStkIf in the static block
     * below.
     */
    static FDaRouDaMianStkIf[] cache_vecDaRouStk = new FDaRouDaMianStkIf[1];
    static FDaRouDaMianStkIf[] cache_vecDaMianStk;

    static {
        cache_vecDaRouStk[0] = new FDaRouDaMianStkIf();
        cache_vecDaMianStk = new FDaRouDaMianStkIf[1];
        cache_vecDaMianStk[0] = new FDaRouDaMianStkIf();
    }

    public FDaRouDaMianStk(int nDate, FDaRouDaMianStkIf[] vecDaRouStk, FDaRouDaMianStkIf[] vecDaMianStk) {
        this.nDate = nDate;
        this.vecDaRouStk = vecDaRouStk;
        this.vecDaMianStk = vecDaMianStk;
    }
}
