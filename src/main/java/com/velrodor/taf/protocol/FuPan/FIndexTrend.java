/*
 * Holds an index time series as two parallel arrays: times under tag 0 and FIndexCurrent data
 * points under tag 1. Nothing in this class checks that the two arrays have the same length.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FIndexTrend extends JceStruct {

	/**
	 * One-element template for the int array read at tag 0.
	 */
	static int[] cache_vecTime = new int[1];
	/** 时间序列 */
	public int[] vecTime = null;

	static FIndexCurrent[] cache_vecData;
	/** 数据序列 */
	public FIndexCurrent[] vecData = null;

	static {
		// The boxed Integer is unboxed when stored into the int array, so slot 0 holds 0.
		final Integer defaultTime = 0;
		cache_vecTime[0] = defaultTime;
		cache_vecData = new FIndexCurrent[1];
		final FIndexCurrent current = new FIndexCurrent();
		cache_vecData[0] = current;
	}

	public FIndexTrend() {
	}

	public FIndexTrend(final int[] vecTime, final FIndexCurrent[] vecData) {
		this.vecTime = vecTime;
		this.vecData = vecData;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		if (null != vecTime) {
			os.write(vecTime, 0);
		}
		if (null != vecData) {
			os.write(vecData, 1);
		}
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {
	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		// No cast is needed here, unlike the object array below, because the int-array read
		// returns int[] directly.
		vecTime = is.read(cache_vecTime, 0, false);
		vecData = (FIndexCurrent[]) is.read(cache_vecData, 1, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
