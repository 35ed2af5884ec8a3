/*
 * Response with a return code, a message, an array of ShrhldChain entries and a count under tags 0
 * to 3. writeTo leaves out a null message or a null array. readFrom reads the array against a
 * static one-element template that all instances share.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 股票关联信息
public final class ShrhldChainRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public ShrhldChain[] vShrhldChain = null;
    public int iCount = 0;

    public ShrhldChainRsp() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iRet, 0);
        if (null != this.sMsg) {
            output.write(this.sMsg, 1);
        }
        if (null != this.vShrhldChain) {
            output.write(this.vShrhldChain, 2);
        }
        output.write(this.iCount, 3);
        output.endWrite();
    }

    /**
     * Initialised once when the class loads. The reader uses only the type of its element.
     */
    static ShrhldChain[] cache_vShrhldChain;
    static {
        cache_vShrhldChain = new ShrhldChain[1];
        cache_vShrhldChain[0] = new ShrhldChain();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        // Reading tag 2 needs the cached template so the reader can build the ShrhldChain
        // elements.
        this.vShrhldChain = (ShrhldChain[])_is.read(cache_vShrhldChain, 2, false);
        this.iCount = _is.read(this.iCount, 3, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Keeps the array reference the caller passed in, without copying it.
     */
    public ShrhldChainRsp(int iRet, String sMsg, ShrhldChain[] vShrhldChain, int iCount) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vShrhldChain = vShrhldChain;
        this.iCount = iCount;
    }
}
