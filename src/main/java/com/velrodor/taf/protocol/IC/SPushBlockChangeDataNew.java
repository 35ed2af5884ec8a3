/*
 * Wraps a map from Integer keys to SBlockChange arrays under tag 1. readFrom decodes it against a
 * static sample map, and writeTo writes it only when it is non-null.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SPushBlockChangeDataNew</p>
**/
@SuppressWarnings("ALL")
public final class SPushBlockChangeDataNew extends JceStruct
{
	/**
	 * 市场+ 异动数据
	**/
	public java.util.Map<Integer,SBlockChange[]> mData = null;

	public SPushBlockChangeDataNew()
	{
	}

	/**
	 * The sample holds one entry, key 0 mapped to a one-element array with a default SBlockChange,
	 * which gives read both the key and value types.
	 */
	static java.util.Map<Integer,SBlockChange[]> cache_mData;
	static 
	{
		cache_mData = new java.util.HashMap<Integer,SBlockChange[]>();
		int key = 0;
		SBlockChange[] value = new SBlockChange[1];
		value[0] = new SBlockChange();
		cache_mData.put(key, value);
	}
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		// The upcast to Object makes the compiler resolve read against an Object argument.
		this.mData = (java.util.Map<Integer,SBlockChange[]>)_is.read((Object)cache_mData, 1, false);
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

	public SPushBlockChangeDataNew(final java.util.Map<Integer,SBlockChange[]> mData)
	{
		this.mData = mData;
	}

}
