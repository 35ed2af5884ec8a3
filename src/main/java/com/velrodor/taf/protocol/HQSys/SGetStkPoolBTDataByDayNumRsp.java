/*
 * Decodes and encodes a response carrying an array of SStkPoolBTData records under tag 1 with the
 * JCE stream classes. readFrom replaces vData with the decoded array, and writeTo emits it only
 * when it is non-null. The static cache_vData template is shared across instances and tells the
 * reader the element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 按照回测天数和股票池获取股票池指标统计信息响应
 */
public final class SGetStkPoolBTDataByDayNumRsp extends JceStruct {
    /**
     * One-element template for readStructArray; its default element names the struct class to
     * build per entry.
     */
    static SStkPoolBTData[] cache_vData;

    /**
     * 数据
     */
    public SStkPoolBTData[] vData = null;

    static {
        cache_vData = new SStkPoolBTData[1];
        cache_vData[0] = new SStkPoolBTData();
    }

    public SGetStkPoolBTDataByDayNumRsp() {

    }

    public SGetStkPoolBTDataByDayNumRsp(SStkPoolBTData[] vData) {
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        vData = (SStkPoolBTData[]) _is.readStructArray(cache_vData, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // A null vData leaves tag 1 out of the output entirely.
        if (null != vData) {
            _os.writeArray(vData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
