/*
 * Wraps a byte cInfoType at tag 0 with an optional array of HConnectionInfo records at tag 1. The
 * static block fills cache_vecConneInfo with one default HConnectionInfo as the sample element for
 * readFrom. writeTo always emits cInfoType but writes the array only when vecConneInfo is
 * non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HConnectionReq extends JceStruct {
    static HConnectionInfo[] cache_vecConneInfo = new HConnectionInfo[1];
    public byte cInfoType = 0;
    public HConnectionInfo[] vecConneInfo = null;

    static {
        cache_vecConneInfo[0] = new HConnectionInfo();
    }

    public HConnectionReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.cInfoType = jceInputStream.read(this.cInfoType, 0, false);
        this.vecConneInfo = (HConnectionInfo[]) jceInputStream.read(cache_vecConneInfo, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.cInfoType, 0);
        if (this.vecConneInfo != null) {
            jceOutputStream.write(this.vecConneInfo, 1);
        }
        jceOutputStream.endWrite();
    }

    /**
     * Stores the caller's array reference as it is, so later changes to that array show up in the
     * next writeTo.
     */
    public HConnectionReq(byte cInfoType, HConnectionInfo[] vecConneInfo) {
        this.cInfoType = cInfoType;
        this.vecConneInfo = vecConneInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
