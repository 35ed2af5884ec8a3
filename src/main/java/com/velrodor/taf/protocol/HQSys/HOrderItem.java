/*
 * Pairs a long volume under tag 0 with an int status under tag 1; both are optional on read and
 * both are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderItem extends JceStruct {
	static int defaultEStatus = 0;

	public long lVolume = 0;

	public int eStatus = 0;

	public HOrderItem() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		// The field itself is passed as the fallback, so an absent tag leaves any earlier value in
		// place when an instance is read into more than once.
		this.lVolume = _is.read(this.lVolume, 0, false);
		this.eStatus = _is.read(this.eStatus, 1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.lVolume, 0);
		_os.write(this.eStatus, 1);
		_os.endWrite();
	}

	public HOrderItem(long lVolume, int eStatus) {
		this.lVolume = lVolume;
		this.eStatus = eStatus;
	}

}
