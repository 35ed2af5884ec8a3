/*
 * Authorization result of six fields on tags 1 to 6 (an int, a string, three booleans and a
 * string), converted to and from the JCE tagged format. readFrom and writeTo walk the tags in the
 * same ascending order, and the two strings are written only when non-null. The precision value
 * from endRead is stored in the inherited field and reused by startWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOEMAuthResult extends JceStruct {
    public int iRet;
    public String sMsg;
    public boolean bHSL2;
    public boolean bHKL2;
    public boolean bUSL2;
    public String sSerialNo;

    public HOEMAuthResult() {
        this.iRet = 0;
        this.sMsg = "";
        // All three boolean flags start false, so a default result writes false at tags 3, 4 and 5
        // and 0 at tag 1.
        this.bHSL2 = false;
        this.bHKL2 = false;
        this.bUSL2 = false;
        this.sSerialNo = "";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.iRet = jceInputStream.read(this.iRet, 1, false);
        this.sMsg = jceInputStream.readString(2, false);
        this.bHSL2 = jceInputStream.read(this.bHSL2, 3, false);
        this.bHKL2 = jceInputStream.read(this.bHKL2, 4, false);
        this.bUSL2 = jceInputStream.read(this.bUSL2, 5, false);
        this.sSerialNo = jceInputStream.readString(6, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 1);
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 2);
        }
        jceBuffer.write(this.bHSL2, 3);
        jceBuffer.write(this.bHKL2, 4);
        jceBuffer.write(this.bUSL2, 5);
        if (this.sSerialNo != null) {
            jceBuffer.write(this.sSerialNo, 6);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Resets every field to its default before assigning the arguments, so the result holds
     * exactly the six arguments given.
     */
    public HOEMAuthResult(final int iRet, final String sMsg, final boolean bHSL2, final boolean bHKL2, final boolean bUSL2, final String sSerialNo) {
        this.iRet = 0;
        this.sMsg = "";
        this.bHSL2 = false;
        this.bHKL2 = false;
        this.bUSL2 = false;
        this.sSerialNo = "";
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.bHSL2 = bHSL2;
        this.bHKL2 = bHKL2;
        this.bUSL2 = bUSL2;
        this.sSerialNo = sSerialNo;
    }
}
