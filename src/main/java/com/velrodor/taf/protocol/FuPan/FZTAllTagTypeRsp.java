/*
 * Response record pairing an optional FTagTypeInfo array at tag 0 with a long refresh time at tag
 * 1. It uses the same tag numbers as the refresh-time field in FZTAllTagTypeReq, and writeTo
 * leaves out the array when it is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTAllTagTypeRsp extends JceStruct {
    
    public FTagTypeInfo[] vecType = null;
    
    public long lRefreshTime = 0;

    public FZTAllTagTypeRsp() {
    }

    public FZTAllTagTypeRsp(FTagTypeInfo[] vecType, long lRefreshTime) {
        this.vecType = vecType;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // Decoding uses the one-element cache_vecType template to fix the element type; the cast
        // narrows the stream's return value to FTagTypeInfo[].
        this.vecType = (FTagTypeInfo[]) _is.read(cache_vecType, 0, false);
        this.lRefreshTime = _is.read(lRefreshTime, 1, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != vecType) {
            _os.write(vecType, 0);
        }
        _os.write(lRefreshTime, 1);
        _os.endStruct();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static FTagTypeInfo[] cache_vecType = new FTagTypeInfo[]{new FTagTypeInfo()};
}
