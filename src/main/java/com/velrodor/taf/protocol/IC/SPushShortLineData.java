/*
 * Wraps a map from Integer keys to SShortLineStrategyNew arrays under tag 1. readFrom decodes it
 * against a static sample, and writeTo emits it only when it is non-null.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SPushShortLineData</p>
**/
@SuppressWarnings("ALL")
public final class SPushShortLineData extends JceStruct
{
	/**
	 * 市场+ 异动数据
	**/
	public java.util.Map<Integer,SShortLineStrategyNew[]> mData = null;

	public SPushShortLineData()
	{
	}

	/**
	 * One sample entry, key 0 mapped to a one-element array holding a default
	 * SShortLineStrategyNew, gives read the key and element types; every instance shares it.
	 */
	static java.util.Map<Integer,SShortLineStrategyNew[]> cache_mData;
	static 
	{
		cache_mData = new java.util.HashMap<Integer,SShortLineStrategyNew[]>();
		int key = 0;
		SShortLineStrategyNew[] value = new SShortLineStrategyNew[1];
		value[0] = new SShortLineStrategyNew();
		cache_mData.put(key, value);
	}
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		// Only the Map part of this cast is checked at runtime; the key and value types are not.
		this.mData = (java.util.Map<Integer,SShortLineStrategyNew[]>)_is.read((Object)cache_mData, 1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		if (this.mData != null)
		{
			_os.write(this.mData, 1);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public SPushShortLineData(final java.util.Map<Integer,SShortLineStrategyNew[]> mData)
	{
		this.mData = mData;
	}

}
