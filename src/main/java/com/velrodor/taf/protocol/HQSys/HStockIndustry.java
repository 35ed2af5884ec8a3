/*
 * Stock row tied to an industry, under JCE tags 1 to 9. It holds a set code, the stock code and
 * name, the current price, the change value and ratio, a transaction status byte, and the
 * industry's name and code. Every tag is optional on read. On write the numbers and status are
 * always emitted, and the four strings only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockIndustry extends JceStruct {
    /**
     * Tag numbering starts at 1, and tag 0 is unused by this struct.
     */
    public short shtSetcode = 0;

    public String sCode = "";

    public String sName = "";

    public double dNowPrice = 0.0D;

    public double dChgValue = 0.0D;

    public double dChgRatio = 0.0D;

    public byte bTransactionStatus = 0;

    public String sIndustryName = "";

    public String sIndustryCode = "";

    public HStockIndustry() {
    }

    public HStockIndustry(short shtSetcode, String sCode, String sName, double dNowPrice, double dChgValue, double dChgRatio, byte bTransactionStatus, String sIndustryName, String sIndustryCode) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.dNowPrice = dNowPrice;
        this.dChgValue = dChgValue;
        this.dChgRatio = dChgRatio;
        this.bTransactionStatus = bTransactionStatus;
        this.sIndustryName = sIndustryName;
        this.sIndustryCode = sIndustryCode;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.shtSetcode = input.read(this.shtSetcode, 1, false);
        this.sCode = input.readString(2, false);
        this.sName = input.readString(3, false);
        // Doubles fall back to their current value when absent, so a fresh instance decodes a
        // missing tag 4 as a price of 0.0.
        this.dNowPrice = input.read(this.dNowPrice, 4, false);
        this.dChgValue = input.read(this.dChgValue, 5, false);
        this.dChgRatio = input.read(this.dChgRatio, 6, false);
        this.bTransactionStatus = input.read(this.bTransactionStatus, 7, false);
        this.sIndustryName = input.readString(8, false);
        this.sIndustryCode = input.readString(9, false);
        // The precision read here is what writeTo hands back to the buffer before writing the
        // three doubles.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.shtSetcode, 1);
        if (this.sCode != null) {
            output.write(this.sCode, 2);
        }

        if (this.sName != null) {
            output.write(this.sName, 3);
        }

        output.write(this.dNowPrice, 4);
        output.write(this.dChgValue, 5);
        output.write(this.dChgRatio, 6);
        output.write(this.bTransactionStatus, 7);
        // A null industry string is dropped from the output rather than written as empty text, so
        // a reader sees the tag as absent.
        if (this.sIndustryName != null) {
            output.write(this.sIndustryName, 8);
        }

        if (this.sIndustryCode != null) {
            output.write(this.sIndustryCode, 9);
        }

        output.finishWrite();
    }
}
