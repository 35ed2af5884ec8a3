/*
 * Wraps an array of HDDERank rows at tag 1 together with a long total at tag 2, with readFrom and
 * writeTo using the same tags in the same order. A null row array is omitted on write, while the
 * total is always sent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDDERankRsp extends JceStruct {

    public HDDERank[] vDDERank = null;

    public long iTotalSize = 0L;

    public HDDERankRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.vDDERank = (HDDERank[]) _is.read(cache_vDDERank, 1, false);
        this.iTotalSize = _is.read(this.iTotalSize, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    static HDDERank[] cache_vDDERank = null;

    static {
        // A one-element array holding an empty HDDERank gives the read at tag 1 a template for
        // both the array type and its element struct.
        cache_vDDERank = new HDDERank[1];
        cache_vDDERank[0] = new HDDERank();
    }
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.vDDERank != null) {
            _os.write(this.vDDERank, 1);
        }
        _os.write(this.iTotalSize, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    public HDDERankRsp(HDDERank[] vDDERank, long iTotalSize) {
        this.vDDERank = vDDERank;
        this.iTotalSize = iTotalSize;
    }

}
