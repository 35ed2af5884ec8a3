/*
 * Carries an id and a TagInfo column at required tags 0 and 1, plus optional content bytes at tag
 * 2 and a title at tag 3. readFrom uses static templates for the nested struct and the byte array.
 * writeTo writes id and columInfo unconditionally and skips null content or a null title.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻
 */
public final class ResearchContentBase extends JceStruct {
    static TagInfo cache_columInfo = new TagInfo();
    static byte[] cache_vContent = new byte[1];
    public String id = "";
    public TagInfo columInfo = null;
    public byte[] vContent = null;
    public String title = "";

    static {
        // The one-byte template is set to zero here; the reader uses it at tag 2 for its array
        // type.
        cache_vContent[0] = 0;
    }

    public ResearchContentBase() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.id = jceInputStream.readString(0, true);
        this.columInfo = (TagInfo) jceInputStream.read(cache_columInfo, 1, true);
        this.vContent = jceInputStream.read(cache_vContent, 2, false);
        this.title = jceInputStream.readString(3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        // id and columInfo have no null checks here, so both must be set before writeTo.
        jceDisplayer.write(this.id, 0);
        jceDisplayer.write(this.columInfo, 1);
        if (this.vContent != null) {
            jceDisplayer.write(this.vContent, 2);
        }
        if (this.title != null) {
            jceDisplayer.write(this.title, 3);
        }
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public ResearchContentBase(String id, TagInfo columInfo, byte[] vContent, String title) {
        this.id = id;
        this.columInfo = columInfo;
        this.vContent = vContent;
        this.title = title;
    }
}
