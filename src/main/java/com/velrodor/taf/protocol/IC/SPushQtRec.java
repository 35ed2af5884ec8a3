/*
 * Wraps a map from String codes to SQtRec records under tag 1. readFrom decodes it using a static
 * sample map, and writeTo writes it only when it is non-null.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SPushQtRec</p>
**/
@SuppressWarnings("ALL")
public final class SPushQtRec extends JceStruct
{
	/**
	 * 代码 -> 行情
	**/
	public java.util.Map<String,SQtRec> mData = null;

	public SPushQtRec()
	{
	}

	/**
	 * The sample's single entry pairs a String key with a default SQtRec, which conveys the key
	 * and value types to read.
	 */
	static java.util.Map<String,SQtRec> cache_mData;
	static 
	{
		cache_mData = new java.util.HashMap<String,SQtRec>();
		String key = "";
		cache_mData.put(key, new SQtRec());
	}
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.mData = (java.util.Map<String,SQtRec>)_is.read((Object)cache_mData, 1, false);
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

	public SPushQtRec(final java.util.Map<String,SQtRec> mData)
	{
		this.mData = mData;
	}

}
