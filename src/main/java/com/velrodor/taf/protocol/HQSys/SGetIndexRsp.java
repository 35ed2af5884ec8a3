/*
 * Response with two maps from Integer to SIndexNew, at tags 1 and 2. Both are optional on read and
 * omitted on write when null. It has the same layout as SGetIndexDataRsp, but its values are
 * SIndexNew, not SIndex.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetIndexRsp extends JceStruct {

    /**
     * Type template for tag 1: one entry with Integer key and SIndexNew value.
     */
    static Map<Integer, SIndexNew> cache_mData;
    static {
        cache_mData = new HashMap<Integer, SIndexNew>();
        cache_mData.put(0, new SIndexNew());
    }

    public Map<Integer, SIndexNew> mData;

    static Map<Integer, SIndexNew> cache_mDataNew;
    static {
        cache_mDataNew = new HashMap<Integer, SIndexNew>();
        cache_mDataNew.put(0, new SIndexNew());
    }

    public Map<Integer, SIndexNew> mDataNew;

    /**
     * Both maps start as null, so writeTo on a fresh object emits no data tags.
     */
    public SGetIndexRsp() {
        mData = null;
        mDataNew = null;
    }

    @Override
    public void display(StringBuilder builder, int level) {

    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        this.mData = (Map<Integer, SIndexNew>) _is.read((Object) cache_mData, 1, false);
        this.mDataNew = (Map<Integer, SIndexNew>) _is.read((Object) cache_mDataNew, 2, false);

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
    /**
     * The fields end up holding the passed maps, which stay shared with the caller.
     */
    public SGetIndexRsp(Map<Integer, SIndexNew> mData, Map<Integer, SIndexNew> mDataNew) {
          this.mData = null;
          this.mDataNew = null;
          this.mData = mData;
          this.mDataNew = mDataNew;
      }
}
