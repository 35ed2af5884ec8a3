/*
 * Response struct holding one array of HStockHq under tag 1, with no tag 0 in use; readFrom and
 * writeTo both use tag 1, and a null array is left out of the encoding.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionStockRsp extends JceStruct {

	static HStockHq[] defaultVStock;

	public HStockHq[] vStock = null;

	public HOptionStockRsp() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static {
		// One default element gives the stream an HStockHq template for decoding the tag 1 array.
		defaultVStock = new HStockHq[1];
		defaultVStock[0] = new HStockHq();
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vStock = (HStockHq[]) _is.read(defaultVStock, 1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (this.vStock != null) {
			_os.write(this.vStock, 1);
		}
		_os.endWrite();
	}

	public HOptionStockRsp(HStockHq[] vStock) {
		this.vStock = vStock;
	}

}
