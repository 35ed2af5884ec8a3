/*
 * Response struct that pairs a return code with a map from String keys to Integer values, encoded
 * as JCE tags 0 and 1. The map is decoded against a static template map and is written only when
 * it is non-null. iRet is always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class StkPerCodeRsp extends JceStruct {

    public int iRet = 0;
    public Map<String, Integer> mStkCodeInfoUniCode = null;

    public StkPerCodeRsp() {
    }

    public StkPerCodeRsp(int iRet, Map<String, Integer> mStkCodeInfoUniCode) {
        this.iRet = iRet;
        this.mStkCodeInfoUniCode = mStkCodeInfoUniCode;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iRet = _is.read(this.iRet, 0, false);
        // The cast to Object selects the read overload that takes Object, and the raw Map it
        // returns is assigned unchecked to the typed field.
        this.mStkCodeInfoUniCode = (Map) _is.read((Object) cache_mStkCodeInfoUniCode, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        _bw.write(this.iRet, 0);
        if (this.mStkCodeInfoUniCode != null) {
            _bw.write(this.mStkCodeInfoUniCode, 1);
        }
        _bw.finish();
    }

    static Map<String, Integer> cache_mStkCodeInfoUniCode = new HashMap<>();

    static {
        // The single entry, an empty key mapped to zero, is the template that tells the reader the
        // map holds String keys and Integer values.
        Integer integer = 0;
        StkPerCodeRsp.cache_mStkCodeInfoUniCode.put("", integer);
    }
}
