/*
 * Response wrapping an array of HNewStockPerform at tag 1, converted to and from the JCE tagged
 * format; tag 0 is not used. writeTo skips a null array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HNewStockPerformRsp extends JceStruct {
	/**
	 * Shared one-element array built in the static block; readFrom passes it as the argument for
	 * tag 1 and casts the result to HNewStockPerform[].
	 */
	static HNewStockPerform[] cache_vStock;
	public HNewStockPerform[] vStock;

	public HNewStockPerformRsp() {
		this.vStock = null;
	}

	@Override
	public void readFrom(final JceInputStream jceInputStream) {
		jceInputStream.startRead();
		this.vStock = (HNewStockPerform[]) jceInputStream.read(HNewStockPerformRsp.cache_vStock, 1, false);
		this._jce_double_precision_ = jceInputStream.endRead();
	}

	@Override
	public void writeTo(final JceBuffer jceBuffer) {
		jceBuffer.startWrite(this._jce_double_precision_);
		if (this.vStock != null) {
			jceBuffer.write(this.vStock, 1);
		}
		jceBuffer.endWrite();
	}

	@Override
	public void display(final StringBuilder sb, final int level) {
	}

	static {
		(HNewStockPerformRsp.cache_vStock = new HNewStockPerform[1])[0] = new HNewStockPerform();
	}

	public HNewStockPerformRsp(final HNewStockPerform[] vStock) {
		this.vStock = null;
		this.vStock = vStock;
	}
}
