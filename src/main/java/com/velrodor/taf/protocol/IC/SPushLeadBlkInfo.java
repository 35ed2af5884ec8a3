/*
 * Wraps a map from Integer keys to SLeadBlkInfo arrays under tag 1. readFrom decodes it against a
 * static sample map, and writeTo writes it only when it is non-null.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SPushLeadBlkInfo</p>
**/
@SuppressWarnings("ALL")
public final class SPushLeadBlkInfo extends JceStruct
{
	/**
	 * 数据Map: key=领涨板块类型 value= 领涨板块信息
	**/
	public java.util.Map<Integer,SLeadBlkInfo[]> mData = null;

	public SPushLeadBlkInfo()
	{
	}

	/**
	 * The single sample entry maps key 0 to a one-element array holding a default SLeadBlkInfo, so
	 * read sees the key and value types; all instances share it.
	 */
	static java.util.Map<Integer,SLeadBlkInfo[]> cache_mData;
	static 
	{
		cache_mData = new java.util.HashMap<Integer,SLeadBlkInfo[]>();
		int key = 0;
		SLeadBlkInfo[] value = new SLeadBlkInfo[1];
		value[0] = new SLeadBlkInfo();
		cache_mData.put(key, value);
	}
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.mData = (java.util.Map<Integer,SLeadBlkInfo[]>)_is.read((Object)cache_mData, 1, false);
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

	public SPushLeadBlkInfo(final java.util.Map<Integer,SLeadBlkInfo[]> mData)
	{
		this.mData = mData;
	}

}
