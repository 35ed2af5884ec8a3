/*
 * Decodes and encodes a response holding an array of SL2DynamicData records under tag 1, through
 * the JCE stream classes. readFrom replaces vData with what the stream yields, and writeTo emits
 * it. The static cache_vData array is built once, shared by every instance, and only tells the
 * reader which element type to build.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * L2接口：增量数据查询响应
 */
public final class SGetL2DynamicRsp extends JceStruct {
    /**
     * One-element template passed to readStructArray; its default element tells the reader which
     * struct class to create for each entry.
     */
    static SL2DynamicData[] cache_vData;

    /**
     * 增量数据查询响应的数据
     */
    public SL2DynamicData[] vData = null;

    static {
        cache_vData = new SL2DynamicData[1];
        cache_vData[0] = new SL2DynamicData();
    }

    public SGetL2DynamicRsp() {

    }

    public SGetL2DynamicRsp(SL2DynamicData[] vData) {
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // The tag-1 read is not required, so a response without tag 1 still decodes.
        vData = (SL2DynamicData[]) _is.readStructArray(cache_vData, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // A null vData is skipped rather than written as an empty array, so tag 1 is then absent
        // from the output.
        if (null != vData) {
            _os.writeArray(vData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
