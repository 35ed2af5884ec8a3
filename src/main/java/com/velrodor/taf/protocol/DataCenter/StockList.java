/*
 * Holds one market/code pair, the element type of StockLabelBatchReq's list, with the int market
 * at tag 0 and the code at tag 1. readFrom and writeTo use the same two tags, and only a null code
 * is dropped from the output.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 批量请求包中 股票列表
 */
public final class StockList extends JceStruct {
    // 市场代码
    public int iMktTypePar = 0;

    // 证券代码
    public String sSecCode = "";

    public StockList() {
    }

    public StockList(int iMktTypePar, String sSecCode) {
        this.iMktTypePar = iMktTypePar;
        this.sSecCode = sSecCode;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.iMktTypePar = _is.read(this.iMktTypePar, 0, false);
        this.sSecCode = _is.readString(1, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }


    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // The market code is written even at 0, so every encoded pair carries tag 0.
        _os.write(this.iMktTypePar, 0);
        if (this.sSecCode != null)
            _os.write(this.sSecCode, 1);
        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
