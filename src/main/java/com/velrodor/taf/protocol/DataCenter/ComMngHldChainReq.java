/*
 * Request for a holding chain, keyed by business ID, person ID, stock info and security code with
 * a cut-off date, serialized over tags 0 to 4. readFrom and writeTo must keep the same tag for
 * each field. The nested StkCodeInfo at tag 2 is decoded with the shared prototype
 * cache_stStkCodeInfo and written as a struct. Null members are omitted on write, including the
 * nested struct, which starts null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *获取公司高管持仓链请求
 */
public final class ComMngHldChainReq extends JceStruct
{
    /**
     应用ID
     */
    public String sBusId = "";

    /**
     个人ID
     */
    public String sIndivUniCode = "";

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

    public ComMngHldChainReq()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        sBusId = _ios.readString(0, false);
        sIndivUniCode = _ios.readString(1, false);
        // The static cache_stStkCodeInfo instance is handed to readStruct as the template for tag
        // 2; it is shared by every instance of this class.
        stStkCodeInfo = (StkCodeInfo) _ios.readStruct(ComMngHldChainReq.cache_stStkCodeInfo, 2, false);
        sSecUniCode = _ios.readString(3, false);
        sEndDate = _ios.readString(4, false);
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
        if(null != sIndivUniCode)
        {
            _os.writeString(sIndivUniCode, 1);
        }
        if(null != stStkCodeInfo)
        {
            _os.writeStruct(stStkCodeInfo, 2);
        }
        if(null != sSecUniCode)
        {
            _os.writeString(sSecUniCode, 3);
        }
        if(null != sEndDate)
        {
            _os.writeString(sEndDate, 4);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    /**
     * Built once at class load, so readStruct always receives a non-null StkCodeInfo prototype.
     */
    static StkCodeInfo cache_stStkCodeInfo = new StkCodeInfo();
    public ComMngHldChainReq(String sBusId, String sIndivUniCode, StkCodeInfo stStkCodeInfo, String sSecUniCode, String sEndDate)
    {
        this.sBusId = sBusId;
        this.sIndivUniCode = sIndivUniCode;
        this.stStkCodeInfo = stStkCodeInfo;
        this.sSecUniCode = sSecUniCode;
        this.sEndDate = sEndDate;
    }
}
