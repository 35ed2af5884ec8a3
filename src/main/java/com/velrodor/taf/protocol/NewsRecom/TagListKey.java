/*
 * Holds the key of the tag delta table: a prefix that starts as "T_", an int tag type and a tag
 * code. writeTo puts them into a JceBuffer under tags 0, 1 and 2, and readFrom reads them back
 * from a JceInputStream under the same tags. Both methods must keep the same tag for each field,
 * or a round trip sends values into the wrong fields.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻标签增量表的主键
 */
public final class TagListKey extends JceStruct {

    /**
     * 主键：固定前缀：T_
     */
    public String prefix = "T_";

    /**
     * 主键: 标签类型
     */
    public int tagType = 0;

    /**
     * 主键:标签ID或者UID
     */
    public String tagUniCode = "";

    public TagListKey() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // A null prefix or tag code is skipped here, so its tag does not appear in the output at
        // all.
        if (null != this.prefix) {
            jceOutputStream.writeString(this.prefix, 0);
        }
        jceOutputStream.writeInt(this.tagType, 1);
        if (null != this.tagUniCode) {
            jceOutputStream.writeString(this.tagUniCode, 2);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.prefix = jceInputStream.readString(0, false);
        // The field's current value is passed as the fallback, so if tag 1 is missing, tagType
        // keeps what it held (0 on a fresh instance).
        this.tagType = jceInputStream.readInt(this.tagType, 1, false);
        this.tagUniCode = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public TagListKey(String prefix, int tagType, String tagUniCode) {
        this.prefix = prefix;
        this.tagType = tagType;
        this.tagUniCode = tagUniCode;
    }
}
