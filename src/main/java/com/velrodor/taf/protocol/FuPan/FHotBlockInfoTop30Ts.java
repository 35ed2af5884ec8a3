/*
 * Holds one leader-list sector entry (sector info, heat value and rank, first time in the leader
 * list, last data time) and converts it to and from JCE tags 0 to 4. It is a reduced form of
 * FHotBlockInfoDwsjTs: the same tags 0 to 2, but nFirstTop30Time sits at tag 3 and iTime at tag 4.
 * FHotSubjectTs holds these under its tag 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 *
 * 热点板块列表-龙头
 *
 */
public final class FHotBlockInfoTop30Ts extends JceStruct {

	/**
	 * Shared template instance handed to is.read for tag 0. It is assigned only at class
	 * initialisation.
	 */
	static FBlockSimpleInfo cache_block = new FBlockSimpleInfo();
	/*****************板块信息*****************/
	public FBlockSimpleInfo block = null;
	/*****************板块热度*****************/
	public double dHot = 0.0d;
	/****************板块热度名次*****************/
	public int iHot = 0;
	/*****************板块第一次进入龙头时间**********************/
	public int nFirstTop30Time = 0;
	/*****************最后一条数据时间*****************/
	public int iTime = 0;

	public FHotBlockInfoTop30Ts() {
	}

	public FHotBlockInfoTop30Ts(final FBlockSimpleInfo block, final double dHot, final int iHot, final int nFirstTop30Time, final int iTime) {
		this.block = block;
		this.dHot = dHot;
		this.iHot = iHot;
		this.nFirstTop30Time = nFirstTop30Time;
		this.iTime = iTime;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		// A null block leaves tag 0 out of the output, while tags 1 to 4 are always written.
		if (null != block) {
			os.write(block, 0);
		}
		os.write(dHot, 1);
		os.write(iHot, 2);
		os.write(nFirstTop30Time, 3);
		os.write(iTime, 4);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {

	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		block = (FBlockSimpleInfo) is.read(cache_block, 0, false);
		dHot = is.read(dHot, 1, false);
		iHot = is.read(iHot, 2, false);
		nFirstTop30Time = is.read(nFirstTop30Time, 3, false);
		iTime = is.read(iTime, 4, false);
		// Stored so that writing this object back out keeps the precision it was read with.
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
