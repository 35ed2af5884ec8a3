/*
 * Response message that holds a result code at tag 0, a message at tag 1 and an array of
 * SSHKStockRiseByCode records at tag 2. The static block places one empty SSHKStockRiseByCode in
 * the shared template array before any instance decodes. readFrom passes that template to
 * readArray and casts the result back to the element type.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockRiseByCodeRsp extends JceStruct {
    // Template array telling the decoder the element type of tag 2
    static SSHKStockRiseByCode[] cache_vSSHKStockRiseByCode = new SSHKStockRiseByCode[1];
    public int iRet = 0;
    public String sMsg = "";
    public SSHKStockRiseByCode[] vSSHKStockRiseByCode = null;

    public SSHKStockRiseByCodeRsp() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.iRet = input.readInt(this.iRet, 0, false);
        this.sMsg = input.readString(1, false);
        // All instances share the template array, so replacing its element would change the
        // element type that every later decode is given.
        this.vSSHKStockRiseByCode = ((SSHKStockRiseByCode[])input.readArray(cache_vSSHKStockRiseByCode, 2, false));
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            output.writeString(this.sMsg, 1);
        }
        // A null array is omitted, while a zero-length array still reaches writeArray.
        if (this.vSSHKStockRiseByCode != null) {
            output.writeArray(this.vSSHKStockRiseByCode, 2);
        }
        output.finishWrite();
    }

    static {
        cache_vSSHKStockRiseByCode[0] = new SSHKStockRiseByCode();
    }

    public SSHKStockRiseByCodeRsp(int iRet, String sMsg, SSHKStockRiseByCode[] vSSHKStockRiseByCode) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vSSHKStockRiseByCode = vSSHKStockRiseByCode;
    }
}
