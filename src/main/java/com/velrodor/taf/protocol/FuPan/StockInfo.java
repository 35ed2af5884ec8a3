/*
 * Encodes a short set code and a string code under tags 1 and 2, with no tag 0, matching StkInfo's
 * layout field for field. readFrom reads both in order and keeps the reader's double-precision
 * flag. writeTo restores that flag, always writes shtSetcode and writes sCode only when it is
 * non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockInfo extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";

    public StockInfo() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        this.shtSetcode = reader.read(this.shtSetcode, 1, false);
        this.sCode = reader.readString(2, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.shtSetcode, 1);
        if (this.sCode != null) {
            writer.write(this.sCode, 2);
        }
        writer.end();
    }

    public StockInfo(short shtSetcode, String sCode) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
    }

    @Override
    public void display(StringBuilder __DIS__display_sb, int __DIS__level) {
    }
}
