/*
 * Carries a low and a high expected price as two floats on tags 0 and 1 of the
 * JceBuffer/JceInputStream encoding, written and read in that tag order.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class ReportPrice extends JceStruct
{
    public ReportPrice() {
        this.fLowExpePrice = 0.0f;
        this.fHighExpePrice = 0.0f;
    }
    
    public ReportPrice(final float fLowExpePrice, final float fHighExpePrice) {
        this.fLowExpePrice = 0.0f;
        this.fHighExpePrice = 0.0f;
        this.fLowExpePrice = fLowExpePrice;
        this.fHighExpePrice = fHighExpePrice;
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Both prices are primitive floats, so both tags are always written, while readFrom reads
        // neither with true.
        jceBuffer.write(this.fLowExpePrice, 0);
        jceBuffer.write(this.fHighExpePrice, 1);
        jceBuffer.endWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.fLowExpePrice = jceInputStream.read(this.fLowExpePrice, 0, false);
        this.fHighExpePrice = jceInputStream.read(this.fHighExpePrice, 1, false);
        // Copying the stream's precision back lets a struct that was read be written again with
        // the same setting.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    public float fLowExpePrice;
    public float fHighExpePrice;
}
