/*
 * Carries an array of NewBondPerform records together with a return code, an end flag and an error
 * message, on JCE tags 0 to 3. The array is decoded through a static one-element prototype and is
 * written only when it is non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondPerformRsp extends JceStruct {
    static NewBondPerform[] cache_vNewBondPerform;
    public int iRet = 0;
    public NewBondPerform[] vNewBondPerform = null;
    /**
     * Defaults to true and is always written on tag 2, so a receiver sees true unless the field is
     * changed.
     */
    public boolean bIsEnd = true;
    public String sErrorMsg = "";

    static {
        // readFrom passes this array to readArray, and its single prototype element gives the type
        // of the records to decode. The array is shared by every instance and is not changed by
        // the code here.
        cache_vNewBondPerform = new NewBondPerform[1];
        cache_vNewBondPerform[0] = new NewBondPerform();
    }

    public NewBondPerformRsp() {
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream input) {
        input.startRead();
        this.iRet = input.readInt(this.iRet, 0, false);
        this.vNewBondPerform = (NewBondPerform[]) input.readArray(cache_vNewBondPerform, 1, false);
        this.bIsEnd = input.readBoolean(this.bIsEnd, 2, false);
        this.sErrorMsg = input.readString(3, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        // Only a null array is skipped; an empty array is still written under tag 1.
        if (this.vNewBondPerform != null) {
            buffer.writeArray(this.vNewBondPerform, 1);
        }
        buffer.writeBoolean(this.bIsEnd, 2);
        if (this.sErrorMsg != null) {
            buffer.writeString(this.sErrorMsg, 3);
        }
        buffer.endWrite();
    }

    public NewBondPerformRsp(int iRet, NewBondPerform[] vNewBondPerform, boolean bIsEnd, String sErrorMsg) {
        this.iRet = iRet;
        this.vNewBondPerform = vNewBondPerform;
        this.bIsEnd = bIsEnd;
        this.sErrorMsg = sErrorMsg;
    }
}
