/*
 * Carries one data block: four ints (business type, type, date and mode) under Jce tags 1 to 4,
 * and a byte array under tag 5. readFrom and writeTo handle the tags in the same ascending order.
 * The ints are always written; the bytes are written only when non-null. It holds in one struct
 * the fields that IndexBatchSerialData splits between its own header and each IndexSerialDataItem.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexSerialData extends JceStruct {

    static int cache_eBusType;

    static int cache_mode;

    /**
     * One-byte sample array, set in the static block, passed to read for tag 5 and shared by every
     * instance.
     */
    static byte[] cache_data;

    public int eBusType = 0;

    public byte[] data = null;
    public int iType = 0;
    public int iDate = 0;

    /**
     * Defaults to 1, the value of DATA_COMPACT_MODE._DCM_JCE.
     */
    public int mode = 1;

    public IndexSerialData() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.eBusType = jceInputStream.read(this.eBusType, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.iDate = jceInputStream.read(this.iDate, 3, false);
        this.mode = jceInputStream.read(this.mode, 4, false);
        this.data = jceInputStream.read(cache_data, 5, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.eBusType, 1);
        jceBuffer.write(this.iType, 2);
        jceBuffer.write(this.iDate, 3);
        jceBuffer.write(this.mode, 4);
        if (this.data != null) {
            jceBuffer.write(this.data, 5);
        }
        jceBuffer.endWrite();
    }

    public IndexSerialData(int eBusType, int iType, int iDate, int mode, byte[] data) {
        this.eBusType = eBusType;
        this.iType = iType;
        this.iDate = iDate;
        this.mode = mode;
        this.data = data;
    }

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }
}
