/*
 * Pairs an int pool kind, eType at tag 0, with an array of StockInfo records at tag 1, and moves
 * them through the tagged stream format. readFrom casts the read result to StockInfo[], using the
 * one-element cache_vecStk as its sample, and keeps the stream's double precision. writeTo writes
 * eType in every case and writes the array only when it is non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
* 联合票池
*/
public final class FUnitedPoolStock extends JceStruct {

	public int eType = 0;	//枚举	联合票池枚举
	public StockInfo[] vecStk = null;	//	股列表
	
	static int cache_eType = 0;
	static StockInfo[] cache_vecStk = new StockInfo[1];
	
	static {
		cache_vecStk[0] = new StockInfo();
	}
	
	public FUnitedPoolStock() {
	}
	
	@Override
	public void readFrom(JceInputStream jceInputStream) {
		jceInputStream.beginRead();
		this.eType = jceInputStream.read(this.eType, 0, false);
		this.vecStk = (StockInfo[])jceInputStream.read(cache_vecStk, 1, false);
		this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}
	
	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		jceBuffer.write(eType, 0);
		if (null != this.vecStk) {
			jceBuffer.write(vecStk, 1);
		}
		jceBuffer.endWrite();
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		
	}
	
	public FUnitedPoolStock(int eType, StockInfo[] vecStk)
	{
		this.eType = eType;
		this.vecStk = vecStk;
	}

}
