/*
 * A single-int request with eType at tag 1, defaulting to 1. It is always written and optional on
 * read.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockPoolReq extends JceStruct {
    static int cache_eType;
    public int eType = 1;

    public StockPoolReq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // If tag 1 is missing, eType keeps its current value, so a fresh instance ends up with 1
        // rather than 0.
        this.eType = jceinputstream.read(this.eType, 1, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        jcebuffer.write(this.eType, 1);
        jcebuffer.finish();
    }

    public StockPoolReq(int eType) {
        this.eType = eType;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
