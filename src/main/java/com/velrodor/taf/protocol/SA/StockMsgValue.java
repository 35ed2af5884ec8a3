/*
 * Holds an array of MsgDetailInfo entries at tag 0. readFrom decodes the array through the shared
 * one-element template. writeTo writes it only when the field is not null; an empty array is still
 * written, because only null is checked.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockMsgValue extends JceStruct {

	static MsgDetailInfo[] cache_vtMsgDetails = new MsgDetailInfo[1];

	static {
		// sample element that tells the reader the array's element type
		cache_vtMsgDetails[0] = new MsgDetailInfo();
	}

	public MsgDetailInfo[] vtMsgDetails;

	public StockMsgValue() {
		// Null until it is set or read, which makes writeTo emit only the struct end.
		vtMsgDetails = null;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.vtMsgDetails = (MsgDetailInfo[]) _is.readArray(cache_vtMsgDetails, 0, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.vtMsgDetails != null) {
			_os.writeArray(this.vtMsgDetails, 0);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockMsgValue(MsgDetailInfo[] vtMsgDetails) {
		this.vtMsgDetails = vtMsgDetails;
	}
}
