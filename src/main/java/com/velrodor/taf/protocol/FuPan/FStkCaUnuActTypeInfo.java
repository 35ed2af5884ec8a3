/*
 * Holds one stock's record with its eCaType code, its nested vecCaUnuAct and vecBlk arrays, and a
 * set of price, ratio, amount and flag values, and converts it to and from JceStruct's tagged
 * binary form. readFrom fills the fields from tags 0 to 16 in ascending order, and writeTo emits
 * the same tags in the same order, so a decoded record can be re-encoded with matching tags. The
 * double-precision flag seen while reading is kept on the object and reapplied before writing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStkCaUnuActTypeInfo extends JceStruct {

	/**
	 * These static objects are shared by every instance, and within this class they are used only
	 * as the first argument to inputStream.read for the nested struct and array fields.
	 */
	static StkSimpInfo cache_stk = new StkSimpInfo();
	static int cache_eCaType = 0;
	static FCaUnuActInfo[] cache_vecCaUnuAct = new FCaUnuActInfo[1];
	static FBlockSimpleInfo[] cache_vecBlk = new FBlockSimpleInfo[1];
	static {
		cache_vecCaUnuAct[0] = new FCaUnuActInfo();
	}

	static {
		cache_vecBlk[0] = new FBlockSimpleInfo();
	}

	public StkSimpInfo			stk							  = null;
	public int					eCaType						  = 0;
	public FCaUnuActInfo[]		vecCaUnuAct					  = null;
	public double				dOpenPrice					  = 0.0;
	public double				dOpenChgRatio				  = 0.0;
	public double				dOpenAmount					  = 0.0;
	public double				dNowChgRatio				  = 0.0;
	public FBlockSimpleInfo[]	vecBlk						  = null;
	public String				strCaUnuActDesc				  = "";
	public boolean				bIsSTStk					  = false;
	public boolean				bSubNewStock				  = false;
	public double				dPreCallAmoutRatio			  = 0.0;
	public double				dTurnOver					  = 0.0;
	public double				dFloatValue					  = 0.0;
	public double				dPreAmout					  = 0.0;
	public double				dCaUnuAmount				  = 0.0;
	public boolean				bIsKcbStk					  = false;
	public FStkCaUnuActTypeInfo() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		// startRead is called before any field is read; each field is then looked up by its tag
		// with the flag false, passing in the value the field held before the call.
		inputStream.startRead();
		stk = (StkSimpInfo)inputStream.read(cache_stk, 0, false);
		eCaType = inputStream.read(eCaType, 1, false);
		vecCaUnuAct = (FCaUnuActInfo[])inputStream.read(cache_vecCaUnuAct, 2, false);
		dOpenPrice = inputStream.read(dOpenPrice, 3, false);
		dOpenChgRatio = inputStream.read(dOpenChgRatio, 4, false);
		dOpenAmount = inputStream.read(dOpenAmount, 5, false);
		dNowChgRatio = inputStream.read(dNowChgRatio, 6, false);
		vecBlk = (FBlockSimpleInfo[])inputStream.read(cache_vecBlk, 7, false);
		strCaUnuActDesc = inputStream.readString(8, false);
		bIsSTStk = inputStream.read(bIsSTStk, 9, false);
		bSubNewStock = inputStream.read(bSubNewStock, 10, false);
		dPreCallAmoutRatio = inputStream.read(dPreCallAmoutRatio, 11, false);
		dTurnOver = inputStream.read(dTurnOver, 12, false);
		dFloatValue = inputStream.read(dFloatValue, 13, false);
		dPreAmout = inputStream.read(dPreAmout, 14, false);
		dCaUnuAmount = inputStream.read(dCaUnuAmount, 15, false);
		bIsKcbStk = inputStream.read(bIsKcbStk, 16, false);
		// Capturing the stream's precision mode here lets writeTo encode the doubles the same way
		// they were decoded.
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		// Precision is set before the first write because the doubles at tags 3 to 6 and 11 to 15
		// follow it.
		buffer.setDoublePrecision(_jce_double_precision_);
		// Reference fields left null are left out of the output, while the int, double and boolean
		// fields are always written. Tags 0, 2 and 7 therefore appear only when they are set, and
		// tag 8 appears unless strCaUnuActDesc has been set to null, since it defaults to "".
		if(stk != null) {
			buffer.write(stk, 0);
		}
		buffer.write(eCaType, 1);
		if(vecCaUnuAct != null) {
			buffer.write(vecCaUnuAct, 2);
		}
		buffer.write(dOpenPrice, 3);
		buffer.write(dOpenChgRatio, 4);
		buffer.write(dOpenAmount, 5);
		buffer.write(dNowChgRatio, 6);
		if(vecBlk != null) {
			buffer.write(vecBlk, 7);
		}
		if(strCaUnuActDesc != null) {
			buffer.write(strCaUnuActDesc, 8);
		}
		buffer.write(bIsSTStk, 9);
		buffer.write(bSubNewStock, 10);
		buffer.write(dPreCallAmoutRatio, 11);
		buffer.write(dTurnOver, 12);
		buffer.write(dFloatValue, 13);
		buffer.write(dPreAmout, 14);
		buffer.write(dCaUnuAmount, 15);
		buffer.write(bIsKcbStk, 16);
		buffer.endWrite();
	}

	/**
	 * Stores each argument as given; the two arrays are kept by reference, so later changes to
	 * them show up in this object.
	 */
	public FStkCaUnuActTypeInfo(StkSimpInfo stk, int eCaType, FCaUnuActInfo vecCaUnuAct[], double dOpenPrice, double dOpenChgRatio, double dOpenAmount, double dNowChgRatio, FBlockSimpleInfo vecBlk[], String strCaUnuActDesc, boolean bIsSTStk, boolean bSubNewStock, double dPreCallAmoutRatio, double dTurnOver, double dFloatValue, 
			double dPreAmout, double dCaUnuAmount, boolean bIsKcbStk) {
		this.stk = stk;
		this.eCaType = eCaType;
		this.vecCaUnuAct = vecCaUnuAct;
		this.dOpenPrice = dOpenPrice;
		this.dOpenChgRatio = dOpenChgRatio;
		this.dOpenAmount = dOpenAmount;
		this.dNowChgRatio = dNowChgRatio;
		this.vecBlk = vecBlk;
		this.strCaUnuActDesc = strCaUnuActDesc;
		this.bIsSTStk = bIsSTStk;
		this.bSubNewStock = bSubNewStock;
		this.dPreCallAmoutRatio = dPreCallAmoutRatio;
		this.dTurnOver = dTurnOver;
		this.dFloatValue = dFloatValue;
		this.dPreAmout = dPreAmout;
		this.dCaUnuAmount = dCaUnuAmount;
		this.bIsKcbStk = bIsKcbStk;
	}
}
