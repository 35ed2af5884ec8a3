/*
 * Reply struct with a return code at tag 0 and a message at tag 1. Both are always written and
 * both are read as required.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class acctBindRsp extends JceStruct {
	public int iRet = 0;
	public String sMsg = "";

	@Override
	public void writeTo(JceBuffer _jce_os) {
		_jce_os.setDoublePrecision(_jce_double_precision_);
		_jce_os.writeInt(this.iRet, 0);
		_jce_os.writeString(this.sMsg, 1);
		_jce_os.finishWrite();
	}

	@Override
	public void display(StringBuilder __builder, int __l) {
	}

	@Override
	public void readFrom(JceInputStream _jce_is) {
		_jce_is.beginRead();
		// The current iRet is passed to readInt with tag 0 and the required flag set to true.
		this.iRet = _jce_is.readInt(this.iRet, 0, true);
		this.sMsg = _jce_is.readString(1, true);
		this._jce_double_precision_ = _jce_is.getDoublePrecision();
	}

	public acctBindRsp() {
	}

	/**
	 * Sets both fields directly, with no checks on either value.
	 */
	public acctBindRsp(int iRet, String sMsg) {
		this.iRet = iRet;
		this.sMsg = sMsg;
	}
}
