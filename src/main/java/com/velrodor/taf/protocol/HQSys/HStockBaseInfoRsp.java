/*
 * Serializes a response that carries an array of HStockBaseInfo records at tag 1, read against a
 * one-element template and written only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockBaseInfoRsp extends JceStruct {

    public HStockBaseInfo[] vStockInfo = null;

    public HStockBaseInfoRsp() {
    }

    public HStockBaseInfoRsp(HStockBaseInfo[] vStockInfo) {
        this.vStockInfo = vStockInfo;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        // Tag 1 is optional and no tag 0 is used, so the only field of this struct starts at 1 on
        // both read and write.
        this.vStockInfo = (HStockBaseInfo[]) _is.read(cache_vStockInfo, 1, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.vStockInfo != null) {
            _os.write(this.vStockInfo, 1);
        }
        _os.end();
    }

    static HStockBaseInfo[] cache_vStockInfo = new HStockBaseInfo[1];

    static {
        cache_vStockInfo[0] = new HStockBaseInfo();
    }
}
