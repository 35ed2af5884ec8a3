/*
 * Wraps an array of HOrderRec records, an int index and a boolean for the Jce wire format under
 * tags 0, 1 and 2. It extends the layout of HOrderRecRsp with the boolean at tag 2, so a reader of
 * this class finds the array and the index at the same tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderRecSnapRsp extends JceStruct {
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

    /**
     * 是否还有
     */
    public boolean bRemain = false;

    public HOrderRecSnapRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        vRec = (HOrderRec[]) jceInputStream.read(cache_vRec, 0, false);

        iIndex = jceInputStream.read(iIndex, 1, false);

        // bRemain starts false, so when tag 2 is missing on a fresh object the decoded value stays
        // false.
        bRemain = jceInputStream.read(bRemain, 2, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        if (null != vRec) {
            jceOutputStream.write(vRec, 0);
        }

        jceOutputStream.write(iIndex, 1);

        jceOutputStream.write(bRemain, 2);

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    public HOrderRecSnapRsp(HOrderRec[] vRec, int iIndex, boolean bRemain) {
        this.vRec = vRec;
        this.iIndex = iIndex;
        this.bRemain = bRemain;
    }

}
