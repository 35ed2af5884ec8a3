/*
 * Wraps one string, prefixID, carried at tag 1; tag 0 is neither read nor written, so a peer must
 * place the value at tag 1 for readFrom to find it.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HashMapKey extends JceStruct {
    public String prefixID;

    public HashMapKey() {
        this.prefixID = "";
    }

    public HashMapKey(String prefixID) {
        this.prefixID = "";
        this.prefixID = prefixID;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.prefixID = _is.readString(1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null prefixID writes no field at all.
        if (this.prefixID != null) {
            _os.write(this.prefixID, 1);
        }

        _os.endWrite();
    }
}
