/*
 * Describes a paged request for dynamic data: a time value, a page size and an optional filter map
 * from String to String lists. It has no client info and no tag 0. All three tags are read as
 * optional. writeTo always emits the two ints and includes tag 3 only when the map is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetL2DynamicReq extends JceStruct {

    /** 时间戳 **/
    public int iTime = 0;

    /** 页面大小 **/
    public int iPageSize = 0;

    static Map<String, String[]> cache_mapFilterType;
    static {
        cache_mapFilterType = new HashMap<String, String[]>();
        // The placeholder entry, a key mapped to a one-element String array, shows read that tag 3
        // maps strings to string lists.
        cache_mapFilterType.put("", new String[] { "" });
    }

    /** 请求数据项映射(可以为null) **/
    public Map<String, String[]> mapFilterType = null;

    public SGetL2DynamicReq() {

    }

    @Override
    public void display(StringBuilder builder, int level) {

    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        // If tags 1 and 2 are absent, iTime and iPageSize keep their current values, which are 0
        // on a fresh object.
        this.iTime = _is.read(iTime, 1, false);
        this.iPageSize = _is.read(iPageSize, 2, false);
        this.mapFilterType = (Map<String, String[]>) _is.read((Object) cache_mapFilterType, 3, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);

        // Both ints are written even when zero, so a receiver always finds tags 1 and 2.
        _os.write(iTime, 1);

        _os.write(iPageSize, 2);

        if (null != this.mapFilterType) {
            _os.write(mapFilterType, 3);
        }

        _os.endWrite();
    }
    public SGetL2DynamicReq(int iTime, int iPageSize, Map<String, String[]> mapFilterType) {

          this.iTime = iTime;
          this.iPageSize = iPageSize;
          this.mapFilterType = mapFilterType;

      }
}
