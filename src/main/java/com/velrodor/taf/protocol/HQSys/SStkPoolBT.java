/*
 * Wraps an optional array of SStkPoolBTData at JCE tag 1, with readFrom and writeTo mirroring that
 * one field. The shared static cache array serves only as the element template while decoding.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SStkPoolBT extends JceStruct {
    public SStkPoolBTData[] vData = null;

    static SStkPoolBTData[] cache_vData = new SStkPoolBTData[1];

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        vData = (SStkPoolBTData[])_is.read(cache_vData, 1, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null vData produces a struct with no fields written, so the reading side finds tag 1
        // absent.
        if (vData != null) {
            _os.write(vData, 1);
        }
        _os.endWrite();
    }

    public SStkPoolBT() {
    }

    public SStkPoolBT(SStkPoolBTData[] vData) {
        this.vData = vData;
    }

    static {
        // Filled once, when the class loads, with one default element.
        cache_vData[0] = new SStkPoolBTData();
    }
}
