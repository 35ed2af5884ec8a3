/*
 * Pair of int counts, at tags 0 and 1, encoded and decoded with the JCE stream classes in matching
 * tag order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FOpenBoardCurrent extends JceStruct {

    public int iZTNum = 0;
    public int iOpenZTNum = 0;


    @Override
    public void display(StringBuilder sb, int level) {

    }

    public FOpenBoardCurrent() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each read is optional and hands in the current value, so a missing tag leaves 0 on a
        // fresh object. This struct is also the element type of vecData in FOpenBoardTrend.
        this.iZTNum = jceInputStream.read(this.iZTNum, 0, false);
        this.iOpenZTNum = jceInputStream.read(this.iOpenZTNum, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Both ints are written unconditionally, so the encoded output always carries both tags.
        jceBuffer.write(this.iZTNum, 0);
        jceBuffer.write(this.iOpenZTNum, 1);
        jceBuffer.endWrite();
    }

    public FOpenBoardCurrent(int iZTNum, int iOpenZTNum) {
        this.iZTNum = iZTNum;
        this.iOpenZTNum = iOpenZTNum;
    }
}
