/*
 * Wraps an array of SIndexDataNew records under tag 1 and converts it to and from jce form,
 * carrying the inherited double-precision setting across a read and a later write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SIndexNew extends JceStruct
{
    /**
     * Static one-element array holding a default SIndexDataNew, shared by every instance and
     * passed to read so the reader decodes an array of that element type.
     */
    static SIndexDataNew[] cache_vData;
    public SIndexDataNew[] vData;
    
    static {
        (SIndexNew.cache_vData = new SIndexDataNew[1])[0] = new SIndexDataNew();
    }
    
    public SIndexNew() {
        this.vData = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vData = (SIndexDataNew[])jceInputStream.read(SIndexNew.cache_vData, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null vData, the default, writes no tag at all.
        if (this.vData != null) {
            jceBuffer.write(this.vData, 1);
        }
        jceBuffer.endWrite();
    }
    
    public SIndexNew(final SIndexDataNew[] vData) {
        this.vData = vData;
    }
}
