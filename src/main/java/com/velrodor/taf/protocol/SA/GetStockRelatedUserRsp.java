/*
 * Response holding one long, iTotal, under tag 0 in both directions.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*<p>获取股票关注人数响应
*/

public final class GetStockRelatedUserRsp extends JceStruct {

    public GetStockRelatedUserRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iTotal = _is.read(iTotal, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Written unconditionally, so tag 0 is present even when the total is 0.
        _os.write(iTotal, 0);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * The no-arg constructor leaves iTotal at 0; this one sets it directly.
     */
    public GetStockRelatedUserRsp(long iTotal) {
        this.iTotal = iTotal;
    }

    public long iTotal = 0;

}
