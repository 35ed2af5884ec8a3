/*
 * Response struct that wraps a single array of FZDPanKouInfo under tag 0. It is decoded through a
 * shared one-element template.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FZDPanKouInfoRsq extends JceStruct {

    public FZDPanKouInfo[] vecFZDPanKouInfo = null;

    public FZDPanKouInfoRsq() {
    }

    public FZDPanKouInfoRsq(FZDPanKouInfo[] vecFZDPanKouInfo) {
        this.vecFZDPanKouInfo = vecFZDPanKouInfo;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The cast to FZDPanKouInfo[] holds only while the template array keeps that element type.
        vecFZDPanKouInfo = (FZDPanKouInfo[]) _is.read(cacheVecFZDPanKouInfo, 0, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _buf) {
        _buf.write(_jce_double_precision_);
        // A null array is left out, so the tag is absent rather than an empty list.
        if(vecFZDPanKouInfo != null) {
            _buf.write(vecFZDPanKouInfo, 0);
        }
        _buf.flush();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static FZDPanKouInfo[] cacheVecFZDPanKouInfo;

    static {
        // A single default-constructed element is enough to show the stream the element type.
        cacheVecFZDPanKouInfo = new FZDPanKouInfo[1];
        cacheVecFZDPanKouInfo[0] = new FZDPanKouInfo();
    }
}
