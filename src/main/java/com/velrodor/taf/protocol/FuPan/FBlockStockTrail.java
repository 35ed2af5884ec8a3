/*
 * Pairs a market number and a code with an array of FBlockStockData and serialises them as tags 0,
 * 1 and 2. readFrom and writeTo use the same order. The static one-element array only gives the
 * reader the element type for tag 2.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockStockTrail extends JceStruct {
    static FBlockStockData[] cache_vecData;
    public int iMarket = 0;
    public String sCode = "";
    public FBlockStockData[] vecData = null;

    public FBlockStockTrail() {
    }

    public FBlockStockTrail(int iMarket, String sCode, FBlockStockData[] vecData) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.vecData = vecData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        this.iMarket = _is.read(this.iMarket, 0, false);
        this.sCode = _is.readString(1, false);
        // Tag 2 is decoded as an FBlockStockData array because the prototype's single element has
        // that type.
        this.vecData = (FBlockStockData[]) _is.read(cache_vecData, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iMarket, 0);
        if (this.sCode != null) {
            _os.write(this.sCode, 1);
        }
        // A null array writes nothing for tag 2, so an object with vecData null produces only tags
        // 0 and 1.
        if (this.vecData != null) {
            _os.write(this.vecData, 2);
        }
        _os.endWrite();
    }

    // Prototype element that tells the reader which type the array holds
    static {
        cache_vecData = new FBlockStockData[1];
        cache_vecData[0] = new FBlockStockData();
    }
}
