/*
 * Holds one record of eight tags: an int nRecordDate at tag 0 and seven doubles at tags 1 to 7.
 * Every field is primitive, so writeTo has no null checks and always sends all eight tags, zeros
 * included.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTDividendShare extends JceStruct
{

    public HGGTDividendShare()
    {
        nRecordDate = 0;
        dDivPs_HK = 0.0D;
        dSpeDivPer_HK = 0.0D;
        dSwapRate = 0.0D;
        dBonusSHR_X = 0.0D;
        dBonusSHR_Y = 0.0D;
        dTurnAdd_X = 0.0D;
        dTurnAdd_Y = 0.0D;
    }

    /**
     * Each read passes the field's current value, which for a fresh instance is the zero from the
     * no-argument constructor, and every tag is optional.
     */
    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        nRecordDate = inputStream.read(nRecordDate, 0, false);
        dDivPs_HK = inputStream.read(dDivPs_HK, 1, false);
        dSpeDivPer_HK = inputStream.read(dSpeDivPer_HK, 2, false);
        dSwapRate = inputStream.read(dSwapRate, 3, false);
        dBonusSHR_X = inputStream.read(dBonusSHR_X, 4, false);
        dBonusSHR_Y = inputStream.read(dBonusSHR_Y, 5, false);
        dTurnAdd_X = inputStream.read(dTurnAdd_X, 6, false);
        dTurnAdd_Y = inputStream.read(dTurnAdd_Y, 7, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        // The precision copied in readFrom is applied before tags 1 to 7, the only doubles here.
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(nRecordDate, 0);
        buffer.write(dDivPs_HK, 1);
        buffer.write(dSpeDivPer_HK, 2);
        buffer.write(dSwapRate, 3);
        buffer.write(dBonusSHR_X, 4);
        buffer.write(dBonusSHR_Y, 5);
        buffer.write(dTurnAdd_X, 6);
        buffer.write(dTurnAdd_Y, 7);
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order, from recordDate at tag 0 to turnAddY at tag 7; each X and Y pair
     * is two adjacent doubles, so a call that swaps them still compiles.
     */
    public HGGTDividendShare(int recordDate, double divPsHk, double speDivPerHk, double swapRate, double bonusShrX, double bonusShrY, double turnAddX, double turnAddY)
    {
        nRecordDate = 0;
        dDivPs_HK = 0.0D;
        dSpeDivPer_HK = 0.0D;
        dSwapRate = 0.0D;
        dBonusSHR_X = 0.0D;
        dBonusSHR_Y = 0.0D;
        dTurnAdd_X = 0.0D;
        dTurnAdd_Y = 0.0D;
        nRecordDate = recordDate;
        dDivPs_HK = divPsHk;
        dSpeDivPer_HK = speDivPerHk;
        dSwapRate = swapRate;
        dBonusSHR_X = bonusShrX;
        dBonusSHR_Y = bonusShrY;
        dTurnAdd_X = turnAddX;
        dTurnAdd_Y = turnAddY;
    }

    /**
     * Plain int with no format check; readFrom and writeTo copy it through unchanged.
     */
    public int nRecordDate;
    public double dDivPs_HK;
    public double dSpeDivPer_HK;
    public double dSwapRate;
    public double dBonusSHR_X;
    public double dBonusSHR_Y;
    public double dTurnAdd_X;
    public double dTurnAdd_Y;

	public void display(StringBuilder builder, int i) {
	}
}
