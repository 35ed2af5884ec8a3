/*
 * Holds one record of 36 tagged fields, numbered 0 to 35 in declaration order: a string at tag 1,
 * shorts at tags 0, 3 and 4, longs at tags 5 and 6, and doubles at every other tag. It is the
 * element type of the record arrays in the batch and data responses. readFrom and writeTo walk the
 * fields in the same tag order. A new field needs a fresh tag appended in both methods and in the
 * full constructor, because reusing or swapping a tag makes readers assign values to the wrong
 * fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFinData extends JceStruct
{

    /**
     * Starts every numeric field at zero and sCode at an empty string; these numeric defaults are
     * what readFrom passes as the first argument of each read call on a fresh instance.
     */
    public HFinData()
    {
        shtSetCode = 0;
        sCode = "";
        dFlowStock = 0.0D;
        shtAddr = 0;
        shtHy = 0;
        lNewDate = 0L;
        lStartDate = 0L;
        dTotalStock = 0.0D;
        dNatinalStock = 0.0D;
        dFounderStock = 0.0D;
        dBStock = 0.0D;
        dHStock = 0.0D;
        dWorkerStock = 0.0D;
        dTotalValue = 0.0D;
        dFixedValue = 0.0D;
        dFlowValue = 0.0D;
        dWxValue = 0.0D;
        dLongValue = 0.0D;
        dFlowLoad = 0.0D;
        dLongLoad = 0.0D;
        dCapitalValue = 0.0D;
        dRightValue = 0.0D;
        dMainValue = 0.0D;
        dMainInterest = 0.0D;
        dOtherInterest = 0.0D;
        dBusInterest = 0.0D;
        dInvestInterest = 0.0D;
        dBuTieValue = 0.0D;
        dOutValue = 0.0D;
        dLoseAdjust = 0.0D;
        dProfitValue = 0.0D;
        dAfterTaxValue = 0.0D;
        dNetValue = 0.0D;
        dUnDistibuteValue = 0.0D;
        dAdjustValue = 0.0D;
        dHalfYearFlag = 0.0D;
    }

    /**
     * Reads every tag as optional. Each numeric field's current value is passed in, and its Java
     * type picks the read overload and so the width decoded; a reused instance therefore passes
     * its earlier values, not the constructor zeros.
     */
    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        shtSetCode = inputStream.read(shtSetCode, 0, false);
        // Strings use a separate call that takes no current value, unlike the numeric reads around
        // it.
        sCode = inputStream.readString(1, false);
        dFlowStock = inputStream.read(dFlowStock, 2, false);
        shtAddr = inputStream.read(shtAddr, 3, false);
        shtHy = inputStream.read(shtHy, 4, false);
        // lNewDate and lStartDate go through the long overload because their fields are long;
        // changing a field's Java type changes which read overload runs.
        lNewDate = inputStream.read(lNewDate, 5, false);
        lStartDate = inputStream.read(lStartDate, 6, false);
        dTotalStock = inputStream.read(dTotalStock, 7, false);
        dNatinalStock = inputStream.read(dNatinalStock, 8, false);
        dFounderStock = inputStream.read(dFounderStock, 9, false);
        dBStock = inputStream.read(dBStock, 10, false);
        dHStock = inputStream.read(dHStock, 11, false);
        dWorkerStock = inputStream.read(dWorkerStock, 12, false);
        dTotalValue = inputStream.read(dTotalValue, 13, false);
        dFixedValue = inputStream.read(dFixedValue, 14, false);
        dFlowValue = inputStream.read(dFlowValue, 15, false);
        dWxValue = inputStream.read(dWxValue, 16, false);
        dLongValue = inputStream.read(dLongValue, 17, false);
        dFlowLoad = inputStream.read(dFlowLoad, 18, false);
        dLongLoad = inputStream.read(dLongLoad, 19, false);
        dCapitalValue = inputStream.read(dCapitalValue, 20, false);
        dRightValue = inputStream.read(dRightValue, 21, false);
        dMainValue = inputStream.read(dMainValue, 22, false);
        dMainInterest = inputStream.read(dMainInterest, 23, false);
        dOtherInterest = inputStream.read(dOtherInterest, 24, false);
        dBusInterest = inputStream.read(dBusInterest, 25, false);
        dInvestInterest = inputStream.read(dInvestInterest, 26, false);
        dBuTieValue = inputStream.read(dBuTieValue, 27, false);
        dOutValue = inputStream.read(dOutValue, 28, false);
        dLoseAdjust = inputStream.read(dLoseAdjust, 29, false);
        dProfitValue = inputStream.read(dProfitValue, 30, false);
        dAfterTaxValue = inputStream.read(dAfterTaxValue, 31, false);
        dNetValue = inputStream.read(dNetValue, 32, false);
        dUnDistibuteValue = inputStream.read(dUnDistibuteValue, 33, false);
        dAdjustValue = inputStream.read(dAdjustValue, 34, false);
        dHalfYearFlag = inputStream.read(dHalfYearFlag, 35, false);
        // Copied after the last field, so a later writeTo hands the same precision setting to its
        // buffer.
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    /**
     * Writes shorts, longs and doubles unconditionally, so a zero value is still sent under its
     * tag; only sCode can be left out.
     */
    public void writeTo(JceBuffer buffer)
    {
        // Set before any field is written, so every double tag below goes into a buffer that
        // already has this record's precision setting.
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(shtSetCode, 0);
        // A null sCode drops tag 1 entirely, and readers then see the record without a code.
        if(sCode != null)
            buffer.write(sCode, 1);
        buffer.write(dFlowStock, 2);
        buffer.write(shtAddr, 3);
        buffer.write(shtHy, 4);
        buffer.write(lNewDate, 5);
        buffer.write(lStartDate, 6);
        buffer.write(dTotalStock, 7);
        buffer.write(dNatinalStock, 8);
        buffer.write(dFounderStock, 9);
        buffer.write(dBStock, 10);
        buffer.write(dHStock, 11);
        buffer.write(dWorkerStock, 12);
        buffer.write(dTotalValue, 13);
        buffer.write(dFixedValue, 14);
        buffer.write(dFlowValue, 15);
        buffer.write(dWxValue, 16);
        buffer.write(dLongValue, 17);
        buffer.write(dFlowLoad, 18);
        buffer.write(dLongLoad, 19);
        buffer.write(dCapitalValue, 20);
        buffer.write(dRightValue, 21);
        buffer.write(dMainValue, 22);
        buffer.write(dMainInterest, 23);
        buffer.write(dOtherInterest, 24);
        buffer.write(dBusInterest, 25);
        buffer.write(dInvestInterest, 26);
        buffer.write(dBuTieValue, 27);
        buffer.write(dOutValue, 28);
        buffer.write(dLoseAdjust, 29);
        buffer.write(dProfitValue, 30);
        buffer.write(dAfterTaxValue, 31);
        buffer.write(dNetValue, 32);
        buffer.write(dUnDistibuteValue, 33);
        buffer.write(dAdjustValue, 34);
        buffer.write(dHalfYearFlag, 35);
        // Called only after tag 35, closing the record once every field is in the buffer.
        buffer.endWrite();
    }

    /**
     * Takes the 36 values in tag order, from setCode for tag 0 to halfYearFlag for tag 35, so
     * argument position equals tag number; a call that swaps two doubles compiles but stores each
     * under the other's tag.
     */
    public HFinData(short setCode, String code, double flowStock, short addr, short hy, 
            long newDate, long startDate, double totalStock, double natinalStock, double founderStock, 
            double bStock, double hStock, double workerStock, double totalValue, double fixedValue, 
            double flowValue, double wxValue, double longValue, double flowLoad, double longLoad, 
            double capitalValue, double rightValue, double mainValue, double mainInterest, double otherInterest, 
            double busInterest, double investInterest, double buTieValue, double outValue, double loseAdjust, 
            double profitValue, double afterTaxValue, double netValue, double unDistibuteValue, double adjustValue, 
            double halfYearFlag)
    {
        shtSetCode = 0;
        sCode = "";
        dFlowStock = 0.0D;
        shtAddr = 0;
        shtHy = 0;
        lNewDate = 0L;
        lStartDate = 0L;
        dTotalStock = 0.0D;
        dNatinalStock = 0.0D;
        dFounderStock = 0.0D;
        dBStock = 0.0D;
        dHStock = 0.0D;
        dWorkerStock = 0.0D;
        dTotalValue = 0.0D;
        dFixedValue = 0.0D;
        dFlowValue = 0.0D;
        dWxValue = 0.0D;
        dLongValue = 0.0D;
        dFlowLoad = 0.0D;
        dLongLoad = 0.0D;
        dCapitalValue = 0.0D;
        dRightValue = 0.0D;
        dMainValue = 0.0D;
        dMainInterest = 0.0D;
        dOtherInterest = 0.0D;
        dBusInterest = 0.0D;
        dInvestInterest = 0.0D;
        dBuTieValue = 0.0D;
        dOutValue = 0.0D;
        dLoseAdjust = 0.0D;
        dProfitValue = 0.0D;
        dAfterTaxValue = 0.0D;
        dNetValue = 0.0D;
        dUnDistibuteValue = 0.0D;
        dAdjustValue = 0.0D;
        dHalfYearFlag = 0.0D;
        // The zero defaults set above are overwritten here by every argument, so a null code stays
        // null and writeTo later skips it.
        shtSetCode = setCode;
        sCode = code;
        dFlowStock = flowStock;
        shtAddr = addr;
        shtHy = hy;
        lNewDate = newDate;
        lStartDate = startDate;
        dTotalStock = totalStock;
        dNatinalStock = natinalStock;
        dFounderStock = founderStock;
        dBStock = bStock;
        dHStock = hStock;
        dWorkerStock = workerStock;
        dTotalValue = totalValue;
        dFixedValue = fixedValue;
        dFlowValue = flowValue;
        dWxValue = wxValue;
        dLongValue = longValue;
        dFlowLoad = flowLoad;
        dLongLoad = longLoad;
        dCapitalValue = capitalValue;
        dRightValue = rightValue;
        dMainValue = mainValue;
        dMainInterest = mainInterest;
        dOtherInterest = otherInterest;
        dBusInterest = busInterest;
        dInvestInterest = investInterest;
        dBuTieValue = buTieValue;
        dOutValue = outValue;
        dLoseAdjust = loseAdjust;
        dProfitValue = profitValue;
        dAfterTaxValue = afterTaxValue;
        dNetValue = netValue;
        dUnDistibuteValue = unDistibuteValue;
        dAdjustValue = adjustValue;
        dHalfYearFlag = halfYearFlag;
    }

    /**
     * Public fields are read and written directly by callers and by the encode and decode methods,
     * with no checks on their values.
     */
    public short shtSetCode;
    public String sCode;
    public double dFlowStock;
    public short shtAddr;
    public short shtHy;
    /**
     * Plain longs with no unit or format enforced in this class; readFrom and writeTo copy them as
     * raw 64-bit values.
     */
    public long lNewDate;
    public long lStartDate;
    public double dTotalStock;
    public double dNatinalStock;
    public double dFounderStock;
    public double dBStock;
    public double dHStock;
    public double dWorkerStock;
    public double dTotalValue;
    public double dFixedValue;
    public double dFlowValue;
    public double dWxValue;
    public double dLongValue;
    public double dFlowLoad;
    public double dLongLoad;
    public double dCapitalValue;
    public double dRightValue;
    public double dMainValue;
    public double dMainInterest;
    public double dOtherInterest;
    public double dBusInterest;
    public double dInvestInterest;
    public double dBuTieValue;
    public double dOutValue;
    public double dLoseAdjust;
    public double dProfitValue;
    public double dAfterTaxValue;
    public double dNetValue;
    public double dUnDistibuteValue;
    public double dAdjustValue;
    /**
     * Holds the highest tag, 35, so the next free tag is 36.
     */
    public double dHalfYearFlag;

	public void display(StringBuilder builder, int i) {
	}
}
