/*
 * Holds one map field at tag 1 whose values are themselves maps from String to String arrays.
 * readFrom decodes it against a nested prototype built in the static block, and writeTo emits it
 * only when non-null; no tag 0 is used.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HTsBlockLevelRsp extends JceStruct {
    static Map<String, Map<String, String[]>> cache_mTsLevel = new HashMap();
    public Map<String, Map<String, String[]>> mTsLevel = null;

    public HTsBlockLevelRsp() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        // The prototype-based read returns an untyped object, so the result is cast to a raw Map
        // and assigned unchecked.
        this.mTsLevel = (Map) input.read((Object) cache_mTsLevel, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.mTsLevel != null) {
            output.write(this.mTsLevel, 1);
        }
        output.endWrite();
    }

    public HTsBlockLevelRsp(Map<String, Map<String, String[]>> mTsLevel) {
        this.mTsLevel = mTsLevel;
    }

    static {
        // Builds a one-entry nested map with empty-string keys and a one-element String array,
        // which gives the reader the key and value types at both levels.
        Map<String, String[]> levelMap = new HashMap();
        String[] levels = {""};
        levelMap.put("", levels);
        cache_mTsLevel.put("", levelMap);
    }
}
