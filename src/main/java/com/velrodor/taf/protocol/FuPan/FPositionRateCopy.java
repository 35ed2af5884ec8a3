/*
 * Pairs an FPositionRateCurrent struct at tag 0 with two strings at tags 1 and 2. readFrom and
 * writeTo use the same tag order, all reads are optional, and each of the three fields is written
 * only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FPositionRateCopy extends JceStruct {

    public FPositionRateCurrent stPositionRate = null;
    public String sPositionCopy = "";
    public String sPositionCat = "";

    /**
     * Static template instance telling the stream which struct to decode for tag 0. It is shared
     * by all instances and used here only as a type template.
     */
    static FPositionRateCurrent stPositionRateCache;
    static {
        stPositionRateCache = new FPositionRateCurrent();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public FPositionRateCopy() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The struct read casts the template-typed result back to FPositionRateCurrent, while the
        // strings use readString, which takes no fallback value.
        this.stPositionRate = (FPositionRateCurrent) jceInputStream.read(stPositionRateCache, 0, false);
        this.sPositionCopy = jceInputStream.readString(1, false);
        this.sPositionCat = jceInputStream.readString(2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The fields default to a null struct and empty strings, so a default-constructed object
        // writes tags 1 and 2 but not tag 0.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stPositionRate != null) {
            jceBuffer.write(this.stPositionRate, 0);
        }
        if (this.sPositionCopy != null) {
            jceBuffer.write(this.sPositionCopy, 1);
        }
        if (this.sPositionCat != null) {
            jceBuffer.write(this.sPositionCat, 2);
        }
        jceBuffer.endWrite();
    }

    public FPositionRateCopy(FPositionRateCurrent stPositionRate, String sPositionCopy, String sPositionCat) {
        this.stPositionRate = stPositionRate;
        this.sPositionCopy = sPositionCopy;
        this.sPositionCat = sPositionCat;
    }
}
