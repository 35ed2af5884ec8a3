/*
 * Pairs a required news_id string at tag 0 with an optional stock_unicode string at tag 1. writeTo
 * always writes tag 0, and writes tag 1 only when stock_unicode is non-null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class DelDataNode extends JceStruct {

    public String news_id = "";
    public String stock_unicode = "";

    public DelDataNode() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.news_id = jceInputStream.readString(0, true);
        this.stock_unicode = jceInputStream.readString(1, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.news_id, 0);

        // A null value skips tag 1; for example, a node built with ("a", null) writes just tag 0.
        if (this.stock_unicode != null) {
            jceBuffer.write(this.stock_unicode, 1);
        }

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public DelDataNode(String news_id, String stock_unicode) {
        this.news_id = news_id;
        this.stock_unicode = stock_unicode;
    }
}
