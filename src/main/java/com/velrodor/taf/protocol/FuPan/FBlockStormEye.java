/*
 * Groups a date number with two arrays of FBlockStormEyeInfo and serialises them as tags 0, 1 and
 * 2 in a fixed order. Each array has its own one-element prototype for the reader, although both
 * hold the same element type. FBlockStormEyeDB embeds this struct at its tag 1.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockStormEye extends JceStruct {
    static FBlockStormEyeInfo[] cache_vecBlkCoreStorm;
    static FBlockStormEyeInfo[] cache_vecBlkCommStorm;
    public int iDate = 0;
    public FBlockStormEyeInfo[] vecBlkCoreStorm = null;
    public FBlockStormEyeInfo[] vecBlkCommStorm = null;

    public FBlockStormEye() {
    }

    public FBlockStormEye(int iDate, FBlockStormEyeInfo[] vecBlkCoreStorm, FBlockStormEyeInfo[] vecBlkCommStorm) {
        this.iDate = iDate;
        this.vecBlkCoreStorm = vecBlkCoreStorm;
        this.vecBlkCommStorm = vecBlkCommStorm;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        this.iDate = _is.read(this.iDate, 0, false);
        // The two arrays have the same element type and are told apart only by tag, 1 or 2.
        // Swapping the tags on one side alone would swap the two lists.
        this.vecBlkCoreStorm = (FBlockStormEyeInfo[]) _is.read(cache_vecBlkCoreStorm, 1, false);
        this.vecBlkCommStorm = (FBlockStormEyeInfo[]) _is.read(cache_vecBlkCommStorm, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iDate, 0);
        // Each array may be null on its own, and a null one simply has no tag in the output. For
        // example, with only vecBlkCommStorm null, the output holds tags 0 and 1.
        if (this.vecBlkCoreStorm != null) {
            _os.write(this.vecBlkCoreStorm, 1);
        }
        if (this.vecBlkCommStorm != null) {
            _os.write(this.vecBlkCommStorm, 2);
        }
        _os.endWrite();
    }

    // Prototype elements that tell the reader which type the arrays hold
    static {
        cache_vecBlkCoreStorm = new FBlockStormEyeInfo[1];
        cache_vecBlkCoreStorm[0] = new FBlockStormEyeInfo();
        cache_vecBlkCommStorm = new FBlockStormEyeInfo[1];
        cache_vecBlkCommStorm[0] = new FBlockStormEyeInfo();
    }
}
