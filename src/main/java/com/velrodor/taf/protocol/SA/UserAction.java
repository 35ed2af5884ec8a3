/*
 * Pairs a user id string at tag 0 with an integer at tag 1. readFrom reads both in tag order.
 * writeTo always writes the integer but writes the string only when it is not null.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class UserAction extends JceStruct {

	public String sUid;

	public int iAction;

	/**
	 * A default instance writes an empty string at tag 0 and zero at tag 1, because the empty
	 * string is not null.
	 */
	public UserAction() {
		sUid = "";

		iAction = 0;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.sUid = _is.readString(0, false);

		this.iAction = _is.readInt(this.iAction, 1, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.sUid != null) {
			_os.writeString(this.sUid, 0);
		}

		_os.writeInt(this.iAction, 1);
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public UserAction(String sUid, int iAction) {
		this.sUid = sUid;
		this.iAction = iAction;
	}
}
