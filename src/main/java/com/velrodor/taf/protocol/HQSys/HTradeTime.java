/*
 * Holds one trading-time entry as four ints on tags 1 to 4: iTradeDate, iBegTime, iEndTime and
 * iFlag. All fields are primitives, so writeTo always emits the four tags, and readFrom leaves a
 * field at its current value when its tag is missing. HTradePeriodTime carries these entries both
 * in an array and in a map of arrays.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 交易时间
 */
public final class HTradeTime extends JceStruct {
    public int iTradeDate = 0;
    public int iBegTime = 0;
    public int iEndTime = 0;
    public int iFlag = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The reads follow the same tag order as writeTo, so an HTradeTime made with the
        // no-argument constructor and read from a struct with none of these tags stays all zero.
        this.iTradeDate = jceInputStream.read(this.iTradeDate, 1, false);
        this.iBegTime = jceInputStream.read(this.iBegTime, 2, false);
        this.iEndTime = jceInputStream.read(this.iEndTime, 3, false);
        this.iFlag = jceInputStream.read(this.iFlag, 4, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iTradeDate, 1);
        jceBuffer.write(this.iBegTime, 2);
        jceBuffer.write(this.iEndTime, 3);
        jceBuffer.write(this.iFlag, 4);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public HTradeTime() {
    }

    /**
     * The arguments follow tag order 1 to 4.
     */
    public HTradeTime(int iTradeDate, int iBegTime, int iEndTime, int iFlag) {
        this.iTradeDate = iTradeDate;
        this.iBegTime = iBegTime;
        this.iEndTime = iEndTime;
        this.iFlag = iFlag;
    }
}
