/*
 * Response holding a return code, a message and an array of ComMngHldInfo records on tags 0 to 2.
 * iRet is always written, while sMsg and the array are written only when non-null. A
 * default-constructed response therefore writes tags 0 and 1 and omits tag 2, because the array
 * starts null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *获取公司高管持仓信息反馈
 */
public final class ComMngHldInfoRsp extends JceStruct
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
     公司高管持仓信息数组
     */
    public ComMngHldInfo[] vComMngHldInfo = null;

    public ComMngHldInfoRsp()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        iRet = _ios.readInt(iRet, 0, false);
        sMsg = _ios.readString(1, false);
        // The one-element cache array, filled in the static block, gives readArray a ComMngHldInfo
        // element to work from.
        vComMngHldInfo = (ComMngHldInfo[]) _ios.readArray(ComMngHldInfoRsp.cache_vComMngHldInfo, 2, false);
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
        if(null != vComMngHldInfo)
        {
            _os.writeArray(vComMngHldInfo, 2);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    static ComMngHldInfo[] cache_vComMngHldInfo = new ComMngHldInfo[1];;
    static
    {
        cache_vComMngHldInfo[0] = new ComMngHldInfo();
    }

    /**
     * The array reference is stored directly, not copied.
     */
    public ComMngHldInfoRsp(int iRet, String sMsg, ComMngHldInfo[] vComMngHldInfo)
    {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vComMngHldInfo = vComMngHldInfo;
    }
}
