/*
 * Carries a request with a header, a code and three int positions or counts, mapped to Jce tags 0
 * through 4. It has the same shape as HOrderRecReq without the push flag and the filter type, so
 * its int tags are shifted: iStatPos is tag 2 here but tag 3 there. writeTo skips null object
 * fields and always writes the ints, and readFrom reads the tags in the same order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 大单快照推送
 */
public final class HOrderRecSnapReq extends JceStruct {
    /**
     * Template instance for decoding tag 0; every object of this class shares it, and the code
     * here never assigns it.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * 消息头
     */
    public HeaderInfo stHeader = null;

    /**
     * 股票代码
     */
    public String sCode = "";

    /**
     * 请求起始位置
     */
    public int iStatPos = 0;

    /**
     * 请求数量
     */
    public int iWantNum = 0;

    /**
     * 要求从倒数某个位置开始请求
     */
    public int iReversePos = 0;

    public HOrderRecSnapReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);

        sCode = jceInputStream.readString(1, false);

        iStatPos = jceInputStream.read(iStatPos, 2, false);

        iWantNum = jceInputStream.read(iWantNum, 3, false);

        iReversePos = jceInputStream.read(iReversePos, 4, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        if (null != stHeader) {
            jceOutputStream.write(stHeader, 0);
        }

        if (null != sCode) {
            jceOutputStream.write(sCode, 1);
        }

        jceOutputStream.write(iStatPos, 2);

        jceOutputStream.write(iWantNum, 3);

        jceOutputStream.write(iReversePos, 4);

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    public HOrderRecSnapReq(HeaderInfo stHeader, String sCode, int iStatPos, int iWantNum, int iReversePos) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iStatPos = iStatPos;
        this.iWantNum = iWantNum;
        this.iReversePos = iReversePos;
    }

}
