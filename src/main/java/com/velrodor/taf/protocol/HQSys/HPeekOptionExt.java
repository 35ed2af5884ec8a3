/*
 * Holds one contract's option attributes (underlying market, code and name, option type,
 * call-or-put byte, multiplier unit, exercise price, three dates, tick size, days left, two delta
 * values, trade flag and contract type) and moves them through a tagged binary stream. writeTo
 * emits the fields under fixed tags 0 to 15 in declaration order, and readFrom reads the same tags
 * back, each marked optional. Writer and reader must keep identical tag numbers for every field.
 * The precision setting is applied to the buffer before writing and refreshed from the stream
 * after reading.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPeekOptionExt extends JceStruct
{
    /**
     * The strings start as empty rather than null, so a default-built instance writes all sixteen
     * tags; only a null assigned later makes writeTo skip that tag.
     */
    public String sUnderlyingMarket = "";
    public String sUnderlyingCode = "";
    public String sUnerlyingName = "";
    public byte cOptionType = 0;
    public byte cCallOrPut = 0;
    public int iContractMutiplierUnit = 0;
    public double dExercisePrice = 0.0D;
    public int iOpenDate = 0;
    public int iEndDate = 0;
    public int iExerciseDate = 0;
    public float fTickSize = 0.0F;
    public int iDaysLeft = 0;
    public double dPreDelta = 0.0D;
    public double dCurrDelta = 0.0D;
    public byte cTradeFlag = 0;
    public String sContractType = "";

    public HPeekOptionExt()
    {
    }

    /**
     * Copies every argument as given, with no null checks; a null string passed here leaves its
     * tag out of the next writeTo.
     */
    public HPeekOptionExt(String sUnderlyingMarket, String sUnderlyingCode, String sUnerlyingName, byte cOptionType, byte cCallOrPut, int iContractMutiplierUnit, double dExercisePrice, int iOpenDate, int iEndDate, int iExerciseDate, float fTickSize, int iDaysLeft, double dPreDelta, double dCurrDelta, byte cTradeFlag, String sContractType)
    {
        this.sUnderlyingMarket = sUnderlyingMarket;
        this.sUnderlyingCode = sUnderlyingCode;
        this.sUnerlyingName = sUnerlyingName;
        this.cOptionType = cOptionType;
        this.cCallOrPut = cCallOrPut;
        this.iContractMutiplierUnit = iContractMutiplierUnit;
        this.dExercisePrice = dExercisePrice;
        this.iOpenDate = iOpenDate;
        this.iEndDate = iEndDate;
        this.iExerciseDate = iExerciseDate;
        this.fTickSize = fTickSize;
        this.iDaysLeft = iDaysLeft;
        this.dPreDelta = dPreDelta;
        this.dCurrDelta = dCurrDelta;
        this.cTradeFlag = cTradeFlag;
        this.sContractType = sContractType;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // Set before anything is written, because the double and float fields at tags 6, 10, 12
        // and 13 go out after it.
        _os.setDoublePrecision(_jce_double_precision_);
        // A null string is skipped rather than written, so the peer finds tag 0, 1, 2 or 15
        // absent; the numeric fields at tags 3 to 14 are always written, even when zero.
        if (null != sUnderlyingMarket)
        {
            _os.write(sUnderlyingMarket, 0);
        }
        if (null != sUnderlyingCode)
        {
            _os.write(sUnderlyingCode, 1);
        }
        if (null != sUnerlyingName)
        {
            _os.write(sUnerlyingName, 2);
        }
        _os.write(cOptionType, 3);
        _os.write(cCallOrPut, 4);
        _os.write(iContractMutiplierUnit, 5);
        _os.write(dExercisePrice, 6);
        _os.write(iOpenDate, 7);
        _os.write(iEndDate, 8);
        _os.write(iExerciseDate, 9);
        _os.write(fTickSize, 10);
        _os.write(iDaysLeft, 11);
        _os.write(dPreDelta, 12);
        _os.write(dCurrDelta, 13);
        _os.write(cTradeFlag, 14);
        if (null != sContractType)
        {
            _os.write(sContractType, 15);
        }
        _os.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        // Strings are read with only a tag and the optional flag, while the numeric reads below
        // also pass the field's current value.
        sUnderlyingMarket = _is.readString(0, false);
        sUnderlyingCode = _is.readString(1, false);
        sUnerlyingName = _is.readString(2, false);
        cOptionType = _is.read(cOptionType, 3, false);
        cCallOrPut = _is.read(cCallOrPut, 4, false);
        iContractMutiplierUnit = _is.read(iContractMutiplierUnit, 5, false);
        dExercisePrice = _is.read(dExercisePrice, 6, false);
        iOpenDate = _is.read(iOpenDate, 7, false);
        iEndDate = _is.read(iEndDate, 8, false);
        iExerciseDate = _is.read(iExerciseDate, 9, false);
        fTickSize = _is.read(fTickSize, 10, false);
        iDaysLeft = _is.read(iDaysLeft, 11, false);
        dPreDelta = _is.read(dPreDelta, 12, false);
        dCurrDelta = _is.read(dCurrDelta, 13, false);
        cTradeFlag = _is.read(cTradeFlag, 14, false);
        sContractType = _is.readString(15, false);
        // Read after all fields so this struct keeps the precision the stream ended with for its
        // next writeTo.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
