/*
 * Response message holding one map from Float keys to Long values at tag 0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HAllOrderPerspRsp extends JceStruct
{

	public Map<Float, Long> mapPrice2Vol = null;

	
	 /**
	  * Template with the single entry 0.0F mapped to 0L, which gives the reader Float keys and
	  * Long values. It carries no data of its own.
	  */
	 static Map<Float, Long> cache_mapPrice2Vol = new HashMap<>();
	 
	 static
	{
		Float _k0 = 0.0F;
		
		Long _v0 = 0L;
		
		cache_mapPrice2Vol.put(_k0, _v0);
	}

	public HAllOrderPerspRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		// Lookups on the result need Float keys. Passing a Double such as 1.5 finds nothing,
		// because Float.equals rejects other types.
		mapPrice2Vol = (Map) _jis.read((Object) cache_mapPrice2Vol, 0, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		if (mapPrice2Vol != null)
		{
			_jos.write(mapPrice2Vol, 0);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public HAllOrderPerspRsp(Map<Float, Long> mapPrice2Vol)
	{
		this.mapPrice2Vol = mapPrice2Vol;
	}

   
}
