/*
 * Pairs a concept name with a descriptive text and serializes both as optional strings on tags 0
 * and 1. writeTo sets the stored double precision, writes each non-null string, then finishes.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 所属概念
 */
public final class Concept extends JceStruct
{
    /**
     概念主题
     */
    public String sConceptName = "";

    /**
     概念相关说明
     */
    public String sSecRelaDesc = "";

    public Concept()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        sConceptName = _ios.readString(0, false);
        sSecRelaDesc = _ios.readString(1, false);
        // Saved so that writeTo, which sets this value on the buffer first, keeps the reader's
        // precision.
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if(null != sConceptName)
        {
            _os.writeString(sConceptName, 0);
        }
        if(null != sSecRelaDesc)
        {
            _os.writeString(sSecRelaDesc, 1);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    /**
     * Either argument may be null; writeTo then omits that tag.
     */
    public Concept(String sConceptName, String sSecRelaDesc)
    {
        this.sConceptName = sConceptName;
        this.sSecRelaDesc = sSecRelaDesc;
    }
}
