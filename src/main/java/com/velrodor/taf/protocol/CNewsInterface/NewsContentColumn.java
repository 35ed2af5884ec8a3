/*
 * Three optional strings at tags 0 to 2: readFrom reads each with the flag false, and writeTo
 * writes only those that are non-null. A struct with all three strings null therefore encodes no
 * fields between its start and endWrite.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

// 内容要素
public final class NewsContentColumn extends JceStruct
{
    // 摘要
    public String summary = "";

    // 标题
    public String title = "";

    // 跳转链接
    public String toUrl = "";

    public NewsContentColumn()
    {
    }

    /**
     * Stores the arguments as given; passing null for any one of them later makes writeTo leave
     * that tag out.
     */
    public NewsContentColumn(String summary, String title, String toUrl)
    {
        this.summary = summary;
        this.title = title;
        this.toUrl = toUrl;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        this.summary = jis.readString(0, false);
        this.title = jis.readString(1, false);
        // Reads follow tag order 0, 1, 2, the same order writeTo emits them.
        this.toUrl = jis.readString(2, false);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        // Each string is guarded on its own, so any subset of the three can be sent.
        if (null != this.summary) {
            jos.write(this.summary, 0);
        }
        if (null != this.title) {
            jos.write(this.title, 1);
        }
        if (null != this.toUrl) {
            jos.write(this.toUrl, 2);
        }
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
