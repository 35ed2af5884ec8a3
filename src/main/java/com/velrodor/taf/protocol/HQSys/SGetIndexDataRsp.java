/*
 * Response carrying two maps from Integer keys to SIndex structs, at tags 1 and 2. Each map is
 * written only when non-null and read as optional, so either one can be missing independently.
 * Both use the same key and value types, so both templates have the same shape.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetIndexDataRsp extends JceStruct {

    static Map<Integer, SIndex> cache_mData;
    static {
        cache_mData = new HashMap<Integer, SIndex>();
        // The single entry gives read the Integer key and SIndex value types for tag 1. Its key
        // and struct carry no data.
        cache_mData.put(0, new SIndex());
    }

    public Map<Integer, SIndex> mData = null;

    static Map<Integer, SIndex> cache_mDataNew;
    static {
        cache_mDataNew = new HashMap<Integer, SIndex>();
        cache_mDataNew.put(0, new SIndex());
    }

    public Map<Integer, SIndex> mDataNew = null;

    public SGetIndexDataRsp() {

    }

    @Override
    public void display(StringBuilder builder, int level) {

    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        this.mData = (Map<Integer, SIndex>) _is.read((Object) cache_mData, 1, false);
        // Tag 2 uses its own template, cache_mDataNew, though it has the same shape as the one for
        // tag 1.
        this.mDataNew = (Map<Integer, SIndex>) _is.read((Object) cache_mDataNew, 2, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);

        if (null != this.mData) {
            _os.write(mData, 1);
        }

        if (null != this.mDataNew) {
            _os.write(mDataNew, 2);
        }

        _os.endWrite();
    }
    public SGetIndexDataRsp(Map<Integer, SIndex> mData, Map<Integer, SIndex> mDataNew) {

          this.mData = mData;
          this.mDataNew = mDataNew;
      }
}
