/*
 * Holds one FBlockSimpleInfo at tag 0 and three doubles at tags 1 to 3. writeTo sets the buffer's
 * double precision before the doubles are written, and readFrom stores the stream's precision
 * after they are read; only blk is skipped when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockChgRatio extends JceStruct {

    public FBlockSimpleInfo blk = null;

    public double dNowChgRatio = 0.0;

    public double dOpenPrice = 0.0;

    public double dOpenChgRatio = 0.0;

    public FBlockChgRatio() {
    }

    public FBlockChgRatio(FBlockSimpleInfo blk, double dNowChgRatio, double dOpenPrice, double dOpenChgRatio) {
        this.blk = blk;
        this.dNowChgRatio = dNowChgRatio;
        this.dOpenPrice = dOpenPrice;
        this.dOpenChgRatio = dOpenChgRatio;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // cache_blk is a static FBlockSimpleInfo separate from the templates of the same type in
        // the other structs, and it serves only as the read template here.
        this.blk = (FBlockSimpleInfo) jceInputStream.read(cache_blk, 0, false);
        this.dNowChgRatio = jceInputStream.read(this.dNowChgRatio, 1, false);
        this.dOpenPrice = jceInputStream.read(this.dOpenPrice, 2, false);
        this.dOpenChgRatio = jceInputStream.read(this.dOpenChgRatio, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.blk != null) {
            jceBuffer.write(this.blk, 0);
        }
        // The three doubles go out in tag order 1, 2, 3 with no presence check, so every encoded
        // instance contains all three.
        jceBuffer.write(this.dNowChgRatio, 1);
        jceBuffer.write(this.dOpenPrice, 2);
        jceBuffer.write(this.dOpenChgRatio, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();
}
