/*
 * Pairs an int with a code string on tags 0 and 1; RzrqDetailInfoReq nests it at its own tag 2.
 * Like the other structs, writeTo emits the double-precision setting first and readFrom reads it
 * last.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCodeInfo extends JceStruct {
    public int iSecMarPar = 0;
    /**
     * Empty by default rather than null, so a fresh instance writes both tags.
     */
    public String sStkCode = "";

    public StkCodeInfo() {
    }

    public StkCodeInfo(int iSecMarPar, String sStkCode) {
        this.iSecMarPar = iSecMarPar;
        this.sStkCode = sStkCode;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iSecMarPar = jceInputStream.read(this.iSecMarPar, 0, false);
        this.sStkCode = jceInputStream.read(1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iSecMarPar, 0);
        // A null code string is skipped and tag 1 is left out, while tag 0 is always written.
        if (this.sStkCode != null) {
            jceBuffer.write(this.sStkCode, 1);
        }
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
