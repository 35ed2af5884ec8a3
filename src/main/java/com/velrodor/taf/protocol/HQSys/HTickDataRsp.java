/*
 * Carries a byte, an array of HTickData rows and an int count under tags 1, 2 and 3, and moves
 * them to and from the Jce tagged form. A static one-element array holding a default HTickData is
 * passed to read for tag 2. writeTo omits the array only when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTickDataRsp extends JceStruct {
    /**
     * Shared by all instances and filled by the static block below, before any readFrom can pass
     * it to read.
     */
    static HTickData[] cache_vTickData = new HTickData[1];
    /**
     * cPrecise is a byte, so tag 1 uses the byte overloads of write and read.
     */
    public byte cPrecise = 0;
    public HTickData[] vTickData = null;
    /**
     * iCount is kept apart from vTickData; readFrom sets each from its own tag, and nothing here
     * compares it with the array length.
     */
    public int iCount = 0;

    static {
        cache_vTickData[0] = new HTickData();
    }

    public HTickDataRsp() {
    }

    public HTickDataRsp(byte cPrecise, HTickData[] vTickData, int iCount) {
        this.cPrecise = cPrecise;
        this.vTickData = vTickData;
        this.iCount = iCount;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.cPrecise = jceInputStream.read(this.cPrecise, 1, false);
        this.vTickData = (HTickData[]) jceInputStream.read(cache_vTickData, 2, false);
        this.iCount = jceInputStream.read(this.iCount, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.cPrecise, 1);
        // A null vTickData leaves out tag 2, while tags 1 and 3 are still written.
        if (this.vTickData != null) {
            jceBuffer.write(this.vTickData, 2);
        }
        jceBuffer.write(this.iCount, 3);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
