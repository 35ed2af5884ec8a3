/*
 * Holds one FSimpleZTStockInfo record plus two ints, eOriPool and a rank, at tags 0, 1 and 2 of
 * the tagged stream format, and FUltraShtLastZtStkRsp carries arrays of it. On write, only the
 * struct at tag 0 can be skipped, when it is null; both ints are written even when they are 0.
 * readFrom uses the shared cache_stkInfo as the sample for tag 0 and then keeps the stream's
 * double precision.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 *上一交易日涨停股票内容
 */
public final class FUltraShtLastZtStkRspInfo extends JceStruct
{

	public FSimpleZTStockInfo stkInfo = null;   //股票信息
	public int eOriPool = 0;
	public int iLastZTTimeRank = 0; // 前一交易日涨停板最早涨停排名
	
	static FSimpleZTStockInfo cache_stkInfo = new FSimpleZTStockInfo();
	static int cache_eOriPool = 0;
	
	public FUltraShtLastZtStkRspInfo()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) 
	{
		jceInputStream.beginRead();
		this.stkInfo = (FSimpleZTStockInfo)jceInputStream.read(cache_stkInfo, 0, false);
		// eOriPool is read as a plain int, with its own current value passed to read, in the same
		// way as the rank below.
		this.eOriPool = jceInputStream.read(this.eOriPool, 1, false);
		this.iLastZTTimeRank = jceInputStream.read(this.iLastZTTimeRank, 2, false);
		this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}
	
	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		if (null != this.stkInfo) {
			jceBuffer.write(stkInfo, 0);
		}
		jceBuffer.write(eOriPool, 1);
		jceBuffer.write(iLastZTTimeRank, 2);
		jceBuffer.endWrite();
	}
	
	@Override
	public void display(StringBuilder _os, int _level) 
	{
		
	}
	
	public FUltraShtLastZtStkRspInfo(FSimpleZTStockInfo stkInfo, int eOriPool, int iLastZTTimeRank)
	{
		this.stkInfo = stkInfo;
		this.eOriPool = eOriPool;
		this.iLastZTTimeRank = iLastZTTimeRank;
	}

}
