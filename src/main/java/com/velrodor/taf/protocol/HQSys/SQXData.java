/*
 * Carries one security's record to and from the JCE tagged format: a market, a code, a version
 * number, a type number and three optional arrays of nested structs. readFrom and writeTo walk the
 * same tags, 1 through 7, in the same order, so each field keeps one tag in both directions. A new
 * field needs a fresh tag on both sides. The static cache arrays are shared by every instance and
 * only give the decoder an element to take the type from.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SQXData extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public SQXChgData[] mChgData = null;
    public long lVer = 0;
    public int iStkType = 0;
    public SAFundQX[] vecAFundQx = null;
    public SHKStkQx[] vecHKStkQx = null;

    static SQXChgData[] cache_mChgData = new SQXChgData[1];
    static SAFundQX[] cache_vecAFundQx = null;
    static SHKStkQx[] cache_vecHKStkQx = null;

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Only tags 1 and 2 are read as required. Tags 3 to 7 are optional, so a record that lacks
        // any of them still decodes.
        shtMarket = _is.read(shtMarket, 1, true);
        sCode = _is.read(2, true);
        mChgData = (SQXChgData[])_is.read(cache_mChgData, 3, false);
        lVer = _is.read(lVer, 4, false);
        iStkType = _is.read(iStkType, 5, false);
        vecAFundQx = (SAFundQX[])_is.read(cache_vecAFundQx, 6, false);
        vecHKStkQx = (SHKStkQx[])_is.read(cache_vecHKStkQx, 7, false);
        // Keeps the stream's precision setting so that writeTo can apply the same one before
        // encoding.
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(shtMarket, 1);
        _os.write(sCode, 2);
        // A null array is left out of the output entirely. lVer and iStkType are always written,
        // even when they are 0.
        if (mChgData != null) {
            _os.write(mChgData, 3);
        }
        _os.write(lVer, 4);
        _os.write(iStkType, 5);
        if (vecAFundQx != null) {
            _os.write(vecAFundQx, 6);
        }
        if (vecHKStkQx != null) {
            _os.write(vecHKStkQx, 7);
        }
        _os.endWrite();
    }

    public SQXData() {
    }

    public SQXData(
        short shtMarket,
        String sCode,
        SQXChgData[] mChgData,
        long lVer,
        int iStkType,
        SAFundQX[] vecAFundQx,
        SHKStkQx[] vecHKStkQx
    ) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.mChgData = mChgData;
        this.lVer = lVer;
        this.iStkType = iStkType;
        this.vecAFundQx = vecAFundQx;
        this.vecHKStkQx = vecHKStkQx;
    }

    static {
        // Puts a default instance into each one-element cache when the class loads, so every
        // template exists before the first readFrom runs.
        cache_mChgData[0] = new SQXChgData();
        cache_vecAFundQx = new SAFundQX[1];
        cache_vecAFundQx[0] = new SAFundQX();
        cache_vecHKStkQx = new SHKStkQx[1];
        cache_vecHKStkQx[0] = new SHKStkQx();
    }
}
