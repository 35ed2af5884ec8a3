/*
 * Holds a simplified quote: nine doubles and one long volume, under tags 1 to 10 with nothing at
 * tag 0. Every field is primitive, so writeTo always writes all ten tags. readFrom reads the same
 * ten tags in the same order, passing each field's current value as its default.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 简化行情数据
public final class SimHqData extends JceStruct {
    public double fNowPrice = 0;
    public double fOpen = 0;
    public double fHigh = 0;
    public double fLow = 0;
    public double fClose = 0;
    public long lVolume = 0;
    public double fAmount = 0;
    public double fChgValue = 0;
    public double fChgRatio = 0;
    public double fZhenfu = 0;

    public SimHqData() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fNowPrice, 1);
        output.write(this.fOpen, 2);
        output.write(this.fHigh, 3);
        output.write(this.fLow, 4);
        output.write(this.fClose, 5);
        // lVolume is the only long. It sits at tag 6, between fClose at tag 5 and fAmount at tag
        // 7.
        output.write(this.lVolume, 6);
        output.write(this.fAmount, 7);
        output.write(this.fChgValue, 8);
        output.write(this.fChgRatio, 9);
        output.write(this.fZhenfu, 10);
        output.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The reads must follow the writeTo tags one to one. Numbering starts at 1, so a new field
        // placed at tag 0 would not clash with any existing one.
        _is.startRead();
        this.fNowPrice = _is.read(this.fNowPrice, 1, false);
        this.fOpen = _is.read(this.fOpen, 2, false);
        this.fHigh = _is.read(this.fHigh, 3, false);
        this.fLow = _is.read(this.fLow, 4, false);
        this.fClose = _is.read(this.fClose, 5, false);
        // Passing the long field as the default picks the long overload of read.
        this.lVolume = _is.read(this.lVolume, 6, false);
        this.fAmount = _is.read(this.fAmount, 7, false);
        this.fChgValue = _is.read(this.fChgValue, 8, false);
        this.fChgRatio = _is.read(this.fChgRatio, 9, false);
        this.fZhenfu = _is.read(this.fZhenfu, 10, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Takes the ten values in tag order, from fNowPrice at tag 1 through fZhenfu at tag 10.
     */
    public SimHqData(double fNowPrice, double fOpen, double fHigh, double fLow, double fClose, long lVolume, double fAmount, double fChgValue, double fChgRatio, double fZhenfu) {
        this.fNowPrice = fNowPrice;
        this.fOpen = fOpen;
        this.fHigh = fHigh;
        this.fLow = fLow;
        this.fClose = fClose;
        this.lVolume = lVolume;
        this.fAmount = fAmount;
        this.fChgValue = fChgValue;
        this.fChgRatio = fChgRatio;
        this.fZhenfu = fZhenfu;
    }
}
