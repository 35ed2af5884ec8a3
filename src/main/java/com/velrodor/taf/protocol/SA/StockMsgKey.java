/*
 * Wraps one StockInfo at tag 0. readFrom reads it through the shared static template, and writeTo
 * writes it only when it is set, so a default instance serializes to an empty struct.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockMsgKey extends JceStruct {

	static StockInfo cache_stInfo = new StockInfo();

	public StockInfo stInfo;

	public StockMsgKey() {
		stInfo = null;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.stInfo = (StockInfo) _is.readStruct(cache_stInfo, 0, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.stInfo != null) {
			_os.writeStruct(this.stInfo, 0);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockMsgKey(StockInfo stInfo) {
		this.stInfo = stInfo;
	}
}
