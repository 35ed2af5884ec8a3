/*
 * Carries a typed opaque payload: an int type code at tag 0 and a byte array at tag 1. The
 * stream's double-precision setting is stored on read and reapplied on write. The type is read
 * with the flag true and is always written, while the data is read as optional and skipped when
 * null.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BussExtData extends JceStruct {

    public BussExtData() {
    }

    public int iType = 0;
    public byte[] vData = null;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        iType = input.read(iType, 0, true);
        vData = input.read(cache_vData, 1, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        b.write(iType, 0);
        if (vData != null) {
            b.write(vData, 1);
        }
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public BussExtData(int _iType, byte[] _l_vData) {
        this.iType = _iType;
        this.vData = _l_vData;
    }

    static byte[] cache_vData = new byte[1];

    static {
        cache_vData[0] = 0;
    }
}
