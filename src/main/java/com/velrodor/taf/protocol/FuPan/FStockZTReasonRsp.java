/*
 * Holds one success flag under tag 0 and serializes it in the tagged stream format.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockZTReasonRsp extends JceStruct {
    /**
     * The flag defaults to true, and readFrom passes that value in as the fallback, so a response
     * without tag 0 reads as a success.
     */
    public boolean bSucc = true;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.bSucc = jceInputStream.read(this.bSucc, 0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // The flag is always written, even when it is true.
        jceOutputStream.write(this.bSucc, 0);
        jceOutputStream.endWrite();
    }

    public FStockZTReasonRsp() {

    }

    public FStockZTReasonRsp(boolean bSucc) {
        this.bSucc = bSucc;
    }

}
