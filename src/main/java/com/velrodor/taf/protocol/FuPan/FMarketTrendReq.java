/*
 * Request struct with a header from the HQSys package under tag 0 and an array of FTrendDataType
 * values under tag 1. Both are optional on read and are written only when they are not null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FMarketTrendReq extends JceStruct {

    /**
     * Shared templates: the header instance, and the one-element array filled in the static block,
     * tell the read calls which types to decode.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    static FTrendDataType[] cache_vecType = new FTrendDataType[1];
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    public FTrendDataType[] vecType = null;

    public FMarketTrendReq() {
    }

    @Override
    public void readFrom(JceInputStream ios) {
        ios.startRead();
        stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) ios.read(cache_stHeader, 0, false);
        vecType = (FTrendDataType[]) ios.read(cache_vecType, 1, false);
        _jce_double_precision_ = ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        // An instance built with the no-argument constructor writes neither tag, which gives a
        // message with no field tags.
        if (stHeader != null) {
            os.write(stHeader, 0);
        }
        if (vecType != null) {
            os.write(vecType, 1);
        }
        os.endWrite();
    }

    public FMarketTrendReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, FTrendDataType[] vecType) {
        this.stHeader = stHeader;
        this.vecType = vecType;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        cache_vecType[0] = new FTrendDataType();
    }
}
