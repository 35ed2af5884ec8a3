/*
 * One entry of a latest-data reply: two ints at tags 1 and 2 and an optional StockHq quote at tag
 * 3. The quote is skipped on write when it is null, while both ints are always written.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LatestData extends JceStruct {
    static int cache_eAnomalyType;
    static StockHq cache_hq;
    public int iType = 0;
    public int eAnomalyType = 0;
    public StockHq hq = null;

    public LatestData() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        this.iType = jceinputstream.read(this.iType, 1, false);
        this.eAnomalyType = jceinputstream.read(this.eAnomalyType, 2, false);
        // cache_hq is the shared template for tag 3, and readFrom never assigns to it.
        this.hq = (StockHq) jceinputstream.read(cache_hq, 3, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        jcebuffer.write(this.iType, 1);
        jcebuffer.write(this.eAnomalyType, 2);
        if (null != this.hq) {
            jcebuffer.write(this.hq, 3);
        }

        jcebuffer.finish();
    }

    public LatestData(int iType, int eAnomalyType, StockHq hq) {
        this.iType = iType;
        this.eAnomalyType = eAnomalyType;
        this.hq = hq;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        // Built once at class load, so every readFrom call shares the same prototype.
        cache_hq = new StockHq();
    }
}
