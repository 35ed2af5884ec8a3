/*
 * Response that carries a return code, a message, an array of SSHKStockTOP10 entries and a total
 * count under tags 0 to 3. writeTo and readFrom walk the fields in the same tag order. The array
 * is decoded against a one-element static template, so the template's element type must match the
 * field.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 港股通－10大成交股
public final class SSHKStockTOP10Rsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public SSHKStockTOP10[] vSSHKStockTOP10 = null;
    public int iTotal = 0;

    public SSHKStockTOP10Rsp() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iRet, 0);
        if (null != this.sMsg) {
            output.write(this.sMsg, 1);
        }
        if (null != this.vSSHKStockTOP10) {
            output.write(this.vSSHKStockTOP10, 2);
        }
        output.write(this.iTotal, 3);
        output.endWrite();
    }

    /**
     * Shared by all instances and filled once in the static block. It acts only as a sample for
     * the reader and is never returned as data.
     */
    static SSHKStockTOP10[] cache_vSSHKStockTOP10;
    static {
        cache_vSSHKStockTOP10 = new SSHKStockTOP10[1];
        cache_vSSHKStockTOP10[0] = new SSHKStockTOP10();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        // Tag 2 must stay in step with writeTo, which writes the array under the same tag.
        this.vSSHKStockTOP10 = (SSHKStockTOP10[])_is.read(cache_vSSHKStockTOP10, 2, false);
        this.iTotal = _is.read(this.iTotal, 3, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public SSHKStockTOP10Rsp(int iRet, String sMsg, SSHKStockTOP10[] vSSHKStockTOP10, int iTotal) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vSSHKStockTOP10 = vSSHKStockTOP10;
        this.iTotal = iTotal;
    }
}
