/*
 * Groups a date with an array of FUltraShorttermStkIf stocks at tags 0 and 1 of the tagged stream
 * format, and serves as the tag-0 payload of FUltraShortTermStkRsp. readFrom uses the one-element
 * cache_vecStk as the sample for tag 1 and casts the result back, then keeps the stream's double
 * precision. writeTo writes the date in every case and the stock array only when it is non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 超短股票池
 */
public final class FUltraShorttermStkPool extends JceStruct{

	public int nDate = 0;				//日期
	public FUltraShorttermStkIf[] vecStk = null;	//股列表
	static FUltraShorttermStkIf[] cache_vecStk = new FUltraShorttermStkIf[1];

	static {
		cache_vecStk[0] = new FUltraShorttermStkIf();
	}

	public FUltraShorttermStkPool()
	{
		
	}
	
	@Override
	public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
		this.nDate = jceInputStream.read(nDate, 0, false);
		this.vecStk = (FUltraShorttermStkIf[])jceInputStream.read(cache_vecStk, 1, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		jceBuffer.write(nDate, 0);
		if (null != this.vecStk) {
			jceBuffer.write(vecStk, 1);
		}
		jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		
	}

	public FUltraShorttermStkPool(int nDate, FUltraShorttermStkIf[] vecStk) {
		this.nDate = nDate;
		this.vecStk = vecStk;
	}
	

}
