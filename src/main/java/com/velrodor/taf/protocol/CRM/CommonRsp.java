/*
 * Carries a result code and a message as wire tags 0 and 1. readFrom and writeTo use the same
 * tags, and the double-precision setting read in is stored and reapplied on write.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommonRsp extends JceStruct {

    public int iRet = 0;
    public String sMsg = "";

    public CommonRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        this.iRet = input.read(this.iRet, 0, false);
        this.sMsg = input.readString(1, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        output.write(this.iRet, 0);
        // Only a null message drops tag 1. The default empty string is still written.
        if (null != this.sMsg) {
            output.write(this.sMsg, 1);
        }

        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public CommonRsp(int iRet, String sMsg) {
        this.iRet = iRet;
        this.sMsg = sMsg;
    }
}
