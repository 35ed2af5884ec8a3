/*
 * Holds one news item for a list and encodes it in the wup.jce tagged format. writeTo puts each
 * field under tags 0 to 10 and readFrom reads them back in the same order, with only the base info
 * at tag 0 required. Null reference fields are left out of the output, while hasContent and
 * newsPayType are always written, the former defaulting to true. The assembly data at tag 8 is the
 * NewsRecomAssemblyData struct, so its own tags 0 to 3 nest inside this one. The static cache
 * values are shared samples used only by readFrom.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻项
 */
public final class NewsListInfo extends JceStruct 
{

	/**
	 * 代表一篇新闻的基本信息
	 */
    static com.velrodor.taf.protocol.News.NewsBaseInfo cache_baseInfo = new com.velrodor.taf.protocol.News.NewsBaseInfo();
    /**
     * Tag 0 is the one field readFrom reads as required.
     */
    public com.velrodor.taf.protocol.News.NewsBaseInfo baseInfo = null;

    /**
     * 可能存在多支股票
     */
    static com.velrodor.taf.protocol.News.StockInfo[] cache_vStockList;
    /**
     * Builds the tag 1 sample as a one-element array holding a constructed StockInfo, so the array
     * read has a concrete element.
     */
    static
    {
        cache_vStockList = new com.velrodor.taf.protocol.News.StockInfo[1];
        cache_vStockList[0] = new com.velrodor.taf.protocol.News.StockInfo();
    }
    /**
     * Tag 1 stays null until it is set or read, and while it is null writeTo omits it.
     */
    public com.velrodor.taf.protocol.News.StockInfo[] vStockList = null;

    /**
     * 新闻标签信息，一篇新闻能属于多个标签
     */
    static com.velrodor.taf.protocol.News.TagInfo[] cache_vTag;
    static
    {
        cache_vTag = new com.velrodor.taf.protocol.News.TagInfo[1];
        cache_vTag[0] = new com.velrodor.taf.protocol.News.TagInfo();
    }
    /**
     * Tag 2 is an optional array that is skipped on write when null.
     */
    public com.velrodor.taf.protocol.News.TagInfo[] vTag = null;

    /**
     * The sample and field for tag 3 are optional on read and skipped on write when null.
     */
    static com.velrodor.taf.protocol.News.MultimediaInfo cache_mutilmediaInfo = new com.velrodor.taf.protocol.News.MultimediaInfo();
    public com.velrodor.taf.protocol.News.MultimediaInfo mutilmediaInfo = null;

    /**
     * 研报库的核心价格信息
     */
    static com.velrodor.taf.protocol.News.ReportPrice cache_price = new com.velrodor.taf.protocol.News.ReportPrice();
    /**
     * Tag 4 is optional, like every tag after 0.
     */
    public com.velrodor.taf.protocol.News.ReportPrice price = null;

    /**
     * 列表是否有详情
     */
    public boolean hasContent = true;

    /**
     * 该news其他相关属性
     */
    static Map<String, String> cache_attr;
    /**
     * The tag 6 sample map has a single String-to-String entry, giving the read a concrete map.
     */
    static
    {
        cache_attr = new HashMap<String, String>();
        cache_attr.put("", "");
    }
    public Map<String, String> attr = null;
    
  //股池信息
    static NewsSIndexDataNew[] cache_stockPool;
    /**
     * A one-element sample array with a constructed entry serves the tag 7 read.
     */
    static
    {
        cache_stockPool = new NewsSIndexDataNew[1];
        cache_stockPool[0] = new NewsSIndexDataNew();
    }
    
    public NewsSIndexDataNew[] stockPool = null;

    //存放其他类型数据
    static NewsRecomAssemblyData cache_newsRecomAssemblyData = new NewsRecomAssemblyData();
    /**
     * Tag 8 holds a NewsRecomAssemblyData, whose own fields use tags 0 to 3.
     */
    public NewsRecomAssemblyData newsRecomAssemblyData = null;
    
    /**
     * Tag 9 is an int that is always written, 0 unless it is set.
     */
    public int newsPayType = 0;//      是否付费
    
    static Map<Integer, com.velrodor.taf.protocol.News.TagInfo[]> cache_tagType2vTagDetail;
    /**
     * The tag 10 sample maps an Integer to a one-element TagInfo array, matching the field's
     * Map<Integer, TagInfo[]> type.
     */
    static
    {
    	cache_tagType2vTagDetail = new HashMap<Integer, com.velrodor.taf.protocol.News.TagInfo[]>();
        cache_tagType2vTagDetail.put(0, new com.velrodor.taf.protocol.News.TagInfo[] {new com.velrodor.taf.protocol.News.TagInfo()});
    }
    public Map<Integer, com.velrodor.taf.protocol.News.TagInfo[]> tagType2vTagDetail = null;
    
    public NewsListInfo(){
    }
    /**
     * Takes the fields in tag order 0 to 10 and keeps arrays and maps by reference, not as copies.
     */
    public NewsListInfo(com.velrodor.taf.protocol.News.NewsBaseInfo baseInfo, com.velrodor.taf.protocol.News.StockInfo vStockList[], com.velrodor.taf.protocol.News.TagInfo vTag[], com.velrodor.taf.protocol.News.MultimediaInfo mutilmediaInfo, com.velrodor.taf.protocol.News.ReportPrice price, boolean hasContent, Map<String,String> attr, NewsSIndexDataNew stockPool[], NewsRecomAssemblyData newsRecomAssemblyData, int newsPayType, Map<Integer, com.velrodor.taf.protocol.News.TagInfo[]> tagType2vTagDetail) {
    	this.baseInfo = baseInfo;
    	this.vStockList = vStockList;
    	this.vTag = vTag;
    	this.mutilmediaInfo = mutilmediaInfo;
    	this.price = price;
    	this.hasContent = hasContent;
    	this.attr = attr;
    	this.stockPool = stockPool;
    	this.newsRecomAssemblyData = newsRecomAssemblyData;
    	this.newsPayType = newsPayType;
    	this.tagType2vTagDetail = tagType2vTagDetail;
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
        // The true flag makes a missing tag 0 a required-field case; tags 1 to 10 below pass
        // false.
        this.baseInfo = ((com.velrodor.taf.protocol.News.NewsBaseInfo)_is.read(cache_baseInfo, 0, true));
        this.vStockList = (com.velrodor.taf.protocol.News.StockInfo[])_is.read(cache_vStockList, 1, false);
        this.vTag = (com.velrodor.taf.protocol.News.TagInfo[])_is.read(cache_vTag, 2, false);
        this.mutilmediaInfo = (com.velrodor.taf.protocol.News.MultimediaInfo)_is.read(cache_mutilmediaInfo, 3, false);
        this.price = (com.velrodor.taf.protocol.News.ReportPrice)_is.read(cache_price, 4, false);
        // The current value is passed into the boolean read; on a new instance that value is true.
        this.hasContent = _is.read(this.hasContent, 5, false);
        // The Object cast selects the generic read overload, and the result is cast back unchecked
        // to the map type.
        this.attr = (Map<String, String>)_is.read((Object) cache_attr, 6, false);
        this.stockPool = (NewsSIndexDataNew[])_is.read(cache_stockPool, 7, false);
        this.newsRecomAssemblyData = (NewsRecomAssemblyData)_is.read(cache_newsRecomAssemblyData, 8, false);
        this.newsPayType = _is.read(this.newsPayType, 9, false);
        this.tagType2vTagDetail = (Map<Integer, com.velrodor.taf.protocol.News.TagInfo[]>)_is.read((Object) cache_tagType2vTagDetail, 10, false);
        // Keeps the stream's precision so that writeTo can reapply it to the output buffer.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * 对应jce文件中的struct成员写入函数
     */
    @Override
    public void writeTo(JceBuffer _os)
    {
        // Sets precision first, then writes the fields in ascending tags, matching readFrom.
        _os.setDoublePrecision(_jce_double_precision_);
    	_os.write(this.baseInfo, 0);
        if (this.vStockList != null) {
            _os.write(this.vStockList, 1);
        }
        if (this.vTag != null) {
            _os.write(this.vTag, 2);
        }
        if (this.mutilmediaInfo != null) {
            _os.write(this.mutilmediaInfo, 3);
        }
        if (this.price != null) {
            _os.write(this.price, 4);
        }
        // hasContent and newsPayType are written without a null check because primitives cannot be
        // null.
        _os.write(this.hasContent, 5);
        if (this.attr != null) {
            _os.write(this.attr, 6);
        }
        if (this.stockPool != null) {
            _os.write(this.stockPool, 7);
        }
        if (this.newsRecomAssemblyData != null) {
            _os.write(this.newsRecomAssemblyData, 8);
        }
        _os.write(this.newsPayType, 9);
        if (this.tagType2vTagDetail != null) {
            _os.write(this.tagType2vTagDetail, 10);
        }
        // Ends the write after the last optional tag, 10.
        _os.endWrite();
    }
}
