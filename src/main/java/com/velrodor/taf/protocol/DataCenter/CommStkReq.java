/*
 * Generic stock request with a business ID, a nested StkCodeInfo and a security code, encoded on
 * tags 0, 1 and 2. readFrom decodes the nested struct using the static cache_stStkCodeInfo
 * prototype and keeps the reader's double precision. writeTo re-applies that precision and writes
 * each non-null member in tag order before finishWrite.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *标准码通用请求
 */
public final class CommStkReq extends JceStruct
{
    /**
     业务ID
     */
    public String sBusId = "";

    /**
     股票信息
     */
    public StkCodeInfo stStkCodeInfo = null;

    /**
     证券统一码
     */
    public String sSecUniCode = "";

    public CommStkReq()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        sBusId = _ios.readString(0, false);
        stStkCodeInfo = (StkCodeInfo) _ios.readStruct(CommStkReq.cache_stStkCodeInfo, 1, false);
        sSecUniCode = _ios.readString(2, false);
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if(null != sBusId)
        {
            _os.writeString(sBusId, 0);
        }
        // stStkCodeInfo defaults to null, so a default-constructed request writes only tags 0 and
        // 2.
        if(null != stStkCodeInfo)
        {
            _os.writeStruct(stStkCodeInfo, 1);
        }
        if(null != sSecUniCode)
        {
            _os.writeString(sSecUniCode, 2);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    /**
     * Created once per class load and passed to readStruct on every decode; nothing here assigns
     * request data into it.
     */
    static StkCodeInfo cache_stStkCodeInfo = new StkCodeInfo();
    public CommStkReq(String sBusId, StkCodeInfo stStkCodeInfo, String sSecUniCode)
    {
        this.sBusId = sBusId;
        this.stStkCodeInfo = stStkCodeInfo;
        this.sSecUniCode = sSecUniCode;
    }
}
