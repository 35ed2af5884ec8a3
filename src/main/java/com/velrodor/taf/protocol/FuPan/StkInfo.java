/*
 * Encodes a short and a string under tags 1 and 2, the same tags and types that StockInfo uses, so
 * data written by either class decodes as the other. writeTo omits code when it is null but always
 * writes set.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkInfo extends JceStruct {
    public short set = 0;
    public String code = "";

    public StkInfo() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        this.set = reader.read(this.set, 1, false);
        this.code = reader.readString(2, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.set, 1);
        if (this.code != null) {
            writer.write(this.code, 2);
        }

        writer.end();
    }

    public StkInfo(short set, String code) {
        this.set = set;
        this.code = code;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
