/*
 * Carries one item of a news list, joining base article data with related stocks, tags, media,
 * price, a stock pool and recommendation blocks, and maps it to and from JCE tags 0 through 10.
 * writeTo and readFrom walk the tags in the same ascending order and must agree on every number.
 * Only baseInfo is read as required and written without a null guard; the other object fields are
 * optional on both sides. The static templates, built once at class load, give readFrom the
 * concrete types of nested structs, arrays and maps.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.protocol.News.MultimediaInfo;
import com.velrodor.taf.protocol.News.NewsBaseInfo;
import com.velrodor.taf.protocol.News.ReportPrice;
import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsListInfo extends JceStruct
{
  public NewsBaseInfo baseInfo = null;
  public StockInfo vStockList[] = null;
  public TagInfo vTag[] = null;
  public MultimediaInfo mutilmediaInfo = null;
  public ReportPrice price = null;
  public boolean hasContent = true;
  public Map<String, String> attr = null;
  /**
   * Typed with the NewsRecom package's NewsSIndexDataNew, not the class of the same name in this
   * package; stockPoolTemplate uses the same type, so the two must change together.
   */
  public com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew stockPool[] = null;
  /**
   * Also the NewsRecom package's NewsRecomAssemblyData rather than this package's class of that
   * name, matching newsRecomAssemblyDataTemplate.
   */
  public com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData newsRecomAssemblyData = null;
  public int newsPayType = 0;
  /**
   * Maps an Integer tag type to an array of TagInfo; it is decoded through
   * tagType2vTagDetailTemplate.
   */
  public Map<Integer, TagInfo[]> tagType2vTagDetail = null;

  public NewsListInfo()
  {
  }

  public NewsListInfo(NewsBaseInfo baseInfo, StockInfo[] vStockList, TagInfo[] vTag, MultimediaInfo mutilmediaInfo, ReportPrice price, boolean hasContent, Map<String, String> attr, com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew[] stockPool, com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData newsRecomAssemblyData, int newsPayType, Map<Integer, TagInfo[]> tagType2vTagDetail)
  {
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
  public void writeTo(JceOutputStream _os)
  {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.baseInfo, 0);
    if (null != this.vStockList) {
      _os.write(this.vStockList, 1);
    }
    if (null != this.vTag) {
      _os.write(this.vTag, 2);
    }
    if (null != this.mutilmediaInfo) {
      _os.write(this.mutilmediaInfo, 3);
    }
    if (null != this.price) {
      _os.write(this.price, 4);
    }
    // Primitive fields such as hasContent (tag 5) and newsPayType (tag 9) have no null state, so
    // they are written every time, while readFrom still treats them as optional.
    _os.write(this.hasContent, 5);
    if (null != this.attr) {
      _os.write(this.attr, 6);
    }
    if (null != this.stockPool) {
      _os.write(this.stockPool, 7);
    }
    if (null != this.newsRecomAssemblyData) {
      _os.write(this.newsRecomAssemblyData, 8);
    }
    _os.write(this.newsPayType, 9);
    if (null != this.tagType2vTagDetail)
      _os.write(this.tagType2vTagDetail, 10);
    _os.endWrite();
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.beginRead();

    // The template struct tells the stream which type to build for tag 0, which is required here
    // because writeTo emits baseInfo without a null check.
    this.baseInfo = ((NewsBaseInfo)_is.read(baseInfoTemplate, 0, true));

    // The one-element template array supplies the element type for the decoded array.
    this.vStockList = ((StockInfo[])(StockInfo[])_is.read(vStockListTemplate, 1, false));

    this.vTag = ((TagInfo[])(TagInfo[])_is.read(vTagTemplate, 2, false));

    this.mutilmediaInfo = ((MultimediaInfo)_is.read(mutilmediaInfoTemplate, 3, false));

    this.price = ((ReportPrice)_is.read(priceTemplate, 4, false));

    this.hasContent = _is.read(this.hasContent, 5, false);

    // The raw Map cast is unchecked; the key and value types come from the sample entry in
    // attrTemplate.
    this.attr = ((Map)_is.read((Object) attrTemplate, 6, false));

    this.stockPool = ((com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew[])(com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew[])_is.read(stockPoolTemplate, 7, false));

    this.newsRecomAssemblyData = ((com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData)_is.read(newsRecomAssemblyDataTemplate, 8, false));

    this.newsPayType = _is.read(this.newsPayType, 9, false);
    this.tagType2vTagDetail = ((Map)_is.read((Object) tagType2vTagDetailTemplate, 10, false));
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void display(StringBuilder _os, int _level)
  {
  }

  /**
   * Only baseInfoTemplate is built at its declaration; the rest are created in the static block
   * below, which runs before any readFrom call can use them.
   */
  static NewsBaseInfo baseInfoTemplate = new NewsBaseInfo();
  static StockInfo[] vStockListTemplate;
  static TagInfo vTagTemplate[];
  static MultimediaInfo mutilmediaInfoTemplate;
  static ReportPrice priceTemplate;
  static Map<String, String> attrTemplate;
  static com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew[] stockPoolTemplate;
  static com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData newsRecomAssemblyDataTemplate;

  static Map<Integer, TagInfo[]> tagType2vTagDetailTemplate;

  static
  {
    vStockListTemplate = new StockInfo[1];
    vStockListTemplate[0] = new StockInfo();

    vTagTemplate = new TagInfo[1];
    vTagTemplate[0] = new TagInfo();

    mutilmediaInfoTemplate = new MultimediaInfo();

    priceTemplate = new ReportPrice();

    attrTemplate = new HashMap();
    attrTemplate.put("", "");

    stockPoolTemplate = new com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew[1];
    stockPoolTemplate[0] = new com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew();

    newsRecomAssemblyDataTemplate = new com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData();

    // A one-entry map with an Integer key and a one-element TagInfo array tells the decoder to
    // read Integer keys mapped to TagInfo arrays.
    tagType2vTagDetailTemplate = new HashMap<Integer, TagInfo[]>();
    TagInfo[] tagInfos = new TagInfo[1];
    tagInfos[0] = new TagInfo();
    tagType2vTagDetailTemplate.put(0, tagInfos);
  }
}
