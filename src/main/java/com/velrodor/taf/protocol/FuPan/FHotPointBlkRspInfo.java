/*
 * Pairs one sector with its related stocks and the sector's heat rank, encoded as JCE tags 0 to 2.
 * FHotPointBlkStkRsp carries an array of these, and each element of vecStk is a
 * FHotPointBlkStockInfo.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHotPointBlkRspInfo extends JceStruct {

	/**
	 * Template passed to is.read so tag 0 decodes as a StockInfo.
	 */
	static StockInfo cache_blk = new StockInfo();
	//板块信息
	public StockInfo blk;
	//相关股票列表
	static FHotPointBlkStockInfo[] cache_vecStk = new FHotPointBlkStockInfo[1];
	static {
		// Filled with one element so is.read has an element prototype for the tag 1 array.
		cache_vecStk[0] = new FHotPointBlkStockInfo();
	}
	public FHotPointBlkStockInfo vecStk[];
	//板块热度名次
	public int iHot;

	/**
	 * 空构造函数
	 */
	public FHotPointBlkRspInfo() {
		this.blk = null;
		this.vecStk = null;
		this.iHot = 0;
	}

	/**
	 * 可指定参数的构造函数
	 * @param blk 板块信息
	 * @param vecStk 相关股票列表
	 * @param iHot 板块热度名次
	 */
	public FHotPointBlkRspInfo(StockInfo blk, FHotPointBlkStockInfo[] vecStk, int iHot) {
		this.blk = blk;
		this.vecStk = vecStk;
		this.iHot = iHot;
	}

	@Override
	public void writeTo(JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		if (blk != null) {
			os.write(blk, 0);
		}
		// blk and vecStk are each written only when non-null. iHot at tag 2 is always present.
		if (vecStk != null) {
			os.write(vecStk, 1);
		}
		os.write(iHot, 2);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {
	}

	@Override
	public void readFrom(JceInputStream is) {
		is.startRead();
		blk = (StockInfo) is.read(cache_blk, 0, false);
		vecStk = (FHotPointBlkStockInfo[]) is.read(cache_vecStk, 1, false);
		iHot = is.read(iHot, 2, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
