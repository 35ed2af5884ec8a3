/*
 * Carries an int result code at tag 0 and a message string at tag 1; readFrom and writeTo use the
 * same tags, so a written instance reads back into the same fields.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ErrInfo extends JceStruct {
    public int ret = 0;
    public String msg = "";

    public ErrInfo() {
    }

    public ErrInfo(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.ret = _is.read(this.ret, 0, false);
        this.msg = _is.readString(1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.ret, 0);
        // A null msg is left out entirely, so a reader finds tag 1 absent.
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }

        _os.endWrite();
    }
}
