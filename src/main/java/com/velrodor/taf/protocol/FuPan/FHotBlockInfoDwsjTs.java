/*
 * Holds one hot-sector entry for a time series: sector info, heat value and rank, first-entry
 * time, rise/fall ratio, main net inflow, leader rank, limit-up count and last data time. It
 * converts the entry to and from the tagged JCE form. writeTo emits the fields under tags 0 to 8
 * in ascending order, and readFrom reads the same tags back. The two tag lists must stay matched
 * with each other and with any peer that decodes them. FHotSubjectTs carries arrays of these
 * entries under its tag 1.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 *
 * 热点板块列表-多维时间
 *
 */
public final class FHotBlockInfoDwsjTs extends JceStruct {

	/**
	 * Static prototype passed to is.read for tag 0 so the stream has a FBlockSimpleInfo template
	 * to decode into. Every instance shares it.
	 */
	static FBlockSimpleInfo cache_block = new FBlockSimpleInfo();
	/*****************板块信息*****************/
	public FBlockSimpleInfo block = null;
	/*****************板块热度*****************/
	public double dHot = 0.0d;
	/****************板块热度名次*****************/
	public int iHot = 0;
	/*****************板块第一次进入热点板块时间**********************/
	public int nLocationTime = 0;
	/*****************板块涨跌比率**********************/
	public double dZDRatio = 0.0d;
	/*****************板块主力净流入**********************/
	public double dMainMoneyInflow = 0.0d;
	/*****************龙头名次*****************/
	public int nTop30Index = -1;
	/*****************涨停数*****************/
	public int nZTNum = 0;
	/*****************最后一条数据时间*****************/
	public int iTime = 0;

	public FHotBlockInfoDwsjTs() {
	}

	public FHotBlockInfoDwsjTs(final FBlockSimpleInfo block, final double dHot, final int iHot, final int nLocationTime, final double dZDRatio, final double dMainMoneyInflow, final int nTop30Index, final int nZTNum, final int iTime) {
		this.block = block;
		this.dHot = dHot;
		this.iHot = iHot;
		this.nLocationTime = nLocationTime;
		this.dZDRatio = dZDRatio;
		this.dMainMoneyInflow = dMainMoneyInflow;
		this.nTop30Index = nTop30Index;
		this.nZTNum = nZTNum;
		this.iTime = iTime;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		// Uses the precision flag captured by the last readFrom, so a decoded object is re-encoded
		// with the precision it arrived with.
		os.setDoublePrecision(_jce_double_precision_);
		// A null block is skipped rather than written, so tag 0 is simply absent. The other eight
		// fields are primitives and are always written.
		if (null != block) {
			os.write(block, 0);
		}
		os.write(dHot, 1);
		os.write(iHot, 2);
		os.write(nLocationTime, 3);
		os.write(dZDRatio, 4);
		os.write(dMainMoneyInflow, 5);
		os.write(nTop30Index, 6);
		os.write(nZTNum, 7);
		os.write(iTime, 8);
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
		nLocationTime = is.read(nLocationTime, 3, false);
		dZDRatio = is.read(dZDRatio, 4, false);
		dMainMoneyInflow = is.read(dMainMoneyInflow, 5, false);
		nTop30Index = is.read(nTop30Index, 6, false);
		nZTNum = is.read(nZTNum, 7, false);
		iTime = is.read(iTime, 8, false);
		// Read last, after every field, so the stream's precision setting is recorded for the next
		// writeTo.
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
