/*
 * Carries a header at tag 0 and a refresh time at tag 1, with the same layout and steps as
 * FUltraShortTermStkReq. readFrom reads both tags after beginRead, using the shared cache_stHeader
 * as sample, and saves the stream's precision. writeTo sets that precision on the buffer, writes
 * the header only when non-null and the time in every case, then calls endWrite.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 *前一交易日涨停股票
 */
public final class FUltraShtLastZtStkReq extends JceStruct
{

	public HeaderInfo stHeader = null;
    public long lRefreshTime = 0;

    static HeaderInfo cache_stHeader = new HeaderInfo();
	
	public FUltraShtLastZtStkReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) 
	{
        jceInputStream.beginRead();

		this.stHeader = (HeaderInfo)jceInputStream.read(cache_stHeader, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer jceBuffer)
    {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != this.stHeader)
		{
			jceBuffer.write(stHeader, 0);
		}
        jceBuffer.write(this.lRefreshTime, 1);

        jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		
	}

	public FUltraShtLastZtStkReq(HeaderInfo stHeader, long lRefreshTime)
	{
		this.stHeader = stHeader;
        this.lRefreshTime = lRefreshTime;
	}

}
