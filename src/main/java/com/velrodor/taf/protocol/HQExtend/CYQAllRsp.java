/*
 * Wraps an array of per-stock CYQDataByStock entries as JCE tag 0. writeTo omits the tag when the
 * array is null, and readFrom reads it as optional, using a one-element template array.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQAllRsp extends JceStruct {
    public CYQDataByStock[] vStockCYQ = null;

    public CYQAllRsp() {
    }

    public CYQAllRsp(CYQDataByStock[] vStockCYQ) {
        this.vStockCYQ = vStockCYQ;
    }

    @Override
    public void writeTo(JceBuffer out) {
        out.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vStockCYQ) {
            out.write(this.vStockCYQ, 0);
        }

        out.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.vStockCYQ = (CYQDataByStock[])in.read(cache_vStockCYQ, 0, false);
        this._jce_double_precision_ = in.isDoublePrecision();
    }

    /**
     * The template element is created once at class load and shared by every readFrom call, so it
     * must not be modified.
     */
    static CYQDataByStock[] cache_vStockCYQ = new CYQDataByStock[]{new CYQDataByStock()};
}
