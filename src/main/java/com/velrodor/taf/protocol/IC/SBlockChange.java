/*
 * Serializes a block change record: market, code, name, time, date, timestamp, change type,
 * several rise measures, lead stocks, block type and text, under tags 1 to 15. readFrom reads
 * every tag in ascending order with the flag false and uses a static one-element array as the
 * template for the lead stock list at tag 11. writeTo emits the same tags in the same order and
 * leaves out any of the four reference fields that is null.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SBlockChange</p>
**/
@SuppressWarnings("ALL")
public final class SBlockChange extends JceStruct
{
	/**
	 * 市场类型
	**/
	public short shtMarket = 0;

	/**
	 * 板块代码
	**/
	public String sCode = "";

	/**
	 * 异动时间
	**/
	public int iTime = 0;

	/**
	 * 异动类型
	**/
	public int eType = 0;

	/**
	 * 上涨速度
	**/
	public float fRiseSpeed = (float)0;

	/**
	 * 板块上涨幅度
	**/
	public float fRise = (float)0;

	/**
	 * 1到5分钟上涨幅度
	**/
	public float fPre5MinRise = (float)0;

	/**
	 * 1到30分钟上涨幅度
	**/
	public float fPre30MinRise = (float)0;

	/**
	 * 后30分钟上涨速度
	**/
	public float fRiseSpeed30 = (float)0;

	/**
	 * 板块名
	**/
	public String sName = "";

	/**
	 * 领头龙的代码
	**/
	public SStocksInfo[] vLeadStocks = null;

	/**
	 * 板块类型
	**/
	public int iBlockType = 0;

	/**
	 * 板块异动日期
	**/
	public int iDate = 0;

	/**
	 * 板块异动时间Timestamp
	**/
	public long lTimestamp = 0L;

	/**
	 * 文案
	**/
	public String sCopywriting = "";

	public SBlockChange()
	{
	}

	static int cache_eType;
	/**
	 * The static block builds this array once with a single default SStocksInfo, so read has a
	 * sample of the element type for tag 11; every instance shares it.
	 */
	static SStocksInfo[] cache_vLeadStocks;
	static 
	{
		cache_vLeadStocks = new SStocksInfo[1];
		cache_vLeadStocks[0] = new SStocksInfo();
	}
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.shtMarket = _is.read(this.shtMarket, 1, false);
		// readString takes only the tag and flag, with no current value, unlike the numeric reads
		// around it.
		this.sCode = _is.readString(2, false);
		this.iTime = _is.read(this.iTime, 3, false);
		this.eType = _is.read(this.eType, 4, false);
		this.fRiseSpeed = _is.read(this.fRiseSpeed, 5, false);
		this.fRise = _is.read(this.fRise, 6, false);
		this.fPre5MinRise = _is.read(this.fPre5MinRise, 7, false);
		this.fPre30MinRise = _is.read(this.fPre30MinRise, 8, false);
		this.fRiseSpeed30 = _is.read(this.fRiseSpeed30, 9, false);
		this.sName = _is.readString(10, false);
		// The result is cast to SStocksInfo[], so a different return type from read would throw
		// ClassCastException here.
		this.vLeadStocks = (SStocksInfo[])_is.read(cache_vLeadStocks, 11, false);
		this.iBlockType = _is.read(this.iBlockType, 12, false);
		this.iDate = _is.read(this.iDate, 13, false);
		this.lTimestamp = _is.read(this.lTimestamp, 14, false);
		this.sCopywriting = _is.readString(15, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.shtMarket, 1);
		// Null strings and arrays are skipped, so their tags are absent from the output, while
		// primitives such as iTime are always written.
		if (this.sCode != null)
		{
			_os.write(this.sCode, 2);
		}
		_os.write(this.iTime, 3);
		_os.write(this.eType, 4);
		_os.write(this.fRiseSpeed, 5);
		_os.write(this.fRise, 6);
		_os.write(this.fPre5MinRise, 7);
		_os.write(this.fPre30MinRise, 8);
		_os.write(this.fRiseSpeed30, 9);
		if (this.sName != null)
		{
			_os.write(this.sName, 10);
		}
		if (this.vLeadStocks != null)
		{
			_os.write(this.vLeadStocks, 11);
		}
		_os.write(this.iBlockType, 12);
		_os.write(this.iDate, 13);
		_os.write(this.lTimestamp, 14);
		if (this.sCopywriting != null)
		{
			_os.write(this.sCopywriting, 15);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	/**
	 * Stores each argument as given; the array is kept by reference, so later changes the caller
	 * makes to it show in this object.
	 */
	public SBlockChange(final short shtMarket, final String sCode, final int iTime, final int eType, final float fRiseSpeed, final float fRise, final float fPre5MinRise, final float fPre30MinRise, final float fRiseSpeed30, final String sName, final SStocksInfo[] vLeadStocks, final int iBlockType, final int iDate, final long lTimestamp, final String sCopywriting)
	{
		this.shtMarket = shtMarket;
		this.sCode = sCode;
		this.iTime = iTime;
		this.eType = eType;
		this.fRiseSpeed = fRiseSpeed;
		this.fRise = fRise;
		this.fPre5MinRise = fPre5MinRise;
		this.fPre30MinRise = fPre30MinRise;
		this.fRiseSpeed30 = fRiseSpeed30;
		this.sName = sName;
		this.vLeadStocks = vLeadStocks;
		this.iBlockType = iBlockType;
		this.iDate = iDate;
		this.lTimestamp = lTimestamp;
		this.sCopywriting = sCopywriting;
	}

}
