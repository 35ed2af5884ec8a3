/*
 * Holds a string id at tag 0 and an int list selector at tag 1. readFrom fills both from a
 * JceInputStream, reading each with the flag false, and writeTo emits them into a JceBuffer under
 * the same tags.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class AddNewsToListReq extends JceStruct
{
    /**
     * 新闻id
     */
    public String newsId = "";

    /**
     * 新闻列表类型
     */
    public int listId = 0;

    public AddNewsToListReq()
    {
    }

    public AddNewsToListReq(String newsId, int listId)
    {
        this.newsId = newsId;
        this.listId = listId;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // These tag numbers must match the ones writeTo uses; renumbering either side breaks
        // decoding of messages built by the other.
        this.newsId = jis.readString(0, false);
        this.listId = jis.read(this.listId, 1, false);
        // Captures the stream's precision mode so a later writeTo on this object reproduces it.
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        // A null newsId leaves tag 0 out of the output entirely, while listId, a primitive, is
        // always written.
        if (null != this.newsId) {
            jos.write(this.newsId, 0);
        }
        jos.write(this.listId, 1);
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
