/*
 * Carries one record of stock-related data across the JCE tagged format: an id, stock name and
 * code, market, message, data name, a NewsTagInfo tag and a creation time. readFrom reads tags 0
 * to 7 and writeTo writes the same tags. Every tag is optional on read, and writeTo skips null
 * strings and a null tag while always writing the three numeric fields.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.protocol.NewsRecom.NewsTagInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻
 */
public final class OneDynamicData extends JceStruct {
    /**
     * Shared NewsTagInfo instance that is passed to the reader at tag 6 as a template for the
     * nested struct type; being static, it is shared by every instance of this class.
     */
    static NewsTagInfo cache_tag = new NewsTagInfo();
    public int id = 0;
    public String stockName = "";
    public String stockCode = "";
    public int market = 0;
    public String message = "";
    public String dataName = "";
    public NewsTagInfo tag = null;
    public long createTime = 0;

    public OneDynamicData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.id = jceInputStream.read(this.id, 0, false);
        this.stockName = jceInputStream.readString(1, false);
        this.stockCode = jceInputStream.readString(2, false);
        this.market = jceInputStream.read(this.market, 3, false);
        this.message = jceInputStream.readString(4, false);
        this.dataName = jceInputStream.readString(5, false);
        // The cast relies on the reader handing back an object of the same type as the template
        // passed in.
        this.tag = (NewsTagInfo) jceInputStream.read(cache_tag, 6, false);
        this.createTime = jceInputStream.read(this.createTime, 7, false);
        // Records the precision setting the stream used, which writeTo hands back to the buffer so
        // a decoded record is re-encoded with the same setting.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        jceDisplayer.write(this.id, 0);
        if (this.stockName != null) {
            jceDisplayer.write(this.stockName, 1);
        }
        if (this.stockCode != null) {
            jceDisplayer.write(this.stockCode, 2);
        }
        jceDisplayer.write(this.market, 3);
        if (this.message != null) {
            jceDisplayer.write(this.message, 4);
        }
        if (this.dataName != null) {
            jceDisplayer.write(this.dataName, 5);
        }
        if (this.tag != null) {
            jceDisplayer.write(this.tag, 6);
        }
        jceDisplayer.write(this.createTime, 7);
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public OneDynamicData(int id, String stockName, String stockCode, int market, String message, String dataName, NewsTagInfo tag, long createTime) {
        this.id = id;
        this.stockName = stockName;
        this.stockCode = stockCode;
        this.market = market;
        this.message = message;
        this.dataName = dataName;
        this.tag = tag;
        this.createTime = createTime;
    }
}
