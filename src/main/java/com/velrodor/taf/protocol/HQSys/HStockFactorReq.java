/*
 * Carries a header object, a short, a string, two ints and an int array, which writeTo encodes
 * under tags 0 to 5 in that order and readFrom decodes the same way. Reference fields are written
 * only when non-null, so a default instance, whose strCode is the empty string rather than null,
 * emits tags 1 to 4 and leaves out tags 0 and 5.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockFactorReq extends JceStruct {

    public FHeaderInfo stHeader = null;
    public short shtMarket = 0;
    public String strCode = "";
    public int iStartDate = 0;
    public int iEndDate = 0;
    public int[] vFactorType = null;

    /**
     * These shared prototypes are handed to the stream for tags 0 and 5; the header cache is one
     * instance reused by every read, and the array cache holds a single zero.
     */
    static FHeaderInfo cache_stHeader = new FHeaderInfo();
    static int[] cache_vFactorType = new int[1];
    static {
        cache_vFactorType[0] = 0;
    }

    public HStockFactorReq() {
    }

    public HStockFactorReq(FHeaderInfo stHeader, short shtMarket, String strCode, int iStartDate, int iEndDate, int[] vFactorType) {
        this.stHeader = stHeader;
        this.shtMarket = shtMarket;
        this.strCode = strCode;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.vFactorType = vFactorType;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.stHeader = (FHeaderInfo) _is.read(cache_stHeader, 0, false);

        this.shtMarket = _is.read(this.shtMarket, 1, false);

        this.strCode = _is.readString(2, false);

        this.iStartDate = _is.read(this.iStartDate, 3, false);

        this.iEndDate = _is.read(this.iEndDate, 4, false);

        this.vFactorType = _is.read(cache_vFactorType, 5, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);

        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.shtMarket, 1);

        if (this.strCode != null) {
            _os.write(this.strCode, 2);
        }
        _os.write(this.iStartDate, 3);

        _os.write(this.iEndDate, 4);

        if (this.vFactorType != null) {
            _os.write(this.vFactorType, 5);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
