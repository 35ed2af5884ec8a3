/*
 * Groups the optional extra content that a news item can carry: arrays of live, column and video
 * entries plus one dynamic-data struct, under tags 0 to 3 of the wup.jce tagged format. No tag is
 * required on read, and writeTo leaves out any field that is null, so an instance built with no
 * arguments writes no fields. The static blocks fill the shared samples that readFrom hands to the
 * stream.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

/**
 * 资讯流中各种不同格式的数据
 */
public final class NewsRecomAssemblyData extends JceStruct 
{

    // 小直播
    static NewsRecomTgLive[] cache_vTgLive;
    public NewsRecomTgLive[] vTgLive = null;

    static NewsContentColumn[] cache_vContentColumn;
    // 原创栏目
    public NewsContentColumn[] vContentColumn = null;

    static NewsVedioInfo[] cache_vVedioInfo;
    // 视频
    public NewsVedioInfo[] vVedioInfo = null;
    
    static DynamicData cache_dynamicData;
    //动态数据
    public DynamicData dynamicData = null;


    /**
     * Static blocks run in source order when the class loads, after the declarations above, which
     * have no initializer, so each cache is set before any readFrom can use it.
     */
    static
    {
        cache_vTgLive = new NewsRecomTgLive[1];
        cache_vTgLive[0] = new NewsRecomTgLive();
    }

    static
    {
        cache_vContentColumn = new NewsContentColumn[1];
        cache_vContentColumn[0] = new NewsContentColumn();
    }

    static
    {
        cache_vVedioInfo = new NewsVedioInfo[1];
        cache_vVedioInfo[0] = new NewsVedioInfo();
    }

    static
    {
        // The tag 3 sample is a single struct, not an array, matching the dynamicData field.
        cache_dynamicData = new DynamicData();
    }

    public NewsRecomAssemblyData(){
    }
    /**
     * Stores the four arguments by reference, in tag order 0 to 3.
     */
    public NewsRecomAssemblyData(NewsRecomTgLive vTgLive[], NewsContentColumn vContentColumn[], NewsVedioInfo vVedioInfo[], DynamicData dynamicData) {
    	this.vTgLive = vTgLive;
    	this.vContentColumn = vContentColumn;
    	this.vVedioInfo = vVedioInfo;
    	this.dynamicData = dynamicData;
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
        // All four reads pass false, so any of them may be absent from the input.
        this.vTgLive = (NewsRecomTgLive[])_is.read(cache_vTgLive, 0, false);
        this.vContentColumn = (NewsContentColumn[])_is.read(cache_vContentColumn, 1, false);
        this.vVedioInfo = (NewsVedioInfo[])_is.read(cache_vVedioInfo, 2, false);
        this.dynamicData = ((DynamicData)_is.read(cache_dynamicData, 3, false));
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * 对应jce文件中的struct成员写入函数
     */
    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.vTgLive != null) {
            _os.write(this.vTgLive, 0);
        }
        if (this.vContentColumn != null) {
            _os.write(this.vContentColumn, 1);
        }
        if (this.vVedioInfo != null) {
            _os.write(this.vVedioInfo, 2);
        }
        if (this.dynamicData != null) {
        	_os.write(this.dynamicData, 3);
        }
        // Ends the write even when every field was null and nothing was written.
        _os.endWrite();
    }
}
