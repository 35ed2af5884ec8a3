/*
 * Returns batched labels as a return code at tag 0, a message at tag 1 and a StockLabel array at
 * tag 2. It uses the same layout as StockLabelRsp. readFrom decodes the array through a static
 * one-element StockLabel prototype. writeTo always emits the return code and skips a null message
 * or array.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 证券标签批量结果
 */
public final class StockLabelBatchRsp extends JceStruct {
    // 返回码
    public int iRet = 0;

    // 信息
    public String sMsg = "";

    // 标签内容
    public StockLabel[] vStockLabel = null;

    public StockLabelBatchRsp() {
    }

    public StockLabelBatchRsp(int iRet, String sMsg, StockLabel[] vStockLabel) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vStockLabel = vStockLabel;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.readString(1, false);
        this.vStockLabel = (StockLabel[]) _is.read(cache_vStockLabel, 2, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    /**
     * The single StockLabel element tells read what type the tag 2 array holds; it is built once
     * in the static block and shared.
     */
    static StockLabel[] cache_vStockLabel = new StockLabel[1];

    static {
        cache_vStockLabel[0] = new StockLabel();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // iRet is an int, so it is written even at its default 0.
        _os.write(this.iRet, 0);
        if (this.sMsg != null)
            _os.write(this.sMsg, 1);
        if (this.vStockLabel != null)
            _os.write(this.vStockLabel, 2);
        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
