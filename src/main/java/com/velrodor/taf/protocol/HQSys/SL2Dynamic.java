/*
 * Wraps an array of SL2DynamicData entries under tag 1, decoding it in readFrom and encoding it in
 * writeTo, with the double-precision setting taken from the stream and restored on the buffer.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SL2Dynamic extends JceStruct
{
    /**
     * One-element sample array shared by all instances and given to read in place of vData, so the
     * decoder knows the element type.
     */
    static SL2DynamicData[] cache_vData;
    public SL2DynamicData[] vData;
    
    static {
        (SL2Dynamic.cache_vData = new SL2DynamicData[1])[0] = new SL2DynamicData();
    }
    
    public SL2Dynamic() {
        this.vData = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vData = (SL2DynamicData[])jceInputStream.read(SL2Dynamic.cache_vData, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Skipped when null, which is what the no-argument constructor leaves.
        if (this.vData != null) {
            jceBuffer.write(this.vData, 1);
        }
        jceBuffer.endWrite();
    }
    
    public SL2Dynamic(final SL2DynamicData[] vData) {
        this.vData = vData;
    }
}
