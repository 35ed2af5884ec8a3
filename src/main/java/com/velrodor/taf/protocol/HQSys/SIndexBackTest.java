/*
 * Wraps an array of SIndexBackTestData records under tag 1, decoded by readFrom and encoded by
 * writeTo with the JCE stream classes. The static one-element cache_vData is shared by all
 * instances and only names the element type for the reader.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SIndexBackTest extends JceStruct {
    /**
     * Template for readStructArray, whose default element tells the reader to build
     * SIndexBackTestData entries.
     */
    static SIndexBackTestData[] cache_vData;

    public SIndexBackTestData[] vData = null;

    static {
        cache_vData = new SIndexBackTestData[1];
        cache_vData[0] = new SIndexBackTestData();
    }

    public SIndexBackTest() {

    }

    public SIndexBackTest(SIndexBackTestData[] vData) {
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // Each element is decoded through SIndexBackTestData.readFrom, which fills its market,
        // code and field map.
        vData = (SIndexBackTestData[]) _is.readStructArray(cache_vData, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // A null vData leaves tag 1 out.
        if (null != vData) {
            _os.writeArray(vData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
