/*
 * Response pairing an FUltraShorttermStkPool with a refresh time, at tags 0 and 1 of the tagged
 * stream format. The pool is read with the static cache_stUltraStkPool as its sample and cast back
 * to the pool type. On write it is skipped when null, while the time is written in every case.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FUltraShortTermStkRsp extends JceStruct
{
	public FUltraShorttermStkPool stUltraStkPool = null;
	public long lRefreshTime = 0;

	/**
	 * One pool instance is shared by all responses and given to read as the type sample for tag 0.
	 */
	static FUltraShorttermStkPool cache_stUltraStkPool = new FUltraShorttermStkPool();
	
	public FUltraShortTermStkRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
		this.stUltraStkPool =  (FUltraShorttermStkPool)jceInputStream.read(cache_stUltraStkPool, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		if (null != this.stUltraStkPool) {
			jceBuffer.write(stUltraStkPool, 0);
		}
        jceBuffer.write(lRefreshTime, 1);
        jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public FUltraShortTermStkRsp(FUltraShorttermStkPool stUltraStkPool, long lRefreshTime) {
		this.stUltraStkPool = stUltraStkPool;
        this.lRefreshTime = lRefreshTime;
	}

}
