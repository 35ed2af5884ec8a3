/*
 * Carries an array of FUltraShtLastZtStkRspInfo entries at tag 0 and a refresh time at tag 1
 * through the tagged stream format. readFrom passes the one-element static cache_vecStk as the
 * sample and casts the result back to the entry array. writeTo leaves the array out when it is
 * null, but writes the time in every case.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 上一交易日涨停股票
 */
public final class FUltraShtLastZtStkRsp extends JceStruct
{

	public FUltraShtLastZtStkRspInfo[] vecStk = null;
	public long lRefreshTime = 0;
	
	static FUltraShtLastZtStkRspInfo[] cache_vecStk = new FUltraShtLastZtStkRspInfo[1];
	
	static {
		cache_vecStk[0] = new FUltraShtLastZtStkRspInfo();
	}
	
	public FUltraShtLastZtStkRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) 
	{
		jceInputStream.beginRead();
		this.vecStk = (FUltraShtLastZtStkRspInfo[])jceInputStream.read(cache_vecStk, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
		this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}
	
	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		if (null != this.vecStk) {
			jceBuffer.write(vecStk, 0);
		}
		jceBuffer.write(lRefreshTime, 1);
		jceBuffer.endWrite();
	}
	
	@Override
	public void display(StringBuilder _os, int _level) 
	{
		
	}
	
	/**
	 * The C-style array parameter has the same type as FUltraShtLastZtStkRspInfo[]. The array is
	 * stored by reference, not copied.
	 */
	public FUltraShtLastZtStkRsp(FUltraShtLastZtStkRspInfo vecStk[], long lRefreshTime)
	{
		this.vecStk = vecStk;
        this.lRefreshTime = lRefreshTime;  
	}

}
