/*
 * Wraps a single optional string under tag 0, read in readFrom and written by writeTo only when
 * non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TagHashMapKey extends JceStruct {

    /**
     * Defaults to empty, so a default-constructed key still writes tag 0; only null suppresses it.
     */
    public String tagUniCode = "";

    public TagHashMapKey() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.tagUniCode = _is.readString(0, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.tagUniCode != null) {
            _os.write(this.tagUniCode, 0);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * A null argument leads writeTo to write no fields at all.
     */
    public TagHashMapKey(String tagUniCode) {
        this.tagUniCode = tagUniCode;
    }
}
