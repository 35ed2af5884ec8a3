/*
 * Full content reply in which a status code, base info and a byte payload are required (tags 0 to
 * 2), while tags 3 to 12 carry optional arrays, structs, strings and a second byte payload.
 * readFrom decodes each tag in ascending order against the static cache_ templates. writeTo emits
 * the same tags in the same order and skips null optional fields. NewsContentBatchRsp uses this
 * type as the value type of its map.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsContentRsp extends JceStruct {
    static NewsBaseInfo cache_baseInfo = new NewsBaseInfo();
    /**
     * These single instances and one-element sample arrays are the templates that readStruct,
     * readArray and readBytes receive, and every instance shares them.
     */
    static byte[] cache_infoContent = new byte[1];
    static MultimediaInfo[] cache_mutimedia;
    static Author cache_author;
    static NewsListInfo[] cache_vRelateList;
    static StockInfo[] cache_vRelateStockList;
    static TagInfo[] cache_vTagList;
    static ReportPrice cache_price;
    static byte[] cache_infoContentPart2;
    static ReportChartsNode[] cache_charts;
    public NewsBaseInfo baseInfo = null;
    public String deadlineDate = "";
    public MultimediaInfo[] mutimedia = null;
    public Author author = null;
    public NewsListInfo[] vRelateList = null;
    public StockInfo[] vRelateStockList = null;
    public TagInfo[] vTagList = null;
    public String msgInfo = "";
    public ReportPrice price = null;
    public byte[] infoContent = null;
    public byte[] infoContentPart2 = null;
    public ReportChartsNode[] charts = null;
    public int ret = 0;

    static {
        // readArray takes the element type from the template's first slot, so each template array
        // is given one default element here.
        cache_infoContent[0] = 0;
        cache_mutimedia = new MultimediaInfo[1];
        cache_mutimedia[0] = new MultimediaInfo();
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

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Tags 0, 1 and 2 are read as required and every later tag is optional, so a stream that
        // ends after tag 2 still decodes.
        this.ret = inputStream.readInt(this.ret, 0, true);
        this.baseInfo = (NewsBaseInfo) inputStream.readStruct(cache_baseInfo, 1, true);
        this.infoContent = inputStream.readBytes(cache_infoContent, 2, true);
        this.mutimedia = (MultimediaInfo[]) inputStream.readArray(cache_mutimedia, 3, false);
        this.author = (Author) inputStream.readStruct(cache_author, 4, false);
        this.vRelateList = (NewsListInfo[]) inputStream.readArray(cache_vRelateList, 5, false);
        this.vRelateStockList = (StockInfo[]) inputStream.readArray(cache_vRelateStockList, 6, false);
        this.vTagList = (TagInfo[]) inputStream.readArray(cache_vTagList, 7, false);
        this.msgInfo = inputStream.readString(8, false);
        this.price = (ReportPrice) inputStream.readStruct(cache_price, 9, false);
        // deadlineDate is declared second but lives at tag 10, and the wire layout follows the tag
        // number, not the declaration position.
        this.deadlineDate = inputStream.readString(10, false);
        this.infoContentPart2 = inputStream.readBytes(cache_infoContentPart2, 11, false);
        this.charts = (ReportChartsNode[]) inputStream.readArray(cache_charts, 12, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.ret, 0);
        // baseInfo and infoContent are written without a null check, which matches their required
        // status on read, so both must be set before writeTo.
        buffer.writeStruct(this.baseInfo, 1);
        buffer.writeBytes(this.infoContent, 2);
        if (this.mutimedia != null) {
            buffer.writeArray(this.mutimedia, 3);
        }
        if (this.author != null) {
            buffer.writeStruct(this.author, 4);
        }
        if (this.vRelateList != null) {
            buffer.writeArray(this.vRelateList, 5);
        }
        if (this.vRelateStockList != null) {
            buffer.writeArray(this.vRelateStockList, 6);
        }
        if (this.vTagList != null) {
            buffer.writeArray(this.vTagList, 7);
        }
        if (this.msgInfo != null) {
            buffer.writeString(this.msgInfo, 8);
        }
        if (this.price != null) {
            buffer.writeStruct(this.price, 9);
        }
        if (this.deadlineDate != null) {
            buffer.writeString(this.deadlineDate, 10);
        }
        if (this.infoContentPart2 != null) {
            buffer.writeBytes(this.infoContentPart2, 11);
        }
        if (this.charts != null) {
            buffer.writeArray(this.charts, 12);
        }
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public NewsContentRsp() {
    }

    /**
     * The parameters follow tag order from 0 to 12, not the order in which the fields are
     * declared.
     */
    public NewsContentRsp(int ret, NewsBaseInfo baseInfo, byte[] infoContent,
            MultimediaInfo[] mutimedia, Author author, NewsListInfo[] vRelateList,
            StockInfo[] vRelateStockList, TagInfo[] vTagList, String msgInfo,
            ReportPrice price, String deadlineDate, byte[] infoContentPart2,
            ReportChartsNode[] charts) {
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
}
