/*
 * Response message holding one map from Short keys to TradeCale arrays, written and read under tag
 * 0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetMarketTradeCaleRsp extends JceStruct
{

	public Map<Short, TradeCale[]> mapTradeCale = null;

	
	 /**
	  * Template map for reading tag 0. Its single entry, key 0 mapped to a one-element TradeCale
	  * array, gives the reader the key and value types, and the entry itself is not data.
	  */
	 static Map<Short, TradeCale[]> cache_mapTradeCale = new HashMap<>();
	
	 static
	{
		Short _k0 = 0;
		
		TradeCale[] _v0 = new TradeCale[]{new TradeCale()};
		
		cache_mapTradeCale.put(_k0, _v0);
	}

	public GetMarketTradeCaleRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		// The raw Map cast drops generic checks, so the element types come only from the template.
		mapTradeCale = (Map) _jis.read((Object) cache_mapTradeCale, 0, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		if (mapTradeCale != null)
		{
			_jos.write(mapTradeCale, 0);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetMarketTradeCaleRsp(Map<Short, TradeCale[]> mapTradeCale)
	{
		this.mapTradeCale = mapTradeCale;
	}

    
}
