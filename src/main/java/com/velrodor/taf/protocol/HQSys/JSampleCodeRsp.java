/*
 * Response holding a string array of codes at tag 1, the only tag that readFrom and writeTo
 * handle.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JSampleCodeRsp extends JceStruct {
    /**
     * The one-element template, set to an empty string in the static block, marks tag 1 as an
     * array of strings for the reader.
     */
    static String[] cache_vCode = new String[1];
    public String[] vCode = null;

    static {
        cache_vCode[0] = "";
    }

    public JSampleCodeRsp() {
    }

    public JSampleCodeRsp(String[] vCode) {
        this.vCode = vCode;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vCode = jceInputStream.read(cache_vCode, 1, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null array is not written, so a reader's vCode stays as it was.
        if (this.vCode != null) {
            jceBuffer.write(this.vCode, 1);
        }
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
