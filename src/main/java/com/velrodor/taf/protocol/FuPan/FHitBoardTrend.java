/*
 * Pairs an int array of dates at tag 0 with an array of FHitBoardCurrent values at tag 1, read and
 * written in that order, each array omitted when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHitBoardTrend extends JceStruct
{
	static int[] cache_vecTime;
	static FHitBoardCurrent[] cache_vecData;
	// 日期数组
	public int[] vecTime = null;
	// 各日期数据
	public FHitBoardCurrent[] vecData = null;

	public FHitBoardTrend()
	{
	}

	@Override
	public void readFrom(JceInputStream _is_)
	{
		_is_.startRead();
		this.vecTime = _is_.read(cache_vecTime, 0, false);
		this.vecData = (FHitBoardCurrent[]) _is_.read(cache_vecData, 1, false);
		this._jce_double_precision_ = _is_.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os_)
	{
		_os_.setDoublePrecision(this._jce_double_precision_);
		if(this.vecTime != null) { _os_.write(this.vecTime, 0); }
		if(this.vecData != null) { _os_.write(this.vecData, 1); }
		_os_.finishWrite();
	}

	/**
	 * Stores both arrays as given without comparing their lengths, so pairing a date with its rate
	 * by index relies on whoever filled them.
	 */
	public FHitBoardTrend(int[] vecTime, FHitBoardCurrent[] vecData)
	{
		this.vecTime = vecTime;
		this.vecData = vecData;
	}

	@Override
	public void display(StringBuilder _os_, int _level_)
	{
	}

	static
	{
		// One-element template arrays tell the stream the element types: int for tag 0 and
		// FHitBoardCurrent for tag 1.
		cache_vecTime = new int[1];
		cache_vecTime[0] = 0;
		cache_vecData = new FHitBoardCurrent[1];
		cache_vecData[0] = new FHitBoardCurrent();
	}
}
