/*
 * Response pairing an int result code at tag 0 with a message string at tag 1. Both are read with
 * the flag false; writeTo always writes the code and writes the message only when it is non-null.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class AddNewsToListRes extends JceStruct
{
    /**
     * 0成功, else失败
     */
    public int ret = 0;

    public String msg = "";

    public AddNewsToListRes()
    {
    }

    public AddNewsToListRes(int ret, String msg)
    {
        this.ret = ret;
        this.msg = msg;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // Reads run in ascending tag order, the same order writeTo emits them.
        this.ret = jis.read(this.ret, 0, false);
        this.msg = jis.readString(1, false);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        // Applies the precision mode remembered by the last readFrom before any field is written.
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.ret, 0);
        // A null msg is simply dropped, so the receiver sees no tag 1.
        if (null != this.msg) {
            jos.write(this.msg, 1);
        }
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
