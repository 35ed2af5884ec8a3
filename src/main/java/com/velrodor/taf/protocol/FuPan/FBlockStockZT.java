/*
 * Holds a stock's market number and code plus eight more int, long and double values, and
 * serialises them as tags 0 to 9. readFrom and writeTo walk the tags in the same order. Only sCode
 * can be omitted from the output; the numeric fields are written even when zero. The double
 * precision seen while reading is saved and set on the buffer before writing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockStockZT extends JceStruct {
    static int cache_eType;
    public int iMarket = 0;
    public String sCode = "";
    public int iZTTime = 0;
    public int eType = 0;
    public int iConNum = 0;
    public long lLastZTVol = 0;
    public double dLastZTRatio = 0.0d;
    public int iLastZTTime = 0;
    public double dLTValue = 0.0d;
    public int iOpenNum = 0;

    public FBlockStockZT() {
    }

    public FBlockStockZT(int iMarket, String sCode, int iZTTime, int eType, int iConNum, long lLastZTVol, double dLastZTRatio, int iLastZTTime, double dLTValue, int iOpenNum) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.iZTTime = iZTTime;
        this.eType = eType;
        this.iConNum = iConNum;
        this.lLastZTVol = lLastZTVol;
        this.dLastZTRatio = dLastZTRatio;
        this.iLastZTTime = iLastZTTime;
        this.dLTValue = dLTValue;
        this.iOpenNum = iOpenNum;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        // Each tag from 0 to 9 must line up with the same tag in writeTo. Otherwise a value read
        // back lands in a different field.
        this.iMarket = _is.read(this.iMarket, 0, false);
        this.sCode = _is.readString(1, false);
        this.iZTTime = _is.read(this.iZTTime, 2, false);
        this.eType = _is.read(this.eType, 3, false);
        this.iConNum = _is.read(this.iConNum, 4, false);
        // Because lLastZTVol is a long, Java picks the long overloads of read here and of write at
        // tag 5.
        this.lLastZTVol = _is.read(this.lLastZTVol, 5, false);
        this.dLastZTRatio = _is.read(this.dLastZTRatio, 6, false);
        this.iLastZTTime = _is.read(this.iLastZTTime, 7, false);
        this.dLTValue = _is.read(this.dLTValue, 8, false);
        this.iOpenNum = _is.read(this.iOpenNum, 9, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // This runs before any write, so the two double fields, at tags 6 and 8, use the stored
        // precision.
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iMarket, 0);
        if (this.sCode != null) {
            _os.write(this.sCode, 1);
        }
        _os.write(this.iZTTime, 2);
        _os.write(this.eType, 3);
        _os.write(this.iConNum, 4);
        _os.write(this.lLastZTVol, 5);
        _os.write(this.dLastZTRatio, 6);
        _os.write(this.iLastZTTime, 7);
        _os.write(this.dLTValue, 8);
        _os.write(this.iOpenNum, 9);
        _os.endWrite();
    }
}
