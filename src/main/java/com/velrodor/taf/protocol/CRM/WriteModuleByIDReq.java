/*
 * Request struct with three fields: user name at tag 0, module id at tag 1 and a long time value
 * at tag 2. writeTo always writes all three, and readFrom reads each with the required flag set to
 * true in the same tag order.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class WriteModuleByIDReq extends JceStruct {
	public String sUserName = "";
	public int iModuleID = 0;
	/**
	 * A long, written with writeLong and read with readLong at tag 2.
	 */
	public long iTime = 0L;

	@Override
	public void writeTo(JceBuffer _jce_os) {
		// Precision goes onto the buffer first, and finishWrite runs only after tag 2.
		_jce_os.setDoublePrecision(_jce_double_precision_);
		_jce_os.writeString(this.sUserName, 0);
		_jce_os.writeInt(this.iModuleID, 1);
		_jce_os.writeLong(this.iTime, 2);
		_jce_os.finishWrite();
	}

	@Override
	public void display(StringBuilder __builder, int __l) {
	}

	@Override
	public void readFrom(JceInputStream _jce_is) {
		_jce_is.beginRead();
		// None of the three reads here is optional.
		this.sUserName = _jce_is.readString(0, true);
		this.iModuleID = _jce_is.readInt(this.iModuleID, 1, true);
		this.iTime = _jce_is.readLong(this.iTime, 2, true);
		this._jce_double_precision_ = _jce_is.getDoublePrecision();
	}

	public WriteModuleByIDReq() {
	}

	public WriteModuleByIDReq(String sUserName, int iModuleID, long iTime) {
		this.sUserName = sUserName;
		this.iModuleID = iModuleID;
		this.iTime = iTime;
	}
}
