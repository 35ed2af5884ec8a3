/*
 * Request message carrying a header at tag 0 and an id string at tag 1. readFrom reads them back
 * in the same tag order that writeTo emits them.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetTreeNodeReq extends JceStruct
{

	public HeaderInfo stHeader = null;
	public String sId = "";

	
	 static HeaderInfo cache_stHeader = new HeaderInfo();

	public GetTreeNodeReq()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		stHeader = (HeaderInfo) _jis.read(cache_stHeader, 0, false);
		// sId is always reassigned from the stream rather than kept, so the empty-string default
		// holds only for objects that were never read into.
		sId = _jis.readString(1, false);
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
		if (sId != null)
		{
			_jos.write(sId, 1);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetTreeNodeReq(HeaderInfo stHeader, String sId)
	{
		this.stHeader = stHeader;
		this.sId = sId;
	}

    
}
