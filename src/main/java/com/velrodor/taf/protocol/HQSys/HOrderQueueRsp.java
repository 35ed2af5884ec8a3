/*
 * Wraps one array of queue entries for the wire: writeTo puts it under tag 0 when it is not null,
 * and readFrom decodes tag 0 back into an array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderQueueRsp extends JceStruct {
    /**
     * Passed to read as the template of the array to decode; its single element, created in the
     * static block, gives the element type.
     */
    static HOrderQueue[] cache_vOrderData = new HOrderQueue[1];

    static {
        cache_vOrderData[0] = new HOrderQueue();
    }

    /**
     * 从上到下为买1至买N
     */
    public HOrderQueue[] vOrderData = null;

    public HOrderQueueRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        vOrderData = (HOrderQueue[]) _is.read(cache_vOrderData, 0, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buf) {
        buf.setDoublePrecision(_jce_double_precision_);
        if (null != vOrderData) {
            buf.write(vOrderData, 0);
        }
        buf.endWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public HOrderQueueRsp(HOrderQueue[] vOrderData) {
        this.vOrderData = vOrderData;
    }

}
