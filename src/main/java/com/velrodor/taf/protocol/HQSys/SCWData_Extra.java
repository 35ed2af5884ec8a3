/*
 * Carries a second set of figures for the security named by shtMarket and sCode, encoded under JCE
 * tags 1 through 16 in declaration order. readFrom requires tags 1 and 2 and treats the rest as
 * optional, while writeTo emits all sixteen tags without null checks. The double-precision value
 * is stored at the end of readFrom and set on the buffer before writeTo's first field.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SCWData_Extra extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public int iUpdateDate = 0;
    public double dPE_Static = 0.0D;
    public double dPE_TTM = 0.0D;
    public double dDivide_TTM = 0.0D;
    public double dDivide_LFY = 0.0D;
    public double dDivideRate_TTM = 0.0D;
    public double dDivideRate_LFY = 0.0D;
    public double dFXGB = 0.0D;
    public double dJTMGSY = 0.0D;
    public double dDTMGSY = 0.0D;
    public double dTTMMGSY = 0.0D;
    /**
     * The three float fields (tags 14 to 16) go through the float overloads of read and write,
     * chosen by the field type. Changing them to double would change the wire type.
     */
    public float fExchangeRateJT = 0.0F;
    public float fExchangeRateDT = 0.0F;
    public float fExchangeRateTTM = 0.0F;

    public SCWData_Extra() {
    }

    /**
     * Stores each argument as given, including a null sCode, with no validation.
     */
    public SCWData_Extra(short shtMarket, String sCode, int iUpdateDate, double dPE_Static, double dPE_TTM, double dDivide_TTM, double dDivide_LFY, double dDivideRate_TTM, double dDivideRate_LFY, double dFXGB, double dJTMGSY, double dDTMGSY, double dTTMMGSY, float fExchangeRateJT, float fExchangeRateDT, float fExchangeRateTTM) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iUpdateDate = iUpdateDate;
        this.dPE_Static = dPE_Static;
        this.dPE_TTM = dPE_TTM;
        this.dDivide_TTM = dDivide_TTM;
        this.dDivide_LFY = dDivide_LFY;
        this.dDivideRate_TTM = dDivideRate_TTM;
        this.dDivideRate_LFY = dDivideRate_LFY;
        this.dFXGB = dFXGB;
        this.dJTMGSY = dJTMGSY;
        this.dDTMGSY = dDTMGSY;
        this.dTTMMGSY = dTTMMGSY;
        this.fExchangeRateJT = fExchangeRateJT;
        this.fExchangeRateDT = fExchangeRateDT;
        this.fExchangeRateTTM = fExchangeRateTTM;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.shtMarket = _is.read(this.shtMarket, 1, true);
        // sCode is required and read with readString, regardless of the field's current value.
        this.sCode = _is.readString(2, true);
        this.iUpdateDate = _is.read(this.iUpdateDate, 3, false);
        this.dPE_Static = _is.read(this.dPE_Static, 4, false);
        this.dPE_TTM = _is.read(this.dPE_TTM, 5, false);
        this.dDivide_TTM = _is.read(this.dDivide_TTM, 6, false);
        this.dDivide_LFY = _is.read(this.dDivide_LFY, 7, false);
        this.dDivideRate_TTM = _is.read(this.dDivideRate_TTM, 8, false);
        this.dDivideRate_LFY = _is.read(this.dDivideRate_LFY, 9, false);
        this.dFXGB = _is.read(this.dFXGB, 10, false);
        this.dJTMGSY = _is.read(this.dJTMGSY, 11, false);
        this.dDTMGSY = _is.read(this.dDTMGSY, 12, false);
        this.dTTMMGSY = _is.read(this.dTTMMGSY, 13, false);
        this.fExchangeRateJT = _is.read(this.fExchangeRateJT, 14, false);
        this.fExchangeRateDT = _is.read(this.fExchangeRateDT, 15, false);
        this.fExchangeRateTTM = _is.read(this.fExchangeRateTTM, 16, false);
        // Captured after the last field so that writeTo can restore it.
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Restores the precision value recorded by readFrom before any double or float field is
        // written.
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.shtMarket, 1);
        _os.write(this.sCode, 2);
        _os.write(this.iUpdateDate, 3);
        _os.write(this.dPE_Static, 4);
        _os.write(this.dPE_TTM, 5);
        _os.write(this.dDivide_TTM, 6);
        _os.write(this.dDivide_LFY, 7);
        _os.write(this.dDivideRate_TTM, 8);
        _os.write(this.dDivideRate_LFY, 9);
        _os.write(this.dFXGB, 10);
        _os.write(this.dJTMGSY, 11);
        _os.write(this.dDTMGSY, 12);
        _os.write(this.dTTMMGSY, 13);
        _os.write(this.fExchangeRateJT, 14);
        _os.write(this.fExchangeRateDT, 15);
        _os.write(this.fExchangeRateTTM, 16);
        _os.endWrite();
    }

    /**
     * Produces no text.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
