/*
 * Batches label requests: a business id string at tag 0 and an array of StockList market/code
 * pairs at tag 1. readFrom decodes the array through a static one-element StockList prototype, and
 * writeTo emits each field only when it is non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 证券标签批量请求包
 */
public final class StockLabelBatchReq extends JceStruct {
    // 业务ID
    public String sBusId = "";

    // 股票列表
    public StockList[] vStockList = null;

    public StockLabelBatchReq() {
    }

    public StockLabelBatchReq(String sBusId, StockList[] vStockList) {
        this.sBusId = sBusId;
        this.vStockList = vStockList;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.sBusId = _is.readString(0, false);
        this.vStockList = (StockList[]) _is.read(cache_vStockList, 1, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    /**
     * A one-element array holding a fresh StockList, passed to read so that the element type of
     * tag 1 is known; it is shared and static, so it is set up once when the class loads.
     */
    static StockList[] cache_vStockList = new StockList[1];

    static {
        cache_vStockList[0] = new StockList();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (sBusId != null)
            _os.write(sBusId, 0);
        if (vStockList != null)
            _os.write(vStockList, 1);
        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
