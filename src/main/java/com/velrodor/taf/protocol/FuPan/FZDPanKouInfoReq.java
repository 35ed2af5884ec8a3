/*
 * Request struct that pairs a HeaderInfo from the HQSys package (tag 0) with an array of StockInfo
 * entries (tag 1). It is decoded through static templates, and either tag is left out on write
 * when its field is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FZDPanKouInfoReq extends JceStruct {

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;

    public StockInfo[] vecStk = null;

    public FZDPanKouInfoReq() {
    }

    public FZDPanKouInfoReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, StockInfo[] vecStk) {
        this.stHeader = stHeader;
        this.vecStk = vecStk;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The cached HeaderInfo and the one-element StockInfo array tell the stream which types to
        // build. The casts rely on those templates keeping these types.
        stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) _is.read(cacheStHeader, 0, false);
        vecStk = (StockInfo[]) _is.read(cacheVecStk, 1, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _buf) {
        _buf.write(_jce_double_precision_);
        // Both fields default to null, so a request built with the no-argument constructor writes
        // only the precision setting.
        if(stHeader != null) {
            _buf.write(stHeader, 0);
        }
        if(vecStk != null) {
            _buf.write(vecStk, 1);
        }
        _buf.flush();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Shared static templates, created once in the static block below.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo cacheStHeader;
    static StockInfo[] cacheVecStk;

    static {
        cacheStHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
        cacheVecStk = new StockInfo[1];
        cacheVecStk[0] = new StockInfo();
    }
}
