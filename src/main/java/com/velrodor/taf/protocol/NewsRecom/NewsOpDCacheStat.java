/*
 * Holds per-news counters as nine ints under tags 0 to 8 of the wup.jce tagged format: clicks,
 * read seconds, shares, likes and their separately stored Fake counts, plus an update time and a
 * type. Every tag is optional on read, and every field is always written because none of them can
 * be null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

/**
发文
 */
public final class NewsOpDCacheStat extends JceStruct{
	/**
	 * 真实阅读量
	 */
    public int iClickCount = 0;
    
    /**
     * 有效阅读时间
     */
    public int iReadSec = 0;
    
    /**
     * Tag 2 is read and written as a plain int, like every other field here.
     */
    public int iUpdateTime = 0;
    
    /**
     * 属于哪个域的内容
     */
    public int iNewsType = -1;
    
    public int iShareCount = 0;
    
    public int iLikeCount = 0;
    /**
     * 虚拟阅读量
     */
    public int iClickCountFake = 0;
    /**
     * 虚拟转发量
     */
    public int iShareCountFake = 0;
    /**
     * 虚拟点赞数
     */
    public int iLikeCountFake = 0;
    public NewsOpDCacheStat() {
    }
    /**
     * Arguments come in tag order 0 to 8 and are copied straight into the fields.
     */
    public NewsOpDCacheStat(int iClickCount, int iReadSec, int iUpdateTime, int iNewsType, int iShareCount, int iLikeCount, int iClickCountFake, int iShareCountFake, int iLikeCountFake) {
        this.iClickCount = iClickCount;
        this.iReadSec = iReadSec;
        this.iUpdateTime = iUpdateTime;
        this.iNewsType = iNewsType;
        this.iShareCount = iShareCount;
        this.iLikeCount = iLikeCount;
        this.iClickCountFake = iClickCountFake;
        this.iShareCountFake = iShareCountFake;
        this.iLikeCountFake = iLikeCountFake;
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
        // Each optional read passes the field's current value, so on a new instance iNewsType goes
        // in as -1 and the others go in as 0.
        this.iClickCount = _is.read(this.iClickCount, 0, false);
        this.iReadSec = _is.read(this.iReadSec, 1, false);
        this.iUpdateTime = _is.read(this.iUpdateTime, 2, false);
        this.iNewsType = _is.read(this.iNewsType, 3, false);
        this.iShareCount = _is.read(this.iShareCount, 4, false);
        this.iLikeCount = _is.read(this.iLikeCount, 5, false);
        this.iClickCountFake = _is.read(this.iClickCountFake, 6, false);
        this.iShareCountFake = _is.read(this.iShareCountFake, 7, false);
        this.iLikeCountFake = _is.read(this.iLikeCountFake, 8, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }
    /**
     * 对应jce文件中的struct成员写入函数
     */
    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
    	// All nine ints are written in tag order 0 to 8 with no null checks.
    	_os.write(this.iClickCount, 0);
        _os.write(this.iReadSec, 1);
        _os.write(this.iUpdateTime, 2);
        _os.write(this.iNewsType, 3);
        _os.write(this.iShareCount, 4);
        _os.write(this.iLikeCount, 5);
        _os.write(this.iClickCountFake, 6);
        _os.write(this.iShareCountFake, 7);
        _os.write(this.iLikeCountFake, 8);
        _os.endWrite();
    }
}
