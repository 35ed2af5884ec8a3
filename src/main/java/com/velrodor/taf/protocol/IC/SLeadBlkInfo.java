/*
 * Serializes lead block info: market, code, name, time, block type, date and change type under
 * tags 0 to 6. Numbering starts at 0, unlike the other structs here, which start at 1. readFrom
 * and writeTo walk the tags in the same order, and writeTo skips a null code or name.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SLeadBlkInfo</p>
**/
@SuppressWarnings("ALL")
public final class SLeadBlkInfo extends JceStruct
{
	/**
	 * 市场类型
	**/
	public int iMarket = 0;

	/**
	 * 板块代码
	**/
	public String sCode = "";

	/**
	 * 板块名称
	**/
	public String sName = "";

	/**
	 * 异动时间
	**/
	public int iTime = 0;

	/**
	 * 领涨板块类型
	**/
	public int iBlockType = 0;

	/**
	 * 异动日期
	**/
	public int iDate = 0;

	/**
	 * 异动类型
	**/
	public int eType = 0;

	public SLeadBlkInfo()
	{
	}

	static int cache_eType;
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		// Tag 0 is used here, so any change to this numbering must be made in both readFrom and
		// writeTo.
		this.iMarket = _is.read(this.iMarket, 0, false);
		this.sCode = _is.readString(1, false);
		this.sName = _is.readString(2, false);
		this.iTime = _is.read(this.iTime, 3, false);
		this.iBlockType = _is.read(this.iBlockType, 4, false);
		this.iDate = _is.read(this.iDate, 5, false);
		this.eType = _is.read(this.eType, 6, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.iMarket, 0);
		// Only the two strings can be null; the five int fields are written every time.
		if (this.sCode != null)
		{
			_os.write(this.sCode, 1);
		}
		if (this.sName != null)
		{
			_os.write(this.sName, 2);
		}
		_os.write(this.iTime, 3);
		_os.write(this.iBlockType, 4);
		_os.write(this.iDate, 5);
		_os.write(this.eType, 6);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	/**
	 * Sets every field; strings passed as null are later left out by writeTo.
	 */
	public SLeadBlkInfo(final int iMarket, final String sCode, final String sName, final int iTime, final int iBlockType, final int iDate, final int eType)
	{
		this.iMarket = iMarket;
		this.sCode = sCode;
		this.sName = sName;
		this.iTime = iTime;
		this.iBlockType = iBlockType;
		this.iDate = iDate;
		this.eType = eType;
	}

}
