/*
 * Holds a MsgDetailInfo array at tag 0 and a long at tag 1. readFrom decodes the array through the
 * shared template and then the long. writeTo skips the array when it is null but always writes the
 * long, so a default instance carries only tag 1 with value 0.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class UserMsgValue extends JceStruct {

	static MsgDetailInfo[] cache_vtMsgDetails = new MsgDetailInfo[1];

	static {
		// sample element that tells the reader the array's element type
		cache_vtMsgDetails[0] = new MsgDetailInfo();
	}

	public MsgDetailInfo[] vtMsgDetails;

	public long iLastTime;

	public UserMsgValue() {
		vtMsgDetails = null;

		iLastTime = 0L;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.vtMsgDetails = (MsgDetailInfo[]) _is.readArray(cache_vtMsgDetails, 0, false);

		this.iLastTime = _is.readLong(this.iLastTime, 1, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.vtMsgDetails != null) {
			_os.writeArray(this.vtMsgDetails, 0);
		}

		_os.writeLong(this.iLastTime, 1);
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public UserMsgValue(MsgDetailInfo[] vtMsgDetails, long iLastTime) {
		this.vtMsgDetails = vtMsgDetails;
		this.iLastTime = iLastTime;
	}
}
