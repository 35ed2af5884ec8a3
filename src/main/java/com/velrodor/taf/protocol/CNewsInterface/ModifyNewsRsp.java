/*
 * Edit result with an int code at tag 0, which readFrom reads with the flag true, followed by an
 * id and an info string at tags 1 and 2, both read with false. writeTo always sends the code and
 * drops either string that is null.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 新闻修改响应
 */
public final class ModifyNewsRsp extends JceStruct
{
    /**
     *
     * 错误码
     */
    public int ret = 0;

    /**
     * 新闻id
     */
    public String newsId = "";

    /**
     *
     * 信息
     */
    public String msgInfo = "";

    public ModifyNewsRsp()
    {
    }

    public ModifyNewsRsp(int ret, String newsId, String msgInfo)
    {
        this.ret = ret;
        this.newsId = newsId;
        this.msgInfo = msgInfo;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // Only tag 0 is read with true here, so an encoded response may leave out either string.
        this.ret = jis.read(this.ret, 0, true);
        this.newsId = jis.readString(1, false);
        this.msgInfo = jis.readString(2, false);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        // Restores the precision mode captured by the last readFrom, or the field's existing value
        // if none has run.
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.ret, 0);
        // Each string gets its own null guard, so the id can be sent without the info text, or the
        // other way round.
        if (null != this.newsId) {
            jos.write(this.newsId, 1);
        }
        if (null != this.msgInfo) {
            jos.write(this.msgInfo, 2);
        }
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
