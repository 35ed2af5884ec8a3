/*
 * Converts a map from integer keys to SIndexNew structs, stored under tag 1, to and from the JCE
 * wire form. The static cache_mData map is built once and shared. It gives readValue the key and
 * value types, and readFrom replaces mData with the decoded result.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取集合指数分时应答
 */
public final class SGetRtMinIndexRsp extends JceStruct {
    /**
     * Prototype map with one entry, key 0 to a default SIndexNew, used only to describe the key
     * and value types to readValue.
     */
    static Map<Integer, SIndexNew> cache_mData;

    public Map<Integer, SIndexNew> mData = null;

    static {
        cache_mData = new HashMap<Integer, SIndexNew>();
        cache_mData.put(0, new SIndexNew());
    }

    public SGetRtMinIndexRsp() {

    }

    public SGetRtMinIndexRsp(Map<Integer, SIndexNew> mData) {
        this.mData = mData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // The cast is unchecked, so its correctness depends on the decoded map matching the
        // prototype's types.
        mData = (Map<Integer, SIndexNew>) _is.readValue((Object) cache_mData, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // When mData is null nothing is written for tag 1, so a reader sees the tag as missing.
        if (null != mData) {
            _os.writeMap(mData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
