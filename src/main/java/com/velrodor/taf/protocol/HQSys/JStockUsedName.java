/*
 * Pairs a name string with an array of pinyin strings and moves both through the JceStruct
 * encoding, the name under tag 1 and the array under tag 2. Both are read as optional, and on
 * write each is skipped when null, so a null field leaves its tag out of the buffer entirely.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JStockUsedName extends JceStruct {
    /**
     * Shared one-element sample holding an empty string, passed to readStringArray on every decode
     * of tag 2.
     */
    static String[] cache_vPinyin = new String[1];
    public String sName = "";
    public String[] vPinyin = null;

    static {
        cache_vPinyin[0] = "";
    }

    public JStockUsedName() {
    }

    public JStockUsedName(String sName, String[] vPinyin) {
        this.sName = sName;
        this.vPinyin = vPinyin;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sName = jceInputStream.readString(1, false);
        this.vPinyin = jceInputStream.readStringArray(cache_vPinyin, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.sName != null) {
            jceBuffer.writeString(this.sName, 1);
        }
        if (this.vPinyin != null) {
            jceBuffer.writeArray(this.vPinyin, 2);
        }
        jceBuffer.endWrite();
    }
}
