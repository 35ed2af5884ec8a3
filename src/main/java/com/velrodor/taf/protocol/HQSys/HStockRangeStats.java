/*
 * Record of a precision value, a market short, a code string and three doubles, encoded as JCE
 * tags 0 to 5. Only the code can be null, and it is then omitted; the other five fields are
 * written every time. readFrom treats every tag as optional and keeps the current value when a
 * numeric tag is missing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockRangeStats extends JceStruct {
    /**
     * Typed int, so the int read and write overloads encode it.
     */
    public int shtPrecise = 0;
    public short shtSetcode = 0;
    public String sCode = "";
    public double fHigh = 0.0;
    public double fClose = 0.0;
    public double fPrice = 0.0;

    public HStockRangeStats() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Tags here start at 0, and each number must match the one used in writeTo exactly.
        this.shtPrecise = input.read(this.shtPrecise, 0, false);
        this.shtSetcode = input.read(this.shtSetcode, 1, false);
        this.sCode = input.readString(2, false);
        this.fHigh = input.read(this.fHigh, 3, false);
        this.fClose = input.read(this.fClose, 4, false);
        this.fPrice = input.read(this.fPrice, 5, false);
        // Keeps the stream's double-precision setting for writeTo.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.shtPrecise, 0);
        output.write(this.shtSetcode, 1);
        if (this.sCode != null) {
            output.write(this.sCode, 2);
        }

        output.write(this.fHigh, 3);
        output.write(this.fClose, 4);
        output.write(this.fPrice, 5);
        output.endWrite();
    }

    public HStockRangeStats(int shtPrecise, short shtSetcode, String sCode, double fHigh, double fClose, double fPrice) {
        this.shtPrecise = shtPrecise;
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.fHigh = fHigh;
        this.fClose = fClose;
        this.fPrice = fPrice;
    }
}
