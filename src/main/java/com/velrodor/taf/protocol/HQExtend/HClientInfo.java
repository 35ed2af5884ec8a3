/*
 * Client identity like ClientInfo, but with the GUID as a string: tag 0 holds the GUID and tag 1
 * the XUA. Several requests here embed it as stClient, and a null field is left out when writing.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//客户端信息
public final class HClientInfo extends JceStruct {

	//GUID
	public String sGuid = "";
	//XUA
	public String sXua = "";

	public HClientInfo () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.sGuid = _is.readString(0, false);
		this.sXua = _is.readString(1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.sGuid) {
			_os.write(this.sGuid, 0);
		}
		if (null != this.sXua) {
			_os.write(this.sXua, 1);
		}
		_os.endWrite();
	}
	
	public HClientInfo(String sGuid, String sXua) {
		this.sGuid = sGuid;
		this.sXua = sXua;
	}

}
