/*
 * Encodes a market int, a code and a name under tags 0, 1 and 2. readFrom reads them in that order
 * after reader.begin() and keeps the reader's double-precision flag, which writeTo restores.
 * writeTo always writes the market and skips either string when it is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkSimpInfo extends JceStruct {

    public int iMarket = 0;
    public String sCode = "";
    public String sName = "";

    public StkSimpInfo() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        // Reading into a local before storing has the same effect as assigning directly. The
        // current iMarket still supplies the int type for tag 0.
        int market = reader.read(this.iMarket, 0, false);
        this.iMarket = market;
        this.sCode = reader.readString(1, false);
        this.sName = reader.readString(2, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.iMarket, 0);
        String value = this.sCode;
        if (value != null) {
            writer.write(value, 1);
        }

        value = this.sName;
        if (value != null) {
            writer.write(value, 2);
        }

        writer.end();
    }

    public StkSimpInfo(int iMarket, String sCode, String sName) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.sName = sName;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
