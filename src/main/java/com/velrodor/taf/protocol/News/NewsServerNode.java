/*
 * Describes one news item as a JCE struct of 23 tagged fields, 0 through 22. These are a
 * NewsListInfo at tag 0, then arrays of multimedia, related news, stocks, tags, themes,
 * industries, areas and funds, string lists, file paths, flags, ints, and a map from int to
 * StockInfo arrays at tag 16. readFrom fills the fields in tag order, passing the static cache
 * objects as samples, and writeTo emits them in the same order, skipping null references.
 * NewsSummInfo embeds this struct, so it travels inside the NewsRsp array.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsServerNode extends JceStruct {
    /**
     * The only field read with the required argument true, and the only reference field writeTo
     * emits without a null check.
     */
    public NewsListInfo newsInfo = null;
    public MultimediaInfo[] mutimedia = null;
    public Author author = null;
    public NewsListInfo[] vRelateList = null;
    public StockInfo[] vRelateStockList = null;
    public TagInfo[] vTagList = null;
    public int moduleId = 0;
    public String[] tempTagList = null;
    public String[] tmpKeyList = null;
    public String filePath = "";
    public boolean hasNoContent = false;
    public StockInfo[] vRelateThemeList = null;
    public StockInfo[] vRelateIndustryList = null;
    public StockInfo[] vRelateAreaList = null;
    public StockInfo[] vRelateFundList = null;
    public String[] vRelateId = null;
    /**
     * Int keys mapped to StockInfo arrays. The reader gets its sample key and value from the
     * one-entry cache map filled in the static block.
     */
    public Map<Integer, StockInfo[]> vRelatedOtherList = null;
    public String stationId = "";
    public String categoryId = "";
    public String indexFilePath = "";
    /**
     * Unlike hasNoContent, this starts as true. readFrom passes the current value to read at tag
     * 20, and writeTo always writes it.
     */
    public boolean hasNoIndexContent = true;
    public String fullFilePath = "";
    public int fromResTable = 0;

    public NewsServerNode() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tag 0 is the only read in this method whose third argument is true; every other tag
        // passes false.
        this.newsInfo = (NewsListInfo) jceInputStream.read(cache_newsInfo, 0, true);
        this.mutimedia = (MultimediaInfo[]) jceInputStream.read(cache_mutimedia, 1, false);
        this.author = (Author) jceInputStream.read(cache_author, 2, false);
        this.vRelateList = (NewsListInfo[]) jceInputStream.read(cache_vRelateList, 3, false);
        this.vRelateStockList = (StockInfo[]) jceInputStream.read(cache_vRelateStockList, 4, false);
        this.vTagList = (TagInfo[]) jceInputStream.read(cache_vTagList, 5, false);
        this.moduleId = jceInputStream.read(this.moduleId, 6, false);
        // The String array overload returns String[] directly, so no cast is needed here, unlike
        // the struct arrays.
        this.tempTagList = jceInputStream.read(cache_tempTagList, 7, false);
        this.tmpKeyList = jceInputStream.read(cache_tmpKeyList, 8, false);
        this.filePath = jceInputStream.readString(9, false);
        this.hasNoContent = jceInputStream.read(this.hasNoContent, 10, false);
        this.vRelateThemeList = (StockInfo[]) jceInputStream.read(cache_vRelateThemeList, 11, false);
        this.vRelateIndustryList = (StockInfo[]) jceInputStream.read(cache_vRelateIndustryList, 12, false);
        this.vRelateAreaList = (StockInfo[]) jceInputStream.read(cache_vRelateAreaList, 13, false);
        this.vRelateFundList = (StockInfo[]) jceInputStream.read(cache_vRelateFundList, 14, false);
        this.vRelateId = jceInputStream.read(cache_vRelateId, 15, false);
        // Casting the cache to Object selects the general read overload. Its result is cast back
        // to a raw Map whose entries follow the sample entry put at key 0.
        this.vRelatedOtherList = (Map) jceInputStream.read((Object) cache_vRelatedOtherList, 16, false);
        this.stationId = jceInputStream.readString(17, false);
        this.categoryId = jceInputStream.readString(18, false);
        this.indexFilePath = jceInputStream.readString(19, false);
        this.hasNoIndexContent = jceInputStream.read(this.hasNoIndexContent, 20, false);
        this.fullFilePath = jceInputStream.readString(21, false);
        this.fromResTable = jceInputStream.read(this.fromResTable, 22, false);
        // Storing the stream's precision lets writeTo set the same value on the output stream, so
        // a read-then-write keeps it.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Static samples shared by every instance. Each array has one slot, filled with a default
     * element in the static block at the end, which gives read a sample of the element to build.
     */
    static NewsListInfo cache_newsInfo = new NewsListInfo();
    static MultimediaInfo[] cache_mutimedia = new MultimediaInfo[1];
    static Author cache_author = new Author();
    static NewsListInfo[] cache_vRelateList = new NewsListInfo[1];
    static StockInfo[] cache_vRelateStockList = new StockInfo[1];
    static TagInfo[] cache_vTagList = new TagInfo[1];
    static String[] cache_tempTagList = new String[1];
    static String[] cache_tmpKeyList = new String[1];
    static StockInfo[] cache_vRelateThemeList = new StockInfo[1];
    static StockInfo[] cache_vRelateIndustryList = new StockInfo[1];
    static StockInfo[] cache_vRelateAreaList = new StockInfo[1];
    static StockInfo[] cache_vRelateFundList = new StockInfo[1];
    static String[] cache_vRelateId = new String[1];
    /**
     * After class setup this holds exactly one entry: key 0 mapped to a one-element StockInfo
     * array.
     */
    static Map<Integer, StockInfo[]> cache_vRelatedOtherList = new HashMap<>();

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Tag 0 is written without the null check that the optional references below get.
        jceOutputStream.write(this.newsInfo, 0);
        if (this.mutimedia != null) {
            jceOutputStream.write(this.mutimedia, 1);
        }

        if (this.author != null) {
            jceOutputStream.write(this.author, 2);
        }

        if (this.vRelateList != null) {
            jceOutputStream.write(this.vRelateList, 3);
        }

        if (this.vRelateStockList != null) {
            jceOutputStream.write(this.vRelateStockList, 4);
        }

        if (this.vTagList != null) {
            jceOutputStream.write(this.vTagList, 5);
        }

        // Primitive fields (moduleId, hasNoContent, hasNoIndexContent and fromResTable) are always
        // written; only null references are skipped.
        jceOutputStream.write(this.moduleId, 6);
        if (this.tempTagList != null) {
            jceOutputStream.write(this.tempTagList, 7);
        }

        if (this.tmpKeyList != null) {
            jceOutputStream.write(this.tmpKeyList, 8);
        }

        if (this.filePath != null) {
            jceOutputStream.write(this.filePath, 9);
        }

        jceOutputStream.write(this.hasNoContent, 10);
        if (this.vRelateThemeList != null) {
            jceOutputStream.write(this.vRelateThemeList, 11);
        }

        if (this.vRelateIndustryList != null) {
            jceOutputStream.write(this.vRelateIndustryList, 12);
        }

        if (this.vRelateAreaList != null) {
            jceOutputStream.write(this.vRelateAreaList, 13);
        }

        if (this.vRelateFundList != null) {
            jceOutputStream.write(this.vRelateFundList, 14);
        }

        if (this.vRelateId != null) {
            jceOutputStream.write(this.vRelateId, 15);
        }

        // A null map leaves tag 16 out, while an empty non-null map is still written.
        if (this.vRelatedOtherList != null) {
            jceOutputStream.write(this.vRelatedOtherList, 16);
        }

        if (this.stationId != null) {
            jceOutputStream.write(this.stationId, 17);
        }

        if (this.categoryId != null) {
            jceOutputStream.write(this.categoryId, 18);
        }

        if (this.indexFilePath != null) {
            jceOutputStream.write(this.indexFilePath, 19);
        }

        jceOutputStream.write(this.hasNoIndexContent, 20);
        if (this.fullFilePath != null) {
            jceOutputStream.write(this.fullFilePath, 21);
        }

        jceOutputStream.write(this.fromResTable, 22);
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    /**
     * Stores every argument as given, so the arrays and the map stay shared with the caller and
     * later changes show in what writeTo sends. writeTo leaves out null references other than
     * newsInfo.
     */
    public NewsServerNode(NewsListInfo newsInfo, MultimediaInfo[] mutimedia, Author author, NewsListInfo[] vRelateList, StockInfo[] vRelateStockList, TagInfo[] vTagList, int moduleId, String[] tempTagList, String[] tmpKeyList, String filePath, boolean hasNoContent, StockInfo[] vRelateThemeList, StockInfo[] vRelateIndustryList, StockInfo[] vRelateAreaList, StockInfo[] vRelateFundList, String[] vRelateId, Map<Integer, StockInfo[]> vRelatedOtherList, String stationId, String categoryId, String indexFilePath, boolean hasNoIndexContent, String fullFilePath, int fromResTable) {
        this.newsInfo = newsInfo;
        this.mutimedia = mutimedia;
        this.author = author;
        this.vRelateList = vRelateList;
        this.vRelateStockList = vRelateStockList;
        this.vTagList = vTagList;
        this.moduleId = moduleId;
        this.tempTagList = tempTagList;
        this.tmpKeyList = tmpKeyList;
        this.filePath = filePath;
        this.hasNoContent = hasNoContent;
        this.vRelateThemeList = vRelateThemeList;
        this.vRelateIndustryList = vRelateIndustryList;
        this.vRelateAreaList = vRelateAreaList;
        this.vRelateFundList = vRelateFundList;
        this.vRelateId = vRelateId;
        this.vRelatedOtherList = vRelatedOtherList;
        this.stationId = stationId;
        this.categoryId = categoryId;
        this.indexFilePath = indexFilePath;
        this.hasNoIndexContent = hasNoIndexContent;
        this.fullFilePath = fullFilePath;
        this.fromResTable = fromResTable;
    }

    static {
        // Runs after all the cache fields above exist, because static initializers run in text
        // order. It fills each sample slot with a default element, using empty strings for the
        // String arrays.
        cache_mutimedia[0] = new MultimediaInfo();
        cache_vRelateList[0] = new NewsListInfo();
        cache_vRelateStockList[0] = new StockInfo();
        cache_vTagList[0] = new TagInfo();
        cache_tempTagList[0] = "";
        cache_tmpKeyList[0] = "";
        cache_vRelateThemeList[0] = new StockInfo();
        cache_vRelateIndustryList[0] = new StockInfo();
        cache_vRelateAreaList[0] = new StockInfo();
        cache_vRelateFundList[0] = new StockInfo();
        cache_vRelateId[0] = "";
        // Key 0 with a one-element array holding a default StockInfo serves as the sample entry
        // for the map read at tag 16.
        cache_vRelatedOtherList.put(0, new StockInfo[]{new StockInfo()});
    }
}
