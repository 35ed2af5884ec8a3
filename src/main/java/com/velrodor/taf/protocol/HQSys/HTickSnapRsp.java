/*
 * Holds a tick snapshot response: one HTickData array under tag 0. writeTo writes the array only
 * when it is non-null, and readFrom reads it back with cache_vecTick as the element template. The
 * double precision read from the stream is kept and handed back to the buffer on the next writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Tick谱响应
 */
public final class HTickSnapRsp extends JceStruct {
    public HTickData[] vecTick = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vecTick = (HTickData[]) jceInputStream.read(cache_vecTick, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vecTick != null) {
            jceBuffer.write(this.vecTick, 0);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    /**
     * One default HTickData element tells the stream the element type; a decoded array takes its
     * length from the data.
     */
    static HTickData[] cache_vecTick = new HTickData[1];

    static {
        cache_vecTick[0] = new HTickData();
    }

    public HTickSnapRsp() {
    }

    public HTickSnapRsp(HTickData[] vecTick) {
        this.vecTick = vecTick;
    }
}
