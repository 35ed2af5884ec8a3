/*
 * Carries two strings at tags 0 and 1. Both are read with the flag true and both are written with
 * no null check, so they always occupy their tags.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GGLReq extends JceStruct {

    public String sXua = "";
    public String sGuid = "";

    public GGLReq() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        sXua = jceInputStream.readString(0, true);
        sGuid = jceInputStream.readString(1, true);
        // Kept so that writeTo applies the same precision to the output buffer.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(sXua, 0);
        out.write(sGuid, 1);
        out.finishWrite();
    }

    public GGLReq(String sXua, String sGuid) {
        this.sXua = sXua;
        this.sGuid = sGuid;
    }

}
