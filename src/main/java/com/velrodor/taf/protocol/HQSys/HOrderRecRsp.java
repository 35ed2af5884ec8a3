/*
 * Wraps an array of HOrderRec records and an int index for the Jce wire format, using tag 0 for
 * the array and tag 1 for the index. writeTo omits the array when it is null but always writes the
 * index.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderRecRsp extends JceStruct {
    /**
     * One-element template array; the static block fills its slot with an empty HOrderRec so the
     * decoder has an element instance to work from.
     */
    static HOrderRec[] cache_vRec = new HOrderRec[1];

    static {
        cache_vRec[0] = new HOrderRec();
    }

    /**
     * 逐笔成交数据
     */
    public HOrderRec[] vRec = null;

    /**
     * 当前请求的位置索引
     */
    public int iIndex = 0;

    public HOrderRecRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        vRec = (HOrderRec[]) jceInputStream.read(cache_vRec, 0, false);

        iIndex = jceInputStream.read(iIndex, 1, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        if (null != vRec) {
            jceOutputStream.write(vRec, 0);
        }

        jceOutputStream.write(iIndex, 1);

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    public HOrderRecRsp(HOrderRec[] vRec, int iIndex) {
        this.vRec = vRec;
        this.iIndex = iIndex;
    }

}
