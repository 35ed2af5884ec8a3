/*
 * Wraps an array of BussExtData payloads at tag 0, the only field. A null array is not written, so
 * the encoded struct then contains no tags. readFrom reads the tag as optional and casts the
 * result to BussExtData[].
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ExtDataList extends JceStruct {

    public ExtDataList() {
    }

    public BussExtData[] vDataList = null;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        vDataList = (BussExtData[]) input.read(cache_vDataList, 0, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        if (vDataList != null) {
            b.write(vDataList, 0);
        }
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public ExtDataList(BussExtData[] _a_vDataList) {
        this.vDataList = _a_vDataList;
    }

    /**
     * Holds one default BussExtData and is used only by the tag 0 read.
     */
    static BussExtData[] cache_vDataList = new BussExtData[1];

    static {
        cache_vDataList[0] = new BussExtData();
    }
}
