/*
 * Holds one warrant row (market number, code, name, current price and amount) and writes it as JCE
 * tags 1 to 5 in writeTo, then rebuilds it from the same tags in readFrom. Strings are written
 * only when non-null, while the numeric fields are always written, so a default object still sends
 * zeros at tags 1, 4 and 5.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HWarrantData extends JceStruct {
    public double dAmount = 0.0d;
    public double dNowPrice = 0.0d;
    public short shtMarket = 0;
    public String sCode = "";
    public String sName = "";

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        jceOutputStream.write(this.shtMarket, 1);
        // A null code or name, which the constructor allows, is left out, so the receiver finds
        // the tag missing rather than an empty string.
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 2);
        }
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 3);
        }
        jceOutputStream.write(this.dNowPrice, 4);
        jceOutputStream.write(this.dAmount, 5);
        jceOutputStream.endWrite();
    }

    public HWarrantData() {
    }

    public HWarrantData(short shtMarket, String sCode, String sName, double dNowPrice, double dAmount) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.dNowPrice = dNowPrice;
        this.dAmount = dAmount;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is read as not required (false) and in the order writeTo uses; the precision
        // value returned by endRead is kept for the next writeTo.
        jceInputStream.startRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.sName = jceInputStream.readString(3, false);
        this.dNowPrice = jceInputStream.read(this.dNowPrice, 4, false);
        this.dAmount = jceInputStream.read(this.dAmount, 5, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
