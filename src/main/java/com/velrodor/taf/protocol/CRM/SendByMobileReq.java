/*
 * Requests a verification code for a mobile number. The number and the Client info are optional
 * and written only when non-null, under tags 0 and 1. The int code type at tag 2 is always written
 * and is read as optional.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 通过手机号发送验证码请求
 */
public final class SendByMobileReq extends com.velrodor.taf.wup.jce.JceStruct {

	// 手机号
	public String sMobile = "";

	//客户端信息
	public com.velrodor.taf.protocol.CRM.Client stClientInfo = null;

	// 验证码类型
	public int sType = 0;

	public SendByMobileReq() {
	}

	public SendByMobileReq(String sMobile, com.velrodor.taf.protocol.CRM.Client stClientInfo, int sType) {
		this.sMobile = sMobile;
		this.stClientInfo = stClientInfo;
		this.sType = sType;
	}

	@Override
	public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(this._jce_double_precision_);
		if (null != this.sMobile) {
			jceBuffer.write(this.sMobile, 0);
		}
		if (null != this.stClientInfo) {
			jceBuffer.write(this.stClientInfo, 1);
		}
		// sType is an int despite its name, so it has no null case and goes out even when 0.
		jceBuffer.write(this.sType, 2);
		jceBuffer.endStruct();
	}

	/**
	 * Template for tag 1, shared across all instances.
	 */
	static com.velrodor.taf.protocol.CRM.Client cache_stClientInfo = new com.velrodor.taf.protocol.CRM.Client();

	@Override
	public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
		jceInputStream.beginStruct();
		this.sMobile = jceInputStream.readString(0, false);
		this.stClientInfo = (com.velrodor.taf.protocol.CRM.Client) jceInputStream.read(cache_stClientInfo, 1, false);

		this.sType = jceInputStream.read(this.sType, 2, false);

		_jce_double_precision_ = jceInputStream.readDoublePrecision();
	}

	@Override
	public void display(StringBuilder stringBuilder, int i) {

	}
}
