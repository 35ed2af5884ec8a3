/*
 * Wraps an array of SBlockChange under tag 1. readFrom decodes it against a static one-element
 * template, and writeTo emits it only when it is non-null.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SPushBlockChangeData</p>
**/
@SuppressWarnings("ALL")
public final class SPushBlockChangeData extends JceStruct
{
	/**
	 * 异动数据
	**/
	public SBlockChange[] vData = null;

	public SPushBlockChangeData()
	{
	}

	/**
	 * The static block builds this once with one default SBlockChange, which shows read the
	 * element type; all instances share it.
	 */
	static SBlockChange[] cache_vData;
	static 
	{
		cache_vData = new SBlockChange[1];
		cache_vData[0] = new SBlockChange();
	}
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.vData = (SBlockChange[])_is.read(cache_vData, 1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		if (this.vData != null)
		{
			_os.write(this.vData, 1);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public SPushBlockChangeData(final SBlockChange[] vData)
	{
		this.vData = vData;
	}

}
