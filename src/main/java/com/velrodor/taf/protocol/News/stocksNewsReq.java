/*
 * Request body pairing a required NewsIdListReq at tag 0 with an optional StockInfo array at tag
 * 1. readFrom and writeTo use the same tags, so a written struct reads back field for field.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class stocksNewsReq extends JceStruct {
    /**
     * Prototypes built once in the static block and passed to the reader to give the expected
     * types at tags 0 and 1.
     */
    static NewsIdListReq cache_idListReq;
    static StockInfo[] cache_vStockList;

    static {
        cache_idListReq = new NewsIdListReq();
        cache_vStockList = new StockInfo[1];
        cache_vStockList[0] = new StockInfo();
    }

    public NewsIdListReq idListReq = null;
    public StockInfo[] vStockList = null;

    public stocksNewsReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.idListReq = (NewsIdListReq) input.read(cache_idListReq, 0, true);
        this.vStockList = (StockInfo[]) input.read(cache_vStockList, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.idListReq, 0);
        // Tag 1 is left out when the array is null, which matches readFrom reading it as optional.
        if (this.vStockList != null) {
            output.write(this.vStockList, 1);
        }

        output.finishWrite();
    }

    public stocksNewsReq(NewsIdListReq idListReq, StockInfo[] vStockList) {
        this.idListReq = null;
        this.vStockList = null;
        this.idListReq = idListReq;
        this.vStockList = vStockList;
    }
}
