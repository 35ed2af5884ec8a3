/*
 * A two-int request, with iType at tag 1 and eAnomalyType at tag 2. Both are optional on read and
 * always written, so a request built with the no-arg constructor sends zeros for both.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HisHighLowReq extends JceStruct {
    static int cache_eAnomalyType;
    public int iType = 0;
    public int eAnomalyType = 0;

    public HisHighLowReq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // Each read passes the field's current value as the fallback, so a fresh instance decodes
        // a missing tag as 0.
        this.iType = jceinputstream.read(this.iType, 1, false);
        this.eAnomalyType = jceinputstream.read(this.eAnomalyType, 2, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        jcebuffer.write(this.iType, 1);
        // Tags are written in ascending order, the same order in which readFrom reads them.
        jcebuffer.write(this.eAnomalyType, 2);
        jcebuffer.finish();
    }

    public HisHighLowReq(int iType, int eAnomalyType) {
        this.iType = iType;
        this.eAnomalyType = eAnomalyType;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
