/*
 * Server list request made of a header plus an optional local MD5, load mode, component-config MD5
 * and user id, at tags 0 to 4. The header is the only field readFrom marks required, and writeTo
 * writes it without a null check. The three strings are skipped when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取服务器列表请求
 */
public final class HServerListReq extends JceStruct {

	public HeaderInfo stHeader = null;

	/**
	 * 本地md5，可选参数
	 */
	public String sMD5 = "";

	/**
	 * 负载模式
	 */
	public int eType = 0;

	/**
	 * 组件配置MD5
	 */
	public String sMultiMD5 = "";

	/**
	 * 请求用户id
	 */
	public String sUserId = "";

	public HServerListReq() {
	}

	public HServerListReq(HeaderInfo stHeader, String sMD5, int eType, String sMultiMD5, String sUserId) {
		this.stHeader = stHeader;
		this.sMD5 = sMD5;
		this.eType = eType;
		this.sMultiMD5 = sMultiMD5;
		this.sUserId = sUserId;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		// Tag 0 is required, so the stream does not accept input that lacks the header. The other
		// tags are optional.
		this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, true);
		this.sMD5 = _is.readString(1, false);
		// Passing eType as the default keeps its current value when tag 2 is absent.
		this.eType = _is.read(this.eType, 2, false);
		this.sMultiMD5 = _is.readString(3, false);
		this.sUserId = _is.readString(4, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		_os.write(this.stHeader, 0);
		if (null != this.sMD5) {
			_os.write(this.sMD5, 1);
		}
		_os.write(this.eType, 2);
		if (null != this.sMultiMD5) {
			_os.write(this.sMultiMD5, 3);
		}
		if (null != this.sUserId) {
			_os.write(this.sUserId, 4);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static HeaderInfo cache_stHeader = new HeaderInfo();

	static int cache_eType = 0;
}
