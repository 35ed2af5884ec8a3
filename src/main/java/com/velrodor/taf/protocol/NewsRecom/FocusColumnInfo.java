/*
 * Wraps one column id string at tag 0 for encoding and decoding; readFrom also stores the stream's
 * double-precision setting, which writeTo hands back to the buffer before writing, so a decoded
 * struct re-encodes with that setting.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FocusColumnInfo extends JceStruct {
    public String columnId;

    public FocusColumnInfo() {
        this.columnId = "";
    }

    public FocusColumnInfo(String columnId) {
        // The empty default is overwritten at once, so a null argument leaves columnId null.
        this.columnId = "";
        this.columnId = columnId;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.columnId = _is.readString(0, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.columnId != null) {
            _os.write(this.columnId, 0);
        }

        _os.endWrite();
    }
}
