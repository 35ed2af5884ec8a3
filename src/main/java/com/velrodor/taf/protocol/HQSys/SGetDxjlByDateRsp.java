/*
 * Response struct returning an optional array of SShortLineData at tag 1. The array is decoded
 * through a one-element prototype array and written only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetDxjlByDateRsp extends JceStruct {
    public SShortLineData[] vData = null;

    public SGetDxjlByDateRsp() {
    }

    public SGetDxjlByDateRsp(SShortLineData[] vData) {
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // cache_vData gives the element type, and the decoded array is cast to SShortLineData[].
        this.vData = (SShortLineData[]) _is.read(cache_vData, 1, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Skipping a null vData leaves tag 1 absent, which readFrom allows.
        if (null != this.vData) {
            _os.write(this.vData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    // Prototype array that tells the reader the element type to decode
    static SShortLineData[] cache_vData = new SShortLineData[1];

    static {
        // Runs at class initialisation, so the prototype element exists before any readFrom call.
        cache_vData[0] = new SShortLineData();
    }
}
