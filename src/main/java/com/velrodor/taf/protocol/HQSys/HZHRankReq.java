/*
 * Ranking request: an optional header at tag 0, then stock type, requested count, rank type and
 * push flag as ints at tags 1 to 4, read back from the same tags. Only the header is null-checked.
 * The four ints are always written, so a default request sends 0 for each of them.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HZHRankReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eStockType = 0;
    static int cache_eRankType = 0;
    static int cache_ePushFlag = 0;
    public int ePushFlag = 0;
    public int eRankType = 0;
    public int eStockType = 0;
    /**
     * The requested number of entries is sent as-is; nothing here checks that it is positive.
     */
    public int iNum = 0;
    public HeaderInfo stHeader = null;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        // The tag order (eStockType, iNum, eRankType, ePushFlag) differs from the field
        // declaration order; readFrom and the constructor's parameters follow this tag order.
        jceOutputStream.write(this.eStockType, 1);
        jceOutputStream.write(this.iNum, 2);
        jceOutputStream.write(this.eRankType, 3);
        jceOutputStream.write(this.ePushFlag, 4);
        jceOutputStream.endWrite();
    }

    public HZHRankReq() {
    }

    public HZHRankReq(HeaderInfo stHeader, int eStockType, int iNum, int eRankType, int ePushFlag) {
        this.stHeader = stHeader;
        this.eStockType = eStockType;
        this.iNum = iNum;
        this.eRankType = eRankType;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.eStockType = jceInputStream.read(this.eStockType, 1, false);
        this.iNum = jceInputStream.read(this.iNum, 2, false);
        this.eRankType = jceInputStream.read(this.eRankType, 3, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 4, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
