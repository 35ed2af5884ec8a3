/*
 * Carries a request made of a header and a code under Jce tags 0 and 1. writeTo leaves out either
 * tag when its field is null, and readFrom reads both back, taking the header type from the static
 * template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPankouRadioReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * 消息头
     */
    public HeaderInfo stHeader = null;

    /**
     * 股票代码
     */
    public String sCode = "";

    public HPankouRadioReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);

        // The code is read as a string at tag 1, the same tag the other requests in this package
        // use for their code.
        sCode = jceInputStream.readString(1, false);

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

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    public HPankouRadioReq(HeaderInfo stHeader, String sCode) {
        this.stHeader = stHeader;
        this.sCode = sCode;
    }

}
