/*
 * Carries a reply holding one StockInfo array at tag 0, written only when non-null and read back
 * from the same tag. The shared static sample array gives readFrom its element type.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserStockRsp extends JceStruct {
    public StockInfo[] vtStockInfo = null;

    public GetUserStockRsp() {
    }

    public GetUserStockRsp(StockInfo[] vtStockInfo) {
        this.vtStockInfo = vtStockInfo;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != this.vtStockInfo) {
            jceBuffer.writeArray(this.vtStockInfo, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    static StockInfo[] cache_vtStockInfo = new StockInfo[1];

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vtStockInfo = (StockInfo[]) jceInputStream.readArray(GetUserStockRsp.cache_vtStockInfo, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        // Places a StockInfo in the only slot so the sample array has a concrete element instance.
        GetUserStockRsp.cache_vtStockInfo[0] = new StockInfo();
    }
}
