/*
 * Wraps an array of HOrderRec order records for the order-detail push, stored at tag 1 rather than
 * 0. writeTo omits a null array. readFrom reads tag 1 as optional and uses the one-element
 * cache_vecData only as a sample of the element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 委托明细推送
 */
public final class HSnapOrderRecValue extends JceStruct {

	public HOrderRec[] vecData = null;

	public HSnapOrderRecValue() {
	}

	public HSnapOrderRecValue(HOrderRec[] vecData) {
		this.vecData = vecData;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vecData = (HOrderRec[]) _is.read(cache_vecData, 1, false);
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

	static HOrderRec[] cache_vecData;
	static {
		cache_vecData = new HOrderRec[1];
		cache_vecData[0] = new HOrderRec();
	}
}
