/*
 * Request of a header at tag 0, an HStockUnique array at tag 1 and an int at tag 2, converted to
 * and from the JCE tagged format. Shared static instances give readFrom typed arguments for the
 * header and array reads.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptStockHqReq extends JceStruct {
	static HeaderInfo cache_stHeader;
	static HStockUnique[] cache_vStock;
	static int cache_ePushFlag;
	public HeaderInfo stHeader;
	public HStockUnique[] vStock;
	public int ePushFlag;

	public HOptStockHqReq() {
		this.stHeader = null;
		this.vStock = null;
		// ePushFlag starts at 0 and is always written at tag 2.
		this.ePushFlag = 0;
	}

	@Override
	public void readFrom(final JceInputStream jceInputStream) {
		jceInputStream.startRead();
		this.stHeader = (HeaderInfo) jceInputStream.read(HOptStockHqReq.cache_stHeader, 0, false);
		// Tag 1 is the one field read with the required flag set, and writeTo writes it with no
		// null check, so both sides treat vStock as always present.
		this.vStock = (HStockUnique[]) jceInputStream.read(HOptStockHqReq.cache_vStock, 1, true);
		this.ePushFlag = jceInputStream.read(this.ePushFlag, 2, false);
		this._jce_double_precision_ = jceInputStream.endRead();
	}

	@Override
	public void writeTo(final JceBuffer jceBuffer) {
		jceBuffer.startWrite(this._jce_double_precision_);
		if (this.stHeader != null) {
			jceBuffer.write(this.stHeader, 0);
		}
		jceBuffer.write(this.vStock, 1);
		jceBuffer.write(this.ePushFlag, 2);
		jceBuffer.endWrite();
	}

	@Override
	public void display(final StringBuilder sb, final int level) {
	}

	static {
		HOptStockHqReq.cache_stHeader = new HeaderInfo();
		(HOptStockHqReq.cache_vStock = new HStockUnique[1])[0] = new HStockUnique();
		HOptStockHqReq.cache_ePushFlag = 0;
	}

	public HOptStockHqReq(final HeaderInfo stHeader, final HStockUnique[] vStock, final int ePushFlag) {
		this.stHeader = null;
		this.vStock = null;
		this.ePushFlag = 0;
		this.stHeader = stHeader;
		this.vStock = vStock;
		this.ePushFlag = ePushFlag;
	}
}
