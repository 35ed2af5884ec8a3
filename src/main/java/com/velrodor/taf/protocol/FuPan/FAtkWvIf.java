/*
 * Pairs one StkInfo with a double wave value and moves both through JCE encoding, the stock under
 * tag 0 and the double under tag 1. readFrom and writeTo walk the tags in the same order, and each
 * start call is matched by its end call.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FAtkWvIf extends JceStruct {

    /**
     * Class-wide sample StkInfo passed to the stream when readFrom decodes tag 0.
     */
    static StkInfo cache_stk = new StkInfo();

    /**
     * 个股
     */
    public StkInfo stk = null;

    /**
     * 波段
     */
    public double dWave = 0.0D;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stk = (StkInfo) _is.read(cache_stk, 0, false);
        this.dWave = _is.read(this.dWave, 1, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        // Only the object field is null-checked; the double is a primitive and is written on every
        // call, so a default 0.0 still appears under tag 1.
        if (this.stk != null) {
            _os.write(this.stk, 0);
        }
        _os.write(this.dWave, 1);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FAtkWvIf() {
    }

    public FAtkWvIf(StkInfo stk, double dWave) {
        this.stk = stk;
        this.dWave = dWave;
    }
}
