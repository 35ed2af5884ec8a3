/*
 * Pairs a string id with an integer list id under JCE tags 0 and 1, both required on read.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsIdNode extends JceStruct {
    public String newsId = "";
    public int listId = 0;

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.newsId = inputStream.readString(0, true);
        this.listId = inputStream.readInt(this.listId, 1, true);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // Both fields are written unconditionally, so newsId must be non-null before writeTo,
        // while listId, as a primitive, always has a value.
        buffer.writeString(this.newsId, 0);
        buffer.writeInt(this.listId, 1);
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public NewsIdNode() {
    }

    /**
     * The parameters follow tag order.
     */
    public NewsIdNode(String newsId, int listId) {
        this.newsId = newsId;
        this.listId = listId;
    }
}
