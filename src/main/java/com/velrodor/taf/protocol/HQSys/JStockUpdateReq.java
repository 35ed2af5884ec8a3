/*
 * Request body listing stock codes: a HeaderInfo at tag 0 and a string array at tag 1, read and
 * written with the same tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JStockUpdateReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * The template array, holding one empty-string element set in the static block, marks tag 1 as
     * a string array, just as cache_stHeader gives the type for tag 0.
     */
    static String[] cache_vCode = new String[1];
    public HeaderInfo stHeader = null;
    public String[] vCode = null;

    static {
        cache_vCode[0] = "";
    }

    public JStockUpdateReq() {
    }

    public JStockUpdateReq(HeaderInfo stHeader, String[] vCode) {
        this.stHeader = stHeader;
        this.vCode = vCode;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.vCode = jceInputStream.read(cache_vCode, 1, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Both fields are optional: each is written only when non-null, so a request with neither
        // set writes no tagged field, and a reader keeps its existing values.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.vCode != null) {
            jceBuffer.write(this.vCode, 1);
        }
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
