/*
 * Carries a date, a time and a market status byte as one JCE struct under tags 0, 1 and 2.
 * readFrom and writeTo walk the same tags in the same order, so a value written by one instance
 * lands in the same field of another.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketCommonData extends JceStruct {

    /**
     * 数据日期
     */
    public int iDate = 0;
    /**
     * 数据时间
     */
    public int iTime = 0;
    /**
     * 市场状态
     */
    public byte cMarketStatus = 0;

    public FMarketCommonData() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        // Each read passes the field's current value with the required flag false, so a stream
        // lacking this tag leaves the field as it was, 0 on a new instance.
        iDate = ios.read(iDate, 0, false);
        iTime = ios.read(iTime, 1, false);
        cMarketStatus = ios.read(cMarketStatus, 2, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(iDate, 0);
        os.write(iTime, 1);
        os.write(cMarketStatus, 2);
        os.endWrite();
    }

    public FMarketCommonData(int iDate, int iTime, byte cMarketStatus) {
        this.iDate = iDate;
        this.iTime = iTime;
        this.cMarketStatus = cMarketStatus;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
