/*
 * Returns historical factor results: the factor type, date range and day count, followed by an
 * array of FHisFactorData at tag 4, each element encoded as that class defines. The four ints are
 * always written; the array only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHisFactorRsp extends JceStruct
{
	static int cache_eHisFactorType;
	/**
	 * One-element array whose single FHisFactorData, created in the static block, serves as the
	 * element type template for the array read at tag 4.
	 */
	static FHisFactorData[] cache_vecHisFactorData;
	// 因子类型
	public int eHisFactorType = 0;
	// 开始日期
	public int nStartDate = 0;
	// 结束日期
	public int nEndDate = 0;
	// 查询天数
	public int nDayNum = 0;
	// 数据
	public FHisFactorData[] vecHisFactorData = null;

	public FHisFactorRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _is_)
	{
		_is_.startRead();
		this.eHisFactorType = _is_.read(this.eHisFactorType, 0, false);
		this.nStartDate = _is_.read(this.nStartDate, 1, false);
		this.nEndDate = _is_.read(this.nEndDate, 2, false);
		this.nDayNum = _is_.read(this.nDayNum, 3, false);
		// The cast relies on the stream returning an array whose element type matches the
		// FHisFactorData template.
		this.vecHisFactorData = (FHisFactorData[]) _is_.read(cache_vecHisFactorData, 4, false);
		this._jce_double_precision_ = _is_.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os_)
	{
		_os_.setDoublePrecision(this._jce_double_precision_);
		_os_.write(this.eHisFactorType, 0);
		_os_.write(this.nStartDate, 1);
		_os_.write(this.nEndDate, 2);
		_os_.write(this.nDayNum, 3);
		// A null array omits tag 4 entirely, while an empty array is still passed to the buffer.
		if(this.vecHisFactorData != null) { _os_.write(this.vecHisFactorData, 4); }
		_os_.finishWrite();
	}

	public FHisFactorRsp(int eHisFactorType, int nStartDate, int nEndDate, int nDayNum, FHisFactorData[] vecHisFactorData)
	{
		this.eHisFactorType = eHisFactorType;
		this.nStartDate = nStartDate;
		this.nEndDate = nEndDate;
		this.nDayNum = nDayNum;
		this.vecHisFactorData = vecHisFactorData;
	}

	@Override
	public void display(StringBuilder _os_, int _level_)
	{
	}

	static
	{
		cache_eHisFactorType = 0;
		cache_vecHisFactorData = new FHisFactorData[1];
		cache_vecHisFactorData[0] = new FHisFactorData();
	}
}
