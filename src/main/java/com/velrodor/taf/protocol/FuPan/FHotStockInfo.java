/*
 * Pairs a stock with its heat value, encoded as JCE tags 0 and 1. FHotSubject holds these in its
 * vecStock array.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHotStockInfo extends JceStruct {

	/**
	 * Template instance that readFrom hands to is.read for tag 0.
	 */
	static StockInfo cache_stock = new StockInfo();
	/*****************股票信息*****************/
	public StockInfo stock = null;
	/*****************股票热度*****************/
	public double dHot = 0.0d;

	public FHotStockInfo() {
	}

	public FHotStockInfo(final StockInfo stock, final double dHot) {
		this.stock = stock;
		this.dHot = dHot;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		// A null stock omits tag 0, while dHot is always written under tag 1.
		if (null != stock) {
			os.write(stock, 0);
		}
		os.write(dHot, 1);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {

	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		stock = (StockInfo) is.read(cache_stock, 0, false);
		dHot = is.read(dHot, 1, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
