/*
 * Holds four int settings, eTrend, eDate, iDate and eFilterType, and serializes them in that order
 * as tags 0 to 3.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTrendDataType extends JceStruct {
    static int cache_eTrend;
    static int cache_eDate;
    static int cache_eFilterType;

    public int eTrend = 0;
    public int eDate = 0;
    public int iDate = 0;
    public int eFilterType = 0;

    public FTrendDataType() {
    }

    public FTrendDataType(int eTrend, int eDate, int iDate, int eFilterType) {
        this.eTrend = eTrend;
        this.eDate = eDate;
        this.iDate = iDate;
        this.eFilterType = eFilterType;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // eDate at tag 1 and iDate at tag 2 are both plain ints, so swapping their tags on one
        // side only would not be caught by any type check and would exchange their values.
        this.eTrend = _is.read(this.eTrend, 0, false);
        this.eDate = _is.read(this.eDate, 1, false);
        this.iDate = _is.read(this.iDate, 2, false);
        this.eFilterType = _is.read(this.eFilterType, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // All four fields are primitives, so every call writes all four tags, zeros included.
        _os.write(this.eTrend, 0);
        _os.write(this.eDate, 1);
        _os.write(this.iDate, 2);
        _os.write(this.eFilterType, 3);
        _os.endWrite();
    }

}
