/*
 * A response struct whose only content is an errorInfo object under tag 0. It is decoded with a
 * static errorInfo template and written only when non-null, so a response with a null err encodes
 * no tag at all.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NotifyUserOpRes extends JceStruct
{
    static errorInfo cache_err = new errorInfo();

    public errorInfo err = null;

    public NotifyUserOpRes()
    {
    }

    public NotifyUserOpRes(errorInfo err)
    {
        this.err = err;
    }

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        this.err = ((errorInfo)is.read(cache_err, 0, false));
        _jce_double_precision_ = is.getDoublePrecision();
    }

    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        if (this.err != null) {
            jos.write(this.err, 0);
        }
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
