/*
 * Request message that serializes a header and an array of market units to the tagged binary
 * stream and rebuilds them from it. readFrom and writeTo use the same tag numbers, 0 for the
 * header and 1 for the array, so both sides must keep them matched.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetMarketTradeCaleReq extends JceStruct
{

	public HeaderInfo stHeader = null;
	public MarketTradeCaleUnit vMarketUnit[] = null;

	
	 static HeaderInfo cache_stHeader  = new HeaderInfo();
	 /**
	  * One-element template array whose single entry tells the reader which type the elements of
	  * tag 1 have. Being static, it is shared by every instance.
	  */
	 static MarketTradeCaleUnit[] cache_vMarketUnit = new MarketTradeCaleUnit[1];
	 static
	{
		cache_vMarketUnit[0] = new MarketTradeCaleUnit();
	}

	public GetMarketTradeCaleReq()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		stHeader = (HeaderInfo) _jis.read(cache_stHeader, 0, false);
		vMarketUnit = (MarketTradeCaleUnit[]) _jis.read(cache_vMarketUnit, 1, false);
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
		// A null array is skipped entirely, so a message built with the default constructor writes
		// no tag 1.
		if (vMarketUnit != null)
		{
			_jos.write(vMarketUnit, 1);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetMarketTradeCaleReq(HeaderInfo stHeader, MarketTradeCaleUnit[] vMarketUnit)
	{
		this.stHeader = stHeader;
		this.vMarketUnit = vMarketUnit;
	}

    
}
