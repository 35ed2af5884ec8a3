/*
 * Serializes one quote record: market, code, name, time, previous close, open, high, low, latest
 * price, percent change and a status string under tags 1 to 11. readFrom reads the tags in
 * ascending order with the flag false. writeTo writes them in the same order and skips only null
 * strings. SPushQtRec keys its map of these records by String.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SQtRec</p>
**/
@SuppressWarnings("ALL")
public final class SQtRec extends JceStruct
{
	/**
	 * 市场
	**/
	public int iMarket = 0;

	/**
	 * 代码
	**/
	public String sCode = "";

	/**
	 * 名称
	**/
	public String sName = "";

	/**
	 * 时间
	**/
	public int iTime = 0;

	/**
	 * 昨收
	**/
	public double fPreClose = 0.0;

	/**
	 * 开盘
	**/
	public double fOpen = 0.0;

	/**
	 * 最高
	**/
	public double fHigh = 0.0;

	/**
	 * 最低
	**/
	public double fLow = 0.0;

	/**
	 * 最新
	**/
	public double fPrice = 0.0;

	/**
	 * 涨幅
	**/
	public double fPercent = 0.0;

	/**
	 * 个股状态
	**/
	public String sStatus = "";

	public SQtRec()
	{
	}

	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.iMarket = _is.read(this.iMarket, 1, false);
		this.sCode = _is.readString(2, false);
		this.sName = _is.readString(3, false);
		this.iTime = _is.read(this.iTime, 4, false);
		// Each double read passes the current double, which selects the double overload; fPercent
		// at tag 10 is stored as received and is not computed from fPrice and fPreClose.
		this.fPreClose = _is.read(this.fPreClose, 5, false);
		this.fOpen = _is.read(this.fOpen, 6, false);
		this.fHigh = _is.read(this.fHigh, 7, false);
		this.fLow = _is.read(this.fLow, 8, false);
		this.fPrice = _is.read(this.fPrice, 9, false);
		this.fPercent = _is.read(this.fPercent, 10, false);
		this.sStatus = _is.readString(11, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.iMarket, 1);
		if (this.sCode != null)
		{
			_os.write(this.sCode, 2);
		}
		if (this.sName != null)
		{
			_os.write(this.sName, 3);
		}
		_os.write(this.iTime, 4);
		_os.write(this.fPreClose, 5);
		_os.write(this.fOpen, 6);
		_os.write(this.fHigh, 7);
		_os.write(this.fLow, 8);
		_os.write(this.fPrice, 9);
		_os.write(this.fPercent, 10);
		// sStatus, like sCode and sName, is written only when non-null, so a null leaves tag 11
		// out.
		if (this.sStatus != null)
		{
			_os.write(this.sStatus, 11);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	/**
	 * Sets all eleven fields from the arguments with no checks, such as high being at least low.
	 */
	public SQtRec(final int iMarket, final String sCode, final String sName, final int iTime, final double fPreClose, final double fOpen, final double fHigh, final double fLow, final double fPrice, final double fPercent, final String sStatus)
	{
		this.iMarket = iMarket;
		this.sCode = sCode;
		this.sName = sName;
		this.iTime = iTime;
		this.fPreClose = fPreClose;
		this.fOpen = fOpen;
		this.fHigh = fHigh;
		this.fLow = fLow;
		this.fPrice = fPrice;
		this.fPercent = fPercent;
		this.sStatus = sStatus;
	}

}
