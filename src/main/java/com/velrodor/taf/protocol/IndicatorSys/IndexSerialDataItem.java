/*
 * One element of IndexBatchSerialData.vData: an int type under Jce tag 1 and a byte array under
 * tag 2, with the array left out of the output when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexSerialDataItem extends JceStruct {

    /**
     * One-byte sample array, set in the static block, passed to read for tag 2 and shared by every
     * instance.
     */
    static byte[] cache_data;

    public int iType = 0;

    public byte[] data = null;

    public IndexSerialDataItem() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.data = jceInputStream.read(cache_data, 2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.iType, 1);
        if (this.data != null) {
            jceBuffer.write(this.data, 2);
        }
        jceBuffer.endWrite();
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show up in the
     * next writeTo.
     */
    public IndexSerialDataItem(int iType, byte[] data) {
        this.iType = iType;
        this.data = data;
    }

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }
}
