/*
 * Wraps a list of OptStockHqEx records as the reply to an extended-quote request. The list is
 * stored under tag 0 and left out of the output when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OptStockHqExRsp extends JceStruct {

    /**
     * 扩展行情列表
     */
    public OptStockHqEx[] vOptStockHqEx = null;

    public OptStockHqExRsp() {
    }

    public OptStockHqExRsp(OptStockHqEx[] vOptStockHqEx) {
        this.vOptStockHqEx = vOptStockHqEx;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The one-element prototype array gives the element type, so each decoded entry is an
        // OptStockHqEx with its own 50 tags.
        this.vOptStockHqEx = (OptStockHqEx[]) _is.read(OptStockHqExRsp.cache_vOptStockHqEx, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.vOptStockHqEx != null) {
            _os.write(this.vOptStockHqEx, 0);
        }
        _os.endWrite();
    }

    static OptStockHqEx[] cache_vOptStockHqEx;

    static {
        cache_vOptStockHqEx = new OptStockHqEx[1];
        cache_vOptStockHqEx[0] = new OptStockHqEx();
    }

    @Override
    public void display(StringBuilder _ps, int _level) {
    }
}
