/*
 * Carries only a user id string at tag 0, read after beginStruct and, on write, emitted when not
 * null and followed by endStruct.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class UserMsgKey extends JceStruct {

	public String sUid;

	/**
	 * Starting as an empty string rather than null means a default instance still writes tag 0.
	 */
	public UserMsgKey() {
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

	public UserMsgKey(String sUid) {
		this.sUid = sUid;
	}
}
