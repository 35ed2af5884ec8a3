/*
 * Holds one record of seven numeric fields and maps them to Jce tags 0 through 6. readFrom and
 * writeTo walk the tags in the same ascending order. Every field is primitive, so writeTo emits
 * all seven on each call with no null checks. The precision value read from the input stream is
 * the one later handed to the output buffer.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderRec extends JceStruct {
    static int cache_eOPType;
    static int cache_eTradeKind;

    public HOrderRec() {
    }

    /**
     * 成交时间
     */
    public long lTime = 0L;

    /**
     * 当日成交序号
     */
    public long lTradeNo = 0L;

    /**
     * 成交价
     */
    public double dPrice = 0.0d;

    /**
     * 成交数量
     */
    public long lVolume = 0L;

    /**
     * 成交类别
     */
    public int eTradeKind = 0;

    /**
     * 委托类别
     */
    public int eOPType = 0;

    /**
     * 原始成交单号
     */
    public long lOrderNo = 0L;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Each read passes the field's current value as the fallback for a missing tag, so if tag
        // 0 is absent, lTime keeps the value it had before the call, which is 0 on a fresh object.
        lTime = jceInputStream.read(lTime, 0, false);

        lTradeNo = jceInputStream.read(lTradeNo, 1, false);

        dPrice = jceInputStream.read(dPrice, 2, false);

        lVolume = jceInputStream.read(lVolume, 3, false);

        eTradeKind = jceInputStream.read(eTradeKind, 4, false);

        eOPType = jceInputStream.read(eOPType, 5, false);

        lOrderNo = jceInputStream.read(lOrderNo, 6, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        jceOutputStream.write(lTime, 0);

        jceOutputStream.write(lTradeNo, 1);

        jceOutputStream.write(dPrice, 2);

        jceOutputStream.write(lVolume, 3);

        jceOutputStream.write(eTradeKind, 4);

        jceOutputStream.write(eOPType, 5);

        jceOutputStream.write(lOrderNo, 6);

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    /**
     * Sets all seven fields in tag order; the no-argument constructor instead leaves the zero
     * defaults for readFrom to overwrite.
     */
    public HOrderRec(long lTime, long lTradeNo, double dPrice, long lVolume, int eTradeKind, int eOPType, long lOrderNo) {
        this.lTime = lTime;
        this.lTradeNo = lTradeNo;
        this.dPrice = dPrice;
        this.lVolume = lVolume;
        this.eTradeKind = eTradeKind;
        this.eOPType = eOPType;
        this.lOrderNo = lOrderNo;
    }

}
