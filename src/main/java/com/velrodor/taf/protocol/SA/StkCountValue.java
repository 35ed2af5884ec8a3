/*
 * Carries one integer count at tag 0; unlike the string fields elsewhere in the package, it is
 * always written, so a count of zero still appears in the output.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StkCountValue extends JceStruct {

	public int stkCount;

	public StkCountValue() {
		stkCount = 0;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.stkCount = _is.readInt(this.stkCount, 0, false);

		// Keeps the stream's precision flag so that writeTo can pass it on.
		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		_os.writeInt(this.stkCount, 0);
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StkCountValue(int stkCount) {
		this.stkCount = stkCount;
	}
}
