/*
 * Request holding a StockInfo at tag 0 and two longs, iIndex and iSize, at tags 1 and 2, with
 * readFrom and writeTo using the same tags.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*<p>获取关注该股票的用户请求接口
*/

public final class GetStockUserReq extends JceStruct {

    public GetStockUserReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Cast back to StockInfo because the read returns a general value.
        stStockInfo = (StockInfo) _is.read(cache_stStockInfo, 0, false);
        iIndex = _is.read(iIndex, 1, false);
        iSize = _is.read(iSize, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null StockInfo is skipped; iIndex and iSize are always written.
        if (null != stStockInfo) {
            _os.write(stStockInfo, 0);
        }
        _os.write(iIndex, 1);
        _os.write(iSize, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStockUserReq(StockInfo stStockInfo, long iIndex, long iSize) {
        this.stStockInfo = stStockInfo;
        this.iIndex = iIndex;
        this.iSize = iSize;
    }

    public StockInfo stStockInfo = null;
    public long iIndex = 0;
    /**
     * Defaults are iIndex 0 and iSize 1000, ten times the 100 used by the message requests.
     */
    public long iSize = 1000;

    // Sample value that gives the reader the type of stStockInfo
    static StockInfo cache_stStockInfo = new StockInfo();

}
