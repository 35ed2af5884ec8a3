/*
 * Pairs an int date and an int time under tags 1 and 2. readFrom fills both, passing each field's
 * current value, and writeTo always emits both.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:DateTime</p>
**/
@SuppressWarnings("ALL")
public final class DateTime extends JceStruct
{
	/**
	 * 日期
	**/
	public int iDate = 0;

	/**
	 * 时间
	**/
	public int iTime = 0;

	public DateTime()
	{
	}

	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		// Passing this.iDate makes Java pick the int overload of read; both tags here must stay
		// equal to those in writeTo.
		this.iDate = _is.read(this.iDate, 1, false);
		this.iTime = _is.read(this.iTime, 2, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.iDate, 1);
		_os.write(this.iTime, 2);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public DateTime(final int iDate, final int iTime)
	{
		this.iDate = iDate;
		this.iTime = iTime;
	}

}
