/*
 * Response message for a list of SSHKStockRise records, with the result code at tag 0, the message
 * at tag 1, the records at tag 2 and an int iTotal at tag 3. The static block seeds the shared
 * template array with one empty SSHKStockRise. readFrom hands that array to readArray to build the
 * elements.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKStockRiseRsp extends JceStruct {
    // Template array telling the decoder the element type of tag 2
    static SSHKStockRise[] cache_vSSHKStockRise = new SSHKStockRise[1];
    public int iRet = 0;
    public String sMsg = "";
    public SSHKStockRise[] vSSHKStockRise = null;
    public int iTotal = 0;

    public SSHKStockRiseRsp() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.iRet = input.readInt(this.iRet, 0, false);
        this.sMsg = input.readString(1, false);
        this.vSSHKStockRise = ((SSHKStockRise[])input.readArray(cache_vSSHKStockRise, 2, false));
        // iTotal is decoded separately from the array, and no code here compares it with
        // vSSHKStockRise.length. For example, three records with iTotal 50 round-trip unchanged.
        this.iTotal = input.readInt(this.iTotal, 3, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            output.writeString(this.sMsg, 1);
        }
        if (this.vSSHKStockRise != null) {
            output.writeArray(this.vSSHKStockRise, 2);
        }
        // iTotal is written last, after the optional array, which keeps the tags in ascending
        // order.
        output.writeInt(this.iTotal, 3);
        output.finishWrite();
    }

    static {
        cache_vSSHKStockRise[0] = new SSHKStockRise();
    }

    public SSHKStockRiseRsp(int iRet, String sMsg, SSHKStockRise[] vSSHKStockRise, int iTotal) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vSSHKStockRise = vSSHKStockRise;
        this.iTotal = iTotal;
    }
}
