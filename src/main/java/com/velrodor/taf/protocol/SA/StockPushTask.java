/*
 * Carries a StockInfo at tag 0, two longs, iPageNo and iPageSize, at tags 1 and 2, and a command
 * string at tag 3. readFrom reads them in that order. writeTo always writes both longs but writes
 * the struct and the string only when they are not null.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockPushTask extends JceStruct {

	static StockInfo cache_stStockInfo = new StockInfo();

	public StockInfo stStockInfo;

	public long iPageNo;

	public long iPageSize;

	public String sCmd;

	public StockPushTask() {
		stStockInfo = null;

		iPageNo = 0L;

		// iPageSize starts at 1000 rather than 0, and readFrom passes the field's current value
		// into readLong, which is 1000 on a fresh instance.
		iPageSize = 1000L;

		sCmd = "";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.stStockInfo = (StockInfo) _is.readStruct(cache_stStockInfo, 0, false);

		this.iPageNo = _is.readLong(this.iPageNo, 1, false);

		this.iPageSize = _is.readLong(this.iPageSize, 2, false);

		this.sCmd = _is.readString(3, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.stStockInfo != null) {
			_os.writeStruct(this.stStockInfo, 0);
		}

		_os.writeLong(this.iPageNo, 1);

		_os.writeLong(this.iPageSize, 2);

		if (this.sCmd != null) {
			_os.writeString(this.sCmd, 3);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockPushTask(StockInfo stStockInfo, long iPageNo, long iPageSize, String sCmd) {
		this.stStockInfo = stStockInfo;
		this.iPageNo = iPageNo;
		this.iPageSize = iPageSize;
		this.sCmd = sCmd;
	}
}
