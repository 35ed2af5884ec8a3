/*
 * Pairs a StockInfo at tag 0 with a long, iUpdatetime, at tag 1. readFrom fills them in tag order
 * after beginStruct. writeTo omits the struct while it is null but always writes the long, so a
 * default instance carries only tag 1 with value 0.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockData extends JceStruct {

	static StockInfo cache_stInfo = new StockInfo();

	public StockInfo stInfo;

	public long iUpdatetime;

	public StockData() {
		stInfo = null;

		iUpdatetime = 0L;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.stInfo = (StockInfo) _is.readStruct(cache_stInfo, 0, false);

		this.iUpdatetime = _is.readLong(this.iUpdatetime, 1, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.stInfo != null) {
			_os.writeStruct(this.stInfo, 0);
		}

		_os.writeLong(this.iUpdatetime, 1);
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockData(StockInfo stInfo, long iUpdatetime) {
		this.stInfo = stInfo;
		this.iUpdatetime = iUpdatetime;
	}
}
