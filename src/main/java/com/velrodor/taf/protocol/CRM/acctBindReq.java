/*
 * Request struct for the acctBind call. Token, account and client id at tags 0 to 2 are always
 * written and read as required. Mobile, IP and a nested Client at tags 3 to 5 are written only
 * when non-null and read with the required flag set to false. A static Client instance is handed
 * to readStruct for tag 5.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class acctBindReq extends JceStruct {
	public String sToken = "";
	public String sAcct = "";
	public String sClientId = "";
	public String sMobile = "";
	public String sIP = "";
	public Client stClientInfo = null;
	/**
	 * Passed to readStruct for tag 5; the result is cast back to Client.
	 */
	static Client cache_stClientInfo = new Client();

	@Override
	public void writeTo(JceBuffer _jce_os) {
		_jce_os.setDoublePrecision(_jce_double_precision_);
		// Tags 0 to 2 have no null check, matching their required reads.
		_jce_os.writeString(this.sToken, 0);
		_jce_os.writeString(this.sAcct, 1);
		_jce_os.writeString(this.sClientId, 2);
		// From tag 3 on, null fields are left out, which matches the optional reads in readFrom.
		if (null != this.sMobile) {
			_jce_os.writeString(this.sMobile, 3);
		}
		if (null != this.sIP) {
			_jce_os.writeString(this.sIP, 4);
		}
		if (null != this.stClientInfo) {
			_jce_os.writeStruct(this.stClientInfo, 5);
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
		this.sClientId = _jce_is.readString(2, true);
		// Tags 3 to 5 are read with the required flag set to false.
		this.sMobile = _jce_is.readString(3, false);
		this.sIP = _jce_is.readString(4, false);
		this.stClientInfo = (Client) _jce_is.readStruct(cache_stClientInfo, 5, false);
		this._jce_double_precision_ = _jce_is.getDoublePrecision();
	}

	public acctBindReq() {
	}

	/**
	 * Stores each argument as given; null values for tags 3 to 5 make writeTo skip those tags.
	 */
	public acctBindReq(String sToken, String sAcct, String sClientId, String sMobile, String sIP, Client stClientInfo) {
		this.sToken = sToken;
		this.sAcct = sAcct;
		this.sClientId = sClientId;
		this.sMobile = sMobile;
		this.sIP = sIP;
		this.stClientInfo = stClientInfo;
	}
}
