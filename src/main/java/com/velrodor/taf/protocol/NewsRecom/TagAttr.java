/*
 * Describes a tag by a name, a code string and a float distance score under tags 0–2. All three
 * tags are read as optional, and writeTo skips either string when null but always writes the
 * score.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TagAttr extends JceStruct {

    public String name = "";

    public String unicode = "";

    /**
     * Always written, so the default 0.0 goes out on the wire.
     */
    public float distScore = 0.0F;

    public TagAttr() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.name = _is.readString(0, false);
        this.unicode = _is.readString(1, false);
        this.distScore = _is.read(this.distScore, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Each string is written only when non-null, so a null name or code comes back absent on
        // the next read.
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.unicode != null) {
            _os.write(this.unicode, 1);
        }
        _os.write(this.distScore, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Assigns the arguments directly; any of them may be null, which only suppresses that string's
     * tag.
     */
    public TagAttr(String name, String unicode, float distScore) {
        this.name = name;
        this.unicode = unicode;
        this.distScore = distScore;
    }
}
