/*
 * Wraps an array of NewBondSubScribe records with a return code, an end flag and an error message
 * on JCE tags 0 to 3. It uses the same layout as NewBondPerformRsp with a different element type.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondSubScribeRsp extends JceStruct {
    static NewBondSubScribe[] cache_vNewBondSubScribe;
    public int iRet = 0;
    public NewBondSubScribe[] vNewBondSubScribe = null;
    /**
     * Defaults to true and is always written on tag 2.
     */
    public boolean bIsEnd = true;
    public String sErrorMsg = "";

    static {
        // The single prototype element tells readArray which record type to build for tag 1. The
        // array is static and shared by every instance.
        cache_vNewBondSubScribe = new NewBondSubScribe[1];
        cache_vNewBondSubScribe[0] = new NewBondSubScribe();
    }

    public NewBondSubScribeRsp() {
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream input) {
        input.startRead();
        this.iRet = input.readInt(this.iRet, 0, false);
        this.vNewBondSubScribe = (NewBondSubScribe[]) input.readArray(cache_vNewBondSubScribe, 1, false);
        this.bIsEnd = input.readBoolean(this.bIsEnd, 2, false);
        this.sErrorMsg = input.readString(3, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        // Only a null array is skipped; an empty array is still written under tag 1.
        if (this.vNewBondSubScribe != null) {
            buffer.writeArray(this.vNewBondSubScribe, 1);
        }
        buffer.writeBoolean(this.bIsEnd, 2);
        if (this.sErrorMsg != null) {
            buffer.writeString(this.sErrorMsg, 3);
        }
        buffer.endWrite();
    }

    public NewBondSubScribeRsp(int iRet, NewBondSubScribe[] vNewBondSubScribe, boolean bIsEnd, String sErrorMsg) {
        this.iRet = iRet;
        this.vNewBondSubScribe = vNewBondSubScribe;
        this.bIsEnd = bIsEnd;
        this.sErrorMsg = sErrorMsg;
    }
}
