/*
 * Describes one warrant quote with market, code, name, current price and two change values,
 * written and read as JCE tags 1 to 6. It shares tags 1 to 4 with HWarrantData, but its tag 5 is
 * dChgValue rather than an amount and it adds dChg at tag 6. A buffer written by one of the two
 * structs and decoded as the other would therefore place dChgValue into dAmount without any error.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HWarrantHkData extends JceStruct {
    public double dChg = 0.0d;
    public double dChgValue = 0.0d;
    public double dNowPrice = 0.0d;
    public short shtMarket = 0;
    public String sCode = "";
    public String sName = "";

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        jceOutputStream.write(this.shtMarket, 1);
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 2);
        }
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 3);
        }
        // The doubles at tags 4 to 6 are written unconditionally, and readFrom expects them at the
        // same tags, so a new field needs a new tag number rather than a shift of these.
        jceOutputStream.write(this.dNowPrice, 4);
        jceOutputStream.write(this.dChgValue, 5);
        jceOutputStream.write(this.dChg, 6);
        jceOutputStream.endWrite();
    }

    public HWarrantHkData() {
    }

    /**
     * Parameters follow tag order; the strings are stored as given, and a null one is then skipped
     * by writeTo.
     */
    public HWarrantHkData(short shtMarket, String sCode, String sName, double dNowPrice, double dChgValue, double dChg) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.dNowPrice = dNowPrice;
        this.dChgValue = dChgValue;
        this.dChg = dChg;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.sName = jceInputStream.readString(3, false);
        this.dNowPrice = jceInputStream.read(this.dNowPrice, 4, false);
        this.dChgValue = jceInputStream.read(this.dChgValue, 5, false);
        this.dChg = jceInputStream.read(this.dChg, 6, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
