/*
 * Holds a send-code reply: an int result, a message and sCodeID, at tags 0 to 2.
 */
package com.velrodor.taf.protocol.COMMON;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 发送验证码的返回
 */
public final class SendCodeRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public String sCodeID = "";

    public SendCodeRsp() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        jceBuffer.write(this.sMsg, 1);
        // Only sCodeID is optional: it is skipped when null and read with false, while iRet and
        // sMsg are always written and read with true.
        if (this.sCodeID != null) {
            jceBuffer.write(this.sCodeID, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Fields are read in tag order 0, 1, 2, matching writeTo.
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        this.sCodeID = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public SendCodeRsp(int iRet, String sMsg, String sCodeID) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sCodeID = sCodeID;
    }
}
