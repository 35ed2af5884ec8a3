/*
 * Request carrying a header, a list of stocks and a trading date as tags 0, 1 and 2. It extends
 * the header-plus-list shape of FBatchStkCaUnuActReq with the iDate field. Objects are decoded
 * with readFrom and encoded with writeTo, and the tags and order in the two must stay aligned.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchStkDataReq extends JceStruct {

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    static StockInfo[] cache_vecStk = new StockInfo[1];
    static {
        cache_vecStk[0] = new StockInfo();
    }

    /**
     * 公共头部
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;

    /**
     * 个股列表
     */
    public StockInfo[] vecStk = null;

    /**
     * 交易日
     */
    public int iDate = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) _is.read(cache_stHeader,
                0, false);
        this.vecStk = (StockInfo[]) _is.read(cache_vecStk, 1, false);
        this.iDate = _is.read(this.iDate, 2, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        if (this.vecStk != null) {
            _os.write(this.vecStk, 1);
        }
        // The date is a primitive and goes out on every write, even when it is still 0 from the
        // no-argument constructor; only the header and list can be omitted.
        _os.write(this.iDate, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchStkDataReq() {
    }

    /**
     * Fills all three tags at once; the header and array are kept by reference, not copied.
     */
    public FBatchStkDataReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader,
            StockInfo[] vecStk, int iDate) {
        this.stHeader = stHeader;
        this.vecStk = vecStk;
        this.iDate = iDate;
    }
}
