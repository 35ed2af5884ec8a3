/*
 * Groups hot sectors, hot stocks and a date for one day, encoded as JCE tags 0 to 2. The two
 * arrays use static one-element template arrays, filled in the static block, so readFrom can
 * decode each element type.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 *
 * 主题投资
 *
 */
public final class FHotSubject extends JceStruct {

	/**
	 * Allocated here with one empty slot; the static block below fills it.
	 */
	static FHotBlockInfo[] cache_vecBlk = new FHotBlockInfo[1];
	/*****************热点板块*****************/
	public FHotBlockInfo[] vecBlk = null;

	/**
	 * Left unassigned at declaration and both created and filled in the static block.
	 */
	static FHotStockInfo[] cache_vecStock;
	/*****************热点股票*****************/
	public FHotStockInfo[] vecStock = null;

	/*****************日期*****************/
	public int nDate = 0;

	static {
		// Both templates must be populated before readFrom runs, which class initialisation
		// guarantees.
		final FHotBlockInfo blockInfo = new FHotBlockInfo();
		cache_vecBlk[0] = blockInfo;
		cache_vecStock = new FHotStockInfo[1];
		final FHotStockInfo stockInfo = new FHotStockInfo();
		cache_vecStock[0] = stockInfo;
	}

	public FHotSubject() {
	}

	public FHotSubject(final FHotBlockInfo[] vecBlk, final FHotStockInfo[] vecStock, final int nDate) {
		this.vecBlk = vecBlk;
		this.vecStock = vecStock;
		this.nDate = nDate;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		if (null != vecBlk) {
			os.write(vecBlk, 0);
		}
		if (null != vecStock) {
			os.write(vecStock, 1);
		}
		// nDate is always written, even when both arrays are null and tags 0 and 1 are absent.
		os.write(nDate, 2);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {

	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		vecBlk = (FHotBlockInfo[]) is.read(cache_vecBlk, 0, false);
		vecStock = (FHotStockInfo[]) is.read(cache_vecStock, 1, false);
		nDate = is.read(nDate, 2, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
