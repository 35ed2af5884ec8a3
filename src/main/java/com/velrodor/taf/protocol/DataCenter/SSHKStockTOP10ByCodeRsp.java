/*
 * Response that carries a return code, a message, an array of SSHKStockTOP10ByCode entries and a
 * total count, and moves them through the Jce stream classes. writeTo puts the fields under tags 0
 * to 3. readFrom reads the same tags back, so any tag change has to be made in both methods. The
 * array is decoded against the shared static template built further down.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 港股通-10大成交股
public final class SSHKStockTOP10ByCodeRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public SSHKStockTOP10ByCode[] vSSHKStockTOP10ByCode = null;
    public int iTotal = 0;

    public SSHKStockTOP10ByCodeRsp() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iRet, 0);
        if (null != this.sMsg) {
            output.write(this.sMsg, 1);
        }
        if (null != this.vSSHKStockTOP10ByCode) {
            output.write(this.vSSHKStockTOP10ByCode, 2);
        }
        output.write(this.iTotal, 3);
        output.endWrite();
    }

    /**
     * Built once when the class loads and shared by every instance. Its single element only tells
     * the reader what kind of element to build and never holds decoded data.
     */
    static SSHKStockTOP10ByCode[] cache_vSSHKStockTOP10ByCode;
    static {
        cache_vSSHKStockTOP10ByCode = new SSHKStockTOP10ByCode[1];
        cache_vSSHKStockTOP10ByCode[0] = new SSHKStockTOP10ByCode();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        // The result is cast back from the generic read, so the cast type must match the element
        // type of the template array.
        this.vSSHKStockTOP10ByCode = (SSHKStockTOP10ByCode[])_is.read(cache_vSSHKStockTOP10ByCode, 2, false);
        this.iTotal = _is.read(this.iTotal, 3, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Stores the array reference exactly as given, so if the caller later changes that array, this
     * response changes too.
     */
    public SSHKStockTOP10ByCodeRsp(int iRet, String sMsg, SSHKStockTOP10ByCode[] vSSHKStockTOP10ByCode, int iTotal) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vSSHKStockTOP10ByCode = vSSHKStockTOP10ByCode;
        this.iTotal = iTotal;
    }
}
