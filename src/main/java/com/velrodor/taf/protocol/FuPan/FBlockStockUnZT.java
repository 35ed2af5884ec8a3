/*
 * Holds a market number, a code and four double values, and reads and writes them as tags 0 to 5
 * in one fixed order. There are no nested types, so no static prototypes are needed. The double
 * precision picked up while reading is set back on the buffer before writing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockStockUnZT extends JceStruct {
    public int iMarket = 0;
    public String sCode = "";
    public double dUpSpeed = 0.0d;
    public double dTurnOver = 0.0d;
    public double dLTValue = 0.0d;
    public double dChgRatio = 0.0d;

    public FBlockStockUnZT() {
    }

    public FBlockStockUnZT(int iMarket, String sCode, double dUpSpeed, double dTurnOver, double dLTValue, double dChgRatio) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.dUpSpeed = dUpSpeed;
        this.dTurnOver = dTurnOver;
        this.dLTValue = dLTValue;
        this.dChgRatio = dChgRatio;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        // Tag numbers here must match writeTo one for one. For example, a value written under tag
        // 4 is read back only into dLTValue.
        this.iMarket = _is.read(this.iMarket, 0, false);
        this.sCode = _is.readString(1, false);
        this.dUpSpeed = _is.read(this.dUpSpeed, 2, false);
        this.dTurnOver = _is.read(this.dTurnOver, 3, false);
        this.dLTValue = _is.read(this.dLTValue, 4, false);
        this.dChgRatio = _is.read(this.dChgRatio, 5, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iMarket, 0);
        // sCode is the only field that can be left out. When it is null, tag 1 is not written,
        // while tags 0 and 2 to 5 always are.
        if (this.sCode != null) {
            _os.write(this.sCode, 1);
        }
        _os.write(this.dUpSpeed, 2);
        _os.write(this.dTurnOver, 3);
        _os.write(this.dLTValue, 4);
        _os.write(this.dChgRatio, 5);
        _os.endWrite();
    }
}
