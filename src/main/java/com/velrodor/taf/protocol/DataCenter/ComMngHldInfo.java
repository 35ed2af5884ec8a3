/*
 * One executive's holding record, with six strings and one int count, mapped onto tags 0 to 6 for
 * the JCE binary form. readFrom pulls each tag as optional and records the reader's double
 * precision. writeTo restores that precision, emits the non-null strings and the int, then calls
 * finishWrite. Tag order in both methods must stay aligned, since the int at tag 5 sits between
 * string tags.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *公司高管持仓信息
 */
public final class ComMngHldInfo extends JceStruct
{
    /**
     高管姓名
     */
    public String sMngName = "";

    /**
     个人ID
     */
    public String sIndivUniCode = "";

    /**
     高管职务
     */
    public String sMngPost = "";

    /**
     期末持股比例
     */
    public String sEndPct = "";

    /**
     交易类型
     */
    public String sChanType = "";

    /**
     公司高管人数
     */
    public int iMngCount = 0;

    /**
     期末持股数
     */
    public String sEndShr = "";

    public ComMngHldInfo()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        sMngName = _ios.readString(0, false);
        sIndivUniCode = _ios.readString(1, false);
        sMngPost = _ios.readString(2, false);
        sEndPct = _ios.readString(3, false);
        sChanType = _ios.readString(4, false);
        // The current iMngCount value is passed in with tag 5, so on a fresh object it is the 0
        // from the field initializer.
        iMngCount = _ios.readInt(iMngCount, 5, false);
        sEndShr = _ios.readString(6, false);
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if(null != sMngName)
        {
            _os.writeString(sMngName, 0);
        }
        if(null != sIndivUniCode)
        {
            _os.writeString(sIndivUniCode, 1);
        }
        if(null != sMngPost)
        {
            _os.writeString(sMngPost, 2);
        }
        if(null != sEndPct)
        {
            _os.writeString(sEndPct, 3);
        }
        if(null != sChanType)
        {
            _os.writeString(sChanType, 4);
        }
        // Written unconditionally because an int cannot be null; a record with every string null
        // still emits tag 5.
        _os.writeInt(iMngCount, 5);
        if(null != sEndShr)
        {
            _os.writeString(sEndShr, 6);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    public ComMngHldInfo(String sMngName, String sIndivUniCode, String sMngPost, String sEndPct, String sChanType, int iMngCount, String sEndShr)
    {
        this.sMngName = sMngName;
        this.sIndivUniCode = sIndivUniCode;
        this.sMngPost = sMngPost;
        this.sEndPct = sEndPct;
        this.sChanType = sChanType;
        this.iMngCount = iMngCount;
        this.sEndShr = sEndShr;
    }
}
