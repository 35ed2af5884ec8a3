/*
 * Holds an HFileData array at tag 1, with no tag 0. readFrom decodes it through the one-element
 * cache_vFileData prototype, and writeTo emits only the struct frame when the array is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 批量拉文件返回
 *
 */
public final class HFileBatchRsp extends JceStruct {
    /**
     * Each element carries one file's name, flags, bytes and checksum as decoded by
     * HFileData.readFrom.
     */
    public HFileData[] vFileData = null;

    public HFileBatchRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        vFileData = (HFileData[]) _is.read(cache_vFileData, 1, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != vFileData) {
            _os.write(vFileData, 1);
        }
        _os.endStruct();
    }
    public HFileBatchRsp(HFileData[] vFileData) {
        this.vFileData = vFileData;
    }
    static HFileData[] cache_vFileData = new HFileData[]{
        new HFileData(),
    };
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
