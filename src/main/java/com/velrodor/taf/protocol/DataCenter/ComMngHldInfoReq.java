/*
 * Request for holding info, like the chain request but without a person ID, so the tags shift:
 * StkCodeInfo is tag 1 here rather than 2. readFrom and writeTo use tags 0 to 3 in the same order,
 * and any null member is simply not written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *获取公司高管持仓信息请求
 */
public final class ComMngHldInfoReq extends JceStruct
{
    /**
     应用ID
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

    /**
     截止时间
     */
    public String sEndDate = "";

    public ComMngHldInfoReq()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        sBusId = _ios.readString(0, false);
        // cache_stStkCodeInfo, a static prototype shared by all instances, is passed to readStruct
        // for tag 1.
        stStkCodeInfo = (StkCodeInfo) _ios.readStruct(ComMngHldInfoReq.cache_stStkCodeInfo, 1, false);
        sSecUniCode = _ios.readString(2, false);
        sEndDate = _ios.readString(3, false);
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
        if(null != stStkCodeInfo)
        {
            _os.writeStruct(stStkCodeInfo, 1);
        }
        if(null != sSecUniCode)
        {
            _os.writeString(sSecUniCode, 2);
        }
        if(null != sEndDate)
        {
            _os.writeString(sEndDate, 3);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    static StkCodeInfo cache_stStkCodeInfo = new StkCodeInfo();
    /**
     * Stores the given references as is, so a null argument makes writeTo skip that tag; for
     * example, a null stStkCodeInfo leaves only tags 0, 2 and 3.
     */
    public ComMngHldInfoReq(String sBusId, StkCodeInfo stStkCodeInfo, String sSecUniCode, String sEndDate)
    {
        this.sBusId = sBusId;
        this.stStkCodeInfo = stStkCodeInfo;
        this.sSecUniCode = sSecUniCode;
        this.sEndDate = sEndDate;
    }
}
