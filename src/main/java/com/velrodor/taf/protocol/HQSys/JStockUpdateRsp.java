/*
 * Carries an array of JStockUpdate records through the JceStruct encoding under tag 1. readFrom
 * opens the stream, decodes the array as optional against a shared one-element sample, then takes
 * the double-precision setting; writeTo emits that setting first, the array only when non-null,
 * then closes with endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JStockUpdateRsp extends JceStruct {
    /**
     * Static and shared by every instance; its single element, built in the static block, is the
     * sample handed to readArray.
     */
    static JStockUpdate[] cache_vStockUp = new JStockUpdate[1];
    public JStockUpdate[] vStockUp = null;

    static {
        cache_vStockUp[0] = new JStockUpdate();
    }

    public JStockUpdateRsp() {
    }

    public JStockUpdateRsp(JStockUpdate[] vStockUp) {
        this.vStockUp = vStockUp;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vStockUp = (JStockUpdate[]) jceInputStream.readArray(cache_vStockUp, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.vStockUp != null) {
            jceBuffer.writeArray(this.vStockUp, 1);
        }
        jceBuffer.endWrite();
    }
}
