/*
 * Holds two strings, an int market value and two doubles under tags 0 to 4, written and read back
 * in that order. Strings are left out on write when null, while the int and both doubles are
 * written every time.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PureStockInfo extends JceStruct {
    public String sStockCode = "";
    public String sName = "";
    public int iMarket = 0;
    /**
     * Declared double, not float, despite the f prefix, so tags 3 and 4 go through the double
     * overloads of write and read.
     */
    public double fHotIndex = 0.0d;
    public double fChgRatio = 0.0d;

    public PureStockInfo() {
    }

    public PureStockInfo(String sStockCode, String sName, int iMarket, double fHotIndex, double fChgRatio) {
        this.sStockCode = sStockCode;
        this.sName = sName;
        this.iMarket = iMarket;
        this.fHotIndex = fHotIndex;
        this.fChgRatio = fChgRatio;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        // Precision is set before the first write, so it is already in place when the doubles at
        // tags 3 and 4 are written.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sStockCode != null) {
            jceBuffer.write(this.sStockCode, 0);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 1);
        }
        jceBuffer.write(this.iMarket, 2);
        jceBuffer.write(this.fHotIndex, 3);
        jceBuffer.write(this.fChgRatio, 4);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sStockCode = jceInputStream.readString(0, false);
        this.sName = jceInputStream.readString(1, false);
        this.iMarket = jceInputStream.read(this.iMarket, 2, false);
        this.fHotIndex = jceInputStream.read(this.fHotIndex, 3, false);
        this.fChgRatio = jceInputStream.read(this.fChgRatio, 4, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
