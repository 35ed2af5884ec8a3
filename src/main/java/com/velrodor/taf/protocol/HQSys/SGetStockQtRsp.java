/*
 * Response mapping string keys to quote records of type SQtRec from the IC package, under tag 1.
 * readFrom decodes the map using a shared static prototype for the key and value types. writeTo
 * emits it only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取行情回复
 */
public final class SGetStockQtRsp extends JceStruct {
    /**
     * Prototype with one entry, a String key to a default SQtRec, used only to tell readValue the
     * key and value types.
     */
    static Map<String, com.velrodor.taf.protocol.IC.SQtRec> cache_mData;

    public Map<String, com.velrodor.taf.protocol.IC.SQtRec> mData = null;

    static {
        cache_mData = new HashMap<String, com.velrodor.taf.protocol.IC.SQtRec>();
        cache_mData.put("", new com.velrodor.taf.protocol.IC.SQtRec());
    }

    public SGetStockQtRsp() {

    }

    public SGetStockQtRsp(Map<String, com.velrodor.taf.protocol.IC.SQtRec> mData) {
        this.mData = mData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // Unchecked cast; correct only when the stream's map matches the prototype's key and value
        // types.
        mData = (Map<String, com.velrodor.taf.protocol.IC.SQtRec>) _is.readValue((Object) cache_mData, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // A null mData leaves tag 1 out of the encoded response.
        if (null != mData) {
            _os.writeMap(mData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
