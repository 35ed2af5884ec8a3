/*
 * Request that sends a header, an array of FSubDragonHeadBlkInfo and a long refresh time under
 * tags 0, 1 and 2. readFrom decodes the three tags in ascending order into the public fields, and
 * writeTo emits them in the same order. The two object fields are omitted when null, while the
 * long is always present.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchSubDragonHeadStockReq extends JceStruct {

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    /**
     * Shared sample array with one default FSubDragonHeadBlkInfo, passed to the stream for tag 1;
     * the header has its own sample, cache_stHeader, for tag 0.
     */
    static FSubDragonHeadBlkInfo[] cache_vecSubject = new FSubDragonHeadBlkInfo[1];
    static {
        cache_vecSubject[0] = new FSubDragonHeadBlkInfo();
    }

    /**
     * 公共头部
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;

    /**
     * 板块列表
     */
    public FSubDragonHeadBlkInfo[] vecSubject = null;

    /**
     * 刷新时间
     */
    public long lRefreshTime = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) _is.read(cache_stHeader,
                0, false);
        this.vecSubject = (FSubDragonHeadBlkInfo[]) _is.read(cache_vecSubject, 1,
                false);
        // lRefreshTime is a long, so this call resolves to the long overload of read, with the
        // current value passed in alongside tag 2.
        this.lRefreshTime = _is.read(this.lRefreshTime, 2, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        if (this.vecSubject != null) {
            _os.write(this.vecSubject, 1);
        }
        // Always written, so a refresh time of 0L from the no-argument constructor still goes out
        // under tag 2.
        _os.write(this.lRefreshTime, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchSubDragonHeadStockReq() {
    }

    public FBatchSubDragonHeadStockReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader,
            FSubDragonHeadBlkInfo[] vecSubject, long lRefreshTime) {
        this.stHeader = stHeader;
        this.vecSubject = vecSubject;
        this.lRefreshTime = lRefreshTime;
    }
}
