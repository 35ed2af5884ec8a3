/*
 * Holds one SLeadBlkInfo as a nested struct under tag 1. readFrom decodes it against a shared
 * static template, and writeTo encodes the current reference.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:CacheLeadBlockValue</p>
**/
@SuppressWarnings("ALL")
public final class CacheLeadBlockValue extends JceStruct
{
	/**
	 * 领涨板块信息
	**/
	public SLeadBlkInfo sLeadBlkInfo = null;

	public CacheLeadBlockValue()
	{
	}

	/**
	 * One static instance, shared by every CacheLeadBlockValue, passed to read as a sample of the
	 * nested type decoded at tag 1.
	 */
	static SLeadBlkInfo cache_sLeadBlkInfo = new SLeadBlkInfo();
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.sLeadBlkInfo = (SLeadBlkInfo)_is.read(cache_sLeadBlkInfo, 1, true);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.sLeadBlkInfo, 1);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public CacheLeadBlockValue(final SLeadBlkInfo sLeadBlkInfo)
	{
		this.sLeadBlkInfo = sLeadBlkInfo;
	}

}
