/*
 * Request carrying only a header at tag 0, converted to and from the JCE tagged format; a null
 * header leaves the written struct empty between startWrite and endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionBaseInfoReq extends JceStruct {
	/**
	 * Shared instance from the static block, passed to the tag 0 read; the result is cast to
	 * HeaderInfo.
	 */
	static HeaderInfo cache_stHeader;
	public HeaderInfo stHeader;

	public HOptionBaseInfoReq() {
		this.stHeader = null;
	}

	@Override
	public void readFrom(final JceInputStream jceInputStream) {
		jceInputStream.startRead();
		this.stHeader = (HeaderInfo) jceInputStream.read(HOptionBaseInfoReq.cache_stHeader, 0, false);
		this._jce_double_precision_ = jceInputStream.endRead();
	}

	@Override
	public void writeTo(final JceBuffer jceBuffer) {
		jceBuffer.startWrite(this._jce_double_precision_);
		if (this.stHeader != null) {
			jceBuffer.write(this.stHeader, 0);
		}
		jceBuffer.endWrite();
	}

	@Override
	public void display(final StringBuilder sb, final int level) {
	}

	static {
		HOptionBaseInfoReq.cache_stHeader = new HeaderInfo();
	}

	public HOptionBaseInfoReq(final HeaderInfo stHeader) {
		this.stHeader = null;
		this.stHeader = stHeader;
	}
}
