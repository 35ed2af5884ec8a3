/*
 * Carries a header and a cache refresh timestamp, written under numbers 0 and 1; writeTo leaves
 * out a null header. By the field comment, the receiving side compares the timestamp with its
 * cache file and returns no result when they are equal.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkUnuActFlagReq extends JceStruct {
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * 缓存文件的刷新时间戳.如果不对等,更新缓存文件和缓存结构,如果对等,就直接返回没结果
     */
    public long lRefreshTime = 0L;

    public FBlkUnuActFlagReq() {
    }

    public FBlkUnuActFlagReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, long lRefreshTime) {
        this.stHeader = stHeader;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)_is.read(cache_stHeader, 0, false);
        // lRefreshTime is a long, so it goes through the long overloads of read and write;
        // changing its type would select a different overload and change what is encoded.
        this.lRefreshTime = _is.read(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os.write(this.stHeader, 0);
        }

        _os.write(this.lRefreshTime, 1);
        _os.endWrite();
    }
}
