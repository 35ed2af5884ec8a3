/*
 * Records one change tied to a stock: a StockInfo at tag 0 and a boolean at tag 1. readFrom and
 * writeTo use the same tags. The boolean is always written, while the struct is skipped when it is
 * null.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockModification extends JceStruct {

	static StockInfo cache_stStockInfo = new StockInfo();

	public StockInfo stStockInfo;

	public boolean bAdd;

	public StockModification() {
		stStockInfo = null;

		// The boolean defaults to true rather than false, so a no-argument instance writes true at
		// tag 1 unless it is changed.
		bAdd = true;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.stStockInfo = (StockInfo) _is.readStruct(cache_stStockInfo, 0, false);

		this.bAdd = _is.readBoolean(this.bAdd, 1, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.stStockInfo != null) {
			_os.writeStruct(this.stStockInfo, 0);
		}

		_os.writeBoolean(this.bAdd, 1);
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockModification(StockInfo stStockInfo, boolean bAdd) {
		this.stStockInfo = stStockInfo;

		this.bAdd = bAdd;
	}
}
