/*
 * Request message holding a header at tag 0 and a code string at tag 1, the same shape as the
 * other header-plus-string requests here.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAllOrderPerspReq extends JceStruct
{

	public HeaderInfo stHeader = null;
	public String sCode = "";

	
	 /**
	  * Header template shared across all instances. Only its type is used when reading tag 0.
	  */
	 static HeaderInfo cache_stHeader = new HeaderInfo();

	public HAllOrderPerspReq()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		stHeader = (HeaderInfo) _jis.read(cache_stHeader, 0, false);
		sCode = _jis.readString(1, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		if (stHeader != null)
		{
			_jos.write(stHeader, 0);
		}
		if (sCode != null)
		{
			// sCode defaults to an empty string, so tag 1 is sent unless a caller assigns null,
			// either directly or through the two-argument constructor.
			_jos.write(sCode, 1);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public HAllOrderPerspReq(HeaderInfo stHeader, String sCode)
	{
		this.stHeader = stHeader;
		this.sCode = sCode;
	}

    
}
