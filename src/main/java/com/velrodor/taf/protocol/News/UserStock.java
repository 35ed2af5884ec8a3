/*
 * Encodes a user's self-selected stock list with a timestamp as two required tagged fields: the
 * SelfStockInfo array at tag 0 and the long timeStamp at tag 1. readFrom and writeTo use the same
 * tags in the same order.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户自选股列表
 **/

public final class UserStock extends JceStruct {
    /**
     * One-element prototype array, built once in the static block, that is passed to the reader so
     * it knows the element type expected at tag 0.
     */
    static SelfStockInfo[] cache_stockList;
    public long timeStamp;

    static {
        cache_stockList = new SelfStockInfo[1];
        cache_stockList[0] = new SelfStockInfo();
    }

    public SelfStockInfo[] stockList = null;

    public UserStock() {
        timeStamp = 0L;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stockList = (SelfStockInfo[]) input.read(cache_stockList, 0, true);
        this.timeStamp = input.read(this.timeStamp, 1, true);
        // Copies the stream's double-precision setting onto the struct so writeTo can apply it
        // again when re-encoding.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.stockList, 0);
        output.write(this.timeStamp, 1);
        output.finishWrite();
    }

    public UserStock(SelfStockInfo[] stockList, long timeStamp) {
        this.stockList = null;
        this.timeStamp = 0L;
        this.stockList = stockList;
        this.timeStamp = timeStamp;
    }
}
