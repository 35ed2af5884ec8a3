/*
 * Response wrapping an array of HStockHq at tag 1, converted to and from the JCE tagged format;
 * writeTo omits the array when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptStockHqRsp extends JceStruct {
	/**
	 * Shared one-element array from the static block; readFrom passes it for tag 1 and casts the
	 * returned object to HStockHq[].
	 */
	static HStockHq[] cache_vStockHq;
	public HStockHq[] vStockHq;

	public HOptStockHqRsp() {
		this.vStockHq = null;
	}

	@Override
	public void readFrom(final JceInputStream jceInputStream) {
		jceInputStream.startRead();
		this.vStockHq = (HStockHq[]) jceInputStream.read(HOptStockHqRsp.cache_vStockHq, 1, false);
		this._jce_double_precision_ = jceInputStream.endRead();
	}

	@Override
	public void writeTo(final JceBuffer jceBuffer) {
		jceBuffer.startWrite(this._jce_double_precision_);
		if (this.vStockHq != null) {
			jceBuffer.write(this.vStockHq, 1);
		}
		jceBuffer.endWrite();
	}

	@Override
	public void display(final StringBuilder sb, final int level) {
	}

	static {
		(HOptStockHqRsp.cache_vStockHq = new HStockHq[1])[0] = new HStockHq();
	}

	/**
	 * Stores the caller's array reference as is.
	 */
	public HOptStockHqRsp(final HStockHq[] vStockHq) {
		this.vStockHq = null;
		this.vStockHq = vStockHq;
	}
}
