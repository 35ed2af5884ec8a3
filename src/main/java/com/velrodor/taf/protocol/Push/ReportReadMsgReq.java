/*
 * Reports which messages a user has read. The account ID, app ID and report type sit at tags 0 to
 * 2. Tags 3 to 5 hold a map from ColumnType to sequence number, an array of message IDs and the
 * account type. readFrom reads the first three tags with the flag true, and writeTo writes them
 * without null checks, unlike the optional reference fields after them. Each field's tag in
 * readFrom must match its tag in writeTo.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报已读消息请求
 *
 */
public final class ReportReadMsgReq extends JceStruct{
    static int cache_eReportType;

    /**
     * Sample map keyed by a default ColumnType with the value 0L, handed to the reader for tag 3.
     */
    static Map<ColumnType, Long> cache_mapColumnToSeqID = new HashMap<>();

    /**
     * Sample long array, given one zero element in the static block and used as the template for
     * tag 4.
     */
    static long[] cache_vtMCMsgID;

    /**
     * 用户Uid
     */
    public String sUid = "";

    /**
     * 业务ID
     */
    public String sAppid = "";

    /**
     * 上报类型
     */
    public int eReportType = 0;

    /**
     * 各列对应的消息序号
     */
    public Map<ColumnType, Long> mapColumnToSeqID = null;

    /**
     * 消息ID列表
     */
    public long[] vtMCMsgID = null;

    /**
     * 账号类型
     */
    public int iUidType = 0;

    static {
        ColumnType type = new ColumnType();
        Long l = 0L;
        cache_mapColumnToSeqID.put(type, l);
        cache_vtMCMsgID = new long[1];
        cache_vtMCMsgID[0] = l;
    }

    public ReportReadMsgReq() {
    }

    public ReportReadMsgReq(String sUid, String sAppid, int eReportType, Map<ColumnType, Long> mapColumnToSeqID, long[] vtMCMsgID, int iUidType) {
        this.sUid = sUid;
        this.sAppid = sAppid;
        this.eReportType = eReportType;
        this.mapColumnToSeqID = mapColumnToSeqID;
        this.vtMCMsgID = vtMCMsgID;
        this.iUidType = iUidType;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        sUid = _is.readString(0, true);
        sAppid = _is.readString(1, true);
        eReportType = _is.read(eReportType, 2, true);
        // Cast through raw Map, so the entries are assigned to Map<ColumnType, Long> without a
        // type check.
        mapColumnToSeqID = (Map)_is.read((Object)cache_mapColumnToSeqID, 3, false);
        vtMCMsgID = _is.read(cache_vtMCMsgID, 4, false);
        iUidType = _is.read(iUidType, 5, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // These three tags are written with no null check, in line with the flag true they are
        // read with.
        _os.write(sUid, 0);
        _os.write(sAppid, 1);
        _os.write(eReportType, 2);
        if (mapColumnToSeqID != null) {
            _os.write(mapColumnToSeqID, 3);
        }
        if (vtMCMsgID != null) {
            _os.write(vtMCMsgID, 4);
        }
        // iUidType is always written, so tag 5 is present even though readFrom treats it as
        // optional.
        _os.write(iUidType, 5);
        _os.endWrite();
    }
}
