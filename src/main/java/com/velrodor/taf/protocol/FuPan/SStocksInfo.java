/*
 * Encodes a stock's market, code, name and float rise under tags 0 to 3. readFrom reads them in
 * that order and stores the reader's double-precision flag. writeTo sets that flag on the writer
 * before writing, so fRise is re-encoded in the mode it was decoded with. The IC package's
 * SStocksInfo used by SBlockChange has the same simple name but is a distinct class in another
 * package.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SStocksInfo extends JceStruct {

    public int iMarket = 0;
    public String sCode = "";
    public String sName = "";
    public float fRise = 0.0f;

    public SStocksInfo() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        this.iMarket = reader.read(this.iMarket, 0, false);
        this.sCode = reader.readString(1, false);
        this.sName = reader.readString(2, false);
        this.fRise = reader.read(this.fRise, 3, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.iMarket, 0);
        // Null strings leave tags 1 and 2 out. iMarket and fRise are written on every call.
        String value = this.sCode;
        if (value != null) {
            writer.write(value, 1);
        }

        value = this.sName;
        if (value != null) {
            writer.write(value, 2);
        }

        writer.write(this.fRise, 3);
        writer.end();
    }

    public SStocksInfo(int iMarket, String sCode, String sName, float fRise) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.fRise = fRise;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
