/*
 * Holds a content column's summary, title and destination link as three optional string tags, 0 to
 * 2. None is required on read, and writeTo emits only the non-null strings, so a column built with
 * all three null writes no field tags at all before endWrite.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsContentColumn extends JceStruct {
    public String summary = "";
    public String title = "";
    public String toUrl = "";

    public NewsContentColumn() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.summary = inputStream.readString(0, false);
        this.title = inputStream.readString(1, false);
        this.toUrl = inputStream.readString(2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.summary != null) {
            buffer.write(this.summary, 0);
        }

        if (this.title != null) {
            buffer.write(this.title, 1);
        }

        if (this.toUrl != null) {
            buffer.write(this.toUrl, 2);
        }

        buffer.endWrite();
    }

    /**
     * Values are stored as passed; a null argument makes writeTo drop the matching tag.
     */
    public NewsContentColumn(String summary, String title, String toUrl) {
        this.summary = summary;
        this.title = title;
        this.toUrl = toUrl;
    }
}
