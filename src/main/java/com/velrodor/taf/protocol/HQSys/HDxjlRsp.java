/*
 * Returns a batch of HDxjl records at tag 1 and a long position at tag 2, read and written in the
 * same order. A null record array is omitted when writing, while the position is always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDxjlRsp extends JceStruct {

    public HDxjl[] vDxjl = null;

    /**
     * Defaults to 0 here, while HDxjlReq's field of the same name defaults to -1.
     */
    public long uiStartPosEx = 0L;

    public HDxjlRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.vDxjl = (HDxjl[]) _is.read(cache_vDxjl, 1, false);
        this.uiStartPosEx = _is.read(this.uiStartPosEx, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    static HDxjl[] cache_vDxjl = null;

    static {
        // The empty HDxjl inside this one-element array serves as the element template when tag 1
        // is decoded.
        cache_vDxjl = new HDxjl[1];
        cache_vDxjl[0] = new HDxjl();
    }
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.vDxjl != null) {
            _os.write(this.vDxjl, 1);
        }
        _os.write(this.uiStartPosEx, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    public HDxjlRsp(HDxjl[] vDxjl, long uiStartPosEx) {
        this.vDxjl = vDxjl;
        this.uiStartPosEx = uiStartPosEx;
    }

}
