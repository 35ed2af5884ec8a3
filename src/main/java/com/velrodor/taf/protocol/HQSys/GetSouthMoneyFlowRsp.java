/*
 * Response message mapping Short keys to HSouthMoneyFlow records, written and read as one map at
 * tag 0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetSouthMoneyFlowRsp extends JceStruct
{

	public Map<Short, HSouthMoneyFlow> mapSouthMoneyFlow = null;
	
	 /**
	  * Template for reading tag 0. Key 0 with an empty HSouthMoneyFlow shows the reader the map's
	  * key and value types, and because it is static it is built once and shared by every
	  * instance.
	  */
	 static Map<Short, HSouthMoneyFlow> cache_mapSouthMoneyFlow = new HashMap<>();
	 static
	{
		Short _k0 = 0;
		
		HSouthMoneyFlow _v0 = new HSouthMoneyFlow();
		
		cache_mapSouthMoneyFlow.put(_k0, _v0);
	}

	public GetSouthMoneyFlowRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		mapSouthMoneyFlow = (Map) _jis.read((Object) cache_mapSouthMoneyFlow, 0, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		if (mapSouthMoneyFlow != null)
		{
			// An empty map is still passed to write, and only a null map skips the call. Callers
			// that want tag 0 omitted must therefore set the field to null, not clear it.
			_jos.write(mapSouthMoneyFlow, 0);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetSouthMoneyFlowRsp(Map<Short, HSouthMoneyFlow> mapSouthMoneyFlow)
	{
		this.mapSouthMoneyFlow = mapSouthMoneyFlow;
	}

    
}
