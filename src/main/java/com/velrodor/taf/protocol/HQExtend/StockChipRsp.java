/*
 * The reply form of the one-int chip struct: iTest at tag 0, always written and optional on read,
 * matching StockChipReq.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockChipRsp extends JceStruct {
    public int iTest = 0;

    public StockChipRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        this.iTest = jceinputstream.read(this.iTest, 0, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        jcebuffer.write(this.iTest, 0);
        jcebuffer.finish();
    }

    /**
     * Convenience constructor; the no-arg form leaves iTest at 0, and 0 is then what gets written.
     */
    public StockChipRsp(int iTest) {
        this.iTest = iTest;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
