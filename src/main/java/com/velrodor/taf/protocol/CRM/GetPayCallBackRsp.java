/*
 * Carries a result code, a message and five callback URL strings in the tagged JCE form. writeTo
 * emits tags 0 to 6 in order and readFrom reads the same tags into the same members, all as
 * optional. The int code is always written. Each string is written only when non-null, so a caller
 * can leave any URL out by setting it to null, and every string starts as an empty string rather
 * than null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetPayCallBackRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public String sWxPayCallBackUrl = "";
    public String sAliPayCallBackUrl = "";
    public String sEtgWxPayCallBackUrl = "";
    public String sEtgAliPayCallBackUrl = "";
    public String sHWPayCallBackUrl = "";

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // The int code has no null case, so tag 0 is written every time, even when it holds 0.
        jceBuffer.write(this.iRet, 0);
        // Each string from tag 1 to tag 6 is guarded the same way, so its tag is present only when
        // the member is non-null.
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 1);
        }
        if (this.sWxPayCallBackUrl != null) {
            jceBuffer.write(this.sWxPayCallBackUrl, 2);
        }
        if (this.sAliPayCallBackUrl != null) {
            jceBuffer.write(this.sAliPayCallBackUrl, 3);
        }
        if (this.sEtgWxPayCallBackUrl != null) {
            jceBuffer.write(this.sEtgWxPayCallBackUrl, 4);
        }
        if (this.sEtgAliPayCallBackUrl != null) {
            jceBuffer.write(this.sEtgAliPayCallBackUrl, 5);
        }
        if (this.sHWPayCallBackUrl != null) {
            jceBuffer.write(this.sHWPayCallBackUrl, 6);
        }
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        // All seven tags are read with the optional flag, so a stream carrying only some of the
        // URLs is accepted by this method.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        this.sWxPayCallBackUrl = jceInputStream.readString(2, false);
        this.sAliPayCallBackUrl = jceInputStream.readString(3, false);
        this.sEtgWxPayCallBackUrl = jceInputStream.readString(4, false);
        this.sEtgAliPayCallBackUrl = jceInputStream.readString(5, false);
        this.sHWPayCallBackUrl = jceInputStream.readString(6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public GetPayCallBackRsp() {
    }

    /**
     * Stores each argument as given; the argument order matches tags 0 to 6, and any null string
     * is left out by writeTo.
     */
    public GetPayCallBackRsp(int iRet, String sMsg, String sWxPayCallBackUrl, String sAliPayCallBackUrl, String sEtgWxPayCallBackUrl, String sEtgAliPayCallBackUrl, String sHWPayCallBackUrl) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sWxPayCallBackUrl = sWxPayCallBackUrl;
        this.sAliPayCallBackUrl = sAliPayCallBackUrl;
        this.sEtgWxPayCallBackUrl = sEtgWxPayCallBackUrl;
        this.sEtgAliPayCallBackUrl = sEtgAliPayCallBackUrl;
        this.sHWPayCallBackUrl = sHWPayCallBackUrl;
    }
}
