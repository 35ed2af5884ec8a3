/*
 * Client identity made of a raw byte GUID at tag 0 and a XUA string at tag 1. readFrom decodes
 * both fields, and writeTo encodes each one only when it is non-null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 客户端信息
public final class ClientInfo extends JceStruct {

	//GUID
	public byte[] vGuid = null;
	//XUA
	public String sXua = "";

	public ClientInfo () {

	}

	@Override
	public void display(StringBuilder sb, int level) {

	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vGuid = _is.read(cache_vGuid, 0, false);
		this.sXua = _is.readString(1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.vGuid) {
			_os.write(this.vGuid, 0);
		}
		if (null != this.sXua) {
			_os.write(this.sXua, 1);
		}
		_os.endWrite();
	}

	public ClientInfo(byte[] vGuid, String sXua) {
		this.vGuid = vGuid;
		this.sXua = sXua;
	}

	/**
	 * One-byte template that makes the stream decode tag 0 as a byte array. It is declared after
	 * the methods, but the static block fills it during class initialisation, before any instance
	 * can call readFrom.
	 */
	static byte[] cache_vGuid;
	static {
		cache_vGuid = new byte[1];
		cache_vGuid[0] = 0;
	}

}
