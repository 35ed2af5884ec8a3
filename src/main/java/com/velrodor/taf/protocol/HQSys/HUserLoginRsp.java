/*
 * Holds a login response of an integer status at tag 1 and a message string at tag 2, and converts
 * it to and from the tagged binary form. Tag 0 is not used. The message is written only when it is
 * non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserLoginRsp extends JceStruct {
    static int cache_eStatus;
    public int eStatus = 0;
    public String sMsg = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The current eStatus is passed as the fallback, and the read is not required.
        this.eStatus = jceInputStream.read(this.eStatus, 1, false);
        this.sMsg = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.eStatus, 1);
        // sMsg starts as an empty string, so tag 2 is written unless it has been set to null.
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 2);
        }
        jceBuffer.endWrite();
    }

    public HUserLoginRsp() {
    }

    public HUserLoginRsp(int eStatus, String sMsg) {
        this.eStatus = eStatus;
        this.sMsg = sMsg;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
