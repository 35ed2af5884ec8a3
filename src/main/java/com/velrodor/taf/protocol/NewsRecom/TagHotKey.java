/*
 * Wraps a single int tag type under tag 0. It is read as optional and always written, even at 0.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TagHotKey extends JceStruct {

    public int tagType = 0;

    public TagHotKey() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.tagType = _is.read(this.tagType, 0, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // The primitive is written without a condition, so tag 0 is present in every serialized
        // form.
        _os.write(this.tagType, 0);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public TagHotKey(int tagType) {
        this.tagType = tagType;
    }
}
