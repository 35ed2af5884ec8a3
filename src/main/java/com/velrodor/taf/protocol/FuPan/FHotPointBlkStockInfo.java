/*
 * Wraps one stock entry with its leader index, encoded as JCE tags 0 and 1. Arrays of these are
 * the vecStk list in FHotPointBlkRspInfo.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHotPointBlkStockInfo extends JceStruct {

	/**
	 * Static template used by readFrom to decode tag 0 as a FSimpleZTStockInfo.
	 */
	static FSimpleZTStockInfo cache_stkInfo = new FSimpleZTStockInfo();
	//股票信息
	public FSimpleZTStockInfo stkInfo;
	//龙头序号
	public int iDragonHeadIdx;

	/**
	 * 空构造函数
	 */
	public FHotPointBlkStockInfo() {
		this.stkInfo = null;
		this.iDragonHeadIdx = 0;
	}

	/**
	 * 可指定参数的构造函数
	 * @param stkInfo 股票信息
	 * @param iDragonHeadIdx 龙头序号
	 */
	public FHotPointBlkStockInfo(FSimpleZTStockInfo stkInfo, int iDragonHeadIdx) {
		this.stkInfo = stkInfo;
		this.iDragonHeadIdx = iDragonHeadIdx;
	}

	@Override
	public void writeTo(JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		// A null stkInfo is skipped, so only tag 1 is written.
		if (stkInfo != null) {
			os.write(stkInfo, 0);
		}
		os.write(iDragonHeadIdx, 1);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {
	}

	@Override
	public void readFrom(JceInputStream is) {
		is.startRead();
		stkInfo = (FSimpleZTStockInfo) is.read(cache_stkInfo, 0, false);
		// The field's current value, 0 after the no-arg constructor, is passed to is.read together
		// with tag 1.
		iDragonHeadIdx = is.read(iDragonHeadIdx, 1, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
