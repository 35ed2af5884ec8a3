/*
 * Carries one int block type as a struct, written under tag 1 by writeTo and read back from tag 1
 * by readFrom, which passes true as its last argument.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:CacheLeadBlockKey</p>
**/
@SuppressWarnings("ALL")
public final class CacheLeadBlockKey extends JceStruct
{
	/**
	 * 板块类型
	**/
	public int iBlockType = 0;

	public CacheLeadBlockKey()
	{
	}

	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		// Tag 1 must stay the same as the tag used in writeTo, or a round trip loses the value.
		this.iBlockType = _is.read(this.iBlockType, 1, true);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.iBlockType, 1);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public CacheLeadBlockKey(final int iBlockType)
	{
		this.iBlockType = iBlockType;
	}

}
