/*
 * Wraps an optional array of SIndexConf under JCE tag 1. The array is decoded through a
 * one-element prototype array and skipped on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SCategoryConfList extends JceStruct {
    public SIndexConf[] vData = null;

    public SCategoryConfList() {
    }

    public SCategoryConfList(SIndexConf[] vData) {
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The prototype cache_vData tells the stream the element type, and the result is cast back
        // to SIndexConf[].
        this.vData = (SIndexConf[]) _is.read(cache_vData, 1, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null vData leaves tag 1 out entirely, which readFrom accepts because it reads the tag
        // as optional.
        if (null != this.vData) {
            _os.write(this.vData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    // Prototype array that tells the reader the element type to decode
    static SIndexConf[] cache_vData = new SIndexConf[1];

    static {
        // Runs at class initialisation, so the prototype element exists before any readFrom call.
        cache_vData[0] = new SIndexConf();
    }
}
