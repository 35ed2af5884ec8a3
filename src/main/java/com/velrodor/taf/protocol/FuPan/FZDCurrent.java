/*
 * Holds rise and fall counts plus their ratio at tags 0 to 2 and moves them through the tagged
 * stream format. Every field is a primitive, so each read and each write covers all three tags,
 * with the saved double precision applied to the buffer first.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FZDCurrent extends JceStruct{
	
	public int iUpNum = 0;	// 上涨
	public int iDownNum = 0;	// 下跌
	public double dRatio = 0;	// 涨跌比
	public FZDCurrent()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		jceInputStream.beginRead();
		this.iUpNum = jceInputStream.read(this.iUpNum, 0, false);
		this.iDownNum = jceInputStream.read(this.iDownNum, 1, false);
		this.dRatio = jceInputStream.read(this.dRatio, 2, false);
		this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		jceBuffer.write(iUpNum, 0);
		jceBuffer.write(iDownNum, 1);
		jceBuffer.write(dRatio, 2);
		jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		
	}
	
	/**
	 * All three values are stored as passed. dRatio is not computed from iUpNum and iDownNum
	 * anywhere in this class.
	 */
	public FZDCurrent(int iUpNum, int iDownNum, double dRatio)
	{
		this.iUpNum = iUpNum;
		this.iDownNum = iDownNum;
		this.dRatio = dRatio;
	} 
}
