/*
 * Wraps a single news id string as a one-field tagged struct. writeTo emits it under tag 0 only
 * when it is non-null, and readFrom reads tag 0 as optional, so the struct has no required tag.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

/**
发文
 */
public final class NewsOpCacheKey extends JceStruct{
    public String sNewsId = "";
    public NewsOpCacheKey() {
    }
    public NewsOpCacheKey(String sNewsId) {
        this.sNewsId = sNewsId;
    }
    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
    /**
     * 对应jce文件中的struct成员读取函数
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        this.sNewsId = _is.readString(0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * 对应jce文件中的struct成员写入函数
     */
    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.sNewsId != null) {
            _os.write(this.sNewsId, 0);
        }
        _os.endWrite();
    }
}
