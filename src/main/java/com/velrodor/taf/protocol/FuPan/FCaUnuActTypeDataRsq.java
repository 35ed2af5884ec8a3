/*
 * Holds a type code, an array of FCaUnuActData entries and a status code, and converts them to and
 * from tagged Jce fields. The tags are 0 for eType, 1 for the array and 2 for eCurrStatus.
 * readFrom and writeTo must keep these tags paired with the same fields. The numeric fields pass
 * their current values as the fallback, so on a fresh instance a missing tag leaves eType at 0 and
 * eCurrStatus at 1.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 不同涨停反包类型回馈
 */
public final class FCaUnuActTypeDataRsq extends JceStruct {
    static int cache_eType;
    /**
     * One-element template array whose single FCaUnuActData tells read which element type to build
     * for tag 1.
     */
    static FCaUnuActData[] cache_vecCaUnuAct = new FCaUnuActData[1];
    static int cache_eCurrStatus;

    public int eType = 0;

    public FCaUnuActData[] vecCaUnuAct = null;

    public int eCurrStatus = 1;

    static {
        cache_vecCaUnuAct[0] = new FCaUnuActData();
        cache_eCurrStatus = 0;
    }

    public FCaUnuActTypeDataRsq() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.eType = jceInputStream.read(this.eType, 0, false);
        this.vecCaUnuAct = (FCaUnuActData[]) jceInputStream.read(cache_vecCaUnuAct, 1, false);
        this.eCurrStatus = jceInputStream.read(this.eCurrStatus, 2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        jceOutputStream.write(this.eType, 0);
        // A null array is left out of the output entirely, so the reader finds no tag 1.
        if (this.vecCaUnuAct != null) {
            jceOutputStream.write(this.vecCaUnuAct, 1);
        }
        jceOutputStream.write(this.eCurrStatus, 2);
        jceOutputStream.endWrite();
    }

    public FCaUnuActTypeDataRsq(int eType, FCaUnuActData[] vecCaUnuAct, int eCurrStatus) {
        this.eType = eType;
        this.vecCaUnuAct = vecCaUnuAct;
        this.eCurrStatus = eCurrStatus;
    }
}
