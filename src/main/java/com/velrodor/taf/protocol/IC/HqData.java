/*
 * Encodes one price bar: a nested DateTime plus open, high, low and close prices, volume and
 * amount under tags 1 to 7. readFrom decodes the DateTime through a static template and each
 * number through the read overload chosen by its field's type. writeTo emits the same tags in the
 * same order and skips only a null DateTime.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:HqData</p>
**/
@SuppressWarnings("ALL")
public final class HqData extends JceStruct
{
	/**
	 * 日期时间
	**/
	public DateTime stDateTime = null;

	/**
	 * 开盘价格
	**/
	public double fOpen = 0.0;

	/**
	 * 最高价格
	**/
	public double fHigh = 0.0;

	/**
	 * 最低价格
	**/
	public double fLow = 0.0;

	/**
	 * 收盘价格
	**/
	public double fClose = 0.0;

	/**
	 * 成交量
	**/
	public long lVolume = 0L;

	/**
	 * 成交额
	**/
	public double fAmount = 0.0;

	public HqData()
	{
	}

	/**
	 * Static sample shared by every HqData, passed to read so it knows which struct type to decode
	 * at tag 1.
	 */
	static DateTime cache_stDateTime = new DateTime();
	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.stDateTime = (DateTime)_is.read(cache_stDateTime, 1, false);
		this.fOpen = _is.read(this.fOpen, 2, false);
		this.fHigh = _is.read(this.fHigh, 3, false);
		this.fLow = _is.read(this.fLow, 4, false);
		this.fClose = _is.read(this.fClose, 5, false);
		this.lVolume = _is.read(this.lVolume, 6, false);
		this.fAmount = _is.read(this.fAmount, 7, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		// A null stDateTime writes nothing for tag 1, while the six numeric fields are always
		// written.
		if (this.stDateTime != null)
		{
			_os.write(this.stDateTime, 1);
		}
		_os.write(this.fOpen, 2);
		_os.write(this.fHigh, 3);
		_os.write(this.fLow, 4);
		_os.write(this.fClose, 5);
		_os.write(this.lVolume, 6);
		_os.write(this.fAmount, 7);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public HqData(final DateTime stDateTime, final double fOpen, final double fHigh, final double fLow, final double fClose, final long lVolume, final double fAmount)
	{
		this.stDateTime = stDateTime;
		this.fOpen = fOpen;
		this.fHigh = fHigh;
		this.fLow = fLow;
		this.fClose = fClose;
		this.lVolume = lVolume;
		this.fAmount = fAmount;
	}

}
