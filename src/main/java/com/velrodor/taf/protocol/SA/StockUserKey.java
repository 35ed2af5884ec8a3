/*
 * Wraps one StockInfo at tag 0, read through the class-wide template and written only when not
 * null; its wire shape is identical to StockMsgKey's.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockUserKey extends JceStruct {

	static StockInfo cache_stGPInfo = new StockInfo();

	public StockInfo stGPInfo;

	/**
	 * With the field null, writeTo emits nothing but the struct end.
	 */
	public StockUserKey() {
		stGPInfo = null;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.stGPInfo = (StockInfo) _is.readStruct(cache_stGPInfo, 0, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.stGPInfo != null) {
			_os.writeStruct(this.stGPInfo, 0);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockUserKey(StockInfo stGPInfo) {
		this.stGPInfo = stGPInfo;
	}
}
