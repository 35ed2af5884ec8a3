/*
 * Response holding two connection counts, current and maximum, encoded at tags 0 and 1. Both are
 * plain ints, so writeTo writes them unconditionally, and readFrom falls back to each field's
 * current value when its tag is absent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取服务器信息响应
 */
public final class HServerInfoRsp extends JceStruct {

	/**
	 * 当前所有连接数
	 */
	public int iConnNum = 0;

	/**
	 * 最大连接数
	 */
	public int iMaxConnNum = 0;

	public HServerInfoRsp() {
	}

	public HServerInfoRsp(int iConnNum, int iMaxConnNum) {
		this.iConnNum = iConnNum;
		this.iMaxConnNum = iMaxConnNum;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.iConnNum = _is.read(this.iConnNum, 0, false);
		this.iMaxConnNum = _is.read(this.iMaxConnNum, 1, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		_os.write(this.iConnNum, 0);
		_os.write(this.iMaxConnNum, 1);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}
}
