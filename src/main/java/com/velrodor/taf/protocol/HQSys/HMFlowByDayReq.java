/*
 * Request body with an optional header, a required code string at tag 1, and a start position and
 * wanted count at tags 2 and 3. It mirrors HMFByTradeReq without the push flag, and its wanted
 * count defaults to 100 instead of 10.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowByDayReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public short shtStartxh = 0;
    /**
     * Example: decoding only tags 0 and 1 into a fresh instance gives shtStartxh 0 and shtWantNum
     * 100.
     */
    public short shtWantNum = 100;

    public HMFlowByDayReq() {
    }

    public HMFlowByDayReq(HeaderInfo stHeader, String sCode, short shtStartxh, short shtWantNum) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // Required read: input that lacks tag 1 raises an error instead of leaving sCode at "".
        this.sCode = jceInputStream.readString(1, true);
        this.shtStartxh = jceInputStream.read(this.shtStartxh, 2, false);
        this.shtWantNum = jceInputStream.read(this.shtWantNum, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        // Always written, with no null check, because the reader requires tag 1.
        jceOutputStream.write(this.sCode, 1);
        jceOutputStream.write(this.shtStartxh, 2);
        jceOutputStream.write(this.shtWantNum, 3);
        jceOutputStream.endWrite();
    }
}
