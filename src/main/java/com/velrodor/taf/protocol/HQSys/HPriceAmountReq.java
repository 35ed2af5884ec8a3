/*
 * Request made of a header, a code string, a float price and two int selectors, serialized to tags
 * 0 through 4 in that order. writeTo leaves out the header or the code when either is null, while
 * the price and both selectors are always written. readFrom mirrors the tags and reads each as
 * optional, with a shared static HeaderInfo prototype typing the tag 0 read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceAmountReq extends JceStruct
{
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public float fPrice = 0.0F;
    public int eType = 0;
    public int ePushFlag = 0;

    public HPriceAmountReq()
    {
    }

    public HPriceAmountReq(HeaderInfo stHeader, String sCode, float fPrice, int eType, int ePushFlag)
    {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.fPrice = fPrice;
        this.eType = eType;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        // stHeader starts as null, so an instance built with the no-argument constructor sends no
        // tag 0 until a header is assigned.
        if (null != stHeader)
        {
            _os.write(stHeader, 0);
        }
        if (null != sCode)
        {
            _os.write(sCode, 1);
        }
        _os.write(fPrice, 2);
        _os.write(eType, 3);
        _os.write(ePushFlag, 4);
        _os.endWrite();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eType;
    static int cache_ePushFlag;

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        sCode = _is.readString(1, false);
        fPrice = _is.read(fPrice, 2, false);
        eType = _is.read(eType, 3, false);
        // ePushFlag is the last tag here, matching its position in writeTo.
        ePushFlag = _is.read(ePushFlag, 4, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
