/*
 * Response carrying the requested posts as an HUserMsg array at tag 1. The array is decoded with
 * the shared one-element template and left out of the output when null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//获取用户帖子列表
public final class HGetUserMsgRsp extends JceStruct {

	/**
	 * Shared template that fixes HUserMsg as the element type of tag 1.
	 */
	static HUserMsg[] cache_vMsg = new HUserMsg[1];
	static {
		cache_vMsg[0] = new HUserMsg();
	}

	//返回的帖子
	public HUserMsg[] vMsg = null;

	public HGetUserMsgRsp () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vMsg = (HUserMsg[]) _is.read(cache_vMsg, 1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.vMsg) {
			_os.write(this.vMsg, 1);
		}
		_os.endWrite();
	}
	
	public HGetUserMsgRsp(HUserMsg[] vMsg) {
		this.vMsg = vMsg;
	}

}
