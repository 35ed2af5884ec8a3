/*
 * Encodes a two-string key, prefix at tag 0 and id at tag 1, and decodes it back with the same
 * tags; each string is written only when it is non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GUidKey extends JceStruct {
    public String prefix;
    public String id;

    public GUidKey() {
        this.prefix = "G_";
        this.id = "";
    }

    public GUidKey(String prefix, String id) {
        // These defaults are replaced by the arguments right after, so this constructor never
        // keeps "G_"; only the no-argument constructor starts with it.
        this.prefix = "G_";
        this.id = "";
        this.prefix = prefix;
        this.id = id;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.prefix = _is.readString(0, false);
        this.id = _is.readString(1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        String text = this.prefix;
        if (text != null) {
            _os.write(text, 0);
        }

        text = this.id;
        if (text != null) {
            _os.write(text, 1);
        }

        _os.endWrite();
    }
}
