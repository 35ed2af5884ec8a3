/*
 * Holds three optional strings under JCE tags 0, 1 and 2 and moves them between a JceInputStream
 * and a JceBuffer; readFrom and writeTo must keep the same tag for each field.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsContentColumn extends JceStruct {
    public String summary = "";
    public String title = "";
    public String toUrl = "";

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.summary = inputStream.readString(0, false);
        this.title = inputStream.readString(1, false);
        this.toUrl = inputStream.readString(2, false);
        // This value is read after the fields, and writeTo hands it back to the buffer before
        // writing, so a round trip keeps the same precision setting.
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // A null field is skipped, so its tag is absent from the output rather than written empty.
        if (this.summary != null) {
            buffer.writeString(this.summary, 0);
        }
        if (this.title != null) {
            buffer.writeString(this.title, 1);
        }
        if (this.toUrl != null) {
            buffer.writeString(this.toUrl, 2);
        }
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public NewsContentColumn() {
    }

    public NewsContentColumn(String summary, String title, String toUrl) {
        this.summary = summary;
        this.title = title;
        this.toUrl = toUrl;
    }
}
