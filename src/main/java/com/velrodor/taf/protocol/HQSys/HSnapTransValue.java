/*
 * Wraps an array of HTransactionIndex entries at tag 1, the only tag used. writeTo leaves out a
 * null array. readFrom decodes tag 1 as optional and passes the one-element cache_vecData only so
 * that the stream knows the element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSnapTransValue extends JceStruct {

	public HTransactionIndex[] vecData = null;

	public HSnapTransValue() {
	}

	public HSnapTransValue(HTransactionIndex[] vecData) {
		this.vecData = vecData;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vecData = (HTransactionIndex[]) _is.read(cache_vecData, 1, false);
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

	static HTransactionIndex[] cache_vecData;
	static {
		cache_vecData = new HTransactionIndex[1];
		cache_vecData[0] = new HTransactionIndex();
	}
}
