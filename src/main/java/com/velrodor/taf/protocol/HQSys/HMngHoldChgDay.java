/*
 * Groups a list of HMngHoldChgInfo records under an int date, encoded at JCE tags 1 and 2. writeTo
 * writes the date every time but leaves out a null list, and readFrom reads the same tags back in
 * the same order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMngHoldChgDay extends JceStruct {
    public int iDate = 0;
    public HMngHoldChgInfo[] vList = null;

    public HMngHoldChgDay() {
    }

    public HMngHoldChgDay(int iDate, HMngHoldChgInfo[] vList) {
        this.iDate = iDate;
        this.vList = vList;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iDate, 1);

        if (null != this.vList) {
            jceBuffer.write(this.vList, 2);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        this.iDate = jceInputStream.read(this.iDate, 1, false);
        // cache_vList, built once in the static block with one blank HMngHoldChgInfo, tells read
        // to decode tag 2 as an array of that record type.
        this.vList = (HMngHoldChgInfo[]) jceInputStream.read(cache_vList, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static HMngHoldChgInfo[] cache_vList;

    static {
        cache_vList = new HMngHoldChgInfo[1];
        cache_vList[0] = new HMngHoldChgInfo();
    }
}
