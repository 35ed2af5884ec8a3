/*
 * Encodes a response holding an array of FStkCaUnuActTypeInfo at tag 0 and the long lRefreshTime
 * at tag 1, and reads both back by the same tags. The shared static one-element array tells
 * readArray which element type to build.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FLastCaActChanceStkRsq extends JceStruct {
    /**
     * Its single element is filled in by the static block below, which runs at class
     * initialisation, before any readFrom can use it as the element sample.
     */
    static FStkCaUnuActTypeInfo[] cache_vecStk = new FStkCaUnuActTypeInfo[1];

    public FStkCaUnuActTypeInfo[] vecStk = null;
    public long lRefreshTime = 0;

    static {
        cache_vecStk[0] = new FStkCaUnuActTypeInfo();
    }

    public FLastCaActChanceStkRsq() {
    }

    public FLastCaActChanceStkRsq(FStkCaUnuActTypeInfo[] vecStk, long lRefreshTime) {
        this.vecStk = vecStk;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null array is left out entirely, but an empty array passes this check and is still
        // written.
        if (this.vecStk != null) {
            jceBuffer.writeArray(this.vecStk, 0);
        }
        jceBuffer.writeLong(this.lRefreshTime, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The cast matches the element type of the sample array, and tag 0 must match the tag
        // writeTo uses.
        this.vecStk = (FStkCaUnuActTypeInfo[]) jceInputStream.readArray(cache_vecStk, 0, false);
        this.lRefreshTime = jceInputStream.readLong(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
