/*
 * Wraps an array of SIndexData records under tag 1 and converts it with the JCE stream classes. A
 * static, shared one-element template tells the reader which struct to build per entry. A null
 * array is skipped on write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SIndex extends JceStruct {
    /**
     * Template for readStructArray; its default element names the struct class for each decoded
     * entry.
     */
    static SIndexData[] cache_vData;

    public SIndexData[] vData = null;

    static {
        cache_vData = new SIndexData[1];
        cache_vData[0] = new SIndexData();
    }

    public SIndex() {

    }

    public SIndex(SIndexData[] vData) {
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        vData = (SIndexData[]) _is.readStructArray(cache_vData, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // Writing nothing for a null vData makes tag 1 absent rather than an empty array.
        if (null != vData) {
            _os.writeArray(vData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
