/*
 * Request body with an optional header, a required code string, and paging and push settings at
 * tags 0 to 4. Tag 1 is the only required read, so decoding input that lacks it raises an error
 * instead of falling back.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFByTradeReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag = 0;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public short shtStartxh = 0;
    /**
     * The default wanted count is 10; for example, a fresh instance decoding a request that
     * carries only tags 0 and 1 ends with shtStartxh 0 and shtWantNum 10.
     */
    public short shtWantNum = 10;
    public int ePushFlag = 0;

    public HMFByTradeReq() {
    }

    public HMFByTradeReq(HeaderInfo stHeader, String sCode, short shtStartxh, short shtWantNum, int ePushFlag) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // true marks tag 1 as required; the other reads pass false and keep their prior value when
        // the tag is absent.
        this.sCode = jceInputStream.readString(1, true);
        this.shtStartxh = jceInputStream.read(this.shtStartxh, 2, false);
        this.shtWantNum = jceInputStream.read(this.shtWantNum, 3, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 4, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        // Written with no null check, unlike stHeader, because readFrom treats tag 1 as required
        // and the output must contain it.
        jceOutputStream.write(this.sCode, 1);
        jceOutputStream.write(this.shtStartxh, 2);
        jceOutputStream.write(this.shtWantNum, 3);
        jceOutputStream.write(this.ePushFlag, 4);
        jceOutputStream.endWrite();
    }
}
