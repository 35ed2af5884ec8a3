/*
 * Wraps an array of HStockHq quotes at tag 1, the only tag used. A null array is not written.
 * readFrom reads tag 1 as optional, with the one-element cache_vecData telling the stream which
 * element type to decode.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSnapQtRecValue extends JceStruct {

	public HStockHq[] vecData = null;

	public HSnapQtRecValue() {
	}

	public HSnapQtRecValue(HStockHq[] vecData) {
		this.vecData = vecData;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vecData = (HStockHq[]) _is.read(cache_vecData, 1, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		if (null != this.vecData) {
			_os.write(this.vecData, 1);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static HStockHq[] cache_vecData;
	static {
		cache_vecData = new HStockHq[1];
		cache_vecData[0] = new HStockHq();
	}
}
