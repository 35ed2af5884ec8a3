/*
 * Wraps an array of HTickData entries at tag 1, the only tag used. A null array is skipped on
 * write. readFrom reads tag 1 as optional, using the one-element cache_vecData as the sample of
 * the element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSnapTickValue extends JceStruct {

	public HTickData[] vecData = null;

	public HSnapTickValue() {
	}

	public HSnapTickValue(HTickData[] vecData) {
		this.vecData = vecData;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vecData = (HTickData[]) _is.read(cache_vecData, 1, false);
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

	static HTickData[] cache_vecData;
	static {
		cache_vecData = new HTickData[1];
		cache_vecData[0] = new HTickData();
	}
}
