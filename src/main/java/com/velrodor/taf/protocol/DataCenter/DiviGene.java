/*
 * Dividend summary with a count, a float total and a date string on tags 0 to 2. Both numeric
 * fields are always written; only the date string can be left out, when it is null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *系统题材-最近分红基因
 */
public final class DiviGene extends JceStruct
{
    /**
     分红次数
     */
    public int iDivCount = 0;

    /**
     累计分红总金额
     */
    public float fDivCashSum = 0F;

    /**
     最近分红日
     */
    public String sNearDivDate = "";

    public DiviGene()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        iDivCount = _ios.readInt(iDivCount, 0, false);
        // Read as a float to match writeFloat at tag 1, so changing the field type requires
        // changing both sides together.
        fDivCashSum = _ios.readFloat(fDivCashSum, 1, false);
        sNearDivDate = _ios.readString(2, false);
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(iDivCount, 0);
        _os.writeFloat(fDivCashSum, 1);
        if(null != sNearDivDate)
        {
            _os.writeString(sNearDivDate, 2);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    /**
     * A null sNearDivDate leaves writeTo emitting just tags 0 and 1.
     */
    public DiviGene(int iDivCount, float fDivCashSum, String sNearDivDate)
    {
        this.iDivCount = iDivCount;
        this.fDivCashSum = fDivCashSum;
        this.sNearDivDate = sNearDivDate;
    }
}
