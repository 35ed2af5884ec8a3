/*
 * Request message carrying a header at tag 0 and a password string at tag 1 through the tagged
 * stream.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetMonitorInfoReq extends JceStruct
{

	public HeaderInfo stHeader = null;
	public String sPassword = "";

	
	 static HeaderInfo cache_stHeader = new HeaderInfo();

	public GetMonitorInfoReq()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		stHeader = (HeaderInfo) _jis.read(cache_stHeader, 0, false);
		// This is read as optional, like the header. The field starts as an empty string rather
		// than null, so writeTo sends tag 1 unless a caller sets it to null.
		sPassword = _jis.readString(1, false);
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
		if (sPassword != null)
		{
			_jos.write(sPassword, 1);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetMonitorInfoReq(HeaderInfo stHeader, String sPassword)
	{
		this.stHeader = stHeader;
		this.sPassword = sPassword;
	}

    
}
