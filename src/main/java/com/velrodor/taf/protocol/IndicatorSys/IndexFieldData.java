/*
 * Pairs a mode int with a raw byte array under Jce tags 1 and 2; the bytes are carried as they
 * are, with no decoding in this class.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexFieldData extends JceStruct {

    static int cache_mode;

    /**
     * One-byte sample array, set in the static block, passed to read for tag 2 and shared by every
     * instance.
     */
    static byte[] cache_data;
    /**
     * Defaults to 1, the value of DATA_COMPACT_MODE._DCM_JCE; writeTo always emits it, even when
     * data is null.
     */
    public int mode = 1;

    public byte[] data = null;

    public IndexFieldData() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.mode = jceInputStream.read(this.mode, 1, false);
        this.data = jceInputStream.read(cache_data, 2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.mode, 1);
        if (this.data != null) {
            jceBuffer.write(this.data, 2);
        }
        jceBuffer.endWrite();
    }

    public IndexFieldData(int mode, byte[] data) {
        this.mode = mode;
        this.data = data;
    }

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }
}
