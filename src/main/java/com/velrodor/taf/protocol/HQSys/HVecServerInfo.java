/*
 * Wraps a single HServerInfo array at tag 1 and converts it to and from the tagged binary form.
 * When the array is null, writeTo emits only the end marker and no fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HVecServerInfo extends JceStruct {
    /**
     * Prototype whose single element tells read to decode tag 1 as HServerInfo entries. It is
     * filled once in the static block.
     */
    static HServerInfo[] cache_vInfo;
    public HServerInfo[] vInfo = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vInfo = (HServerInfo[]) jceInputStream.read(cache_vInfo, 1, false);
        // Stored after reading, so writeTo can reapply the stream's double precision.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.vInfo != null) {
            jceBuffer.write(this.vInfo, 1);
        }
        jceBuffer.endWrite();
    }

    public HVecServerInfo() {
    }

    public HVecServerInfo(HServerInfo[] vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_vInfo = new HServerInfo[1];
        cache_vInfo[0] = new HServerInfo();
    }
}
