/*
 * Builds a request from a HeaderInfo, a code, two short values and an int flag under tags 0 to 4,
 * and moves it to and from the Jce tagged form. It differs from the other requests in two ways.
 * sCode is written without a null check, and readFrom passes true rather than false when reading
 * it.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTickDataReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag = 0;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public short shtStartxh = 0;
    /**
     * Starts at 100, so a request from the no-arg constructor has shtStartxh 0 and shtWantNum 100
     * unless they are set.
     */
    public short shtWantNum = 100;
    public int ePushFlag = 0;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        // Written unconditionally, unlike stHeader above, so sCode needs a value before writeTo is
        // called.
        jceBuffer.write(this.sCode, 1);
        jceBuffer.write(this.shtStartxh, 2);
        jceBuffer.write(this.shtWantNum, 3);
        jceBuffer.write(this.ePushFlag, 4);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // This is the only read in these classes with true as its last argument; every other read
        // passes false.
        this.sCode = jceInputStream.readString(1, true);
        this.shtStartxh = jceInputStream.read(this.shtStartxh, 2, false);
        this.shtWantNum = jceInputStream.read(this.shtWantNum, 3, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 4, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public HTickDataReq() {
    }

    public HTickDataReq(HeaderInfo stHeader, String sCode, short shtStartxh, short shtWantNum, int ePushFlag) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.ePushFlag = ePushFlag;
    }
}
