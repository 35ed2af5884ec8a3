/*
 * Response carrying a news item's full content: a result code, the News package base record, the
 * main content as raw bytes, and optional extras such as a media list, author, related news,
 * related stocks, tags, message text, price, a deadline string, a second content byte block and
 * chart nodes. Tags 0 to 2 are required on read and written without checks; tags 3 to 12 are
 * optional, and each is written only when non-null. Static templates, built once in the static
 * block, tell readFrom the shape of every nested struct, array and byte block.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.Author;
import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.protocol.News.ReportChartsNode;
import com.velrodor.taf.protocol.News.ReportPrice;
import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsContentRsp extends JceStruct {
    /**
     * Uses the News package types for base info and media, fully qualified because this package
     * declares classes with the same simple names.
     */
    static com.velrodor.taf.protocol.News.NewsBaseInfo cache_baseInfo;
    /**
     * Byte templates are one-element arrays holding 0; they signal that tags 2 and 11 are byte
     * blocks.
     */
    static byte[] cache_infoContent;
    static com.velrodor.taf.protocol.News.MultimediaInfo[] cache_mutimedia;
    static Author cache_author;
    /**
     * Each array template holds exactly one default element, which gives read the element type for
     * that list.
     */
    static NewsListInfo[] cache_vRelateList;
    static StockInfo[] cache_vRelateStockList;
    static TagInfo[] cache_vTagList;
    static ReportPrice cache_price;
    static byte[] cache_infoContentPart2;
    static ReportChartsNode[] cache_charts;
    /**
     * Result code at tag 0, read as required; defaults to 0.
     */
    public int ret = 0;
    public com.velrodor.taf.protocol.News.NewsBaseInfo baseInfo = null;
    /**
     * Main body as raw bytes; the optional second block at tag 11 is a separate field, and this
     * class does nothing to join the two.
     */
    public byte[] infoContent = null;
    public com.velrodor.taf.protocol.News.MultimediaInfo[] mutimedia = null;
    public Author author = null;
    public NewsListInfo[] vRelateList = null;
    public StockInfo[] vRelateStockList = null;
    public TagInfo[] vTagList = null;
    public String msgInfo = "";
    public ReportPrice price = null;
    public String deadlineDate = "";
    public byte[] infoContentPart2 = null;
    public ReportChartsNode[] charts = null;

    public NewsContentRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Tags 0 to 2 are read with the required flag and the rest with false, in the same
        // ascending tag order that writeTo uses.
        this.ret = inputStream.read(this.ret, 0, true);
        this.baseInfo = (com.velrodor.taf.protocol.News.NewsBaseInfo) inputStream.read(cache_baseInfo, 1, true);
        this.infoContent = inputStream.read(cache_infoContent, 2, true);
        // Array and struct reads return Object, so each result is cast to the type of its
        // template.
        this.mutimedia = (com.velrodor.taf.protocol.News.MultimediaInfo[]) inputStream.read(cache_mutimedia, 3, false);
        this.author = (Author) inputStream.read(cache_author, 4, false);
        this.vRelateList = (NewsListInfo[]) inputStream.read(cache_vRelateList, 5, false);
        this.vRelateStockList = (StockInfo[]) inputStream.read(cache_vRelateStockList, 6, false);
        this.vTagList = (TagInfo[]) inputStream.read(cache_vTagList, 7, false);
        this.msgInfo = inputStream.readString(8, false);
        this.price = (ReportPrice) inputStream.read(cache_price, 9, false);
        this.deadlineDate = inputStream.readString(10, false);
        this.infoContentPart2 = inputStream.read(cache_infoContentPart2, 11, false);
        this.charts = (ReportChartsNode[]) inputStream.read(cache_charts, 12, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.write(this.ret, 0);
        // A default instance has baseInfo and infoContent null, and these two writes have no null
        // check, so both are set before writeTo is called.
        buffer.write(this.baseInfo, 1);
        buffer.write(this.infoContent, 2);
        // From tag 3 on, each field is written only when non-null; msgInfo and deadlineDate start
        // as empty strings, so a default instance still writes tags 8 and 10.
        if (this.mutimedia != null) {
            buffer.write(this.mutimedia, 3);
        }

        if (this.author != null) {
            buffer.write(this.author, 4);
        }

        if (this.vRelateList != null) {
            buffer.write(this.vRelateList, 5);
        }

        if (this.vRelateStockList != null) {
            buffer.write(this.vRelateStockList, 6);
        }

        if (this.vTagList != null) {
            buffer.write(this.vTagList, 7);
        }

        if (this.msgInfo != null) {
            buffer.write(this.msgInfo, 8);
        }

        if (this.price != null) {
            buffer.write(this.price, 9);
        }

        if (this.deadlineDate != null) {
            buffer.write(this.deadlineDate, 10);
        }

        if (this.infoContentPart2 != null) {
            buffer.write(this.infoContentPart2, 11);
        }

        if (this.charts != null) {
            buffer.write(this.charts, 12);
        }

        buffer.endWrite();
    }

    /**
     * Arguments follow tag order 0 to 12; arrays and structs are stored by reference, so later
     * changes the caller makes to them show up in what writeTo sends.
     */
    public NewsContentRsp(int ret, com.velrodor.taf.protocol.News.NewsBaseInfo baseInfo, byte[] infoContent, com.velrodor.taf.protocol.News.MultimediaInfo[] mutimedia, Author author, NewsListInfo[] vRelateList, StockInfo[] vRelateStockList, TagInfo[] vTagList, String msgInfo, ReportPrice price, String deadlineDate, byte[] infoContentPart2, ReportChartsNode[] charts) {
        this.ret = ret;
        this.baseInfo = baseInfo;
        this.infoContent = infoContent;
        this.mutimedia = mutimedia;
        this.author = author;
        this.vRelateList = vRelateList;
        this.vRelateStockList = vRelateStockList;
        this.vTagList = vTagList;
        this.msgInfo = msgInfo;
        this.price = price;
        this.deadlineDate = deadlineDate;
        this.infoContentPart2 = infoContentPart2;
        this.charts = charts;
    }

    static {
        // Runs once at class load, before any readFrom on this class, filling every template field
        // declared above.
        cache_baseInfo = new com.velrodor.taf.protocol.News.NewsBaseInfo();
        cache_infoContent = new byte[1];
        cache_infoContent[0] = 0;
        cache_mutimedia = new com.velrodor.taf.protocol.News.MultimediaInfo[1];
        cache_mutimedia[0] = new com.velrodor.taf.protocol.News.MultimediaInfo();
        cache_author = new Author();
        cache_vRelateList = new NewsListInfo[1];
        cache_vRelateList[0] = new NewsListInfo();
        cache_vRelateStockList = new StockInfo[1];
        cache_vRelateStockList[0] = new StockInfo();
        cache_vTagList = new TagInfo[1];
        cache_vTagList[0] = new TagInfo();
        cache_price = new ReportPrice();
        cache_infoContentPart2 = new byte[1];
        cache_infoContentPart2[0] = 0;
        cache_charts = new ReportChartsNode[1];
        cache_charts[0] = new ReportChartsNode();
    }
}
