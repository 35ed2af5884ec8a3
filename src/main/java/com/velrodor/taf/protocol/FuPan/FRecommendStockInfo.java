/*
 * Describes one recommended stock: a nested StockInfo at tag 0, an int at tag 1 and a double at
 * tag 2. readFrom decodes the nested struct against the shared cache_stock template. writeTo omits
 * tag 0 entirely when stock is null, but it always emits the two numeric fields.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FRecommendStockInfo extends JceStruct {
    public StockInfo stock = null;
    public int iContinueBoard = 0;
    public double iMaxZF = 0D;

    public FRecommendStockInfo() {
    }

    public FRecommendStockInfo(StockInfo stock, int iContinueBoard, double iMaxZF) {
        this.stock = stock;
        this.iContinueBoard = iContinueBoard;
        this.iMaxZF = iMaxZF;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.stock = (StockInfo) _ib.read(cache_stock, 0, false);
        this.iContinueBoard = _ib.read(this.iContinueBoard, 1, false);
        this.iMaxZF = _ib.read(this.iMaxZF, 2, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stock) {
            _os.write(this.stock, 0);
        }
        _os.write(this.iContinueBoard, 1);
        _os.write(this.iMaxZF, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Built once at class load and shared by all instances as the StockInfo template handed to
     * read.
     */
    static StockInfo cache_stock = new StockInfo();
}
