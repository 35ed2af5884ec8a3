/*
 * A response struct with a return code at tag 0, an error message at tag 1 and a NewsListInfo
 * payload at tag 2, which is decoded with a static NewsListInfo template. The code is always
 * written; the message and payload are written only when non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PullDynamicDataRsp extends JceStruct
{
    static NewsListInfo cache_dynamicData = new NewsListInfo();

    /**
     * Starts at 0 and is written even when unchanged, so every encoded response carries tag 0.
     */
    public int ret = 0;
    public String errMsg = "";
    public NewsListInfo dynamicData = null;

    public PullDynamicDataRsp()
    {
    }

    public PullDynamicDataRsp(int ret, String errMsg, NewsListInfo dynamicData)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.dynamicData = dynamicData;
    }

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        this.ret = is.read(this.ret, 0, false);
        this.errMsg = is.readString(1, false);
        // The decoded payload replaces the field; the static template is only passed as an
        // argument.
        this.dynamicData = ((NewsListInfo)is.read(cache_dynamicData, 2, false));
        _jce_double_precision_ = is.getDoublePrecision();
    }

    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.ret, 0);
        if (this.errMsg != null) {
            jos.write(this.errMsg, 1);
        }
        if (this.dynamicData != null) {
            jos.write(this.dynamicData, 2);
        }
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
