/*
 * Pairs a short set code at tag 1 with a string code at tag 2 in one JCE struct.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JStockUnique extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";

    public JStockUnique() {
    }

    public JStockUnique(short shtSetcode, String sCode) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtSetcode = jceInputStream.read(this.shtSetcode, 1, false);
        // Unlike the short field, readString receives no default, so after a missing tag 2 sCode
        // holds whatever readString returns rather than its earlier value.
        this.sCode = jceInputStream.readString(2, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtSetcode, 1);
        // sCode starts as an empty string and is written unless it is set to null; shtSetcode is
        // always written.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
