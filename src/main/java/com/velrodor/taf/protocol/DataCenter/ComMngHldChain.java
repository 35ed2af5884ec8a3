/*
 * Carries one row of a holding-chain result as six strings and converts it to and from the tagged
 * binary form used by JceBuffer and JceReader. readFrom and writeTo share tag numbers 0 to 5 in
 * the same field order, so changing a tag on one side needs the same change on the other. Null
 * fields are skipped on write. The reader's double precision setting is copied back so a later
 * write reuses it.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *高管持仓链结构
 */
public final class ComMngHldChain extends JceStruct
{
    /**
     股票名
     */
    public String sStkName = "";

    /**
     股票代码
     */
    public String sStkCode = "";

    /**
     期末持股比例
     */
    public String sEndPct = "";

    /**
     高管职务
     */
    public String sMngPost = "";

    /**
     交易类型
     */
    public String sChanType = "";

    /**
     期末持股
     */
    public String sEndShr = "";

    public ComMngHldChain()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        // Each read passes false as the required flag for its tag, so none of tags 0 to 5 is
        // demanded.
        _ios.startRead();
        sStkName = _ios.readString(0, false);
        sStkCode = _ios.readString(1, false);
        sEndPct = _ios.readString(2, false);
        sMngPost = _ios.readString(3, false);
        sChanType = _ios.readString(4, false);
        sEndShr = _ios.readString(5, false);
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null field is left out entirely; for example, with sStkCode null only tags 0, 2, 3, 4
        // and 5 are written.
        if(null != sStkName)
        {
            _os.writeString(sStkName, 0);
        }
        if(null != sStkCode)
        {
            _os.writeString(sStkCode, 1);
        }
        if(null != sEndPct)
        {
            _os.writeString(sEndPct, 2);
        }
        if(null != sMngPost)
        {
            _os.writeString(sMngPost, 3);
        }
        if(null != sChanType)
        {
            _os.writeString(sChanType, 4);
        }
        if(null != sEndShr)
        {
            _os.writeString(sEndShr, 5);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    public ComMngHldChain(String sStkName, String sStkCode, String sEndPct, String sMngPost, String sChanType, String sEndShr)
    {
        this.sStkName = sStkName;
        this.sStkCode = sStkCode;
        this.sEndPct = sEndPct;
        this.sMngPost = sMngPost;
        this.sChanType = sChanType;
        this.sEndShr = sEndShr;
    }
}
