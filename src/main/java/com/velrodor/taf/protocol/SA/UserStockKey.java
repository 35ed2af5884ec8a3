/*
 * Wraps one user id string at tag 0, with readFrom and writeTo using the same tag. A null value is
 * skipped on write, while the default empty string is written.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class UserStockKey extends JceStruct {

	public String sUid;

	public UserStockKey() {
		sUid = "";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.sUid = _is.readString(0, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.sUid != null) {
			_os.writeString(this.sUid, 0);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public UserStockKey(String sUid) {
		this.sUid = sUid;
	}
}
