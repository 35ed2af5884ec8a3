/*
 * Holds a tag's required int type, an optional int value and an optional string under tags 0–2.
 * Both ints are always written, while the string is written only when non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TagInfo extends JceStruct {

    public int type = 0;

    public int value = 0;

    public String tittle = "";

    public TagInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Only type is read with the required flag; value and tittle are optional.
        this.type = _is.read(this.type, 0, true);
        this.value = _is.read(this.value, 1, false);
        this.tittle = _is.readString(2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // value is written even though it is read as optional, so tag 1 is always present on
        // output.
        _os.write(this.type, 0);
        _os.write(this.value, 1);
        // The only null-guarded field, so setting tittle to null drops tag 2 from the output.
        if (this.tittle != null) {
            _os.write(this.tittle, 2);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public TagInfo(int type, int value, String tittle) {
        this.type = type;
        this.value = value;
        this.tittle = tittle;
    }
}
