/*
 * Response carrying a return code, a message, an array of ComMngHldChain rows and a count, encoded
 * on tags 0 to 3. The two int fields are always written, while sMsg and the array are written only
 * when non-null. iCount is read and written independently of the array, so nothing here keeps it
 * equal to the array length.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *获取公司高管持仓链反馈
 */
public final class ComMngHldChainRsp extends JceStruct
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
     高管持仓链
     */
    public ComMngHldChain[] vComMngHldChain = null;

    /**
     数量
     */
    public int iCount = 0;

    public ComMngHldChainRsp()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        iRet = _ios.readInt(iRet, 0, false);
        sMsg = _ios.readString(1, false);
        // readArray receives cache_vComMngHldChain as the element template; its single element is
        // filled by the static block below.
        vComMngHldChain = (ComMngHldChain[]) _ios.readArray(ComMngHldChainRsp.cache_vComMngHldChain, 2, false);
        iCount = _ios.readInt(iCount, 3, false);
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
        if(null != vComMngHldChain)
        {
            _os.writeArray(vComMngHldChain, 2);
        }
        _os.writeInt(iCount, 3);
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    /**
     * One slot is enough, since it holds a prototype element rather than data.
     */
    static ComMngHldChain[] cache_vComMngHldChain = new ComMngHldChain[1];;
    static
    {
        cache_vComMngHldChain[0] = new ComMngHldChain();
    }

    public ComMngHldChainRsp(int iRet, String sMsg, ComMngHldChain[] vComMngHldChain, int iCount)
    {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vComMngHldChain = vComMngHldChain;
        this.iCount = iCount;
    }
}
