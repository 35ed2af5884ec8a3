/*
 * Request carrying a single StockInfo under tag 0; readFrom reads it back using the shared static
 * sample.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*<p>获取股票关注人数请求
*/

public final class GetStockRelatedUserReq extends JceStruct {

    public GetStockRelatedUserReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The read returns a general value, hence the cast to StockInfo.
        stStockInfo = (StockInfo) _is.read(cache_stStockInfo, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // With stStockInfo null, only endWrite is called on the buffer after the precision is set.
        if (null != stStockInfo) {
            _os.write(stStockInfo, 0);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStockRelatedUserReq(StockInfo stStockInfo) {
        this.stStockInfo = stStockInfo;
    }

    /**
     * Null by default, so a struct built with the no-arg constructor encodes no fields.
     */
    public StockInfo stStockInfo = null;

    // Sample value that gives the reader the type of stStockInfo
    static StockInfo cache_stStockInfo = new StockInfo();

}
