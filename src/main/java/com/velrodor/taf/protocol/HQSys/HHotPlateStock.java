/*
 * Holds one element of the hot-plate reply as ten tagged fields, 0 to 9, all optional on read. The
 * fields are declared in a different order from their tags. The wire layout follows only the tag
 * numbers in readFrom and writeTo, so reordering declarations is harmless but changing a tag is
 * not. Prices are doubles, lVolume and lAmount are longs, and cDecimal is a single byte. Only
 * sCode is null-guarded on write, and every numeric field is always emitted, zero included.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHotPlateStock
        extends JceStruct {
    public double fClose;

    public long lAmount;

    public double fLow;

    public short shtSetcode;

    public String sCode;

    public double fPrice;

    public long lVolume;

    public double fOpen;

    public double fHigh;

    public byte cDecimal;

    public HHotPlateStock() {
        // Numeric fields start at zero and sCode at an empty string, so a default row still writes
        // all ten tags.
        this.shtSetcode = 0;

        this.sCode = "";

        this.fClose = 0.0D;

        this.fPrice = 0.0D;


        this.lVolume = 0L;


        this.lAmount = 0L;

        this.fOpen = 0.0D;

        this.fHigh = 0.0D;

        this.fLow = 0.0D;

        this.cDecimal = 0;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.shtSetcode = inputStream.read(this.shtSetcode, 0, false);
        this.sCode = inputStream.readString(1, false);

        this.fClose = inputStream.read(this.fClose, 2, false);

        this.fPrice = inputStream.read(this.fPrice, 3, false);

        this.lVolume = inputStream.read(this.lVolume, 4, false);

        this.lAmount = inputStream.read(this.lAmount, 5, false);

        this.fOpen = inputStream.read(this.fOpen, 6, false);

        this.fHigh = inputStream.read(this.fHigh, 7, false);

        this.fLow = inputStream.read(this.fLow, 8, false);

        // cDecimal is a byte, so it holds only -128 to 127.
        this.cDecimal = inputStream.read(this.cDecimal, 9, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.write(this.shtSetcode, 0);
        // A null sCode drops tag 1 from the output, which readFrom accepts because the tag is
        // optional.
        if (this.sCode != null) {
            buffer.write(this.sCode, 1);
        }

        buffer.write(this.fClose, 2);

        buffer.write(this.fPrice, 3);

        buffer.write(this.lVolume, 4);

        buffer.write(this.lAmount, 5);

        buffer.write(this.fOpen, 6);

        buffer.write(this.fHigh, 7);

        buffer.write(this.fLow, 8);

        buffer.write(this.cDecimal, 9);
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order 0 to 9, not declaration order.
     */
    public HHotPlateStock(short shtSetcode, String sCode, double fClose, double fPrice, long lVolume, long lAmount, double fOpen, double fHigh, double fLow, byte cDecimal) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.fClose = fClose;
        this.fPrice = fPrice;
        this.lVolume = lVolume;
        this.lAmount = lAmount;
        this.fOpen = fOpen;
        this.fHigh = fHigh;
        this.fLow = fLow;
        this.cDecimal = cDecimal;
    }

    public void display(StringBuilder builder, int i) {
    }
}
