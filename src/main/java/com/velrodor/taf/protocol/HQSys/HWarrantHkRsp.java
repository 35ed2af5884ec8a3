/*
 * Wraps one HWarrantHkData quote as a response, written and read under tag 1 only; when stStock is
 * null, the struct is written with no fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HWarrantHkRsp extends JceStruct {
    /**
     * This sample struct tells read which type to decode at tag 1.
     */
    static HWarrantHkData cache_stStock = new HWarrantHkData();
    public HWarrantHkData stStock = null;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        // Tag 0 is unused here; the quote starts at tag 1, matching readFrom.
        if (this.stStock != null) {
            jceOutputStream.write(this.stStock, 1);
        }
        jceOutputStream.endWrite();
    }

    public HWarrantHkRsp() {
    }

    public HWarrantHkRsp(HWarrantHkData stStock) {
        this.stStock = stStock;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stStock = (HWarrantHkData) jceInputStream.read(cache_stStock, 1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
