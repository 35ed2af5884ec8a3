/*
 * Three-string result record, carried inside DPFXRsp, with fields on tags 0 to 2. readFrom and
 * writeTo mirror each other field by field. Null strings are skipped on write, and the reader's
 * double precision is kept for the next write.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * DP风向数据结构，内置
 */
public final class DPFXInfo extends JceStruct
{
    /**
     风向
     */
    public String sVane = "";

    /**
     上行概率
     */
    public String sUpprob = "";

    /**
     投资建议
     */
    public String sAdvise = "";

    public DPFXInfo()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        sVane = _ios.readString(0, false);
        sUpprob = _ios.readString(1, false);
        sAdvise = _ios.readString(2, false);
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        // With all three fields null, no string is written before finishWrite.
        if(null != sVane)
        {
            _os.writeString(sVane, 0);
        }
        if(null != sUpprob)
        {
            _os.writeString(sUpprob, 1);
        }
        if(null != sAdvise)
        {
            _os.writeString(sAdvise, 2);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    /**
     * Assigns the arguments directly, without null checks.
     */
    public DPFXInfo(String sVane, String sUpprob, String sAdvise)
    {
        this.sVane = sVane;
        this.sUpprob = sUpprob;
        this.sAdvise = sAdvise;
    }
}
