/*
 * Request carrying only a header at tag 0. writeTo omits the header when it is null, and readFrom
 * decodes it as optional, using cache_stHeader as the type sample.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取服务器信息请求
 */
public final class HServerInfoReq extends JceStruct {

	public HeaderInfo stHeader = null;

	public HServerInfoReq() {
	}

	public HServerInfoReq(HeaderInfo stHeader) {
		this.stHeader = stHeader;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		// The shared cache_stHeader only tells the stream what type to build.
		this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		if (null != this.stHeader) {
			_os.write(this.stHeader, 0);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static HeaderInfo cache_stHeader = new HeaderInfo();
}
