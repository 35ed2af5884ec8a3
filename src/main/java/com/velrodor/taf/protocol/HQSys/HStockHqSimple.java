/*
 * Compact quote for one stock, carried as JCE tags 0 to 4. It holds a precision value, a market
 * number, a code, a name and a map from integer keys to double values. The strings and the map are
 * written only when non-null, while precise and market are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HStockHqSimple extends JceStruct {
    static Map<Integer, Double> cache_m1 = new HashMap<>();

    public int precise = 0;

    public short market = 0;

    public String code = "";

    public String name = "";

    public Map<Integer, Double> m1 = null;

    public HStockHqSimple() {
    }

    public HStockHqSimple(int precise, short market, String code, String name, Map<Integer, Double> m1) {
        this.precise = precise;
        this.market = market;
        this.code = code;
        this.name = name;
        this.m1 = m1;
    }

    static {
        // The sample entry 0 -> 0.0 lets the map prototype show Integer keys and Double values to
        // the reader.
        cache_m1.put(0, 0.0D);
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.precise = input.read(this.precise, 0, false);
        this.market = input.read(this.market, 1, false);
        this.code = input.readString(2, false);
        this.name = input.readString(3, false);
        this.m1 = (Map<Integer, Double>) input.read((Object) cache_m1, 4, false);
        // The stream's double precision is kept so a later writeTo encodes doubles, such as the
        // map values, the same way.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.precise, 0);
        output.write(this.market, 1);
        if (this.code != null) {
            output.write(this.code, 2);
        }

        if (this.name != null) {
            output.write(this.name, 3);
        }

        if (this.m1 != null) {
            output.write((Map) this.m1, 4);
        }

        output.finishWrite();
    }
}
