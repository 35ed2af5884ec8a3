/*
 * Request for a list of ids in which user info and list type are required (tags 0 and 1), while
 * tags 2 to 17 carry optional strings, integers, a boolean, maps, arrays and nested structs.
 * readFrom decodes the tags in ascending order against the static cache_ templates, and writeTo
 * writes them back in the same order. Primitive fields and userInfo are written on every call, and
 * the other reference fields are written only when non-null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsIdListReq extends JceStruct {
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    /**
     * cache_extData, cache_timeRange and cache_timestampRange are built at declaration, and the
     * static block, which runs after these initializers, builds the other templates.
     */
    static Map<Integer, String> cache_extData = new HashMap();
    static int[] cache_noticeType;
    static ColumnData[] cache_vColumnData;
    static DayTimeRange cache_timeRange = new DayTimeRange();
    static TimestampRange cache_timestampRange = new TimestampRange();
    static Map<Integer, String[]> cache_indexTypeList;
    static StockInfoLite[] cache_vChooseStk;
    public UserBaseInfo userInfo = null;
    public String version = "";
    public int direction = 0;
    /**
     * Non-zero defaults survive decoding because readInt gets the current value as its fallback: a
     * stream without tag 4 leaves reqNum at 500, and one without tag 12 leaves dynamicDataId at
     * -1.
     */
    public int reqNum = 500;
    public Map<Integer, String> extData = null;
    public int listType = 0;
    public String beginId = "";
    public ColumnData[] vColumnData = null;
    public DayTimeRange timeRange = null;
    public TimestampRange timestampRange = null;
    public Map<Integer, String[]> indexTypeList = null;
    public int[] noticeType = null;
    public int dynamicDataId = -1;
    public String startId = "";
    public int pullDirection = 0;
    public boolean isChooseType = false;
    public int curNewsSum = 0;
    public StockInfoLite[] vChooseStk = null;

    static {
        // Each map template holds one sample entry (Integer to String here, Integer to String
        // array below) to give readObject the key and value types, and each array template holds
        // one default element.
        cache_extData.put(0, "");
        cache_noticeType = new int[1];
        cache_noticeType[0] = 0;
        cache_vColumnData = new ColumnData[1];
        cache_vColumnData[0] = new ColumnData();
        cache_indexTypeList = new HashMap();
        cache_indexTypeList.put(0, new String[]{""});
        cache_vChooseStk = new StockInfoLite[1];
        cache_vChooseStk[0] = new StockInfoLite();
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Only tags 0 and 1 are required, and each read must use the same tag as the matching
        // write in writeTo, because fields are matched by tag.
        this.userInfo = (UserBaseInfo) inputStream.readStruct(cache_userInfo, 0, true);
        this.listType = inputStream.readInt(this.listType, 1, true);
        this.beginId = inputStream.readString(2, false);
        this.direction = inputStream.readInt(this.direction, 3, false);
        this.reqNum = inputStream.readInt(this.reqNum, 4, false);
        this.extData = (Map) inputStream.readObject((Object) cache_extData, 5, false);
        this.version = inputStream.readString(6, false);
        // noticeType is an int array, so it goes through readIntArray and writeIntArray rather
        // than the generic readArray and writeArray.
        this.noticeType = inputStream.readIntArray(cache_noticeType, 7, false);
        this.vColumnData = (ColumnData[]) inputStream.readArray(cache_vColumnData, 8, false);
        this.timeRange = (DayTimeRange) inputStream.readStruct(cache_timeRange, 9, false);
        this.timestampRange = (TimestampRange) inputStream.readStruct(cache_timestampRange, 10, false);
        this.indexTypeList = (Map) inputStream.readObject((Object) cache_indexTypeList, 11, false);
        this.dynamicDataId = inputStream.readInt(this.dynamicDataId, 12, false);
        this.startId = inputStream.readString(13, false);
        this.pullDirection = inputStream.readInt(this.pullDirection, 14, false);
        // When tag 15 is missing, readBoolean likewise falls back to the current value, which is
        // false on a new instance.
        this.isChooseType = inputStream.readBoolean(this.isChooseType, 15, false);
        this.curNewsSum = inputStream.readInt(this.curNewsSum, 16, false);
        this.vChooseStk = (StockInfoLite[]) inputStream.readArray(cache_vChooseStk, 17, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // userInfo is written without a null check, which matches its required status on read.
        buffer.writeStruct(this.userInfo, 0);
        buffer.writeInt(this.listType, 1);
        if (this.beginId != null) {
            buffer.writeString(this.beginId, 2);
        }
        buffer.writeInt(this.direction, 3);
        buffer.writeInt(this.reqNum, 4);
        if (this.extData != null) {
            buffer.writeMap(this.extData, 5);
        }
        if (this.version != null) {
            buffer.writeString(this.version, 6);
        }
        if (this.noticeType != null) {
            buffer.writeIntArray(this.noticeType, 7);
        }
        if (this.vColumnData != null) {
            buffer.writeArray(this.vColumnData, 8);
        }
        if (this.timeRange != null) {
            buffer.writeStruct(this.timeRange, 9);
        }
        if (this.timestampRange != null) {
            buffer.writeStruct(this.timestampRange, 10);
        }
        if (this.indexTypeList != null) {
            buffer.writeMap(this.indexTypeList, 11);
        }
        // dynamicDataId, pullDirection, isChooseType and curNewsSum are primitives with no null
        // check, so tags 12, 14, 15 and 16 are written on every call, even when they hold their
        // defaults.
        buffer.writeInt(this.dynamicDataId, 12);
        if (this.startId != null) {
            buffer.writeString(this.startId, 13);
        }
        buffer.writeInt(this.pullDirection, 14);
        buffer.writeBoolean(this.isChooseType, 15);
        buffer.writeInt(this.curNewsSum, 16);
        if (this.vChooseStk != null) {
            buffer.writeArray(this.vChooseStk, 17);
        }
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public NewsIdListReq() {
    }

    /**
     * The parameters follow tag order from 0 to 17, while the declared field order differs, so
     * match arguments by name rather than by position in the field list.
     */
    public NewsIdListReq(UserBaseInfo userInfo, int listType, String beginId, int direction, int reqNum,
            Map<Integer, String> extData, String version, int[] noticeType, ColumnData[] vColumnData,
            DayTimeRange timeRange, TimestampRange timestampRange, Map<Integer, String[]> indexTypeList,
            int dynamicDataId, String startId, int pullDirection, boolean isChooseType, int curNewsSum,
            StockInfoLite[] vChooseStk) {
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
        this.isChooseType = isChooseType;
        this.curNewsSum = curNewsSum;
        this.vChooseStk = vChooseStk;
    }
}
