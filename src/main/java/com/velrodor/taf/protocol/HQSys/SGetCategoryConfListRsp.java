/*
 * Response struct holding an optional SIndexConf array at tag 1, encoded the same way as
 * SCategoryConfList.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetCategoryConfListRsp extends JceStruct {
    public SIndexConf[] vData = null;

    public SGetCategoryConfListRsp() {
    }

    public SGetCategoryConfListRsp(SIndexConf[] vData) {
        this.vData = vData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Decodes with cache_vData, whose single element names the element type, then casts the
        // result to SIndexConf[].
        this.vData = (SIndexConf[]) _is.read(cache_vData, 1, false);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null vData is skipped, so no tag 1 is emitted.
        if (null != this.vData) {
            _os.write(this.vData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    // Prototype array that tells the reader the element type to decode
    static SIndexConf[] cache_vData = new SIndexConf[1];

    static {
        // Runs at class initialisation, before any instance can call readFrom.
        cache_vData[0] = new SIndexConf();
    }
}
