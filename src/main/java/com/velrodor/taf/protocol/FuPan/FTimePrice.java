/*
 * Pairs an int time with a double price and round-trips them as tags 0 and 1 of a JceStruct.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTimePrice extends JceStruct {

    public int iTime = 0;
    public double dPrice = 0;

    public FTimePrice() {
    }

    public FTimePrice(int iTime, double dPrice) {
        this.iTime = iTime;
        this.dPrice = dPrice;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iTime = _is.read(this.iTime, 0, false);
        // The stream's double-precision setting is copied into the inherited
        // _jce_double_precision_ field. writeTo hands that field back to the buffer before dPrice
        // is written.
        this.dPrice = _is.read(this.dPrice, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iTime, 0);
        _os.write(this.dPrice, 1);
        _os.endWrite();
    }

}
