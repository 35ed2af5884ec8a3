/*
 * Request message whose only content is a header, serialized at tag 0 of the tagged stream.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetSouthMoneyFlowReq extends JceStruct
{

	public HeaderInfo stHeader = null;

	
	 static HeaderInfo cache_stHeader = new HeaderInfo();

	public GetSouthMoneyFlowReq()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		stHeader = (HeaderInfo) _jis.read(cache_stHeader, 0, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		// The precision value kept from the last readFrom is handed back to the buffer before any
		// field is written. With a null header, only this setting and endWrite remain, and no
		// field tag is written.
		_jos.setDoublePrecision(_jce_double_precision_);
		if (stHeader != null)
		{
			_jos.write(stHeader, 0);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetSouthMoneyFlowReq(HeaderInfo stHeader)
	{
		this.stHeader = stHeader;
	}

    
}
