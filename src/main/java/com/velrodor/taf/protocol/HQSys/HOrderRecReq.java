/*
 * Carries a request with a header, a code and five int fields, mapped to Jce tags 0 through 6.
 * writeTo skips the header and the code when they are null but always writes the five ints, and
 * readFrom reads the same tags in the same order. The inherited precision value moves from the
 * input stream to this object on read, and from this object to the buffer on write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 成交明细
 */
public final class HOrderRecReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag = 0;
    static int cache_eRecType = 0;
    /**
     * 消息头
     */
    public HeaderInfo stHeader = null;

    /**
     * 股票代码
     */
    public String sCode = "";

    public int ePushFlag = 0;

    /**
     * 请求起始位置
     */
    public int iStatPos = 0;

    /**
     * 请求数量
     */
    public int iWantNum = 0;

    /**
     * 筛选类型
     */
    public int eRecType = 0;

    public int iReversePos = 0;

    public HOrderRecReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // cache_stHeader is passed as the template of the struct type to decode, and the cast
        // result is stored in stHeader.
        stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);

        sCode = jceInputStream.readString(1, false);

        ePushFlag = jceInputStream.read(ePushFlag, 2, false);

        iStatPos = jceInputStream.read(iStatPos, 3, false);

        iWantNum = jceInputStream.read(iWantNum, 4, false);

        eRecType = jceInputStream.read(eRecType, 5, false);

        // iReversePos sits at tag 6, after eRecType; a peer that omits it leaves the field at its
        // current value.
        iReversePos = jceInputStream.read(iReversePos, 6, false);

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

        jceOutputStream.write(ePushFlag, 2);

        jceOutputStream.write(iStatPos, 3);

        jceOutputStream.write(iWantNum, 4);

        jceOutputStream.write(eRecType, 5);

        jceOutputStream.write(iReversePos, 6);

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    public HOrderRecReq(HeaderInfo stHeader, String sCode, int ePushFlag, int iStatPos, int iWantNum, int eRecType, int iReversePos) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.ePushFlag = ePushFlag;
        this.iStatPos = iStatPos;
        this.iWantNum = iWantNum;
        this.eRecType = eRecType;
        this.iReversePos = iReversePos;
    }

}
