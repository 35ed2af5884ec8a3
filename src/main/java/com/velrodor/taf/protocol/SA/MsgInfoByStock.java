/*
 * Groups one stock with a list of messages: readFrom takes the StockInfo from tag 1 and the
 * MsgInfo array from tag 2, and writeTo emits them under the same tags, skipping either while it
 * is null. Numbering starts at 1, so nothing is read or written at tag 0.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class MsgInfoByStock extends JceStruct {

	static StockInfo cache_stGPInfo = new StockInfo();

	static MsgInfo[] cache_vMsgs = new MsgInfo[1];

	static {
		// sample element that tells the reader the array's element type
		cache_vMsgs[0] = new MsgInfo();
	}

	public StockInfo stGPInfo;

	public MsgInfo[] vMsgs;

	/**
	 * With both fields null, writeTo emits only the struct end.
	 */
	public MsgInfoByStock() {
		stGPInfo = null;

		vMsgs = null;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.stGPInfo = (StockInfo) _is.readStruct(cache_stGPInfo, 1, false);

		this.vMsgs = (MsgInfo[]) _is.readArray(cache_vMsgs, 2, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.stGPInfo != null) {
			_os.writeStruct(this.stGPInfo, 1);
		}

		if (this.vMsgs != null) {
			_os.writeArray(this.vMsgs, 2);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public MsgInfoByStock(StockInfo stGPInfo, MsgInfo[] vMsgs) {
		this.stGPInfo = stGPInfo;

		this.vMsgs = vMsgs;
	}
}
