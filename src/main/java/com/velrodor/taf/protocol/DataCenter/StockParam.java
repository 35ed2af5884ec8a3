/*
 * Holds the request parameters for one security: market at tag 0 and security code at tag 1, the
 * same tag layout as StockList. readFrom reads the two tags back in order, and writeTo always
 * writes the market and writes the code only when it is non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 证券请求参数
 */
public final class StockParam extends JceStruct {
    // 市场
    public int iMarket = 0;

    // 证券代码
    public String sStockCode = "";

    public StockParam() {
    }

    public StockParam(int iMarket, String sStockCode) {
        this.iMarket = iMarket;
        this.sStockCode = sStockCode;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.iMarket = _is.read(this.iMarket, 0, false);
        this.sStockCode = _is.readString(1, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }


    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // iMarket is a primitive and therefore always present in the output, even when it is 0.
        _os.write(this.iMarket, 0);
        if (this.sStockCode != null)
            _os.write(this.sStockCode, 1);

        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
