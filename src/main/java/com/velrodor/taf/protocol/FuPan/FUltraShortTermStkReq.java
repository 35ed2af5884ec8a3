/*
 * Request holding a header at tag 0 and a refresh time at tag 1 in the tagged stream format.
 * readFrom passes the shared static cache_stHeader as the sample for tag 0 and casts the result
 * back to HeaderInfo. writeTo leaves the header out when it is null, but writes lRefreshTime in
 * every case.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FUltraShortTermStkReq extends JceStruct
{

	public HeaderInfo stHeader = null;
    public long lRefreshTime = 0;

    static HeaderInfo cache_stHeader = new HeaderInfo();
	
	public FUltraShortTermStkReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) 
	{
        jceInputStream.beginRead();

		this.stHeader = (HeaderInfo)jceInputStream.read(cache_stHeader, 0, false);
        this.lRefreshTime = jceInputStream.read(lRefreshTime, 1, false);
        // The precision is stored so that a later writeTo of this object sets the same value on
        // the buffer before writing any tag.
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
        jceBuffer.write(lRefreshTime, 1);
        jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		
	}

	public FUltraShortTermStkReq(HeaderInfo stHeader, long lRefreshTime)
	{
		this.stHeader = stHeader;
		this.lRefreshTime = lRefreshTime;
	}

}
