/*
 * Holds the relation between boards and stocks in three maps: board info by key, the boards of
 * each stock, and the stocks of each board, the last two as string arrays. writeTo encodes the
 * maps under numbers 0, 1 and 2 and skips any map that is null. readFrom decodes the same numbers.
 * Each read is given a static sample map with one entry that shows the value type, and each result
 * is cast to raw Map.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 板块与个股关系
 */
public final class FBlkStkInfo extends JceStruct {
    /**
     * 板块名称信息
     */
    public Map<String, FBlockSimpleInfo> mapBlockSimpleInfo = null;
    /**
     * 个股对应的所有板块
     */
    public Map<String, String[]> mapStk2BlkAll = null;
    /**
     * 板块下面对应的所有个股
     */
    public Map<String, String[]> mapBlk2StkAll = null;

    public FBlkStkInfo() {
    }

    public FBlkStkInfo(Map<String, FBlockSimpleInfo> mapBlockSimpleInfo, Map<String, String[]> mapStk2BlkAll, Map<String, String[]> mapBlk2StkAll) {
        this.mapBlockSimpleInfo = mapBlockSimpleInfo;
        this.mapStk2BlkAll = mapStk2BlkAll;
        this.mapBlk2StkAll = mapBlk2StkAll;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static Map<String, FBlockSimpleInfo> cache_mapBlockSimpleInfo = new HashMap<>();

    static {
        cache_mapBlockSimpleInfo.put("", new FBlockSimpleInfo());
    }

    static Map<String, String[]> cache_mapStk2BlkAll = null;

    static {
        // The sample arrays hold one String element, so the value type String[] comes with an
        // element of that type.
        cache_mapStk2BlkAll = new HashMap<>();
        cache_mapStk2BlkAll.put("", new String[]{""});
    }

    static Map<String, String[]> cache_mapBlk2StkAll = null;

    static {
        cache_mapBlk2StkAll = new HashMap<>();
        cache_mapBlk2StkAll.put("", new String[]{""});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The cast through raw Map lets the Object result be assigned; the entry types are not
        // checked at this point.
        this.mapBlockSimpleInfo = (Map)_is.read((Object) cache_mapBlockSimpleInfo, 0, false);
        this.mapStk2BlkAll = (Map)_is.read((Object) cache_mapStk2BlkAll, 1, false);
        this.mapBlk2StkAll = (Map)_is.read((Object) cache_mapBlk2StkAll, 2, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        // Each map is written only when non-null, so a null map is absent from the output rather
        // than sent as an empty map.
        if (null != this.mapBlockSimpleInfo) {
            _os.write(this.mapBlockSimpleInfo, 0);
        }

        if (null != this.mapStk2BlkAll) {
            _os.write(this.mapStk2BlkAll, 1);
        }

        if (null != this.mapBlk2StkAll) {
            _os.write(this.mapBlk2StkAll, 2);
        }

        _os.endWrite();
    }
}
