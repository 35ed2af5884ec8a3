/*
 * Holds one stock snapshot, an StkSimpInfo plus change ratio, volume, an expected ratio and a
 * consecutive board count, mapped to Jce tags 0 through 4. writeTo always emits the four numbers,
 * zeros included, but writes tag 0 only when stk is non-null. readFrom reads the tags in the same
 * ascending order. The numeric fields keep their current values when a tag is missing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 炸板或者连板反包
 */
public final class FCaUnuActZTGene extends JceStruct {
    /**
     * Shared prototype passed to read so the decoder builds an StkSimpInfo for tag 0; it is a
     * template, not the decoded result.
     */
    static StkSimpInfo cache_stk = new StkSimpInfo();
    public StkSimpInfo stk = null;
    //涨跌幅
    public double dChgRatio = 0.0;
    //竞价量 手
    public double dVol = 0.0;
    //预期竞价额度比
    public double dPreCallAmoutRatio = 0.0;
    //连板数
    public int iConnBoradNum = 0;

    public FCaUnuActZTGene() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stk = (StkSimpInfo) jceInputStream.read(cache_stk, 0, false);
        this.dChgRatio = jceInputStream.read(this.dChgRatio, 1, false);
        this.dVol = jceInputStream.read(this.dVol, 2, false);
        this.dPreCallAmoutRatio = jceInputStream.read(this.dPreCallAmoutRatio, 3, false);
        this.iConnBoradNum = jceInputStream.read(this.iConnBoradNum, 4, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        // Skipping a null stk means the receiver sees no tag 0 at all rather than an empty struct.
        if (this.stk != null) {
            jceOutputStream.write(this.stk, 0);
        }
        jceOutputStream.write(this.dChgRatio, 1);
        jceOutputStream.write(this.dVol, 2);
        jceOutputStream.write(this.dPreCallAmoutRatio, 3);
        jceOutputStream.write(this.iConnBoradNum, 4);
        jceOutputStream.endWrite();
    }

    /**
     * Arguments map one to one onto tags 0 to 4 in writeTo.
     */
    public FCaUnuActZTGene(StkSimpInfo stk, double dChgRatio, double dVol, double dPreCallAmoutRatio, int iConnBoradNum) {
        this.stk = stk;
        this.dChgRatio = dChgRatio;
        this.dVol = dVol;
        this.dPreCallAmoutRatio = dPreCallAmoutRatio;
        this.iConnBoradNum = iConnBoradNum;
    }
}
