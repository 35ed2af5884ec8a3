/*
 * Wraps a single StockByChg array under tag 1, read as optional and omitted on write when it is
 * null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 涨跌幅筛选标的(2)
 */
public final class FilterStocksByChgRsp extends JceStruct {

    /**
     * One-element array whose StockByChg instance only gives the stream the element type; replies
     * may hold any number of entries.
     */
    static StockByChg[] cache_vStockByChg;

    static {
        cache_vStockByChg = new StockByChg[1];
        cache_vStockByChg[0] = new StockByChg();
    }

    // 筛选后的股票列表
    public StockByChg[] vStockByChg = null;

    public FilterStocksByChgRsp() {
    }

    public FilterStocksByChgRsp(StockByChg[] vStockByChg) {
        this.vStockByChg = vStockByChg;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();

        vStockByChg = (StockByChg[]) _is.read(cache_vStockByChg, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (vStockByChg != null) {
            _os.write(vStockByChg, 1);
        }

        _os.endWrite();
    }
}
