/*
 * Import result: an int code at tag 0, a message at tag 1 and an id string at tag 2, all read with
 * the flag false. writeTo always emits the code and emits each string only when it is non-null,
 * keeping the ascending tag order that readFrom walks.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class ImportNewsRsp extends JceStruct
{
    /**
     * 错误码
     */
    public int ret = 0;

    /**
     * 提示信息
     */
    public String msg = "";

    /**
     * 新闻id
     */
    public String newsId = "";

    public ImportNewsRsp()
    {
    }

    public ImportNewsRsp(int ret, String msg, String newsId)
    {
        this.ret = ret;
        this.msg = msg;
        this.newsId = newsId;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // Reads go through tags 0 to 2 in the order writeTo writes them; a new field needs the
        // next free tag, 3, on both sides.
        this.ret = jis.read(this.ret, 0, false);
        this.msg = jis.readString(1, false);
        this.newsId = jis.readString(2, false);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.ret, 0);
        // A null msg or newsId omits that tag rather than sending an empty value.
        if (null != this.msg) {
            jos.write(this.msg, 1);
        }
        if (null != this.newsId) {
            jos.write(this.newsId, 2);
        }
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
