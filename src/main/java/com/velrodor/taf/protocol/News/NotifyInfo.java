/*
 * Pairs a content string at tag 0 with a StockInfo at tag 1, both read as optional. NotifyOpReq
 * sends arrays of these.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NotifyInfo extends JceStruct {
    public String content = "";
    public StockInfo stockInfo = null;

    public NotifyInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.content = jceInputStream.readString(0, false);
        // cache_stockInfo is a shared static sample passed to read, and the returned object is
        // cast to StockInfo.
        this.stockInfo = (StockInfo) jceInputStream.read(cache_stockInfo, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static StockInfo cache_stockInfo = new StockInfo();

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // A null content or stockInfo leaves that tag out. A default-built instance therefore
        // writes content as an empty string and no tag 1.
        if (this.content != null) {
            jceOutputStream.write(this.content, 0);
        }

        if (this.stockInfo != null) {
            jceOutputStream.write(this.stockInfo, 1);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    public NotifyInfo(String content, StockInfo stockInfo) {
        this.content = content;
        this.stockInfo = stockInfo;
    }
}
