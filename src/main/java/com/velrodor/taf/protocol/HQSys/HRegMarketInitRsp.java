/*
 * Response struct returning an array of HMarketInit under JCE tag 1, with tag 0 unused. The array
 * is optional on read and left out on write when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRegMarketInitRsp extends JceStruct {
    /**
     * Single-element prototype giving the stream the element type to build for tag 1.
     */
    static HMarketInit[] cache_vInfo = new HMarketInit[1];

    static {
        cache_vInfo[0] = new HMarketInit();
    }

    public HMarketInit[] vInfo = null;

    public HRegMarketInitRsp() {
    }

    public HRegMarketInitRsp(HMarketInit[] vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Read as optional, so a response without tag 1 still decodes.
        this.vInfo = (HMarketInit[]) _is.read(cache_vInfo, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.vInfo != null) {
            _os.write(this.vInfo, 1);
        }
        _os.finishWrite();
    }
}
