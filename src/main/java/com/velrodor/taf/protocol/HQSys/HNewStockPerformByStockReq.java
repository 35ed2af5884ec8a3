/*
 * Request holding a header at tag 0 and an array of HStockUnique at tag 1, converted to and from
 * the JCE tagged format. Both fields default to null and writeTo skips whichever is still null, so
 * an unset request writes nothing between startWrite and endWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HNewStockPerformByStockReq extends JceStruct {
	static HeaderInfo cache_stHeader;
	static HStockUnique[] cache_vStock;
	public HeaderInfo stHeader;
	public HStockUnique[] vStock;

	public HNewStockPerformByStockReq() {
		this.stHeader = null;
		this.vStock = null;
	}

	@Override
	public void readFrom(final JceInputStream jceInputStream) {
		jceInputStream.startRead();
		this.stHeader = (HeaderInfo) jceInputStream.read(HNewStockPerformByStockReq.cache_stHeader, 0, false);
		this.vStock = (HStockUnique[]) jceInputStream.read(HNewStockPerformByStockReq.cache_vStock, 1, false);
		this._jce_double_precision_ = jceInputStream.endRead();
	}

	@Override
	public void writeTo(final JceBuffer jceBuffer) {
		jceBuffer.startWrite(this._jce_double_precision_);
		if (this.stHeader != null) {
			jceBuffer.write(this.stHeader, 0);
		}
		if (this.vStock != null) {
			jceBuffer.write(this.vStock, 1);
		}
		jceBuffer.endWrite();
	}

	@Override
	public void display(final StringBuilder sb, final int level) {
	}

	static {
		HNewStockPerformByStockReq.cache_stHeader = new HeaderInfo();
		(HNewStockPerformByStockReq.cache_vStock = new HStockUnique[1])[0] = new HStockUnique();
	}

	public HNewStockPerformByStockReq(final HeaderInfo stHeader, final HStockUnique[] vStock) {
		this.stHeader = null;
		this.vStock = null;
		this.stHeader = stHeader;
		this.vStock = vStock;
	}
}
