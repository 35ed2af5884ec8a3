/*
 * Carries a status code at tag 0 and an optional message at tag 1. The code is read with the
 * required flag set and is always written, while the message is written only when non-null. Both
 * methods use the same tag order.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RHSRsp extends JceStruct {
    static int cache_statusCode;
    public String msg = "";
    public int statusCode = 0;

    public RHSRsp() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.statusCode = _os.readInt(this.statusCode, 0, true);
        this.msg = _os.readString(1, false);
        // Keeps the stream's precision flag for the next writeTo.
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeInt(this.statusCode, 0);
        if (this.msg != null) {
            _os.writeString(this.msg, 1);
        }
        _os.endWrite();
    }

    public RHSRsp(int statusCode, String msg) {
        this.statusCode = statusCode;
        this.msg = msg;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
