/*
 * Carries a news-list request and converts it to and from the tagged binary format of the wup.jce
 * library. writeTo emits each field under a fixed numeric tag from 0 to 15, and readFrom reads the
 * same tags back in the same order. Only tags 0 and 1 (user info and list type) are read as
 * required; every later tag is optional. Reference fields left null are skipped on write, while
 * numbers and the boolean are always written, so a default-built request sends reqNum 500 and
 * dynamicDataId -1. The static cache values are shared by all instances and are handed to the
 * stream only during reads.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.util.HashMap;
import java.util.Map;

public final class NewsIdListReq extends JceStruct{
    //用户信息
    static com.velrodor.taf.protocol.News.UserBaseInfo cache_userInfo = new com.velrodor.taf.protocol.News.UserBaseInfo();
    /**
     * Encoded under tag 0, one of the two tags readFrom marks as required.
     */
    public com.velrodor.taf.protocol.News.UserBaseInfo userInfo = null;
    //请求列表内容
    public int listType = 0;
    //起始ID
    public String beginId = "";
    //拉取方向
    public int direction = 0;
    //需要的内容数量
    public int reqNum = 500;
    //扩展字段
    public Map<Integer, String> extData = null;
    /**
     * Tag 6 starts as an empty string rather than null, so it is written unless a caller sets it
     * to null.
     */
    public String version = "";
    //请求news的类型
    public int[] noticeType = null;
    /**
     * 栏目数据数组
     */
    public com.velrodor.taf.protocol.News.ColumnData[] vColumnData = null;
    //按天拉取时，当天时间范围
    public com.velrodor.taf.protocol.News.DayTimeRange timeRange = null;
    //按时间戳拉取时，数据获取时间范围
    public com.velrodor.taf.protocol.News.TimestampRange timestampRange = null;
    //请求拉取指数对应的新闻
    public Map<Integer, String[]> indexTypeList = null;
    //拉取以动态数据id来排序的新闻时填入该值，否则为-1
    public int dynamicDataId = -1;
    /**
     * Tag 13 is separate from beginId at tag 2, and each string is written on its own whenever it
     * is non-null.
     */
    public String startId = "";
    //拉取方向，默认为0
    public int pullDirection = 0;
    /**
     * Tag 15 is always written, as false unless it is set.
     */
    public boolean isChooseType = false;

    /**
     * The sample map for the tag 5 read is passed in place of the null field, giving the read a
     * concrete map of Integer to String.
     */
    static Map<Integer, String> cache_extData = new HashMap<>();
    static{//extData
        // The single entry gives the sample map a key and a value of the declared types.
        cache_extData.put(0,"");
    }
    static int[] cache_noticeType;
    static{
        // A one-element array serves as the sample for the tag 7 int array read.
        cache_noticeType = new int [1];
        cache_noticeType[0] = 0;
    }
    static com.velrodor.taf.protocol.News.ColumnData[] cache_vColumnData;
    static{
        cache_vColumnData = new com.velrodor.taf.protocol.News.ColumnData[1];
        // The element is a constructed ColumnData rather than null, so the sample array for tag 8
        // holds a concrete struct.
        cache_vColumnData[0] = new com.velrodor.taf.protocol.News.ColumnData();
    }
    /**
     * These two single-struct samples serve the optional reads at tags 9 and 10.
     */
    static com.velrodor.taf.protocol.News.DayTimeRange cache_timeRange = new com.velrodor.taf.protocol.News.DayTimeRange();
    static com.velrodor.taf.protocol.News.TimestampRange cache_timestampRange = new com.velrodor.taf.protocol.News.TimestampRange();
    static Map<Integer, String[]> cache_indexTypeList;
    static{//indexTypeList
        cache_indexTypeList = new HashMap<Integer, String[]>();
        // The tag 11 sample maps an Integer key to a one-element String array, matching the
        // Map<Integer, String[]> field.
        cache_indexTypeList.put(0, new String[] {""}); 
    }
    public NewsIdListReq(){
    }
    /**
     * Stores every argument as given, in tag order 0 to 15. Arrays and maps are kept by reference,
     * so later changes by the caller show up in what writeTo encodes.
     */
    public NewsIdListReq(com.velrodor.taf.protocol.News.UserBaseInfo userInfo, int listType, String beginId, int direction, int reqNum, Map<Integer,String> extData, String version, int[] noticeType, com.velrodor.taf.protocol.News.ColumnData vColumnData[], com.velrodor.taf.protocol.News.DayTimeRange timeRange, com.velrodor.taf.protocol.News.TimestampRange timestampRange, Map<Integer,String[]> indexTypeList, int dynamicDataId, String startId, int pullDirection, boolean isChooseType) {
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
    }
    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
    /**
     * 对应jce文件中的struct成员读取函数
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        // The true flag makes tag 0 required, and the cast turns the untyped read result back into
        // UserBaseInfo.
        this.userInfo = ((com.velrodor.taf.protocol.News.UserBaseInfo)_is.read(cache_userInfo, 0, true));
        this.listType = _is.read(this.listType, 1, true);
        // Optional strings go through readString, which takes no current value, unlike the numeric
        // reads that pass in the field.
        this.beginId = _is.readString(2, false);
        this.direction = _is.read(this.direction, 3, false);
        this.reqNum = _is.read(this.reqNum, 4, false);
        // Casting the sample to Object makes Java pick the generic read overload, and the result
        // is cast back to a raw Map without a type check.
        this.extData = ((Map)_is.read((Object) cache_extData, 5, false));
        this.version = _is.readString(6, false);
        this.noticeType = _is.read(cache_noticeType, 7, false);
        this.vColumnData = ((com.velrodor.taf.protocol.News.ColumnData[])_is.read(cache_vColumnData, 8, false));
        this.timeRange = ((com.velrodor.taf.protocol.News.DayTimeRange)_is.read(cache_timeRange, 9, false));
        this.timestampRange = ((com.velrodor.taf.protocol.News.TimestampRange)_is.read(cache_timestampRange, 10, false));
        this.indexTypeList = ((Map)_is.read((Object) cache_indexTypeList, 11, false));
        this.dynamicDataId = _is.read(this.dynamicDataId, 12, false);
        this.startId = _is.readString(13, false);
        this.pullDirection = _is.read(this.pullDirection, 14, false);
        this.isChooseType = _is.read(this.isChooseType, 15, false);
        // Copies the stream's double precision into the inherited field, which writeTo applies to
        // the output buffer, so a struct that is read and then rewritten keeps the same setting.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * 对应jce文件中的struct成员写入函数
     */
    @Override
    public void writeTo(JceBuffer _os)
    {
        // Applies the stored precision before any field is written.
        _os.setDoublePrecision(_jce_double_precision_);
    	_os.write(this.userInfo, 0);
        _os.write(this.listType, 1);
        // A null string is skipped rather than written, so tag 2 is absent from the output, which
        // readFrom accepts because the tag is optional.
        if (this.beginId != null) {
            _os.write(this.beginId, 2);
        }
        // Primitive fields have no null case, so they are always emitted.
        _os.write(this.direction, 3);
        _os.write(this.reqNum, 4);
        if (this.extData != null) {
            _os.write(this.extData, 5);
        }
        if (this.version != null) {
            _os.write(this.version, 6);
        }
        if (this.noticeType != null) {
            _os.write(this.noticeType, 7);
        }
        if (this.vColumnData != null) {
            _os.write(this.vColumnData, 8);
        }
        if (this.timeRange != null) {
            _os.write(this.timeRange, 9);
        }
        if (this.timestampRange != null) {
            _os.write(this.timestampRange, 10);
        }
        if (this.indexTypeList != null) {
            _os.write(this.indexTypeList, 11);
        }
        _os.write(this.dynamicDataId, 12);
        if (this.startId != null) {
            _os.write(this.startId, 13);
        }
        _os.write(this.pullDirection, 14);
        _os.write(this.isChooseType, 15);
        // Ends the write after tag 15, with fields emitted in ascending tag order, the same order
        // readFrom uses.
        _os.endWrite();
    }
}
