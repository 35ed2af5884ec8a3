/*
 * Request for a recommended list. It has a required user info and list type at tags 0 and 1,
 * followed by begin id, direction, request count, an extra-data map, version, notice types, column
 * data, day and timestamp ranges, an index-type map, a dynamic data id, start id, pull direction,
 * sequence id and a chosen-stock array. readFrom and writeTo use the same tag numbers, 0 to 15 and
 * then 17. writeTo always writes the int fields and skips null object fields.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻
 */
public final class RecomListReq extends JceStruct {
    /**
     * Static templates shared by all instances; the reader uses them only to learn each tag's
     * type, including the key and value types of the maps.
     */
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static Map<Integer, String> cache_extData = new HashMap();
    static int[] cache_noticeType;
    static ColumnData[] cache_vColumnData;
    static DayTimeRange cache_timeRange = new DayTimeRange();
    static TimestampRange cache_timestampRange = new TimestampRange();
    static Map<Integer, String[]> cache_indexTypeList;
    static StockInfoLite[] cache_vChooseStk;
    public UserBaseInfo userInfo = null;
    public int listType = 0;
    public String beginId = "";
    public int direction = 0;
    /**
     * reqNum starts at 10, and readFrom passes the current value as the fallback for tag 4, so a
     * freshly built request whose stream lacks that tag keeps 10.
     */
    public int reqNum = 10;
    public Map<Integer, String> extData = null;
    public String version = "";
    public int[] noticeType = null;
    public ColumnData[] vColumnData = null;
    public DayTimeRange timeRange = null;
    public TimestampRange timestampRange = null;
    public Map<Integer, String[]> indexTypeList = null;
    /**
     * dynamicDataId starts at -1, the only negative default in this struct, and it is always
     * written at tag 12 even when unchanged.
     */
    public int dynamicDataId = -1;
    public String startId = "";
    public int pullDirection = 0;
    public int reqSeqId = 0;
    public StockInfoLite[] vChooseStk = null;

    static {
        cache_extData.put(0, "");

        cache_noticeType = new int[1];
        cache_noticeType[0] = 0;

        cache_vColumnData = new ColumnData[1];
        cache_vColumnData[0] = new ColumnData();

        cache_indexTypeList = new HashMap();
        String[] strArr = new String[1];
        strArr[0] = "";
        cache_indexTypeList.put(0, strArr);

        cache_vChooseStk = new StockInfoLite[1];
        cache_vChooseStk[0] = new StockInfoLite();
    }

    public RecomListReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Only tags 0 and 1 are marked required; every later tag is read as optional.
        this.userInfo = (UserBaseInfo) jceInputStream.read(cache_userInfo, 0, true);
        this.listType = jceInputStream.read(this.listType, 1, true);
        this.beginId = jceInputStream.readString(2, false);
        this.direction = jceInputStream.read(this.direction, 3, false);
        this.reqNum = jceInputStream.read(this.reqNum, 4, false);
        // The cast to Object selects the read overload that takes Object for the map template.
        this.extData = (Map) jceInputStream.read((Object) cache_extData, 5, false);
        this.version = jceInputStream.readString(6, false);
        this.noticeType = jceInputStream.read(cache_noticeType, 7, false);
        this.vColumnData = (ColumnData[]) jceInputStream.read(cache_vColumnData, 8, false);
        this.timeRange = (DayTimeRange) jceInputStream.read(cache_timeRange, 9, false);
        this.timestampRange = (TimestampRange) jceInputStream.read(cache_timestampRange, 10, false);
        this.indexTypeList = (Map) jceInputStream.read((Object) cache_indexTypeList, 11, false);
        this.dynamicDataId = jceInputStream.read(this.dynamicDataId, 12, false);
        this.startId = jceInputStream.readString(13, false);
        this.pullDirection = jceInputStream.read(this.pullDirection, 14, false);
        this.reqSeqId = jceInputStream.read(this.reqSeqId, 15, false);
        // Tag 16 is neither read nor written by this struct; vChooseStk sits at tag 17 on both the
        // read and write sides, so the two numbers must change together.
        this.vChooseStk = (StockInfoLite[]) jceInputStream.read(cache_vChooseStk, 17, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        // userInfo is written without a null check, so it must be set before writeTo.
        jceDisplayer.write(this.userInfo, 0);
        jceDisplayer.write(this.listType, 1);
        if (this.beginId != null) {
            jceDisplayer.write(this.beginId, 2);
        }
        jceDisplayer.write(this.direction, 3);
        jceDisplayer.write(this.reqNum, 4);
        if (this.extData != null) {
            jceDisplayer.write(this.extData, 5);
        }
        if (this.version != null) {
            jceDisplayer.write(this.version, 6);
        }
        if (this.noticeType != null) {
            jceDisplayer.write(this.noticeType, 7);
        }
        if (this.vColumnData != null) {
            jceDisplayer.write(this.vColumnData, 8);
        }
        if (this.timeRange != null) {
            jceDisplayer.write(this.timeRange, 9);
        }
        if (this.timestampRange != null) {
            jceDisplayer.write(this.timestampRange, 10);
        }
        if (this.indexTypeList != null) {
            jceDisplayer.write(this.indexTypeList, 11);
        }
        jceDisplayer.write(this.dynamicDataId, 12);
        if (this.startId != null) {
            jceDisplayer.write(this.startId, 13);
        }
        jceDisplayer.write(this.pullDirection, 14);
        jceDisplayer.write(this.reqSeqId, 15);
        if (this.vChooseStk != null) {
            jceDisplayer.write(this.vChooseStk, 17);
        }
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Stores every argument by reference, including the maps and arrays.
     */
    public RecomListReq(UserBaseInfo userInfo, int listType, String beginId, int direction, int reqNum, Map<Integer, String> extData, String version, int[] noticeType, ColumnData[] vColumnData, DayTimeRange timeRange, TimestampRange timestampRange, Map<Integer, String[]> indexTypeList, int dynamicDataId, String startId, int pullDirection, int reqSeqId, StockInfoLite[] vChooseStk) {
        this.userInfo = userInfo;
        this.listType = listType;
        this.beginId = beginId;
        this.direction = direction;
        this.reqNum = reqNum;
        this.extData = extData;
        this.version = version;
        this.noticeType = noticeType;
        this.vColumnData = vColumnData;
        this.timeRange = timeRange;
        this.timestampRange = timestampRange;
        this.indexTypeList = indexTypeList;
        this.dynamicDataId = dynamicDataId;
        this.startId = startId;
        this.pullDirection = pullDirection;
        this.reqSeqId = reqSeqId;
        this.vChooseStk = vChooseStk;
    }
}
