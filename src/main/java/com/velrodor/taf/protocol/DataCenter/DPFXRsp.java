/*
 * Response with a return code, a message, a trade date as an int, and a nested DPFXInfo, using
 * tags 0 to 3. The ints at tags 0 and 2 are always written, while sMsg and stDPFXInfo are written
 * only when non-null. The nested struct is decoded with the static cache_stDPFXInfo prototype and
 * written with writeStruct.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * DP风向反馈结构
 */
public final class DPFXRsp extends JceStruct
{
    /**
     错误码
     */
    public int iRet = 0;

    /**
     错误信息
     */
    public String sMsg = "";

    /**
     交易日
     */
    public int iTradeDate = 0;

    /**
     DP风向数据
     */
    public DPFXInfo stDPFXInfo = null;

    public DPFXRsp()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        iRet = _ios.readInt(iRet, 0, false);
        sMsg = _ios.readString(1, false);
        iTradeDate = _ios.readInt(iTradeDate, 2, false);
        stDPFXInfo = (DPFXInfo) _ios.readStruct(DPFXRsp.cache_stDPFXInfo, 3, false);
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(iRet, 0);
        if(null != sMsg)
        {
            _os.writeString(sMsg, 1);
        }
        // A default-constructed response writes iRet and iTradeDate as 0 and leaves out tag 3,
        // since stDPFXInfo starts null.
        _os.writeInt(iTradeDate, 2);
        if(null != stDPFXInfo)
        {
            _os.writeStruct(stDPFXInfo, 3);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    static DPFXInfo cache_stDPFXInfo = new DPFXInfo();
    public DPFXRsp(int iRet, String sMsg, int iTradeDate, DPFXInfo stDPFXInfo)
    {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.iTradeDate = iTradeDate;
        this.stDPFXInfo = stDPFXInfo;
    }
}
