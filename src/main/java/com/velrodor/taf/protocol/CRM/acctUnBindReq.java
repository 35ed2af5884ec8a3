/*
 * Request struct for the acctUnBind call. Token and account at tags 0 and 1 are always written and
 * read as required. IP and a nested Client at tags 2 and 3 are written only when non-null and read
 * as optional.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class acctUnBindReq extends JceStruct {
	public String sToken = "";
	public String sAcct = "";
	public String sIP = "";
	public Client stClientInfo = null;
	/**
	 * Passed to readStruct for tag 3; the result is cast back to Client.
	 */
	static Client cache_stClientInfo = new Client();

	@Override
	public void writeTo(JceBuffer _jce_os) {
		_jce_os.setDoublePrecision(_jce_double_precision_);
		_jce_os.writeString(this.sToken, 0);
		_jce_os.writeString(this.sAcct, 1);
		// Null optional fields are skipped, so tags 2 and 3 may be absent from the output.
		if (null != this.sIP) {
			_jce_os.writeString(this.sIP, 2);
		}
		if (null != this.stClientInfo) {
			_jce_os.writeStruct(this.stClientInfo, 3);
		}
		_jce_os.finishWrite();
	}

	@Override
	public void display(StringBuilder __builder, int __l) {
	}

	@Override
	public void readFrom(JceInputStream _jce_is) {
		_jce_is.beginRead();
		this.sToken = _jce_is.readString(0, true);
		this.sAcct = _jce_is.readString(1, true);
		// Tags 2 and 3 are read with the required flag set to false.
		this.sIP = _jce_is.readString(2, false);
		this.stClientInfo = (Client) _jce_is.readStruct(cache_stClientInfo, 3, false);
		this._jce_double_precision_ = _jce_is.getDoublePrecision();
	}

	public acctUnBindReq() {
	}

	public acctUnBindReq(String sToken, String sAcct, String sIP, Client stClientInfo) {
		this.sToken = sToken;
		this.sAcct = sAcct;
		this.sIP = sIP;
		this.stClientInfo = stClientInfo;
	}
}
