/*
 * Carries one dynamic entry: an id, a stock name and code, a market, a message, a data name, an
 * optional NewsTagInfo and a long creation time. It maps these fields to tags 0 to 7 of the
 * JceBuffer/JceInputStream encoding. writeTo and readFrom walk the tags in the same ascending
 * order. The nested NewsTagInfo at tag 6 is read by handing the stream one static sample instance
 * shared by the whole class.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.protocol.NewsRecom.NewsTagInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class OneDynamicData extends JceStruct
{
    public OneDynamicData() {
        this.id = 0;
        this.stockName = "";
        this.stockCode = "";
        this.market = 0;
        this.message = "";
        this.dataName = "";
        this.tag = null;
        this.createTime = 0L;
    }
    
    public OneDynamicData(final int id, final String stockName, final String stockCode, final int market, final String message, final String dataName, final NewsTagInfo tag, final long createTime) {
        this.id = 0;
        this.stockName = "";
        this.stockCode = "";
        this.market = 0;
        this.message = "";
        this.dataName = "";
        this.tag = null;
        this.createTime = 0L;
        this.id = id;
        this.stockName = stockName;
        this.stockCode = stockCode;
        this.market = market;
        this.message = message;
        this.dataName = dataName;
        // A null tag argument is kept as null, and writeTo then emits nothing for tag 6.
        this.tag = tag;
        this.createTime = createTime;
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.id, 0);
        if (this.stockName != null) {
            jceBuffer.write(this.stockName, 1);
        }
        if (this.stockCode != null) {
            jceBuffer.write(this.stockCode, 2);
        }
        jceBuffer.write(this.market, 3);
        if (this.message != null) {
            jceBuffer.write(this.message, 4);
        }
        if (this.dataName != null) {
            jceBuffer.write(this.dataName, 5);
        }
        if (this.tag != null) {
            jceBuffer.write(this.tag, 6);
        }
        // createTime is a long, so Java's overload resolution picks the long form of write here,
        // not the int form used for id and market.
        jceBuffer.write(this.createTime, 7);
        jceBuffer.endWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.id = jceInputStream.read(this.id, 0, false);
        this.stockName = jceInputStream.readString(1, false);
        this.stockCode = jceInputStream.readString(2, false);
        this.market = jceInputStream.read(this.market, 3, false);
        this.message = jceInputStream.readString(4, false);
        this.dataName = jceInputStream.readString(5, false);
        // cache_tag is passed to read as an object of the expected type, and the returned object
        // is cast to NewsTagInfo. The same static object is used by every OneDynamicData, and
        // readFrom only passes it along.
        this.tag = (NewsTagInfo) jceInputStream.read(OneDynamicData.cache_tag, 6, false);
        this.createTime = jceInputStream.read(this.createTime, 7, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    static NewsTagInfo cache_tag;
    public int id;
    public String stockName;
    public String stockCode;
    public int market;
    public String message;
    public String dataName;
    public NewsTagInfo tag;
    public long createTime;
    
    static {
        // Built once when the class loads, so cache_tag exists before any readFrom can run.
        cache_tag = new NewsTagInfo();
    }
}
