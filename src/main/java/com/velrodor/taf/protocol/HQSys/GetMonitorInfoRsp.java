/*
 * Response message combining two maps with two float figures. It holds a Short-keyed map of
 * MarketMonitorInfo at tag 0, an Integer-to-Long map at tag 1, and cpuUse and diskUse at tags 2
 * and 3. Both readFrom and writeTo walk the tags in ascending order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetMonitorInfoRsp extends JceStruct
{

	public Map<Short, MarketMonitorInfo> mapMarketInfo = null;
	public Map<Integer, Long> mapOnlines = null;
	public float cpuUse = 0.0F;
	public float diskUse = 0.0F;

	
	 /**
	  * Each template map holds a single placeholder entry whose key and value objects give the
	  * reader the map's types. The two maps are built in separate static blocks.
	  */
	 static Map<Short, MarketMonitorInfo> cache_mapMarketInfo = new HashMap<>();
	 static
	{
		Short _k0 = 0;
		
		 MarketMonitorInfo _v0 = new MarketMonitorInfo();
		
		cache_mapMarketInfo.put(_k0, _v0);
	}
	
	 static Map<Integer, Long> cache_mapOnlines = new HashMap<>();
	 static
	{
		Integer _k0 = 0;
		
		Long _v0 = 0L;
		
		cache_mapOnlines.put(_k0, _v0);
	}

	public GetMonitorInfoRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		mapMarketInfo = (Map) _jis.read((Object) cache_mapMarketInfo, 0, false);
		mapOnlines = (Map) _jis.read((Object) cache_mapOnlines, 1, false);
		// Passing the current field value makes Java pick the float overload of read, so the
		// field's declared type decides how the tag is decoded.
		cpuUse = _jis.read(cpuUse, 2, false);
		diskUse = _jis.read(diskUse, 3, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		if (mapMarketInfo != null)
		{
			_jos.write(mapMarketInfo, 0);
		}
		if (mapOnlines != null)
		{
			_jos.write(mapOnlines, 1);
		}
		// The floats are written unconditionally, so tags 2 and 3 are always present even when
		// both values are 0.0.
		_jos.write(cpuUse, 2);
		_jos.write(diskUse, 3);
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetMonitorInfoRsp(Map<Short, MarketMonitorInfo> mapMarketInfo, Map<Integer, Long> mapOnlines, float cpuUse,
			float diskUse)
	{
		this.mapMarketInfo = mapMarketInfo;
		this.mapOnlines = mapOnlines;
		this.cpuUse = cpuUse;
		this.diskUse = diskUse;
	}

    
}
