/*
 * Carries a query for historical factor data: an optional header, a factor type, a start and end
 * date and a day count, encoded with JCE tags 0 to 4. readFrom and writeTo keep the same tag
 * order, and only the header is skipped when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHisFactorReq extends JceStruct
{
	static HeaderInfo cache_stHeader;
	/**
	 * Set to 0 in the static block, while the instance field starts at 3. readFrom passes the
	 * instance field, not this value, into the int read.
	 */
	static int cache_eHisFactorType;
	public HeaderInfo stHeader = null;
	// 因子类型
	public int eHisFactorType = 3;
	// 开始日期
	public int nStartDate = 0;
	// 结束日期
	public int nEndDate = 0;
	// 查询天数（默认值为1天）
	public int nDayNum = 1;

	/**
	 * A request built this way asks for factor type 3, with both dates 0 and a day count of 1.
	 */
	public FHisFactorReq()
	{
	}

	@Override
	public void readFrom(JceInputStream _is_)
	{
		_is_.startRead();
		this.stHeader = (HeaderInfo) _is_.read(cache_stHeader, 0, false);
		this.eHisFactorType = _is_.read(this.eHisFactorType, 1, false);
		this.nStartDate = _is_.read(this.nStartDate, 2, false);
		this.nEndDate = _is_.read(this.nEndDate, 3, false);
		this.nDayNum = _is_.read(this.nDayNum, 4, false);
		this._jce_double_precision_ = _is_.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os_)
	{
		_os_.setDoublePrecision(this._jce_double_precision_);
		if(this.stHeader != null) { _os_.write(this.stHeader, 0); }
		// The four ints from tag 1 on are always written, so default values such as type 3 and day
		// count 1 still reach the receiver.
		_os_.write(this.eHisFactorType, 1);
		_os_.write(this.nStartDate, 2);
		_os_.write(this.nEndDate, 3);
		_os_.write(this.nDayNum, 4);
		_os_.finishWrite();
	}

	public FHisFactorReq(HeaderInfo stHeader, int eHisFactorType, int nStartDate, int nEndDate, int nDayNum)
	{
		this.stHeader = stHeader;
		this.eHisFactorType = eHisFactorType;
		this.nStartDate = nStartDate;
		this.nEndDate = nEndDate;
		this.nDayNum = nDayNum;
	}

	@Override
	public void display(StringBuilder _os_, int _level_)
	{
	}

	static
	{
		cache_stHeader = new HeaderInfo();
		cache_eHisFactorType = 0;
	}
}
